/*
 * Shows the details of one finished treatment record in a dialog: course name, finish time,
 * duration in minutes, the EMG upper limit and the stimulation parameters of channels A and B. A
 * caller builds it with newInstance, which supplies the record and finish time, and then calls
 * show(manager). onCreateDialog styles the window before any view exists. onViewCreated then fills
 * the labels from the record once the binding is available.
 */
package com.fennolor.am300a.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.fennolor.am300a.common.CommonDialogFragment
import com.fennolor.am300a.data.RecordResult
import com.fennolor.am300a.getTrWaveName
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aDialogReviewMoreParamsBinding
import com.lib.common.util.ScreenUtils

/**
 * 查看记录详情参数
 */
class ReviewMoreParamsDialog : CommonDialogFragment<Am300aDialogReviewMoreParamsBinding>() {

    /**
     * Read only in setupView, which runs only after onViewCreated has checked that this field was
     * set.
     */
    private lateinit var recordData: RecordResult
    private lateinit var finishedTime: String

    companion object {
        const val DIALOG_TAG = "tag_review_more_params"

        fun newInstance(recordData: RecordResult, finishedTime: String): ReviewMoreParamsDialog {
            val dialog = ReviewMoreParamsDialog()
            // Both fields are set only here and are not put in the arguments Bundle; a dialog that
            // the system recreates without them closes at once.
            dialog.recordData = recordData
            dialog.finishedTime = finishedTime
            return dialog
        }
    }

    override fun onBindView(view: View): Am300aDialogReviewMoreParamsBinding {
        return Am300aDialogReviewMoreParamsBinding.bind(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply { initDialog(this) }
    }


    private fun initDialog(dialog: Dialog) {
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            it.attributes.apply {
                // The dialog takes 90% of the screen width and its content's height, e.g. a 1080
                // px wide screen gives 972 px.
                width = (ScreenUtils.getScreenWidth(requireContext()) * 0.9f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // The window does not take input focus; together with the system UI flags set
                // next, the dialog keeps the status and navigation bars hidden in fullscreen mode.
                it.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                it.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
        // Tapping outside does not close the dialog, so ivClose is the only way to close it from
        // the UI.
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun onBindLayout(): Int {
        return R.layout.am300a_dialog_review_more_params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading an unset lateinit field would throw, so a dialog without its data closes instead
        // of filling views; dismiss() returns Unit, which makes this an early return.
        if (!::recordData.isInitialized) return dismiss()

        setupView()
        setupListener()
    }

    /**
     * 设置监听
     */
    private fun setupListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 初始化界面
     */
    private fun setupView() {
        val caseHst = recordData.caseHst
        binding.apply {
            tvCourseName.text = caseHst.courseName
            tvFinishTime.text = finishedTime
            // The string is parsed and divided by 60 with integer division, e.g. "1830" gives 30
            // and a non-numeric value gives 0.
            tvCourseTime.text = "治疗时长(min)：${(caseHst.courseDuration.toIntOrNull() ?: 0) / 60}"

            binding.tvUpperLimit.text = "上限值(μV)：${recordData.emgData.axisYmaxA}"

            recordData.caseReview.let { caseReview ->
                caseReview.reviewParam.forEachIndexed { index, reviewParam ->
                    if (reviewParam.channelType.isEmpty()) {
                        // Entries with no channel type get one by position, first "A" and second
                        // "B". This changes the record's own objects, and entries from the third
                        // on stay empty.
                        when (index) {
                            0 -> reviewParam.channelType = "A"
                            1 -> reviewParam.channelType = "B"
                        }
                    }
                }
                caseReview.reviewParam.forEach {
                    // Entries whose type is neither "A" nor "B" are not shown; if two entries
                    // share a type, the later one overwrites the labels.
                    when (it.channelType) {
                        "A" -> {
                            tvStimulateA.text = "刺激强度(mA)：${it.trPower}"
                            tvPulseWidthA.text = "刺激脉宽(μs)：${it.pulseWidth}"
                            tvTrWaveA.text = "刺激波形：${it.trWave.getTrWaveName()}"
                            tvUpTimeA.text = "上升时间(s)：${it.upDuration}"
                            tvDownTimeA.text = "下降时间(s)：${it.downDuration}"
                            tvWorkTimeA.text = "工作时间(s)：${it.workDuration}"
                            tvRestTimeA.text = "休息时间(s)：${it.offDuration}"
                            tvStimDelayA.text = "刺激延时(s)：${it.stimulateDelay}"
                        }

                        "B" -> {
                            tvStimulateB.text = "刺激强度(mA)：${it.trPower}"
                            tvPulseWidthB.text = "刺激脉宽(μs)：${it.pulseWidth}"
                            tvTrWaveB.text = "刺激波形：${it.trWave.getTrWaveName()}"
                            tvUpTimeB.text = "上升时间(s)：${it.upDuration}"
                            tvDownTimeB.text = "下降时间(s)：${it.downDuration}"
                            tvWorkTimeB.text = "工作时间(s)：${it.workDuration}"
                            tvRestTimeB.text = "休息时间(s)：${it.offDuration}"
                            tvStimDelayB.text = "刺激延时(s)：${it.stimulateDelay}"
                        }
                    }
                }
            }
        }
    }

    /**
     * Always uses DIALOG_TAG, so a caller can look the dialog up again with findFragmentByTag.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, DIALOG_TAG)
    }
}
