/*
 * Builds the course-parameter panel and keeps its edits. onCreate inflates the binding and seeds
 * the widgets from the first StimulateCourseParam in the list. Listeners then write into editable
 * fields for value, limit, threshold type, both thresholds and the B-alarm flag. Stimulation steps
 * pass through adjustStimulateValue, which blocks out-of-range steps with a dialog and otherwise
 * hands them to AdjustStimulateValueHelper; the helper's callbacks repaint the buttons and report
 * the new level to the Callback. onCreate must run before anything else that reads mBinding, and
 * saveParams copies the edited fields back onto every list item.
 */
package com.fennolor.am300.ui.dialog.view

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.fennolor.am300.R
import com.fennolor.am300.data.ThresholdType
import com.fennolor.am300.data.thresholdTypeList
import com.fennolor.am300.data.yLimitList
import com.fennolor.am300.databinding.FragmentNewParamSettingDialogBinding
import com.fennolor.am300.helper.AdjustStimulateValueHelper
import com.fennolor.am300.ui.home.bean.StimulateCourseParam
import com.fennolor.am300.ui.home.viewmodel.CureVMNew
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.ext.setVisible
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.lib.common.rx.singleClick
import com.lib.common.util.ScopeTextWatcher

/**
 * Description: 疗程设置器
 */
class CourseParamSettingFragment(val context: Activity, val mViewModel: CureVMNew, val list: MutableList<StimulateCourseParam>) {

    /**
     * Created in initView, so it stays null until onCreate runs, and onDestroyView does nothing
     * before that.
     */
    private var adjustStimulateValueHelper: AdjustStimulateValueHelper? = null
    var dialog: CommonDialog? = null
    private var callback: CourseParamSettingDialog.Callback? = null
    private lateinit var mBinding: FragmentNewParamSettingDialogBinding
    var view: View? = null
    /**
     * While true, the plus and minus buttons are disabled. setStimulateResponse may set it before
     * onCreate, and initView applies it.
     */
    private var isSetting = false

    /**
     * list.first() throws on an empty list, so callers must pass at least one item. The fields
     * below are working copies that change only the list items, and only when saveParams runs.
     */
    var courseParam: StimulateCourseParam = list.first()
    var value: Int = courseParam.value
    var yLimit: Int = courseParam.yLimit
    var aThresholdType: ThresholdType = courseParam.aThresholdType
    var aThreshold: Int = courseParam.aThreshold
    var bThreshold: Int = courseParam.bThreshold
    var disableBTipVoice: Boolean = courseParam.disableBTipVoice

    fun onCreate() {
        mBinding = FragmentNewParamSettingDialogBinding.inflate(context.layoutInflater)
        // setStimulateResponse skips all widget work while view is still null.
        view = mBinding.root
        initView()
    }

    private fun initView() {
        mBinding.tvStimulateValue.text = value.toString()
        mBinding.etAThresholdValue.setText(aThreshold.toString())
        mBinding.etBThresholdValue.setText(bThreshold.toString())
        mBinding.swCloseBEmgAlarm.isChecked = disableBTipVoice
        adjustStimulateValueHelper = AdjustStimulateValueHelper().apply {
            init(context, object : AdjustStimulateValueHelper.Callback {
                // Shows the pending value before the helper commits it, so the displayed text can
                // run ahead of the value field.
                override fun onValueAdjustPre(value: Int) {
                    setStimulateBtn(value)
                }

                override fun onSetStimulateLevel(value: Int) {
                    // Only this callback commits a new level and notifies the Callback.
                    this@CourseParamSettingFragment.value = value
                    callback?.onStimulateValueChanged(courseParam, value)
                }

                override fun onReset() {
                    // Repaints with the last committed value, discarding any pending preview.
                    setStimulateBtn(value)
                }
            })
        }

        // Applies a disable state that may have been requested before the view existed.
        setBtnDisable(isSetting)
        if (courseParam.settingOnlyStimulate) {
            onlyShowStimulate()
        }

        if (AM300BMachineDelegate.getInstance().isAM300B1()) {
            mBinding.clBThreshold.setVisible(false)
            mBinding.swCloseBEmgAlarm.setVisible(false)
            mBinding.tv2.setVisible(false)
            mBinding.tvAStimulateText.text = "刺激强度(mA)"
            mBinding.tvAThresholdText.text = "阈值(μV)"
        }
        // Runs after the settingOnlyStimulate check, so hidden rows accumulate. Types 10 and 15
        // show only the stimulation row, 12 and 29 leave visibility as it is, and every other type
        // also hides the stimulation and A-threshold rows.
        when (courseParam.course.functionTypeValue) {
            10 -> {
                onlyShowStimulate()
            }
            12 -> {
            }
            15 -> {
                onlyShowStimulate()
            }
            29 -> {
            }
            else -> {
                mBinding.clStimulate.setVisible(false)
                mBinding.clAThreshold.setVisible(false)
            }
        }

        //限幅
        val yLimitAdapter = ArrayAdapter(context, R.layout.am300b_layout_common_spinner, yLimitList)
        mBinding.spMaxLimit.adapter = yLimitAdapter
        // A negative yLimit selects the first spinner entry.
        val i = if (yLimit >= 0) yLimitList.indexOf(yLimit.toString()) else 0
        mBinding.spMaxLimit.setSelection(i)
        mBinding.spMaxLimit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // An entry that doesn't parse as an integer stores -1, the same negative value
                // that selects position 0 the next time the panel opens.
                val value = yLimitList[position].toIntOrNull()
                yLimit = value ?: -1
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        val thresholdAdapter = ArrayAdapter(context, R.layout.am300b_layout_common_spinner, thresholdTypeList)
        mBinding.spThresholdMode.adapter = thresholdAdapter
        // Position 0 is custom and position 1 is auto, so this mapping and the one in
        // onItemSelected depend on the order of thresholdTypeList.
        val thresholdTypePosition = if (courseParam.aThresholdType == ThresholdType.TYPE_CUSTOM) 0 else 1
        mBinding.spThresholdMode.setSelection(thresholdTypePosition)
        mBinding.spThresholdMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                when (position) {
                    0 -> {
                        aThresholdType = ThresholdType.TYPE_CUSTOM
                        mBinding.etAThresholdValue.isEnabled = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mBinding.etAThresholdValue.setTextColor(ContextCompat.getColor(context, R.color.am300b_stimulate_value))
                        } else {
                            mBinding.etAThresholdValue.setTextColor(ContextCompat.getColor(context, R.color.postpartum_value_enable))
                        }
                    }
                    1 -> {
                        aThresholdType = ThresholdType.TYPE_AUTO
                        mBinding.etAThresholdValue.isEnabled = false
                        mBinding.etAThresholdValue.setTextColor(ContextCompat.getColor(context, R.color.postpartum_value_enable))
                        // Auto mode disables the field and shows the stored aThreshold again, but
                        // it leaves the aThreshold field unchanged.
                        mBinding.etAThresholdValue.setText(courseParam.aThreshold.toString())
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }


        mBinding.etAThresholdValue.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val value = mBinding.etAThresholdValue.text.toString().toIntOrNull()
                // aThreshold updates only when the field loses focus, so text typed without a
                // focus change is never captured. Empty or non-numeric text stores 10.
                aThreshold = value ?: 10
            }
        }
        mBinding.etBThresholdValue.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val value = mBinding.etBThresholdValue.text.toString().toIntOrNull()
                bThreshold = value ?: 10
            }
        }

        mBinding.etAThresholdValue.addTextChangedListener(ScopeTextWatcher.IntTextWatcher(mBinding.etAThresholdValue, 6, 50))
        mBinding.etBThresholdValue.addTextChangedListener(ScopeTextWatcher.IntTextWatcher(mBinding.etBThresholdValue, 6, 50))

        // Debounce between taps: 100 ms on AM300B1V3113 machines and 500 ms on the rest.
        val clickInterval = if (AM300BMachineDelegate.getInstance().isAM300B1V3113()) 100L else 500L
        //调节刺激强度
        mBinding.ivAdd.singleClick(clickInterval) {
            // Reads the displayed number rather than the value field, so repeated taps build on a
            // pending preview.
            mBinding.tvStimulateValue.text.toString().toIntOrNull()?.let { mValue ->
                adjustStimulateValue(mValue, true)
            }
        }
        mBinding.ivMinus.singleClick(clickInterval) {
            mBinding.tvStimulateValue.text.toString().toIntOrNull()?.let { mValue ->
                adjustStimulateValue(mValue, false)
            }
        }


        //关闭B通道异常报警
        mBinding.swCloseBEmgAlarm.setOnCheckedChangeListener { buttonView, isChecked ->
            disableBTipVoice = isChecked
        }


    }

    private fun onlyShowStimulate() {
        mBinding.clMaxLimit.setVisible(false)
        mBinding.clAThreshold.setVisible(false)
        mBinding.clBThreshold.setVisible(false)
        mBinding.swCloseBEmgAlarm.setVisible(false)
        mBinding.tv2.setVisible(false)
    }


    /**
     * maxLimit comes from homeSetting.ma and falls back to 60 when it is missing or not numeric.
     * For example, with ma "40", raising from 40 shows a dialog while raising from 39 goes on to
     * the helper. Lowering is blocked only at exactly 1. The upper-bound message depends on
     * whether linkService is null.
     */
    private fun adjustStimulateValue(value: Int, isAdd: Boolean) {
        var msg: CharSequence = ""
        val maxLimit = mViewModel.homeSetting?.ma?.toIntOrNull() ?: 60
        if (!isAdd) {
            if (value == 1) {//最小值不能再减
                msg = "超过最小范围"
            }
        } else {
            // A value at or above maxLimit cannot be raised.
            if (value >= maxLimit) {//最大值不能再加
                msg = if (mViewModel.linkService == null)
                    "超过最大范围"
                else
                    "已达到指导师限制最大刺激强度！"
            }
        }
        // An empty message means the step is in range.
        if (msg.isNotEmpty()) {
            CommonDialogUtil.buildDialog(context, msg) {
                it.dismiss()
            }.show()
            return
        }

        // Whether the machine is an AM300B1V3113 is passed to the helper along with the step.
        adjustStimulateValueHelper?.adjust(value, isAdd, AM300BMachineDelegate.getInstance().isAM300B1V3113())
    }

    private fun setBtnDisable(disable: Boolean) {
        mBinding.ivAdd.isEnabled = !disable
        mBinding.ivMinus.isEnabled = !disable
        if (disable) {
            mBinding.ivAdd.setImageResource(R.mipmap.ic_add_disable_n)
            mBinding.ivMinus.setImageResource(R.mipmap.ic_minus_disable_n)
        } else {
            // When enabling, the icons are chosen from the value's position against its bounds
            // instead of being set to plain enabled.
            setStimulateBtn(value)
        }
    }

    /**
     * Changes only the text and the icons, not isEnabled. Bounds come from the Channel.A
     * parameters, defaulting to 1 and 60. With those defaults, 1 greys out minus, 60 greys out
     * plus, and 30 keeps both active.
     */
    private fun setStimulateBtn(intensity: Int) {
        mBinding.tvStimulateValue.text = intensity.toString()
        if (intensity <= (AM300BMachineDelegate.getInstance().getParam(Channel.A)?.minLimit ?: 1)) { // 最小值1
            mBinding.ivAdd.setImageResource(R.mipmap.ic_add_enable_n)
            mBinding.ivMinus.setImageResource(R.mipmap.ic_minus_disable_n)
        } else if (intensity >= (AM300BMachineDelegate.getInstance().getParam(Channel.A)?.maxLimit ?: 60)) {// 最大值上位机限制
            mBinding.ivAdd.setImageResource(R.mipmap.ic_add_disable_n)
            mBinding.ivMinus.setImageResource(R.mipmap.ic_minus_enable_n)
        } else {
            mBinding.ivAdd.setImageResource(R.mipmap.ic_add_enable_n)
            mBinding.ivMinus.setImageResource(R.mipmap.ic_minus_enable_n)
        }
    }

    fun setCallback(callback: CourseParamSettingDialog.Callback?) {
        this.callback = callback
    }

    /**
     * 控制刺激强度按钮的状态
     * @param isSetting true-禁用，false-恢复可用状态
     *
     */
    fun setStimulateResponse(isSetting: Boolean) {
        // Stored even when there is no view, so initView picks the state up later.
        this.isSetting = isSetting
        view?.let {
            setBtnDisable(isSetting)
            // Resets the display to the committed value, dropping any preview left from
            // onValueAdjustPre.
            mBinding.tvStimulateValue.text = value.toString()
        }
    }

    fun onDestroyView() {
        // Tells the helper to reset its state when the view goes away.
        adjustStimulateValueHelper?.resetStatus()
    }

    /**
     * 保存参数
     */
    fun saveParams() {
        // Every item gets the same values, including items other than the first one the panel was
        // seeded from.
        for (item in list) {
            item.value = value
            item.yLimit = yLimit
            item.aThresholdType = aThresholdType
            item.aThreshold = aThreshold
            item.bThreshold = bThreshold
            item.disableBTipVoice = disableBTipVoice
        }
    }
}
