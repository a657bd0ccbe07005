/*
 * Shows a full-screen, non-cancelable dialog where the user reviews and adjusts stimulation
 * parameters for one or more courses, one ViewPager2 page per run of consecutive parameters with
 * the same course id. The caller builds it with newInstance, sets a Callback, then calls show; the
 * parameter list is read from the arguments in onCreateDialog, before onViewCreated builds the
 * pages, tabs and commit label from it. The caller reports the machine's intensity-setting
 * progress through setStimulateResponse, which locks the buttons while a setting is in progress
 * and refreshes the commit label when it ends. Commit only finishes once every page that needs a
 * trigger has a positive value; then all pages save and the callback is told.
 */
package com.fennolor.am300.ui.dialog.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fennolor.am300.databinding.Am300bDialogCourseParamSettingBinding
import com.fennolor.am300.ui.home.bean.StimulateCourseParam
import com.fennolor.am300.ui.home.viewmodel.CureVMNew
import com.fennolor.am300.util.HandlerUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welsanex.module_common.view.CommonDialogFragment
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.SetIntensityState
import com.lib.common.rx.singleClick
import com.lib.common.util.ScreenUtils
import com.lib.common.util.ToastUtil
import com.lib.common.util.makeGone
import java.io.Serializable

class CourseParamSettingDialog : CommonDialogFragment<Am300bDialogCourseParamSettingBinding>() {

    companion object {
        const val DIALOG_TAG = "tag_more_params"
        private const val COURSE_PARAM = "StimulateCourseParam"
        private const val FINISH_ACTIVITY = "finishActivity"

        fun newInstance(
            mutableList: MutableList<StimulateCourseParam>,
            finishActivity: Boolean
        ): CourseParamSettingDialog {
            val bundle = Bundle()
            // The cast throws ClassCastException unless the list's runtime class is Serializable.
            bundle.putSerializable(COURSE_PARAM, mutableList as Serializable)
            bundle.putBoolean(FINISH_ACTIVITY, finishActivity)
            val fragment = CourseParamSettingDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateDialog, which DialogFragment runs before onViewCreated, so setupView can
     * read it.
     */
    private lateinit var list: MutableList<StimulateCourseParam>
    private val mViewModel: CureVMNew by activityViewModels()
    /**
     * Pages are plain objects driven by this dialog and MyAdapter, not fragments added through a
     * FragmentManager.
     */
    private val fragmentList = mutableListOf<CourseParamSettingFragment>()
    /**
     * Copied into each page when setupView creates it, so setCallback must be called before show
     * for the pages to get it.
     */
    private var callback: Callback? = null
    /**
     * Set by the caller; setStimulateResponse uses it to find which page receives a reported
     * value.
     */
    private var currentSettingParam: StimulateCourseParam? = null

    /**
     * Hosts each page's view inside a recycled FrameLayout instead of using FragmentStateAdapter.
     */
    inner class MyAdapter : RecyclerView.Adapter<FragmentViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FragmentViewHolder {
            return FragmentViewHolder.create(parent)
        }

        override fun onBindViewHolder(holder: FragmentViewHolder, position: Int) {
            val layout = holder.container
            if (layout.childCount >= 1) {
                layout.removeAllViews()
            }
            val fragment = fragmentList[position]
            // A page's view is built lazily the first time its position is bound, then reused on
            // later binds.
            if (fragment.view == null) {
                fragment.onCreate()
            }
            (fragment.view?.parent as? ViewGroup)?.removeView(fragment.view)
            layout.addView(fragment.view)
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }

    class FragmentViewHolder private constructor(fl: FrameLayout) :
        RecyclerView.ViewHolder(fl) {
        companion object {
            fun create(parent: ViewGroup): FragmentViewHolder {
                val fl = FrameLayout(parent.context)
                fl.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // A generated id keeps each container's id distinct within the pager.
                fl.id = ViewCompat.generateViewId()
                // Save is off, so the recycled container does not save or restore state under this
                // generated id.
                fl.isSaveEnabled = false
                return FragmentViewHolder(fl)
            }
        }

        val container: FrameLayout
            get() = itemView as FrameLayout
    }

    override fun onBindView(): Am300bDialogCourseParamSettingBinding {
        return Am300bDialogCourseParamSettingBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        requireArguments().get(COURSE_PARAM)?.let {
            list = it as MutableList<StimulateCourseParam>
        }
        return dialog
    }

    fun show(manager: FragmentManager) {
        super.show(manager, DIALOG_TAG)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setCurrentSettingParam(param: StimulateCourseParam) {
        currentSettingParam = param
    }

    fun getCurrentSettingParam(): StimulateCourseParam? {
        return currentSettingParam
    }

    /**
     * Every page is told whether a setting is in progress; only pages whose list holds
     * currentSettingParam take the value. While setting, commit and close are disabled; once it
     * ends the commit label is recomputed, since a new value can change it.
     */
    fun setStimulateResponse(isSetting: Boolean, value: Int) {
        fragmentList.forEach { fragment ->
            if (fragment.list.contains(currentSettingParam)) {
                fragment.value = value
            }
            fragment.setStimulateResponse(isSetting)
        }
        binding.btnCommit.isEnabled = !isSetting
        binding.ivClose.isEnabled = !isSetting
        if (!isSetting) {
            updateCommitBtn()
        }
    }

    /**
     * Same locking as the overload above, but no page value changes and the commit label is left
     * as it is.
     */
    fun setStimulateResponse(isSetting: Boolean) {
        fragmentList.forEach { fragment ->
            fragment.setStimulateResponse(isSetting)
        }
        binding.btnCommit.isEnabled = !isSetting
        binding.ivClose.isEnabled = !isSetting
    }

    private fun initDialog(dialog: Dialog) {
        val window = dialog.window
        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Swallow the back key so the dialog can only be closed by its buttons
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialog(requireDialog())
        setupListener()
        setupView()
    }

    private fun setupView() {
        // Consecutive params of the same course share one page
        list.forEach {
            val lastFragment = fragmentList.lastOrNull()
            if (lastFragment == null || lastFragment.courseParam.course.courseId != it.course.courseId) {
                val mutableList = mutableListOf<StimulateCourseParam>(it)
                val fragment = CourseParamSettingFragment(requireActivity(), mViewModel, mutableList)
                fragment.setCallback(callback)
                fragmentList.add(fragment)
            } else {
                lastFragment.list.add(it)
            }
        }
        val setIntensityState = AM300BMachineDelegate.instance.getCurrentSetIntensityState()
        val isSetting =
            setIntensityState == SetIntensityState.SET || setIntensityState == SetIntensityState.SETTING
        // Seeds the pages with the first page's value, or 0 when there are no pages.
        setStimulateResponse(isSetting, fragmentList.firstOrNull()?.courseParam?.value ?: 0)
        val mAdapter = MyAdapter()
        binding.viewPager.adapter = mAdapter
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    setTabTextView(tab, true)

                    // Resizes the pager to the newly selected page's content 100 ms later on the
                    // main handler.
                    HandlerUtil.mainHandler.postDelayed({
                        updatePagerHeightForChild(fragmentList[tab.position].view, binding.viewPager)
                    }, 100)
                }
                // Switching tabs stops channel A stimulation unless the machine check returns
                // true.
                if (!AM300BMachineDelegate.instance.isAM300B1V3113()) {
                    AM300BMachineDelegate.instance.stopStimulate(Channel.A)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                setTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The two true flags make tabs follow adapter changes and make a tab click scroll the
        // pager smoothly.
        TabLayoutMediator(
            binding.tab,
            binding.viewPager,
            true,
            true
        ) { tab: TabLayout.Tab, position: Int ->
            val param = fragmentList[position].courseParam
            // Group courses get a position counter, e.g. the second of three pages reads "name
            // 2/3".
            val s = if (param.groupCourse) {
                "${param.course.courseImagenameZh} ${position + 1}/${fragmentList.size}"
            } else {
                param.course.courseImagenameZh
            }
            val textView = TextView(requireContext())
            textView.maxLines = 2
            textView.text = s
            textView.ellipsize = TextUtils.TruncateAt.END
            tab.customView = textView
        }.attach()

        val firstFragment = fragmentList.firstOrNull()
        // The tip is hidden when the first page is not a group course or is already marked
        // preFinish.
        if (firstFragment != null && (!firstFragment.courseParam.groupCourse || firstFragment.courseParam.preFinish)) {
            binding.tvTip.makeGone()
        }
        updateCommitBtn()
    }

    /**
     * Example: with two group pages, preFinish false, and page 1 needing a trigger with value 0,
     * the label is "下一步"; once that value is positive it becomes "完成". With one page the per-page
     * check is skipped, so the label is "完成" whatever its value.
     */
    private fun updateCommitBtn() {
        val firstFragment = fragmentList.firstOrNull()
        if (firstFragment != null && (!firstFragment.courseParam.groupCourse || firstFragment.courseParam.preFinish)) {
            binding.btnCommit.text = "确定"
            return
        }

        if (fragmentList.size != 1) {
            fragmentList.forEachIndexed { _, courseParamSettingFragment ->
                if (courseParamSettingFragment.courseParam.isNeedTrigger() && courseParamSettingFragment.value <= 0) {
                    binding.btnCommit.text = "下一步"
                    return
                }
            }
        }
        binding.btnCommit.text = "完成"
    }

    private fun setTabTextView(tab: TabLayout.Tab, isSelected: Boolean) {
        val textView = tab.customView as TextView
        if (isSelected) {
            textView.textSize = 18f
            textView.setTextColor(Color.parseColor("#ff655A62"))
        } else {
            textView.textSize = 14f
            textView.setTextColor(Color.parseColor("#88655A62"))
        }
    }

    private fun setupListener() {
        // The current page is checked first so the user stays on it with a toast if its required
        // value is unset.
        binding.btnCommit.singleClick {
            val fragment = fragmentList[binding.viewPager.currentItem]
            if (fragment.courseParam.isNeedTrigger() && fragment.value <= 0) {
                ToastUtil.showMsg("请先设置刺激强度")
                return@singleClick
            }

            // Otherwise the first unset page in order is shown; the toast appears only if it lies
            // at or before the current page, so moving forward to a later page is silent. Example:
            // on page 0 with page 2 unset, the pager scrolls to page 2 with no toast.
            fragmentList.forEachIndexed { index, courseParamSettingFragment ->
                if (courseParamSettingFragment.courseParam.isNeedTrigger() && courseParamSettingFragment.value <= 0) {
                    if (binding.viewPager.currentItem >= index) {
                        ToastUtil.showMsg("请先设置刺激强度")
                    }
                    binding.viewPager.setCurrentItem(index, true)
                    return@singleClick
                }
            }

            // Reached only when no page needs a trigger with a value of 0 or less; every page
            // saves before onComplete and dismiss.
            fragmentList.forEach {
                it.saveParams()
            }
            callback?.onComplete()
            dismiss()
        }

        binding.ivClose.singleClick {
            // With the finishActivity argument the host activity is finished and onCancel is not
            // called; the dialog is dismissed in both cases.
            if (requireArguments().getBoolean(FINISH_ACTIVITY, false)) {
                requireActivity().finish()
            } else {
                callback?.onCancel()
            }
            dismiss()
        }
    }

    /**
     * Measures with the view's current width fixed and height unspecified to get its full content
     * height.
     */
    private fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        if (view == null) return
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        var height = view.measuredHeight
        val screenHeight = ScreenUtils.getScreenHeight(requireContext())
        // Portrait, where height exceeds width, uses the measured height as is.
        if (screenHeight > ScreenUtils.getScreenWidth(requireContext())) {
            height = view.measuredHeight
        } else {
            // In landscape the pager is capped at 72% of the screen height
            if (view.measuredHeight >= (screenHeight * 0.72f).toInt()) {
                // Example: a 1080-pixel-tall landscape screen caps the pager at 777 pixels, since
                // 1080 × 0.72 = 777.6 truncates.
                height = (screenHeight * 0.72f).toInt()
            }
        }
        // Layout params are reassigned only when the height differs, so an unchanged height
        // triggers no new layout pass.
        if (pager.layoutParams.height != height) {
            pager.layoutParams = pager.layoutParams.apply { this.height = height }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closing the view stops channel A under the same machine check as a tab switch, then
        // tears down each page's view.
        if (!AM300BMachineDelegate.instance.isAM300B1V3113()) {
            AM300BMachineDelegate.instance.stopStimulate(Channel.A)
        }
        fragmentList.forEach {
            it.onDestroyView()
        }
    }

    /**
     * onComplete follows a successful commit and onCancel a close without finishActivity; the
     * whole callback is also handed to each page.
     */
    interface Callback {
        fun onStimulateValueChanged(param: StimulateCourseParam, value: Int)
        fun onComplete()
        fun onCancel()
    }
}
