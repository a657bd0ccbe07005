/*
 * Shows a full-screen, dimmed guide over the app with a snapshot of a caller's view drawn at a
 * chosen height, and closes only through its ivKnown button. newInstance stores the view and top
 * offset, and onCreateDialog makes the window full screen, transparent and non-cancelable.
 * onViewCreated sizes the root to the screen before setupView copies the view into a bitmap. The
 * bitmap stays in viewScreenshot until onDestroyView recycles it.
 */
package com.fennolor.am300.ui.dialog.view

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.fennolor.am300.databinding.Am300bDialogLinkServiceGuideBinding
import com.welsanex.module_common.view.CommonDialogFragment
import com.lib.common.util.ScreenUtils

class LinkServiceGuideDialog : CommonDialogFragment<Am300bDialogLinkServiceGuideBinding>() {

    /**
     * Set only by newInstance; it is not kept when the system recreates the dialog.
     */
    private lateinit var guideView: View
    /**
     * Top margin in pixels for ivGuide; like guideView, it resets to 0 when the system recreates
     * the dialog.
     */
    private var guideTop: Int = 0
    /**
     * Kept only so onDestroyView can recycle the snapshot; it is null while no snapshot exists.
     */
    private var viewScreenshot: Bitmap? = null

    companion object {

        const val DIALOG_TAG = "tag_link_service_guide"

        fun newInstance(guideTop: Int, view: View):LinkServiceGuideDialog {
            val dialog = LinkServiceGuideDialog()
            dialog.guideTop = guideTop
            dialog.guideView = view
            return dialog
        }

    }

    override fun onBindView() = Am300bDialogLinkServiceGuideBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.layoutParams.let { param ->
            param.width = ScreenUtils.getScreenWidth(requireContext())
            param.height = ScreenUtils.getScreenHeight(requireContext())
        }
        view.requestLayout()
        setupListener()
        setupView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            initDialog(this)
        }
    }

    private fun initDialog(dialog: Dialog) {
        dialog.window?.run {
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            setDimAmount(0.8f)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Swallow the back key so the guide can only be closed by its button
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            }
            // Other keys fall through to normal handling.
            return@setOnKeyListener false
        }

    }

    private fun setupView() {
        (binding.ivGuide.layoutParams as ConstraintLayout.LayoutParams).run {
            // Pushes the snapshot down by guideTop: a value of 300 shifts it 300 pixels below its
            // constrained position.
            setMargins(0, guideTop, 0, 0)
        }
        // A view not yet laid out has zero size, and createBitmap rejects zero width or height; no
        // snapshot is shown then, nor when a recreated dialog has no guideView.
        if (::guideView.isInitialized && guideView.width > 0 && guideView.height > 0) {
            val bitmap = Bitmap.createBitmap(guideView.width, guideView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Cancels the view's scroll offset so its visible area lands at the bitmap's origin:
            // with scrollY 120, content at y 120 is drawn at row 0.
            canvas.translate(-guideView.scrollX.toFloat(), -guideView.scrollY.toFloat())
            guideView.draw(canvas)
            binding.ivGuide.setImageBitmap(bitmap)
            viewScreenshot = bitmap
        }
    }

    private fun setupListener() {
        binding.ivKnown.setOnClickListener {
            dismiss()
        }
    }

    fun show(manager: FragmentManager) {
        // The fixed tag lets callers find the open guide with findFragmentByTag(DIALOG_TAG).
        this.show(manager, DIALOG_TAG)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewScreenshot?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
            // Clearing the field keeps a later call from touching the recycled bitmap; setupView
            // makes a fresh one when the view is built again.
            viewScreenshot = null
        }
    }
}
