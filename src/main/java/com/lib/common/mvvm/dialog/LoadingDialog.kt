/*
 * Shows a loading dialog: an image that spins without end, plus an optional tip line. showDialog
 * stores the tip and the outside-touch flag before showing. The flag is applied in onCreateDialog,
 * and the tip in onViewCreated, which also starts the spin. onCreateView clears the window
 * background and padding, onStart removes the dim behind the window, and onDestroyView cancels the
 * animation.
 */
package com.lib.common.mvvm.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lib.common.R
import com.lib.common.databinding.DialogViewLoadingBinding

class LoadingDialog : DialogFragment() {
    /**
     * Read in onViewCreated, so it has to be set before show; showDialog does that.
     */
    private var mTips: String? = null
    /**
     * In this code it is used only for setCanceledOnTouchOutside.
     */
    private var mIsCanceled: Boolean = false
    private lateinit var mLoadingDialogBinding: DialogViewLoadingBinding
    private lateinit var mAnimation: ObjectAnimator
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // The attributes are reassigned after the change so the window applies the zero dim.
            it.attributes.let { lp ->
                lp.dimAmount = 0.0f
                it.attributes = lp
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mLoadingDialogBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_view_loading, container, false
        )
        // The background is transparent and the padding zero, so only the layout's own content is
        // visible.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
        }
        return mLoadingDialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rotate()
        setTips(mTips)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(mIsCanceled)
        }
    }

    private fun rotate() {
        // With only an end value, the rotation runs from the view's current rotation to 360. With
        // RESTART and a 1000 ms duration, each turn starts over; starting from 0, it is at 180
        // after 500 ms.
        mAnimation = ObjectAnimator.ofFloat(mLoadingDialogBinding.iv, "rotation", 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = 1000
        }
        mAnimation.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mAnimation is always set here because onViewCreated creates it before the view can be
        // destroyed.
        mAnimation.cancel()
    }

    fun showDialog(fragmentManager: FragmentManager, msg: String? = null, isCanceled: Boolean = false) {
        this.mTips = msg
        this.mIsCanceled = isCanceled
        // If the dialog is already showing, it is dismissed first so the new tip and flag take
        // effect on the fresh show.
        if (this.isVisible)
            super.dismiss()
        super.show(fragmentManager, "")
    }

    fun dismissDialog() {
        // Dismisses only while the dialog is attached to a manager, and clears the stored tip.
        if (isAdded) {
            super.dismiss()
            mTips = null
        }
    }

    private fun setTips(msg: String?): LoadingDialog {
        // A null or empty tip hides the text view entirely instead of showing a blank line.
        if (msg.isNullOrEmpty()) {
            mLoadingDialogBinding.tv.visibility = View.GONE
        } else {
            mLoadingDialogBinding.tv.visibility = View.VISIBLE
            mLoadingDialogBinding.tv.text = msg
        }
        return this
    }
}
