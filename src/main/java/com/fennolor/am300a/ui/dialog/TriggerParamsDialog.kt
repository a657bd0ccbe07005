/*
 * A dialog for editing a course's trigger settings and live stimulus levels: treatment minutes, an
 * optional second channel, and, for TYPE_EMG_STIM courses, a threshold capped by a chosen upper
 * limit. Edits go into a clone, cureInfoTmp, and only OK copies them back into cureInfo. The
 * machine delegate is driven directly while the dialog is open, so Close pushes the stimulus
 * values and channel state captured at start back to the device. Hardware key events and stimulus
 * value reports arrive through a listener registered in onViewCreated and removed in
 * onDestroyView.
 */
package com.fennolor.am300a.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import com.fennolor.am300a.App
import com.fennolor.am300a.UPPER_LIMIT_LIST
import com.fennolor.am300a.common.CommonDialogFragment
import com.fennolor.am300a.common.ext.lastClickTime
import com.fennolor.am300a.common.ext.setVisible
import com.fennolor.am300a.helper.CureHelper
import com.fennolor.am300a.model.CourseCureInfo
import com.fennolor.am300a.ui.popwindow.adapter.CommonPoputItemAdapter
import com.fennolor.am300a.ui.popwindow.view.CommonListPopupWindow
import com.fennolor.am300a.util.AM300ASp
import com.fennolor.am300a.util.DialogUtil
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aDialogTriggerParamsBinding
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.KeyCode
import com.welsanex.vm.param.ParamType
import com.lib.common.rx.singleClick
import com.lib.common.util.ScopeTextWatcher
import com.lib.common.util.ToastUtil
import com.lib.common.util.setTextAndSelection

class TriggerParamsDialog : CommonDialogFragment<Am300aDialogTriggerParamsBinding>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * This is the only place cureInfo and cureInfoTmp are set, so the dialog must be built
         * through it, or onViewCreated throws on the lateinit fields.
         */
        fun newInstance(cureInfo: CourseCureInfo): TriggerParamsDialog {
            return TriggerParamsDialog().apply {
                this.cureInfo = cureInfo
                this.cureInfoTmp = cureInfo.clone()
            }
        }

        const val DIALOG_TAG = "tag_more_params"
    }

    private lateinit var cureInfo: CourseCureInfo
    private lateinit var cureInfoTmp: CourseCureInfo

    /**
     * Snapshots of the B channel state and both stimulus values, taken before any edit, that Close
     * restores on the device.
     */
    private var isBEnabledTemp = false
    private var stimulateATemp = 0
    private var stimulateBTemp = 0
    /**
     * Persisted upper limit, which is either a number or the localized auto string; tmpUpperLimit
     * holds the pending popup choice until OK saves it.
     */
    private var lastUpperLimit by AM300ASp("sp_last_upper_limit", App.context.getString(R.string.am300a_auto))
    private var tmpUpperLimit = lastUpperLimit

    override fun onBindLayout(): Int = R.layout.am300a_dialog_trigger_params

    override fun onBindView(view: View): Am300aDialogTriggerParamsBinding {
        return Am300aDialogTriggerParamsBinding.bind(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        initDialog(dialog)
        return dialog
    }

    private fun initDialog(dialog: Dialog) {
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The values are captured here because later device reports overwrite stimulateVal inside
        // cureInfoTmp.
        stimulateATemp = CureHelper.getCourseParamA(cureInfoTmp)?.stimulateVal ?: 0
        stimulateBTemp = CureHelper.getCourseParamB(cureInfoTmp)?.stimulateVal ?: 0
        setupListener()
        setupView()
    }

    private fun setupView() {
        binding.run {
            layoutAdjustValueA.tvValue.text = (CureHelper.getCourseParamA(cureInfoTmp)?.stimulateVal ?: 0).toString()
            layoutAdjustValueB.tvValue.text = (CureHelper.getCourseParamB(cureInfoTmp)?.stimulateVal ?: 0).toString()
            // courseLength is kept in seconds, so 600 shows as 10 minutes.
            etCureTime.setText((cureInfoTmp.course.courseLength / 60).toString())
            // A stored limit that isn't numeric, such as the auto string, falls back to showing
            // the auto label.
            lastUpperLimit.toIntOrNull()?.run {
                binding.tvUpperLimit.text = toString()
            } ?: binding.tvUpperLimit.setText(getString(R.string.am300a_auto))
            // thresholdType 2 leaves the field empty with only an auto hint, 1 shows the stored
            // value, and any other value leaves it blank.
            when (cureInfoTmp.thresholdType) {
                2 -> {
                    etThreshold.setHint(R.string.am300a_auto)
                }
                1 -> {
                    etThreshold.setText(cureInfoTmp.threshold.value.toString())
                }
            }

            // On leaving the field, values below 6 are raised to 6, and empty or non-numeric text
            // makes parseInt throw, so the field is cleared.
            etThreshold.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    try {
                        val value = Integer.parseInt(etThreshold.text.toString())
                        if (value < 6) {
                            etThreshold.setTextAndSelection("6")
                        }
                    } catch (e: NumberFormatException) {
                        etThreshold.setText("")
                    }
                }
            }
            etThreshold.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s)) return
                    try {
                        s!!.toString().toIntOrNull()?.run {
                            // While typing, a limit label that isn't numeric caps input at 2000,
                            // so 3000 becomes 2000; a leading zero is dropped, so "05" becomes
                            // "5".
                            val upperLimit = binding.tvUpperLimit.text.toString().toIntOrNull() ?: 2000
                            if (this > upperLimit) {
                                etThreshold.setTextAndSelection(upperLimit.toString())
                            } else if (s.length > 1 && s.startsWith("0")) {
                                etThreshold.setTextAndSelection(this.toString())
                            }
                        }
                    } catch (e: NumberFormatException) {
                        etThreshold.setTextAndSelection("6")
                    }
                }
            })
            // The 1 to 30 minute range matches the clamp applied in saveAndDismiss.
            etCureTime.addTextChangedListener(ScopeTextWatcher.IntTextWatcher(
                etCureTime, 1, 30))

            // Without an initialized machine delegate, the treatment time row is hidden and the
            // two-channel checkbox is disabled.
            if (!AM300BMachineDelegate.getInstance().isInit()) {
                tvCureTimeTitle.visibility = View.GONE
                etCureTime.visibility = View.GONE
                ckMultiChannel.isEnabled = false
            }
            if (cureInfoTmp.course.courseType != "TYPE_EMG_STIM") {
                tvUpperLimitTitle.visibility = View.GONE
                tvUpperLimit.visibility = View.GONE
                tvThresholdTitle.visibility = View.GONE
                etThreshold.visibility = View.GONE
                line4.visibility = View.GONE
                line5.visibility = View.GONE
            }
        }
        // NMES courses show the checkbox and apply the current channel state once; other courses
        // cannot toggle B, so its row is hidden when only one channel exists.
        isBEnabledTemp = isBChannelEnable()
        if (cureInfoTmp.course.courseType == "TYPE_NMES") {
            binding.ckMultiChannel.setVisible(true)
            binding.ckMultiChannel.isChecked = isBEnabledTemp
            setBChannelEnable(isBEnabledTemp)
        } else if (!isBEnabledTemp) {
            binding.run {
                line2.visibility = View.GONE
                tvB.visibility = View.GONE
                layoutAdjustValueB.root.visibility = View.GONE
            }
        }
    }

    private fun setupListener() {
        // iCommonListener is a property initialized at construction, so it already exists here
        // even though it is declared further down.
        AM300BMachineDelegate.getInstance().registerCommonListener(iCommonListener)
        binding.run {
            ivClose.setOnClickListener(this@TriggerParamsDialog)
            tvUpperLimit.setOnClickListener(this@TriggerParamsDialog)
            btnOk.setOnClickListener(this@TriggerParamsDialog)
            ckMultiChannel.setOnCheckedChangeListener(this@TriggerParamsDialog)
            // The buttons do not change the displayed numbers; those update only when
            // courseStimulateValue reports the device's new value.
            layoutAdjustValueA.ivLower.singleClick {
                adjustStimulate(false, true)
            }
            layoutAdjustValueA.ivPlus.singleClick {
                adjustStimulate(true, true)
            }
            layoutAdjustValueB.ivLower.singleClick {
                adjustStimulate(false, false)
            }
            layoutAdjustValueB.ivPlus.singleClick {
                adjustStimulate(true, false)
            }
        }
    }

    fun show(manager: FragmentManager) {
        super.show(manager, DIALOG_TAG)
    }

    /**
     * Close turns B back on or off to match the start state, rewrites both stimulus values, stops
     * output on both channels and discards cureInfoTmp. OK stops output on both channels even when
     * saveAndDismiss returns early.
     */
    override fun onClick(v: View?) {
        if (v == binding.ivClose) {
            // 需要做状态还原
            if (isBChannelEnable() != isBEnabledTemp) {
                setBChannelEnable(isBEnabledTemp)
            }
            AM300BMachineDelegate.getInstance()
                .setStimulateValue(stimulateATemp, Channel.A, 1)
            AM300BMachineDelegate.getInstance()
                .setStimulateValue(stimulateBTemp, Channel.B, 1)
            AM300BMachineDelegate.getInstance().stopStimulate(Channel.AB)
            dismiss()
        } else if (v == binding.tvUpperLimit) {
            showUpperLimitPop()
        } else if (v == binding.btnOk) {
            saveAndDismiss()
            AM300BMachineDelegate.getInstance().stopStimulate(Channel.AB)
        }
    }

    /**
     * Only the threshold, the upper limit, the course length and the channel list are written into
     * cureInfo; any other edit in cureInfoTmp is dropped.
     */
    private fun saveAndDismiss() {
        if (cureInfo.course.courseType == "TYPE_EMG_STIM") {
            var threshold = binding.etThreshold.text.toString().toIntOrNull()
            // An empty or non-numeric threshold saves as automatic, type 2.
            if (threshold == null) {
                cureInfo.thresholdType = 2
            } else {
                val upperLimit = tmpUpperLimit.toIntOrNull()
                // 小于最小有效值，取最小值
                if (threshold < 6) {
                    threshold = 6
                } else {
                    // 大于上限
                    if (upperLimit != null && threshold > upperLimit) {
                        ToastUtil.showMsg("请输入有效数值！")
                        return
                    }
                    // 大于最大有效值，取最大值
                    if (threshold > 2000) {
                        threshold = 2000
                    }
                }
                cureInfo.thresholdType = 1
                cureInfo.threshold.value = threshold
            }
            // 仅扳机阀值才有意义
            lastUpperLimit = tmpUpperLimit
        }

        // Empty input saves as 1 minute and 45 is clamped to 30, stored as 1800 seconds.
        var cureMinutes = binding.etCureTime.text.toString().toIntOrNull() ?: 1
        if (cureMinutes > 30) {
            cureMinutes = 30
        } else if (cureMinutes < 1) {
            cureMinutes = 1
        }
        cureInfo.course.courseLength = cureMinutes * 60
        // The channel list comes from the clone because setBChannelEnable edits only cureInfoTmp.
        cureInfo.course.channelParam = cureInfoTmp.course.channelParam
        dismiss()
    }

    // 上限改变，检查阈值的合法数值
    private fun checkThreshold() {
        // Choosing 500 while the field holds 800 rewrites it to 500; an auto choice parses to null
        // and leaves the field unchanged.
        val threshold = binding.etThreshold.text.toString().toIntOrNull()
        if (threshold != null) {
            val upperLimit = tmpUpperLimit.toIntOrNull()
            if (upperLimit != null && threshold > upperLimit) {
                binding.etThreshold.setText(upperLimit.toString())
            }
        }
    }

    private fun showUpperLimitPop() {
        val popup = CommonListPopupWindow(requireContext(), object :
            CommonPoputItemAdapter.OnItemClickListener<String> {
            override fun onItemClick(position: Int, value: String) {
                // The choice is held only in tmpUpperLimit and the label until OK persists it into
                // lastUpperLimit.
                tmpUpperLimit = value
                binding.tvUpperLimit.text = value
                // 上限改变，检查阈值的合法数值
                checkThreshold()
            }
        })
        popup.showAsDropDown(binding.tvUpperLimit, UPPER_LIMIT_LIST)
    }

    private fun adjustStimulate(plus: Boolean, isA: Boolean) {
        val channel = if (isA) Channel.A else Channel.B
        // A non-empty tip means the adjustment is refused; the error dialog is throttled to one
        // per 500 ms through the shared lastClickTime.
        val tips = CureHelper.getAdjustValueTips(plus, channel)
        if (tips.isNotEmpty()) {
            val timeStamp = System.currentTimeMillis()
            if (timeStamp - lastClickTime >= 500) {
                lastClickTime = timeStamp
                DialogUtil.showErrorDialog(requireActivity(), tips, false)
            }
        } else {
            if (plus) {
                AM300BMachineDelegate.getInstance().increaseSv(channel)
            } else {
                AM300BMachineDelegate.getInstance().decreaseSv(channel)
            }
        }
    }

    private val iCommonListener = object : ICommonListener {
        // Hardware plus and minus keys click the on-screen buttons, so they pass through
        // singleClick and adjustStimulate, and they also reach channel B when two channels are
        // configured.
        override fun onKeyEvent(keyCode: KeyCode) {
            val isBChannelEnable = isBChannelEnable()
            when (keyCode) {
                KeyCode.KEY_PLUS -> {
                    binding.layoutAdjustValueA.ivPlus.performClick()
                    if (isBChannelEnable) binding.layoutAdjustValueB.ivPlus.performClick()
                }
                KeyCode.KEY_LOWER -> {
                    binding.layoutAdjustValueA.ivLower.performClick()
                    if (isBChannelEnable) binding.layoutAdjustValueB.ivLower.performClick()
                }
                else -> {}
            }
        }

        override fun courseStimulateValue(channel: Channel, value: Int) {
            when (channel) {
                Channel.A -> {
                    // Each reported value is written into the clone and shown; if the course has
                    // no param for that channel, the report is ignored.
                    CureHelper.getCourseParamA(cureInfoTmp)?.run {
                        stimulateVal = value
                        binding.layoutAdjustValueA.tvValue.text = value.toString()
                    }
                }
                Channel.B -> {
                    CureHelper.getCourseParamB(cureInfoTmp)?.run {
                        stimulateVal = value
                        binding.layoutAdjustValueB.tvValue.text = value.toString()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == binding.ckMultiChannel) {
            setBChannelEnable(isChecked)
        }
    }

    /**
     * Channel B counts as enabled when the course holds more than one channel param.
     */
    private fun isBChannelEnable(): Boolean {
        return cureInfoTmp.course.channelParam.size > 1
    }

    private fun setBChannelEnable(enable: Boolean) {
        // The helper reshapes cureInfoTmp's channel list first, so the checks and the param list
        // sent below reflect the new state.
        CureHelper.setBChannelEnable(cureInfoTmp.course, enable)
        // 如果通道设置了单通道，需要将仪器停止刺激
        if (!isBChannelEnable()) {
            CureHelper.stopStimulate(Channel.B)
        }

        // The rebuilt param list is sent to the device with isPre set, and the param type then
        // switches between single and double stimulation.
        AM300BMachineDelegate.getInstance().getMachineParam()?.run {
            isPre = true
            AM300BMachineDelegate.getInstance()
                .setCourseParam(CureHelper.getParamList(cureInfoTmp.course))
        }
        AM300BMachineDelegate.getInstance().getMachineParam()?.run {
            paramType = if (enable) ParamType.Stimulate_Double else ParamType.Stimulate_Single
        }
        binding.line1.setVisible(enable)
        binding.tvB.setVisible(enable)
        binding.layoutAdjustValueB.root.setVisible(enable)
        // Refreshes B's value from the clone, showing 0 when no B param exists.
        binding.layoutAdjustValueB.tvValue.text = (CureHelper.getCourseParamB(cureInfoTmp)?.stimulateVal ?: 0).toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AM300BMachineDelegate.getInstance().unregisterCommonListener(iCommonListener)
    }
}
