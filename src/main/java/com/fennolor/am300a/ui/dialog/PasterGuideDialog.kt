/*
 * Shows the electrode placement guide image for a course in a full-width, transparent dialog. The
 * host creates it through newInstance with a course UUID and shows it under a fixed tag.
 * onCreateDialog styles the window first. onViewCreated then maps the UUID to a drawable and sets
 * it, dismissing at once when the lookup returns 0.
 */
package com.fennolor.am300a.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fennolor.am300a.common.CommonDialogFragment
import com.fennolor.am300a.getElectrodeGuideSrc
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aDialogStimulateBinding
import com.lib.common.rx.singleClick

class PasterGuideDialog : CommonDialogFragment<Am300aDialogStimulateBinding>() {

    companion object {
        const val DIALOG_TAG = "tag_paster_guide"

        /**
         * The UUID is kept in the arguments, so a recreated dialog keeps it. When it is null, no
         * guide image is set, but the close button still works.
         */
        fun newInstance(courseUUID: String) = PasterGuideDialog().apply {
            arguments = Bundle().apply { putString("courseUUID", courseUUID) }
        }
    }

    /**
     * This is a getter rather than a stored field, so every access rereads the arguments bundle.
     */
    private val courseUUID: String? get() = arguments?.getString("courseUUID")

    override fun onBindLayout() = R.layout.am300a_dialog_stimulate

    override fun onBindView(view: View): Am300aDialogStimulateBinding {
        return Am300aDialogStimulateBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPasterImg()
    }

    private fun initPasterImg() {
        courseUUID?.let {
            val src = it.getElectrodeGuideSrc()
            // 0 is never a valid resource id, so the dialog closes instead of showing an empty
            // frame.
            if (src != 0) {
                binding.ivCommonPaster.setImageResource(src)
            } else {
                dismiss()
            }
        }

        binding.ivDialogClose.singleClick {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            initDialog(it)
        }
    }

    private fun initDialog(dialog: Dialog) {
        dialog.window?.run {
            // Both the window background and the decor view are cleared, so only the layout's own
            // background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Touches outside the dialog do not close it; the close button handles dismissal.
        dialog.setCanceledOnTouchOutside(false)
    }

    fun show(manager: FragmentManager) {
        // The fixed DIALOG_TAG lets the host look this dialog up in the FragmentManager by tag.
        show(manager, DIALOG_TAG)
    }
}
