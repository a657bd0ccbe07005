/*
 * Edits stimulation and EMG threshold settings in a full-width dialog. newInstance copies values
 * from a Bundle into fields. initViews shows them in two spinners, a text view and two edit
 * fields, and onClickListener then attaches range watchers to the edit fields. The values live in
 * plain fields rather than fragment arguments, so a recreated dialog starts from the field
 * defaults.
 */
package com.fennolor.am300.ui.dialog.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import com.fennolor.am300.R
import com.fennolor.am300.databinding.FragmentNewParamSettingDialogBinding
import com.welsanex.module_common.view.CommonDialogFragment
import com.welsanex.vm.param.ParamType
import com.lib.common.util.ScopeTextWatcher

class NewParamSettingDialog : CommonDialogFragment<FragmentNewParamSettingDialogBinding>() {
    private var cureMode: ParamType = ParamType.EMG
    private var aStimulateValue: Int = 0
    private var emgUpperLimitV = 20
    private var aThresholdMode = "手动"
    private var aThresholdValue = 10
    private var bThresholdValue = 10
    private var closeEmgAlarm = false

    companion object {
        @JvmStatic
        fun newInstance(context: Context, bundle: Bundle): NewParamSettingDialog {
            val fragment = NewParamSettingDialog()
            // getInt returns 0 for a missing key, so an absent value shows as 0.
            fragment.aStimulateValue = bundle.getInt("a_stim_value")
            fragment.emgUpperLimitV = bundle.getInt("emg_max_limit_value")
            // A missing key makes getString return null, which the template turns into the text
            // "null". That matches neither mode, so indexOf in initViews returns -1.
            fragment.aThresholdMode = "${bundle.getString("a_threshold_mode")}"
            fragment.aThresholdValue = bundle.getInt("a_threshold_value")
            fragment.bThresholdValue = bundle.getInt("b_threshold_value")
            fragment.closeEmgAlarm = bundle.getBoolean("close_emg_alarm")
            return fragment
        }
    }

    override fun onBindView(): FragmentNewParamSettingDialogBinding {
        return FragmentNewParamSettingDialogBinding.inflate(layoutInflater)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            initDialog(this)
        }
    }

    private fun initDialog(dialog: Dialog) {
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            val attributes = this.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Unlike DeviceListDialog, the back key still closes this dialog; only outside taps are
        // ignored.
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        onClickListener()
    }

    private fun initViews() {
        // These are the selectable upper limits. The saved emgUpperLimitV is matched by value, so
        // 50 selects position 2.
        val maxV = arrayListOf(20, 30, 50, 100, 200, 300, 500, 1000, 2000)
        val spAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, maxV)
        spAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.spMaxLimit.adapter = spAdapter

        val mArr = arrayOf("手动", "自动")
        val modeAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, mArr)
        binding.spThresholdMode.adapter = modeAdapter


        binding.tvStimulateValue.text = aStimulateValue.toString()
        binding.spMaxLimit.setSelection(maxV.indexOf(emgUpperLimitV))
        // The mode is matched by exact string against the two entries of mArr, the first of which
        // is the field's default.
        binding.spThresholdMode.setSelection(mArr.indexOf(aThresholdMode))
        binding.etAThresholdValue.setText(aThresholdValue.toString())
        binding.etBThresholdValue.setText(bThresholdValue.toString())
    }

    private fun onClickListener() {
        // The watcher receives emgUpperLimitV as it stands at this call. The spinner has no
        // listener, so picking another limit does not change this bound.
        binding.etAThresholdValue.addTextChangedListener(ScopeTextWatcher.IntTextWatcher(binding.etAThresholdValue, 6, emgUpperLimitV))
        // Channel B gets the fixed bound 50 instead of the EMG limit.
        binding.etBThresholdValue.addTextChangedListener(ScopeTextWatcher.IntTextWatcher(binding.etBThresholdValue, 6, 50))
    }

    private fun saveParam() {
    }
}
