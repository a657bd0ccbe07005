package com.welsanex.module_common.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.welsanex.module_common.R
import com.welsanex.module_common.databinding.DialogCommonBinding
import com.welsanex.module_common.ext.setVisible
import com.lib.common.util.DisplayUtil
import com.lib.common.util.ScreenUtils

/**
 * 通用的中间Dialog
 */
class CommonDialog : DialogFragment() {

    /**
     * When true, the negative button is hidden in setNegative regardless of its text, leaving only
     * the positive button.
     */
    private var mSingleBtn: Boolean = false
    private var mSubContentView: View? = null

    /**
     * Filled either by the Builder's mContentView or by inflating the binding; once set it is
     * reused on every later onCreateView, so the same view instance backs each show.
     */
    private var mRootView: View? = null

    /**
     * The value -1 means no custom background, so setPositive and setNegative fall back to the
     * bg_btn_confirm and bg_btn_cancel drawables.
     */
    private var mPositiveRes: Int = -1
    private var mNegativeRes: Int = -1
    /**
     * Only the value 1 makes setcancel show the close icon and wire it to dismiss; any other value
     * leaves the icon as the layout defines it.
     */
    private var mCancel: Int = -1
    private var mFullScreen: Boolean = false


    /**
     * Builds a plain Dialog on the host's context. A dialog that the system recreates has none of
     * the builder's texts or listeners, so it closes at once (onViewCreated).
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(requireContext())
        // Returning true consumes the key, so the back key is swallowed only while isCancelable is
        // false; with a cancelable dialog it falls through to the default cancel handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK && !this.isCancelable
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation happens only when no root exists yet; a Builder-supplied mContentView skips
        // it, leaving binding uninitialized.
        if (mRootView == null) {
            binding = DialogCommonBinding.inflate(layoutInflater)
            mRootView = binding.root
        }
        (mRootView?.parent as? ViewGroup)?.removeView(mRootView)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::mContext.isInitialized) return dismiss()
        initView()
        setWindowAttrs()
    }

    private fun setWindowAttrs() {
        dialog?.window?.let { window ->
            val params: WindowManager.LayoutParams = window.attributes
            // Shifts the centred window up by half the status bar height, e.g. a 48 px status bar
            // gives y = -24, moving it 24 px upward.
            params.y = -ScreenUtils.getStatusHeight(requireContext()) / 2
            // Width is 90 percent of the screen width, e.g. 1080 px gives 972 px.
            params.width = ((ScreenUtils.getScreenWidth(requireContext())) * 0.9).toInt()
            window.setGravity(Gravity.CENTER)
            window.attributes = params
            //去掉Dialog默认的背景
            window.decorView.setBackground(null)
            if(mFullScreen) {
                //显示前先设为不可获取焦点
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                //显示后恢复焦点并设置全屏
                dialog?.setOnShowListener {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    ScreenUtils.fullScreen(window)
                }
            }
        }
    }

    private fun initView() {
        // Binding is missing when the Builder supplied its own content view, so none of the title,
        // tips or button setup is applied to that view.
        if (!this::binding.isInitialized) return
        setTitle()
        setTips()
        setContentViewById()
        setNegative()
        setPositive()
        setcancel()
    }

    private fun setTitle() {
        // An empty title hides the divider line as well as the title text.
        if (mTitle.isEmpty()) {
            setVisible(binding.dialogLine, false)
            setVisible(binding.dialogTitle, false)
            return
        }
        setVisible(binding.dialogLine, true)
        setVisible(binding.dialogTitle, true)
        binding.dialogTitle.text = mTitle
    }

    private fun setTips() {
        binding.dialogTips.text = mTips
        binding.dialogTips.gravity = mTipsGravity
        // With an image the tips text sits 12 dp below it; without one the image is hidden and the
        // text gets a 24 dp top margin instead.
        if (mTipsImg != -1) {
            binding.dialogTipsImg.setBackgroundResource(mTipsImg)
            setTipsMarginTop(12f)
        } else {
            setTipsMarginTop(24f)
            setVisible(binding.dialogTipsImg, false)
        }
    }

    private var mTipsGravity: Int = Gravity.CENTER

    fun setTipGravity(gravity: Int) {
        mTipsGravity = gravity
    }

    private fun setTipsMarginTop(size: Float) {
        val layoutParams = binding.dialogTips.layoutParams
        // Layout params of any other type leave the margin unchanged.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.topMargin = DisplayUtil.dip2px(size).toInt()
            binding.dialogTips.layoutParams = layoutParams
        }
    }

    private fun setContentViewById() {
        if (mSubContentView == null) {
            return
        }
        // A View can have only one parent, so a sub view still attached from an earlier show is
        // detached before it is added.
        (mSubContentView?.parent as? ViewGroup)?.removeView(mSubContentView)
        binding.dialogContainer.addView(mSubContentView)
    }

    private fun setPositive() {
        // Empty text hides the button and returns before any click listener is attached.
        if (mPositiveText.isEmpty()) {
            setVisible(binding.dialogPositive, false)
            return
        } else if (mPositiveRes != -1) {
            binding.dialogPositive.setBackgroundResource(mPositiveRes)
        } else {
            binding.dialogPositive.setBackgroundResource(R.drawable.bg_btn_confirm)
        }
        binding.dialogPositive.text = mPositiveText
        binding.dialogPositive.setOnClickListener {
            // The callback receives the underlying Dialog, not this fragment; clicking does not
            // dismiss by itself, so the listener must call dismiss if it should close.
            setListener(mPositiveClickListener)
        }
    }

    fun setPositiveText(str: String) {
        binding.dialogPositive.text = str
    }

    fun setNegativeText(str: String) {
        binding.dialogNegative.text = str
    }

    fun setcancel() {
        if (mCancel == 1) {
            setVisible(binding.ivDialogCancel, true)
            binding.ivDialogCancel.setOnClickListener {
                this.dismiss()
            }
        }
    }

    private fun setNegative() {
        // In single-button mode the negative text, background and listener are all ignored.
        if (mSingleBtn) {
            setVisible(binding.dialogNegative, false)
        } else {
            when {
                mNegativeText.isEmpty() -> {
                    setVisible(binding.dialogNegative, false)
                    return
                }
                mNegativeRes != -1 -> {
                    binding.dialogNegative.setBackgroundResource(mNegativeRes)
                }
                else -> {
                    binding.dialogNegative.setBackgroundResource(R.drawable.bg_btn_cancel)
                }
            }
            binding.dialogNegative.text = mNegativeText
            binding.dialogNegative.setOnClickListener {
                setListener(mNegativeClickListener)
            }
        }
    }

    private fun setListener(method: ((Dialog) -> Unit)?) {
        // A click with no listener set, or after the dialog is gone, does nothing.
        if (dialog != null && method != null) {
            method(dialog!!)
        }
    }

    private var onDismissListener: (() -> Unit)? = null
    fun setOnDismissListener(l: () -> Unit) {
        onDismissListener = l
    }

    /**
     * 对话框关闭时回调onDismissListener
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismissal handling, for every path that dismisses the
        // dialog, including the close icon, the back key and outside touches.
        onDismissListener?.invoke()
    }

    fun show() {
        try {
            // Nothing is shown when mContext is not a FragmentActivity; the method then returns
            // silently.
            if (mContext is FragmentActivity)
                (mContext as FragmentActivity).let {
                    if (it.isFinishing || it.isDestroyed) return
                    // Guards against adding the same fragment twice when show is called again
                    // while it is already attached.
                    if (!isAdded) {
                        show(it.supportFragmentManager, CommonDialog::class.java.name)
                    }
                }
        } catch (e: Exception) {
            // Exceptions thrown while showing are only printed, so callers get no signal that the
            // dialog did not appear.
            e.printStackTrace()
        }
    }

    /**
     * Set only by Builder.build; a fragment created any other way leaves it uninitialized, which
     * onViewCreated checks.
     */
    private lateinit var mContext: Context
    private var mTitle: CharSequence = ""

    private var mTipsImg: Int = -1
    private var mTips: CharSequence = ""
    private var mPositiveText: CharSequence = ""
    private var mNegativeText: CharSequence = ""
    private var mPositiveClickListener: ((Dialog) -> Unit)? = null
    private var mNegativeClickListener: ((Dialog) -> Unit)? = null

    lateinit var binding: DialogCommonBinding
        private set

    class Builder {
        /**
         * Must be assigned before build, since build reads it and an unset lateinit property
         * throws.
         */
        lateinit var mContext: Context
        var mTitle: CharSequence = ""
        var mTipsImg: Int = -1
        var mTips: CharSequence = ""
        var mPositiveText: CharSequence = ""
        var mNegativeText: CharSequence = ""
        /**
         * Handed to CommonDialog as its root view, replacing the inflated layout and with it all
         * binding-based setup.
         */
        var mContentView: View? = null
        var mSubContentView: View? = null
        var mSingleBtn: Boolean = false
        var mPositiveClickListener: ((Dialog) -> Unit)? = null
        var mNegativeClickListener: ((Dialog) -> Unit)? = null
        var mCancelable: Boolean = true

        var mPositiveRes: Int = -1
        var mNegativeRes: Int = -1
        var mCancel: Int = -1
        var mFullScreen: Boolean = false

        /**
         * Copies every Builder field into a fresh fragment; later changes to the Builder do not
         * affect a dialog already built.
         */
        fun build(): CommonDialog {
            val dialog = CommonDialog()
            dialog.mContext = mContext
            dialog.mTitle = mTitle
            dialog.mTipsImg = mTipsImg
            dialog.mTips = mTips
            dialog.mSubContentView = mSubContentView
            dialog.mRootView = mContentView
            dialog.mPositiveText = mPositiveText
            dialog.mNegativeText = mNegativeText
            dialog.mPositiveRes = mPositiveRes
            dialog.mNegativeRes = mNegativeRes
            dialog.mSingleBtn = mSingleBtn
            dialog.mPositiveClickListener = mPositiveClickListener
            dialog.mNegativeClickListener = mNegativeClickListener
            // isCancelable also drives the back-key listener set up in onCreateDialog.
            dialog.isCancelable = mCancelable
            dialog.mCancel = mCancel
            dialog.mFullScreen = mFullScreen
            return dialog
        }
    }
}
