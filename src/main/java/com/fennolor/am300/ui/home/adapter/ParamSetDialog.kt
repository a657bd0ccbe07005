/*
 * Shows a full-width dialog that cannot be cancelled and lists one course's parameters. The caller
 * assigns courseImage before the view is created. onViewCreated then sizes the window, and
 * setCourseParam fills a ParamSetAdapter with one cloned parameter row plus a footer showing the A
 * and B intensities and the course length in minutes. The footer binding and the list exist only
 * between view creation and onDestroyView, which clears them along with courseImage.
 */
package com.fennolor.am300.ui.home.adapter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fennolor.am300.data.db.CourseImage
import com.fennolor.am300.data.db.CourseParam
import com.fennolor.am300.databinding.Am300bDialogIncludeParamFooterBinding
import com.fennolor.am300.databinding.Am300bDialogParamSetBinding
import com.welsanex.module_common.ext.setVisible
import com.lib.common.rx.singleClick
import com.lib.common.util.ScreenUtils

class ParamSetDialog : DialogFragment() {
    private var _binding: Am300bDialogParamSetBinding? = null
    /**
     * Must be set before the view is created. If it is null, setCourseParam only wires the close
     * button and the list stays empty.
     */
    var courseImage: CourseImage? = null
    private var footerView: Am300bDialogIncludeParamFooterBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = Am300bDialogParamSetBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            setOnShowListener(null)
            setOnCancelListener(null)
            setOnDismissListener(null)
        }
        setWindowAttrs()
        // Back presses and outside touches no longer dismiss the dialog, so the close button is
        // the only way out.
        dialog?.setCancelable(false)
        setCourseParam()
    }


    private fun setCourseParam() {
        _binding?.am300bPostpartumClose?.singleClick {
            dismiss()
        }
        courseImage?.apply {
            val paramSetAdapter = ParamSetAdapter()
            paramSetAdapter.courseId = courseId
            _binding?.am300bPostpartumParamRv?.adapter = paramSetAdapter
            // The list holds at most one row, a clone of the first entry. An empty unitParmList
            // gives an empty list that carries only the footer.
            val courseParams = mutableListOf<CourseParam>()
            if (unitParmList.isNotEmpty()) {
                courseParams.add(unitParmList[0].clone())
            }
            paramSetAdapter.setNewInstance(courseParams)
            footerView = Am300bDialogIncludeParamFooterBinding.inflate(layoutInflater)
            // Only indexes 0 and 1 are read, and any entries after them are ignored. A blank
            // trPower is shown as "0".
            unitParmList.forEachIndexed { index, courseParam ->
                when (index) {
                    0 -> courseParam.run {
                        if (trPower.isEmpty()) {
                            footerView?.am300bDialogParamA?.am300bDialogParamNum?.text = "0"
                        } else {
                            footerView?.am300bDialogParamA?.am300bDialogParamNum?.text = trPower
                        }
                    }

                    1 -> courseParam.run {
                        if (trPower.isEmpty()) {
                            footerView?.am300bDialogParamB?.am300bDialogParamNum?.text = "0"
                        } else {
                            footerView?.am300bDialogParamB?.am300bDialogParamNum?.text = trPower
                        }
                    }
                }
            }
            footerView?.am300bDialogParamA?.am300bDialogParamName?.text = "A刺激强度(mA)"
            // Row B is shown only when there are at least two entries. With one entry it is
            // hidden, though its label is still set.
            footerView?.am300bDialogParamB?.root?.setVisible(unitParmList.size > 1)
            footerView?.am300bDialogParamB?.am300bDialogParamName?.text = "B刺激强度(mA)"
            footerView?.am300bDialogParamEt?.setText(lengthMinute.toString())
            footerView?.root?.let {
                paramSetAdapter.addFooterView(it)
            }
        }


    }

    private fun setWindowAttrs() {
        val window = dialog?.window
        window?.apply {
            val layoutParams = attributes
            // Moves the window up from centre by half the status bar height. For example, a 48px
            // status bar shifts it 24px up.
            layoutParams.y = -ScreenUtils.getStatusHeight(requireContext()) / 2
            layoutParams.width = ScreenUtils.getScreenWidth(requireContext())
            setGravity(Gravity.CENTER)
            attributes = layoutParams
            decorView.background = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so nothing from the destroyed view is kept between view lifecycles.
        footerView = null
        courseImage = null
        _binding = null
    }
}
