/*
 * Shows a confirm-style dialog whose title, tips text and image, buttons and close icon are all
 * driven by a CommonDialogConfig. newInstance stores the config in the fragment arguments,
 * onCreateDialog reads it back, and onCreateView and onViewCreated then build the views from it
 * and size the window. Button clicks either dismiss the dialog or set isBtnType on the same config
 * object and hand it to post. The commonDialogConfig field is shared by every setup step, so it
 * must be loaded in onCreateDialog before any view code runs.
 */
package com.welsanex.module_common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.welsanex.module_common.R
import com.welsanex.module_common.databinding.DialogCommonBinding
import com.welsanex.module_common.ext.setVisible
import com.lib.common.rx.post
import com.lib.common.util.DisplayUtil
import com.lib.common.util.ScreenUtils

class CommonDialog2 : DialogFragment() {

    companion object {
        /**
         * The config travels as a Parcelable argument, so it can be read back when the fragment is
         * recreated from its arguments.
         */
        fun newInstance(commonDialogConfig: CommonDialogConfig):CommonDialog2{
            val args = Bundle()
            args.putParcelable(DialogConfig, commonDialogConfig)
            val fragment = CommonDialog2()
            fragment.arguments = args
            return fragment
        }

        private const val DialogConfig = "DialogConfig"
    }

    /**
     * Public to read but set only in onCreateView, so setPositiveText and setNegativeText throw if
     * they are called before the view exists.
     */
    lateinit var binding: DialogCommonBinding
        private set

    private lateinit var commonDialogConfig: CommonDialogConfig

    private var onDismissListener:(()->Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(requireContext())
        // If no config was stored, a default CommonDialogConfig() is used, so the later setup
        // never sees a missing config.
        commonDialogConfig = (requireArguments().getParcelable(DialogConfig) as CommonDialogConfig?) ?: CommonDialogConfig()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the fragment is not cancelable, every key event, back included, is consumed.
        // Otherwise false is returned and normal handling applies. This reads the fragment's
        // isCancelable flag, which is separate from the dialog flag set on the next line.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener !isCancelable
        }
        dialog?.setCancelable(commonDialogConfig.mCancelable)
        binding = DialogCommonBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setWindowAttrs()
    }

    private fun setWindowAttrs() {
        dialog?.window?.run {
            attributes = attributes.apply {
                // Moves the dialog up by half the status bar height; a 48px status bar gives y =
                // -24.
                this.y = -ScreenUtils.getStatusHeight(requireContext()) / 2
                // The width is 90% of the screen, so 1080px gives 972px.
                this.width = (ScreenUtils.getScreenWidth(requireContext()) * 0.9).toInt()
            }
            setGravity(Gravity.CENTER)
            // Clearing the decor background leaves only the inflated layout's own background
            // visible.
            decorView.background = null
            if (commonDialogConfig.mFullScreen){
                // The window stays non-focusable until it is shown. The show listener then clears
                // the flag and applies ScreenUtils.fullScreen to this window.
                addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                dialog?.setOnShowListener {
                    clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    ScreenUtils.fullScreen(this)
                }
            }
        }
    }

    private fun initView() {
        setTitle()
        setTips()
        setNegative()
        setPositive()
        setCancel()
    }

    private fun setTitle() {
        // An empty title hides the divider line together with the title.
        if (commonDialogConfig.mTitle.isEmpty()) {
            setVisible(binding.dialogLine, false)
            setVisible(binding.dialogTitle, false)
        } else {
            setVisible(binding.dialogLine, true)
            setVisible(binding.dialogTitle, true)
            binding.dialogTitle.text = commonDialogConfig.mTitle
        }
    }

    private fun setTips() {
        //文案
        if (commonDialogConfig.mTips != -1) {
            binding.dialogTips.text = requireContext().getString(commonDialogConfig.mTips)
        }
        //对齐方式
        if (commonDialogConfig.mTipsGravity != -1) {
            binding.dialogTips.gravity = commonDialogConfig.mTipsGravity
        }
        if (commonDialogConfig.mTipsImg != -1) {
            binding.dialogTipsImg.setBackgroundResource(commonDialogConfig.mTipsImg)
            // The top margin depends on the image: 12dp when the image is shown, and 24dp when it
            // is hidden.
            setTipsMarginTop(12f)
        } else {
            //不显示的话，有影响top，需要进行调整
            setTipsMarginTop(24f)
            setVisible(binding.dialogTipsImg, false)
        }
    }

    private fun setTipsMarginTop(size: Float) {
        // Only ConstraintLayout params are changed, and the dp value is first converted to px. Any
        // other params type leaves the margin as it is. Assigning the params back makes the new
        // margin take effect.
        when (val p = binding.dialogTips.layoutParams) {
            is ConstraintLayout.LayoutParams -> {
                p.topMargin = DisplayUtil.dip2px(size).toInt()
                binding.dialogTips.layoutParams = p
            }
        }
    }

    private fun setPositive() {
        // The button is hidden only when both the literal text and the resource id are unset. If
        // both are set, the literal text wins.
        if (commonDialogConfig.mPositiveText.isEmpty() && commonDialogConfig.mPositiveBtnTextID == -1) {
            setVisible(binding.dialogPositive, false)
            return
        }
        if (commonDialogConfig.mPositiveRes != -1) {
            binding.dialogPositive.setBackgroundResource(commonDialogConfig.mPositiveRes)
        } else {
            binding.dialogPositive.setBackgroundResource(R.drawable.bg_btn_confirm)
        }
        if (commonDialogConfig.mPositiveText.isNotEmpty()) {
            binding.dialogPositive.text = commonDialogConfig.mPositiveText
        } else if (commonDialogConfig.mPositiveBtnTextID != -1) {
            binding.dialogPositive.text = requireContext().getString(commonDialogConfig.mPositiveBtnTextID)
        }

        binding.dialogPositive.setOnClickListener {
            // With mAllowPositiveDismiss the click only dismisses and posts nothing. Otherwise the
            // click posts and the dialog stays open.
            if (commonDialogConfig.mAllowPositiveDismiss) {
                dismiss()
            } else {
                // This mutates the shared config instance before posting, so the receiver reads
                // isBtnType from the same object.
                commonDialogConfig.isBtnType = BtnType.PositiveType
                post(commonDialogConfig)
            }
        }
    }

    fun setPositiveText(str: String) {
        // This overwrites whatever text setPositive applied from the config.
        binding.dialogPositive.text = str
    }

    fun setNegativeText(str: String) {
        binding.dialogNegative.text = str
    }

    private fun setCancel() {
        // Only the value 1 shows the close icon and wires it to dismiss. Any other value leaves
        // the icon at its layout default.
        if (commonDialogConfig.mCancel == 1) {
            setVisible(binding.ivDialogCancel, true)
            binding.ivDialogCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setNegative() {
        // mSingleBtn hides the negative button even when text for it is configured.
        if (commonDialogConfig.mSingleBtn) {
            setVisible(binding.dialogNegative, false)
            return
        }
        if (commonDialogConfig.mNegativeText.isEmpty() && commonDialogConfig.mNegativeBtnTextID == -1) {
            setVisible(binding.dialogNegative, false)
            return
        }
        if (commonDialogConfig.mNegativeRes != -1) {
            binding.dialogNegative.setBackgroundResource(commonDialogConfig.mNegativeRes)
        } else {
            binding.dialogNegative.setBackgroundResource(R.drawable.bg_btn_cancel)
        }
        if (commonDialogConfig.mNegativeText.isNotEmpty()) {
            binding.dialogNegative.text = commonDialogConfig.mNegativeText
        } else if (commonDialogConfig.mNegativeBtnTextID != -1) {
            binding.dialogNegative.text = requireContext().getString(commonDialogConfig.mNegativeBtnTextID)
        }
        // A negative click posts the config but does not dismiss the dialog.
        binding.dialogNegative.setOnClickListener {
            commonDialogConfig.isBtnType = BtnType.NegativeType
            post(commonDialogConfig)
        }
    }

    fun setOnDismissListener(l:()->Unit){
        // The listener is kept only in this field and is not part of the arguments.
        onDismissListener = l
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, including those from the positive button and the close icon.
        onDismissListener?.invoke()
    }

    fun show(activity: FragmentActivity, tag: String) {
        // If the activity is finishing or destroyed, or this fragment is already added, the call
        // does nothing.
        if (!activity.isFinishing && !activity.isDestroyed && !isAdded) {
            show(activity.supportFragmentManager, tag)
        }
    }
}
