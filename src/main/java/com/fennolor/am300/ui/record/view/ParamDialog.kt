/*
 * Shows a dialog that cannot be cancelled and summarises the parameters of one recorded treatment.
 * onViewCreated first adjusts the dialog window, then setCourseParam fills in the course name,
 * duration and upper limit from recordResult. setCourseParam passes each channel's ReviewParam to
 * setParam, which writes its labels into one channel layout. deviceType decides how many channel
 * layouts are filled and how each channel is labelled.
 */
package com.fennolor.am300.ui.record.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.fennolor.am300.databinding.Am300bDialogParamReviewBinding
import com.fennolor.am300.databinding.Am300bLayoutParamBinding
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.home.bean.ReviewParam
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.view.CommonDialogFragment
import com.lib.common.rx.singleClick
import com.lib.common.util.ScreenUtils

class ParamDialog(
    val recordResult: RecordResult,
    val deviceType: Int,
    val fullScreen: Boolean = false
) : CommonDialogFragment<Am300bDialogParamReviewBinding>() {

    override fun onBindView(): Am300bDialogParamReviewBinding {
        return Am300bDialogParamReviewBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        setWindowAttrs()

        // Back presses and outside touches no longer close the dialog, so the close control wired
        // in setCourseParam is the only way out.
        dialog?.setCancelable(false)

        setCourseParam()

    }

    private fun setCourseParam() {
        binding.am300bPostpartumClose.singleClick {
            dismiss()
        }
        val caseReview = recordResult.caseReview
        binding.am300bPostpartumName.text = recordResult.caseHst.courseName
        // courseTime is divided by 60 for the minutes label, so it is taken as seconds.
        binding.am300bPostpartumTime.text = "治疗时长(min)：" + caseReview.courseTime / 60
        // A zero maximum leaves the upper-limit label with its layout default text.
        if (recordResult.emgData.axisYmaxA != 0) {
            binding.am300bPostpartumUppelimit.text =
                "上限值（uW)：" + recordResult.emgData.axisYmaxA
        }

        // When deviceType is 1, a list of size one or two gives the same result: channel B is
        // hidden and only the first param is shown. Lists of any other size, including empty ones,
        // fill neither channel and leave B's visibility unchanged.
        if (deviceType == 1) {
            if (caseReview.reviewParam.size == 1) {
                binding.am300bPostpartumChannelB.scLayoutParam.setVisible(false)
                val param = caseReview.reviewParam[0]
                setParam(param, binding.am300bPostpartumChannelA)
            } else if (caseReview.reviewParam.size == 2) {
                binding.am300bPostpartumChannelB.scLayoutParam.setVisible(false)
                val param = caseReview.reviewParam[0]
                setParam(param, binding.am300bPostpartumChannelA)
            }
        } else {
            if (caseReview.reviewParam.size == 1) {
                binding.am300bPostpartumChannelB.scLayoutParam.setVisible(false)
                val param = caseReview.reviewParam[0]
                setParam(param, binding.am300bPostpartumChannelA)
            } else if (caseReview.reviewParam.size == 2) {  //双通道
                binding.am300bPostpartumChannelB.scLayoutParam.setVisible(true)
                val param = caseReview.reviewParam[0]
                setParam(param, binding.am300bPostpartumChannelA)
                val param1 = caseReview.reviewParam[1]
                setParam(param1, binding.am300bPostpartumChannelB)
            }
        }

    }

    fun setParam(reviewParam: ReviewParam, layoutParamBinding: Am300bLayoutParamBinding) {
        val trWave = reviewParam.trWave
        // Only the exact strings "TSWave" and "TWave" get their own labels. Any other value, null
        // included, falls back to the third waveform label.
        val waveform = if (trWave == "TSWave") "双面波"
        else if (trWave == "TWave") "交互波" else "单面波"
        if (deviceType == 1) {
            // When deviceType is 1, a channelType other than "A" leaves tvChannel with its layout
            // text. For other devices the label is built from channelType, so "B" gives "B通道".
            if (reviewParam.channelType == "A") {
                layoutParamBinding.tvChannel.text = "盆底"
            }
        } else {
            layoutParamBinding.tvChannel.text = "${reviewParam.channelType}通道"
        }
        layoutParamBinding.tvStimulusIntensityDetail.text = "刺激强度(mA):${reviewParam.trPower}"
        layoutParamBinding.tvStimulusIntensityFrequency.text = "刺激频率(Hz):${reviewParam.frequency}"
        layoutParamBinding.tvStimulusPulseDetail.text = "刺激脉宽(μs):${reviewParam.pulseWidth}"
        layoutParamBinding.tvStimulationWaveDetail.text = "刺激波形:$waveform"
        layoutParamBinding.tvRiseTimeDetail.text = "上升时间(s):${reviewParam.upDuration}"
        layoutParamBinding.tvDescentTimeDetail.text = "下降时间(s):${reviewParam.downDuration}"
        layoutParamBinding.tvWorkTimeDetail.text = "工作时间(s):${reviewParam.workDuration}"
        layoutParamBinding.tvRestTimeDetail.text = "休息时间(s):${reviewParam.offDuration}"
    }

    private fun setWindowAttrs() {
        val window = dialog?.window
        if (window != null) {
            val layoutParams = window.attributes
            // A negative y moves the centred window up by half the status bar height.
            layoutParams.y = -ScreenUtils.getStatusHeight(requireContext()) / 2
            layoutParams.width = ScreenUtils.getScreenWidth(requireContext())
            window.setGravity(Gravity.CENTER)
            window.attributes = layoutParams
            window.decorView.background = null

            if (fullScreen) {
                // The window is made not focusable before it is shown. The show listener then
                // clears that flag and applies ScreenUtils.fullScreen, and it replaces any show
                // listener set earlier.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                dialog?.setOnShowListener {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    ScreenUtils.fullScreen(window)
                }
            }

        }
    }
}
