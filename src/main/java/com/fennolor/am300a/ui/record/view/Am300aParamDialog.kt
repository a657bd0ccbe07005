/*
 * Shows a dialog, closed only by its close button, with one treatment review's parameters.
 * newInstance packs the review and a full-screen flag into the arguments. onViewCreated reads
 * them, sizes the window, fills the name and finish time, then observes the repository for the
 * first course image. Each emitted image goes through setCourseParam, which fills one or two
 * channel panels through setParam.
 */
package com.fennolor.am300a.ui.record.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.fennolor.am300a.common.ext.setVisible
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CourseParam
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.db.local.DataRepository
import com.welsanex.am300a.databinding.Am300aDialogParamReviewBinding
import com.welsanex.am300a.databinding.Am300aLayoutParamBinding
import com.welsanex.module_common.view.CommonDialogFragment
import com.lib.common.rx.singleClick
import com.lib.common.util.ScreenUtils

class Am300aParamDialog : CommonDialogFragment<Am300aDialogParamReviewBinding>() {
    /**
     * Created on first use, which only happens when the review has at least one image UUID.
     */
    private val dataRepository by lazy { DataRepository() }

    companion object {
        private const val cureReview = "cureReview"
        private const val fullScreen = "fullScreen"

        /**
         * Build the dialog through this factory: onViewCreated calls requireArguments, which
         * throws if no bundle was set, and it casts the stored review.
         */
        fun newInstance(
            review: CureReview,
            isFull: Boolean = false
        ): Am300aParamDialog {
            val bundle = Bundle()
            bundle.putSerializable(cureReview, review)
            bundle.putBoolean(fullScreen, isFull)
            val dialog = Am300aParamDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onBindView(): Am300aDialogParamReviewBinding {
        return Am300aDialogParamReviewBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside its own initializer the new local is not yet in scope, so the lookup uses the
        // companion key; the cast throws if the stored value is not a CureReview.
        val cureReview = requireArguments().getSerializable(cureReview) as CureReview
        setWindowAttrs(requireArguments().getBoolean(fullScreen, false), dialog)
        binding.am300aDialogParamClose.singleClick {
            dismiss()
        }
        binding.am300aDialogParamName.text = cureReview.courseName
        binding.am300aDialogCureTime.text = cureReview.getFinishedTimeSafety()
        // Only the first UUID is queried; with an empty list the duration and channel panels are
        // never filled.
        if (cureReview.courseImageUUIDList.isNotEmpty()) {
            // With the fragment as owner, setCourseParam runs again on each emission while the
            // fragment is active.
            dataRepository.getCureImageList(cureReview.courseImageUUIDList[0]).observe(this) {
                setCourseParam(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCourseParam(
        courseImage: CourseImage,
    ) {
        // Divides the stored length by 60 for the minutes label; with integer values, 150 shows 2
        // and the remainder is dropped.
        binding.am300aDialogParamTime.text = "治疗时长(min)：${courseImage.courseLength / 60}"
        // One channel hides panel B and fills A; two fill both; any other count leaves both panels
        // untouched.
        if (courseImage.channelParam.size == 1) {
            binding.am300aDialogParamChannelB.scLayoutParam.setVisible(false)
            setParam(courseImage.channelParam[0], binding.am300aDialogParamChannelA)

        } else if (courseImage.channelParam.size == 2) {
            binding.am300aDialogParamChannelB.scLayoutParam.setVisible(true)
            setParam(courseImage.channelParam[0], binding.am300aDialogParamChannelA)
            setParam(courseImage.channelParam[1], binding.am300aDialogParamChannelB)
        }
    }

    fun setParam(
        courseParam: CourseParam,
        layoutParamBinding: Am300aLayoutParamBinding
    ) {
        // Maps the wave code to a display label; any value other than the two listed codes falls
        // back to the third label.
        val waveName = when (courseParam.trWave) {
            "TSWave" -> "双面波"
            "TWave" -> "交互波"
            else -> "单面波"
        }

        layoutParamBinding.tvChannel.text = "${courseParam.channel}通道"
        layoutParamBinding.tvStimulusIntensityDetail.text =
            "刺激强度(mA):${courseParam.stimulateVal}"
        layoutParamBinding.tvStimulusIntensityFrequency.text =
            "刺激频率(Hz):${courseParam.frequency}"
        layoutParamBinding.tvStimulusPulseDetail.text = "刺激脉宽(μs):${courseParam.pulseWidth}"
        layoutParamBinding.tvStimulationWaveDetail.text = "刺激波形:$waveName"
        layoutParamBinding.tvRiseTimeDetail.text = "上升时间(s):${courseParam.upTime}"
        layoutParamBinding.tvDescentTimeDetail.text = "下降时间(s):${courseParam.downTime}"
        layoutParamBinding.tvWorkTimeDetail.text = "工作时间(s):${courseParam.workTime}"
        layoutParamBinding.tvRestTimeDetail.text = "休息时间(s):${courseParam.relaxTime}"

    }

    private fun setWindowAttrs(isFullScreen: Boolean, dialog: Dialog?) {
        val window: Window = dialog?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        // Lifts the dialog by half the status bar height from its centered position, e.g. a 48 px
        // bar gives y = -24.
        window.attributes.y = -ScreenUtils.getStatusHeight(requireContext()) / 2
        window.attributes.width = ScreenUtils.getScreenWidth(requireContext())
        window.setGravity(Gravity.CENTER)
        window.decorView.background = null
        if (isFullScreen) {
            //显示前不获取焦点，显示后再切换为全屏
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // Focus is given back and full screen applied only once the window is shown, which
            // undoes the flag added just above.
            dialog.setOnShowListener {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                ScreenUtils.fullScreen(window)
            }
        }
        //禁止点击Dialog外部取消Dialog
        dialog.setCancelable(false)
    }

}
