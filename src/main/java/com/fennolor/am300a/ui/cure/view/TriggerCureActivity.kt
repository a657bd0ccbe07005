/*
 * Runs an EMG-triggered stimulation cure screen. It draws channel A and B EMG waves on one chart,
 * shows each channel's live value or a stimulating status, and passes device events to the view
 * model. Device callbacks arrive through iCommonListener, which reshapes EMG samples and hands
 * them to cureHandler; the course info LiveData then drives the wave views and text fields
 * observed in initViewObservable. The chart's Y maximum is either a fixed upper limit or, in auto
 * mode, grows in steps with the largest non-stimulating sample kept in maxEmg. Starting goes
 * through a countdown dialog, and many events (pausing the activity, low battery, a detached
 * electrode during stimulation) end in pauseCure.
 */
package com.fennolor.am300a.ui.cure.view

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300a.common.ext.lastClickTime
import com.fennolor.am300a.common.ext.setVisible
import com.fennolor.am300a.db.entities.CourseParam
import com.fennolor.am300a.getElectrodeGuideSrc
import com.fennolor.am300a.helper.CureHelper
import com.fennolor.am300a.isAStimulating
import com.fennolor.am300a.isBStimulating
import com.fennolor.am300a.manager.CureSoundManager
import com.fennolor.am300a.ui.cure.viewmodel.TriggerCureViewModel
import com.fennolor.am300a.ui.dialog.PasterGuideDialog
import com.fennolor.am300a.ui.dialog.TriggerParamsDialog
import com.fennolor.am300a.util.DialogUtil
import com.welsanex.am300a.BR
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aActivityTriggerCureBinding
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.AutoMoveController_300B
import com.welsanex.kangfu.ui.widget.emgview.interfaces.Callback
import com.welsanex.kangfu.ui.widget.emgview.view.CSView_300B
import com.welsanex.kangfu.ui.widget.emgview.view.WaveView_300B
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.view.CommonDialogFragment
import com.welsanex.module_common.view.PhoneStateEvent
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.BatteryState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.FallOffState
import com.welsanex.vm.param.KeyCode
import com.welsanex.vm.param.StimulateState
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick
import com.lib.common.util.DisplayUtil
import com.lib.common.util.ToastUtil
import com.lib.common.util.log.KLog
import com.lib.common.utils.PhoneState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_TriggerCureActivity base; the class is also the click listener that
 * onClick uses for the back and settings buttons.
 */
@AndroidEntryPoint
class TriggerCureActivity : Hilt_TriggerCureActivity(), View.OnClickListener {

    /**
     * Assigned in initEmgView; cs, wvA and wvB share one CommonParams and one
     * AutoMoveController_300B, so a change to cs.commonParams reaches all three.
     */
    private lateinit var cs: CSView_300B
    private lateinit var wvA: WaveView_300B
    private lateinit var wvB: WaveView_300B

    /**
     * True between onPause and onResume; the phone-state subscription reads it to decide whether
     * to pause.
     */
    private var isPause = false

    /**
     * Largest non-stimulating sample seen in auto-limit mode, starting at 100; nothing in the
     * activity lowers it, and getCsMaxY turns it into the axis step.
     */
    private var maxEmg = 100f
    /**
     * True while TriggerParamsDialog is open; hardware keys and device-reported stimulate values
     * are ignored until it closes.
     */
    private var isShowSetting = false

    /**
     * Non-null while an electrode-off dialog is on screen; the dismiss listener clears it, so at
     * most one such dialog exists at a time.
     */
    private var probeDialog: CommonDialog? = null


    override fun onBindVariableId(): Int = BR._all

    override fun onBindLayout(): Int = R.layout.am300a_activity_trigger_cure

    /**
     * The ViewModel is built on first access of the returned Lazy, and the observers below are
     * registered then, once; the four load-view events are observed with empty bodies, so they
     * cause no UI change.
     */
    override fun onSetViewModel(): Lazy<TriggerCureViewModel> {
        val activity = this
        // 创建ViewModel并监听通用界面事件
        return lazy {
            ViewModelLazy(
                TriggerCureViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }).value.apply {
                uc.showInitLoadViewEvent.observe(activity) {
                }
                uc.showTransLoadingViewEvent.observe(activity) {
                }
                uc.showNoDataViewEvent.observe(activity) {
                }
                uc.showNetWorkErrViewEvent.observe(activity) {
                }
                uc.startActivityEvent.observe(activity) {
                    // The start event carries a map whose CLASS and BUNDLE entries may each be
                    // null.
                    val clz = it[BaseViewModel.ParameterField.CLASS] as Class<*>?
                    val bundle = it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                    activity.startActivity(clz, bundle)
                }
                uc.finishActivityEvent.observe(activity) {
                    activity.finish()
                }
                uc.onBackPressedEvent.observe(activity) {
                    activity.onBackPressed()
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        val courseCureInfo = mViewModel.getCourseCureInfo()

        // Each emission draws only the last sample of each list, so one point is added per channel
        // per update.
        courseCureInfo.emgData.observe(this) {
            // Auto mode is chosen when the stored upper limit equals the localized "auto" string;
            // in that mode samples are not clipped and the axis may grow.
            val isAutoLimit = mViewModel.lastUpperLimit == getString(R.string.am300a_auto)

            // In fixed mode a sample above the current axis maximum is drawn at that maximum while
            // the text still shows the real value, e.g. with y 500 a reading of 620 is plotted at
            // 500 and labelled 620.
            val y = cs.commonParams.csMaxY
            // peakEmg starts at the largest value seen so far. It takes only samples from channels
            // that are not stimulating, so readings taken during stimulation never widen the axis.
            var peakEmg = maxEmg
            // emg a
            if (it.emgAList.isNotEmpty()) {
                val emgValue = it.emgAList.last()
                // Channel A is drawn with its threshold line value; channel B passes 0f, and only
                // wvA has isShowTh set in initEmgView.
                wvA.addWaveData(
                    if ((emgValue > y) && !isAutoLimit) y else emgValue,
                    it.thresholdAList.last()
                )
                var text = ""
                // workState must already hold a value when EMG data arrives, since it is read with
                // a non-null assertion.
                if (isAStimulating(courseCureInfo.workState.value!!)) {
                    text = getString(R.string.am300a_status_stimulating)
                } else {
                    if (peakEmg < emgValue) {
                        peakEmg = emgValue
                    }
                    text = emgValue.toString()
                }
                mBinding.tvEmgA.text = text
            }

            // emg b
            if (it.emgBList.isNotEmpty()) {
                val emgValue = it.emgBList.last()
                wvB.addWaveData(
                    if ((emgValue > y) && !isAutoLimit) y else emgValue,
                    0f
                )
                var text = ""
                if (isBStimulating(courseCureInfo.workState.value!!)) {
                    text = getString(R.string.am300a_status_stimulating)
                } else {
                    if (peakEmg < emgValue) {
                        peakEmg = emgValue
                    }
                    text = emgValue.toString()
                }
                mBinding.tvEmgB.text = text
            }

            // The axis only ever widens: with maxEmg 100 and a sample of 350, maxEmg becomes 350
            // and updateCs sets the Y maximum to 500.
            if (isAutoLimit && maxEmg < peakEmg) {
                maxEmg = peakEmg
                updateCs()
            }
        }

        // Refreshes both value labels as soon as stimulation starts or stops, without waiting for
        // the next sample; before any sample exists a channel shows "--".
        courseCureInfo.workState.observe(this) { workState ->
            // emg a
            run {
                var text = ""
                if (isAStimulating(courseCureInfo.workState.value!!)) {
                    text = getString(R.string.am300a_status_stimulating)
                } else {
                    val lastA = courseCureInfo.emgData.value?.emgAList?.lastOrNull()
                    text = lastA?.toString() ?: "--"
                }
                mBinding.tvEmgA.text = text
            }

            // emg b
            run {
                var text = ""
                if (isBStimulating(courseCureInfo.workState.value!!)) {
                    text = getString(R.string.am300a_status_stimulating)
                } else {
                    val lastB = courseCureInfo.emgData.value?.emgBList?.lastOrNull()
                    text = lastB?.toString() ?: "--"
                }
                mBinding.tvEmgB.text = text
            }
        }
        // 监听电话来去电状态
        RxBus.INSTANCE.toObservable(this, PhoneStateEvent::class.java)
            .subscribe {
                // Off-hook means a call is active; the cure is paused only when the activity is
                // already paused, which covers the ringing case that onPause skips.
                if (it.state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                    KLog.d("PhoneStateReceiver", "pauseCourse")
                    if (isPause) {
                        pauseCure()
                    }
                }
            }
    }

    /**
     * Handed to the base class through getCommonListener; all device callbacks for this screen
     * land here.
     */
    private val iCommonListener = object : ICommonListener {
        override fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) {
            val imgPower = mBinding.layoutHead.imgPower
            // The battery icon stays hidden until the first battery report, then its drawable
            // level follows the reported level.
            if (imgPower.visibility == View.GONE) {
                imgPower.setVisible(true)
            }
            mBinding.layoutHead.imgPower.setImageLevel(level)
        }

        override fun onLowBattery() {
            // Pauses before showing the error so no stimulation runs while the dialog is up.
            pauseCure()
            DialogUtil.showErrorDialog(this@TriggerCureActivity, getString(R.string.am300a_low_power))
        }

        // For TYPE_EMG_STIM courses the value used for each channel depends on isValid; every
        // other course type takes aEmg and bEmg as given.
        override fun onEMGValue(aEmg: Float, bEmg: Float, isValid: EmgValid) {

            var a = aEmg
            var b = 0f
            if (mViewModel.getCourseCureInfo().course.courseType == "TYPE_EMG_STIM") {
                when (isValid) {
                    EmgValid.AB_VALID -> {
                        b = bEmg
                    }

                    // When only B is valid, the device's aEmg reading is used as channel B and
                    // channel A repeats its last plotted value, or 0 if none.
                    EmgValid.B_VALID -> {
                        a = mViewModel.cureHandler.courseCureInfo.emgData.value?.emgAList?.lastOrNull() ?: 0f
                        b = aEmg
                    }

                    EmgValid.A_VALID -> {
                        b = mViewModel.cureHandler.courseCureInfo.emgData.value?.emgBList?.lastOrNull() ?: 0f
                    }

                    // With neither channel valid both repeat their last values; if no data exists
                    // yet both become 0.
                    EmgValid.AB_INVALID -> {
                        mViewModel.cureHandler.courseCureInfo.emgData.value?.let {
                            a = it.emgAList.lastOrNull() ?: 0f
                            b = it.emgBList.lastOrNull() ?: 0f
                        } ?: run {
                            a = 0f
                        }
                    }

                    else -> {
                        a = 0f
                    }
                }
            } else {
                b = bEmg
            }
            // The reshaped pair goes to cureHandler, and the results come back through the emgData
            // observer above.
            mViewModel.cureHandler.onEMGWave(a, b)

        }

        // 电极片
        override fun onProbeStateChange(probeState: FallOffState) {
            // While stimulating, a detached electrode is reported at once in a dialog and the cure
            // pauses, as in the other cure screens. When idle,
            // it only becomes a status-line tip after 3 s.
            if (probeState.isStimulate) {
                // AB_OFF shows the channel A message; any state other than A_OFF, B_OFF or AB_OFF
                // clears the status line and returns without pausing.
                val offStringId = when (probeState.probe) {
                    ProbeState.A_OFF,
                    ProbeState.AB_OFF -> R.string.am300a_probe_off_a

                    ProbeState.B_OFF -> R.string.am300a_probe_off_b
                    else -> {
                        mBinding.tvChannelStatus.text = ""; return
                    }
                }
                setProbeTips(offStringId)
                pauseCure()
            } else {
                val offStringId = when (probeState.probe) {
                    ProbeState.A_OFF,
                    ProbeState.AB_OFF -> R.string.am300a_maybe_probe_off_a

                    ProbeState.B_OFF -> R.string.am300a_maybe_probe_off_b
                    else -> {
                        // A reattached electrode also cancels a pending delayed tip, so a brief
                        // detachment shorter than 3 s never shows a message.
                        handler.removeMessages(MSG_PROBE_FALL_OFF)
                        mBinding.tvChannelStatus.text = ""; return
                    }
                }
                // Only the first off report schedules the message; repeated reports within the 3 s
                // do not restart the timer, so the tip appears 3 s after the first one.
                if (!handler.hasMessages(MSG_PROBE_FALL_OFF)) {
                    handler.sendMessageDelayed(
                        Message.obtain(handler, MSG_PROBE_FALL_OFF, offStringId),
                        3000
                    )
                }
            }
        }

        override fun onKeyEvent(keyCode: KeyCode) {
            // Hardware keys are ignored while settings are open, the cure is running or the
            // countdown is active.
            if (isShowSetting || mViewModel.isStart() || mViewModel.isCountDown) {
                return
            }
            when (keyCode) {
                KeyCode.KEY_PLUS -> {
                    // Each key clicks both channels' buttons, so A and B each go through
                    // adjustStimulate and its tip check separately.
                    mBinding.layoutAdjustValueA.ivPlus.performClick()
                    mBinding.layoutAdjustValueB.ivPlus.performClick()
                }

                KeyCode.KEY_LOWER -> {
                    mBinding.layoutAdjustValueA.ivLower.performClick()
                    mBinding.layoutAdjustValueB.ivLower.performClick()
                }

                else -> {}
            }
        }

        override fun currentCureState(currentCureState: CurrentCureState) {
            when (currentCureState) {
                CurrentCureState.INIT -> {
                    mBinding.btnStart.setText(R.string.am300a_start)
                }

                CurrentCureState.START -> {
                    mBinding.btnStart.setText(R.string.am300a_pause)
                }

                CurrentCureState.PAUSE -> {
                    mBinding.btnStart.setText(R.string.am300a_proceed)
                }

                // On stop the order is sound, label, finishCure, then handleFinish with the
                // current Y maximum and true before the finish dialog is shown.
                CurrentCureState.STOP -> {
                    CureSoundManager.playCureStop()
                    mBinding.btnStart.setText(R.string.am300a_status_finish)
                    mViewModel.finishCure()
                    mViewModel.handleFinish(cs.commonParams.csMaxY, true)
                    DialogUtil.showErrorDialog(this@TriggerCureActivity, getString(R.string.am300a_status_finish))
                }

                else -> {}
            }
            // Runs after every state, so the adjust buttons are re-enabled or disabled to match
            // the new state.
            updateParamsView(currentCureState)
        }

        override fun onChargeStateChanged(isCharging: Boolean) {
            handleChargeStateChanged(isCharging)
        }

        override fun countDownTime(time: Int) {
            // 显示倒计时时间
            mBinding.layoutCureTimer.tvTime.text = DateFormatUtil.timeFormat(time)
        }

        // Converts the stimulate state to the numeric code cureHandler expects: REST 0, A 1, B 2,
        // AB 3.
        override fun stimulateState(stimulateState: StimulateState) {
            when (stimulateState) {
                StimulateState.A_STIMULATE -> {
                    mViewModel.cureHandler.onStatusOfStimulate(1)
                }

                StimulateState.B_STIMULATE -> {
                    mViewModel.cureHandler.onStatusOfStimulate(2)
                }

                StimulateState.AB_STIMULATE -> {
                    mViewModel.cureHandler.onStatusOfStimulate(3)
                }

                StimulateState.REST -> {
                    mViewModel.cureHandler.onStatusOfStimulate(0)
                }

                else -> {}
            }
        }

        // Writes the device-reported intensity into the course parameter and its label; AB updates
        // both channels. Reports are dropped while the settings dialog is open, and
        // setupCourseParam rereads the parameters when it closes.
        override fun courseStimulateValue(channel: Channel, value: Int) {
            if (isShowSetting) return
            if (channel == Channel.AB || channel == Channel.A) CureHelper.getCourseParamA(mViewModel.getCourseCureInfo())?.let {
                it.stimulateVal = value
                setupCourseParamA(it)
            }
            if (channel == Channel.AB || channel == Channel.B) CureHelper.getCourseParamB(mViewModel.getCourseCureInfo())?.let {
                it.stimulateVal = value
                setupCourseParamB(it)
            }
        }
    }

    override fun getCommonListener(): ICommonListener {
        return iCommonListener
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        // While the phone is ringing the cure keeps running; answering later sends an off-hook
        // event, which pauses it because isPause is true.
        if (PhoneState.isRinging(this)) {
            return
        }
        pauseCure()
    }

    /**
     * Recomputes the Y maximum from maxEmg and notifies the shared params so the chart redraws.
     */
    private fun updateCs() {
        with(cs.commonParams) {
            csMaxY = getCsMaxY()
            notifyParamsChanged()
        }
    }

    /**
     * Maps maxEmg to the next step above it using strict comparisons: 1200 gives 1500, exactly 500
     * gives 500, 101 gives 200, and anything above 1500 gives 2000.
     */
    private fun getCsMaxY(): Float {
        return if (maxEmg > 1500) {
            2000f
        } else if (maxEmg > 1000) {
            1500f
        } else if (maxEmg > 500) {
            1000f
        } else if (maxEmg > 300) {
            500f
        } else if (maxEmg > 200) {
            300f
        } else if (maxEmg > 100) {
            200f
        } else {
            100f
        }
    }

    // 设置治疗持续时间
    private fun setupCourseTime() {
        // The duration is sent to the device and shown after conversion to milliseconds, e.g. 90
        // becomes 90000 for formatCureTime.
        val duration = mViewModel.getCureTime()
        AM300BMachineDelegate.getInstance().setCourseTime(duration)
        mBinding.layoutCureTimer.tvTime.text = CureHelper.formatCureTime(duration * 1000L)

        // Ten time points per unit of duration, the same scale initEmgView uses with courseLength;
        // 90 gives 900 points on both wave views.
        val xTimePoint = duration * 10
        with(wvA.params) {
            courseTimePoint = xTimePoint
            notifyParamsChanged()
        }
        with(wvB.params) {
            courseTimePoint = xTimePoint
            notifyParamsChanged()
        }
    }

    /**
     * Stops the view model's cure and clears the chart so a new run starts from empty data.
     */
    private fun resetCure() {
        mViewModel.stopCure()
        mBinding.emgView.reset()
    }

    private fun updateParamsView(status: CurrentCureState) {
        // Only START disables the adjust, settings and info buttons; INIT, PAUSE and STOP all
        // enable them.
        val start = status == CurrentCureState.START
        mBinding.layoutAdjustValueA.ivPlus.isEnabled = !start
        mBinding.layoutAdjustValueA.ivLower.isEnabled = !start

        mBinding.layoutAdjustValueB.ivPlus.isEnabled = !start
        mBinding.layoutAdjustValueB.ivLower.isEnabled = !start

        mBinding.layoutCureTimer.ivCureSetting.isEnabled = !start
        mBinding.layoutCureTimer.ivCureInfo.isEnabled = !start
    }


    override fun initView() {
        // Keeps the screen on for the whole time the activity window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The view model must be initialized from the extras before the course name and other
        // course data are read below.
        intent.extras?.let {
            mViewModel.init(it)
        }
        // 时间字体变大
        mBinding.layoutCureTimer.tvTime.apply {
            setTextSize(18f)
            layoutParams.width = DisplayUtil.dip2px(100f).toInt()
            layoutParams.height = DisplayUtil.dip2px(100f).toInt()
            requestLayout()
        }
        mBinding.layoutHead.tvTitle.text = mViewModel.getCourseCureInfo().course.courseName
        // 初始化肌电图
        initEmgView()
        setupListener()
        // The parameters dialog opens immediately on entry, so isShowSetting is true from the
        // start until it is dismissed.
        showMoreParamsDialog()
        mViewModel.getBatteryPower()
        // A guide source of 0 means no electrode guide for this course, which hides the info icon
        // and skips the guide dialog.
        val showGuide = getElectrodeGuideSrc(mViewModel.courseUUID()) != 0
        mBinding.layoutCureTimer.ivCureInfo.setVisible(showGuide)
        if (showGuide)
            showPasterGuideDialog()
    }

    private fun setupListener() {
        with(mBinding.layoutHead) {
            // 返回点击事件
            ivBack.setOnClickListener(this@TriggerCureActivity)
        }

        mBinding.layoutAdjustValueA.ivLower.singleClick {
            adjustStimulate(false, true)
        }
        mBinding.layoutAdjustValueA.ivPlus.singleClick {
            adjustStimulate(true, true)
        }
        mBinding.layoutAdjustValueB.ivLower.singleClick {
            adjustStimulate(false, false)
        }
        mBinding.layoutAdjustValueB.ivPlus.singleClick {
            adjustStimulate(true, false)
        }
        mBinding.layoutCureTimer.ivCureSetting.setOnClickListener(this)

        mBinding.btnStart.singleClick {
            // A running machine is paused; in any other state a stopped cure is reset first, then
            // checkDisallowStart may block the start with a toast.
            when (AM300BMachineDelegate.getInstance().getCurrentState()) {
                MachineState.START -> {
                    pauseCure()
                }

                else -> {
                    if (AM300BMachineDelegate.getInstance().isStop()) {
                        // 停止治疗则重置治疗参数
                        resetCure()
                        // 清除emgView的数据
                    }
                    if (AM300BMachineDelegate.getInstance().checkDisallowStart()) {
                        ToastUtil.showMsg(getString(R.string.am300a_stimulate_tip))
                        return@singleClick
                    }
                    // 开始倒计时和判断
                    startCure()
                }
            }
        }
        mBinding.layoutCureTimer.ivCureInfo.singleClick {
            showPasterGuideDialog()
        }
    }

    private fun startCure() {
        // The view model enters its countdown state first, and startCure runs only when the
        // countdown dialog is dismissed.
        mViewModel.countdownCure()
        CommonDialogUtil.countdown(this, object : CommonDialogFragment.OnDismissListener {
            override fun onDismiss() {
                mViewModel.startCure()
            }
        })
    }

    /**
     * Overrides a base method; the countdown dialog is closed before the view model pauses.
     */
    override fun pauseCure() {
        CommonDialogUtil.dismissCountdownDialog()
        mViewModel.pauseCure()
    }

    private fun showPasterGuideDialog() {
        PasterGuideDialog.newInstance(mViewModel.courseUUID()).show(supportFragmentManager)
    }

    private fun initEmgView() {
        with(mBinding.emgView) {
            // cs and both wave views share commonParams and autoMove, but only wvA is bound as the
            // move controller's view.
            setRefreshTime(100)
            setMBackgroundColor(this@TriggerCureActivity.resources.getColor(R.color.am300a_common_bg))
            // 移动控制器
            val autoMove = AutoMoveController_300B()

            val commonParams = CommonParams()
            cs = CSView_300B(this, commonParams, autoMove)
            wvA = WaveView_300B(this, commonParams, autoMove)
            wvB = WaveView_300B(this, commonParams, autoMove)

            autoMove.bindMoveControllerView(wvA)

            addView(cs)
            addView(wvA)
            addView(wvB)

            // 初始化参数
            setCallback(object : Callback {
                // Fills the chart parameters when the EMG view reports creation; the bounds come
                // from the view's width and height at that moment.
                override fun onCreate() {
                    // 总时间(刻度数)
                    val xTimePoint: Int = mViewModel.getCourseCureInfo().course.courseLength * 10

                    setEmgViewCommonParams(commonParams, this@with)
                    with(cs.params) {
                        // Y轴刻度
                        yLabelCnt = 5
                        // X轴刻度
                        xLabelCnt = 3
                        xPadding = DisplayUtil.dip2px(4f)
                        yPadding = DisplayUtil.dip2px(4f)
                        textSize = DisplayUtil.dip2px(10f)
                    }

                    // 各个绘制view的参数
                    with(wvA.params) {
                        courseTimePoint = xTimePoint
                        isShowShadow = false
                        wavePaintColor = this@TriggerCureActivity.resources.getColor(R.color.am300a_channel_a)
                        isShowTh = true
                    }
                    with(wvB.params) {
                        courseTimePoint = xTimePoint
                        isShowShadow = false
                        wavePaintColor = this@TriggerCureActivity.resources.getColor(R.color.am300a_channel_b)
                    }

                }
            })
        }
    }

    /**
     * The chart spans the whole EMG view, with fixed dp padding on the left, right and bottom.
     */
    private fun setEmgViewCommonParams(commonParams: CommonParams, emgView: EMGView) {
        commonParams.left = 0f
        commonParams.top = 0f
        commonParams.right = emgView.width.toFloat()
        commonParams.bottom = emgView.height.toFloat()
        commonParams.csPaddingLeft = DisplayUtil.dip2px(40f)
        commonParams.csPaddingRight = DisplayUtil.dip2px(16f)
        commonParams.csPaddingBottom = DisplayUtil.dip2px(24f)
        // 一屏显示的时间
        commonParams.oneScreenTime = 15
        // A numeric upper limit such as "500" gives 500f; the auto string or any non-numeric value
        // gives 100f, matching maxEmg's starting value.
        commonParams.csMaxY = mViewModel.lastUpperLimit.toIntOrNull()?.toFloat() ?: 100f
    }

    override fun onClick(v: View) {
        when (v) {
            mBinding.layoutHead.ivBack -> {
                onBackPressed()
            }

            mBinding.layoutCureTimer.ivCureSetting -> {
                showMoreParamsDialog()
            }

            else -> {}
        }
    }


    override fun onBackPressed() {
        // While a cure is running, leaving first pauses it and asks through the undone dialog;
        // otherwise the normal back behaviour runs.
        if (mViewModel.isCuring()) {
            pauseCure()
            DialogUtil.showCureUndoneDialog(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        // 是否需要存储治疗数据
        if (mViewModel.needSaveRecord()) {
            mViewModel.handleFinish(cs.commonParams.csMaxY, false)
        }
        super.finish()
    }

    private fun setupCourseParamA(param: CourseParam?) {
        param?.let {
            mBinding.layoutAdjustValueA.tvValue.text = it.stimulateVal.toString()
        }
    }

    private fun setupCourseParamB(param: CourseParam?) {
        param?.let {
            mBinding.layoutAdjustValueB.tvValue.text = it.stimulateVal.toString()
        }
    }

    /**
     * Runs each time the parameters dialog closes, pushing the edited values to labels, threshold
     * settings and the chart.
     */
    private fun setupCourseParam() {
        setupCourseParamA(CureHelper.getCourseParamA(mViewModel.getCourseCureInfo()))
        setupCourseParamB(CureHelper.getCourseParamB(mViewModel.getCourseCureInfo()))
        mViewModel.getCourseCureInfo().let {
            // 同步阈值设置
            mViewModel.setThreshold(it.threshold.value ?: mViewModel.getThreshold())
            mViewModel.setThresholdType(it.thresholdType)
            // 更新Y轴最大值
            val y = mViewModel.lastUpperLimit.toIntOrNull()?.toFloat() ?: getCsMaxY()
            with(cs.commonParams) {
                csMaxY = y
                notifyParamsChanged()
            }
        }
        // The course time is pushed to the device and wave views only when the machine is in its
        // init state; a duration changed in any other state is not applied here.
        if (AM300BMachineDelegate.getInstance().isInit()) setupCourseTime()
        mViewModel.setCourseParamPre(mViewModel.getCourseCureInfo().course)
    }

    private fun showMoreParamsDialog() {
        // Set before the dialog shows and cleared in its dismiss listener, so key and
        // stimulate-value callbacks stay blocked for the dialog's lifetime.
        isShowSetting = true
        val moreParamsDialog = TriggerParamsDialog.newInstance(mViewModel.getCourseCureInfo())
        moreParamsDialog.setOnDismissListener(object : com.fennolor.am300a.common.CommonDialogFragment.OnDismissListener {
            override fun onDismiss() {
                isShowSetting = false
                setupCourseParam()
            }
        })
        moreParamsDialog.show(supportFragmentManager)
    }

    private fun adjustStimulate(isPlus: Boolean, isA: Boolean) {
        val channel = if (isA) Channel.A else Channel.B
        // A non-empty tip from the view model blocks the change; the tip dialog shows at most once
        // per 500 ms using the shared lastClickTime.
        val tips = mViewModel.getTips(isPlus, channel)
        if (tips.isNotEmpty()) {
            val current = System.currentTimeMillis()
            if (current - lastClickTime >= 500) {
                lastClickTime = current
                DialogUtil.showErrorDialog(this, tips, false)
            }
        } else {
            // Otherwise the device changes the intensity, and the new value comes back through
            // courseStimulateValue to update the label.
            if (isPlus) {
                AM300BMachineDelegate.getInstance().increaseSv(channel)
            } else {
                AM300BMachineDelegate.getInstance().decreaseSv(channel)
            }
        }
    }


    override fun onDestroy() {
        // Pending delayed probe messages are removed first, so a delayed tip never runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        mViewModel.destroy()
    }

    override val isCheckOffState: Boolean get() = true

    // 延迟显示电极片可能脱落的提示
    private val handler = object : Handler(HandlerUtil.mainHandler.looper) {
        override fun handleMessage(msg: Message) {
            val tipRes = msg.obj as? Int ?: return
            if (tipRes != 0) {
                setProbeTips(tipRes, false)
            }
        }
    }

    /**
     * With show true a dialog appears only if none is open, so a second tip arriving while one is
     * shown is dropped; with show false the text goes to the status line instead.
     */
    private fun setProbeTips(tipRes: Int, show: Boolean = true) {
        if (show) {
            if (probeDialog == null) {
                probeDialog =
                    CommonDialogUtil.buildDialog(context = this, positiveBtnText = getString(R.string.app_ok),
                        positiveRes = R.drawable.am300a_bg_btn_confirm,
                        positiveListener = { dialog -> dialog.dismiss() },
                        tips = getString(tipRes)
                    )
                probeDialog?.setOnDismissListener { probeDialog = null }
                probeDialog?.show()
            }
        } else {
            mBinding.tvChannelStatus.setText(tipRes)
        }
    }

    companion object {
        /**
         * The what code of the delayed electrode tip; onProbeStateChange checks and removes
         * messages by this code.
         */
        private const val MSG_PROBE_FALL_OFF = 100
    }
}
