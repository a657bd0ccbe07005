/*
 * Runs one stimulation course on a connected device. Device callbacks arrive through
 * iCommonListener, which updates the binding and NesCureViewModel. The view model's workState
 * LiveData carries the rest (6) or stimulate (7) phase to the observer in initViewObservable,
 * which plays the phase sound and sets the status text. User actions go through
 * AM300BMachineDelegate and the view model: the start/pause button, the plus/minus buttons, the
 * settings dialog and the channel checkbox. The flags isShowSetting and isPause are shared by
 * callbacks, lifecycle methods and the phone-state subscriber, and control when updates are
 * ignored and when the course is paused.
 */
package com.fennolor.am300a.ui.cure.view

import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300a.common.CommonDialogFragment
import com.fennolor.am300a.common.ext.lastClickTime
import com.fennolor.am300a.common.ext.setVisible
import com.fennolor.am300a.db.entities.CourseParam
import com.fennolor.am300a.getElectrodeGuideSrc
import com.fennolor.am300a.helper.CureHelper
import com.fennolor.am300a.manager.CureSoundManager
import com.fennolor.am300a.ui.cure.viewmodel.NesCureViewModel
import com.fennolor.am300a.ui.dialog.PasterGuideDialog
import com.fennolor.am300a.ui.dialog.TriggerParamsDialog
import com.fennolor.am300a.util.DialogUtil
import com.welsanex.am300a.BR
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aActivityStimulateBinding
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.view.PhoneStateEvent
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
import com.lib.common.util.ToastUtil
import com.lib.common.util.log.KLog
import com.lib.common.utils.PhoneState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NesCureActivity : Hilt_NesCureActivity() {

    /**
     * Set just before TriggerParamsDialog is shown and cleared in its dismiss listener. While it
     * is true, hardware keys and device intensity updates are ignored, so the screen does not
     * change under the dialog.
     */
    private var isShowSetting = false // 是否正在显示参数配置

    /**
     * True between onPause and onResume. The phone-state subscriber pauses the course only while
     * this is true.
     */
    private var isPause = false //界面是否暂停


    /**
     * Holds the fall-off dialog that is on screen, if any. It is reset to null on dismiss, so the
     * next fall-off builds a fresh dialog.
     */
    private var probeDialog: CommonDialog? = null

    /**
     * Handed to the base class through getCommonListener. Each callback only updates views or
     * delegates to the view model.
     */
    private val iCommonListener = object : ICommonListener {
        /* 倒计时回调 */
        override fun countDownTime(time: Int) {
            updateCourseTime(time)
        }

        /* 疗程工作状态:准备/开始/暂停/结束 */
        override fun currentCureState(currentCureState: CurrentCureState) {
            // The button label names the next action: after START it reads pause, after PAUSE it
            // reads proceed.
            when (currentCureState) {
                CurrentCureState.INIT -> mBinding.electrityBtnStart.setText(R.string.am300a_start) // 初始为开始
                CurrentCureState.START -> mBinding.electrityBtnStart.setText(R.string.am300a_pause) // 开始为暂停
                CurrentCureState.PAUSE -> mBinding.electrityBtnStart.setText(R.string.am300a_proceed) // 暂停为继续
                CurrentCureState.STOP -> {
                    //疗程结束提示音
                    CureSoundManager.playCureStop()
                    mBinding.electrityBtnStart.setText(R.string.am300a_status_finish)
                    // The finish is recorded with true before the finish dialog appears.
                    mViewModel.handleFinish(true)
                    DialogUtil.showErrorDialog(
                        this@NesCureActivity,
                        getString(R.string.am300a_status_finish)
                    )
                }
                else -> {}
            }
            // Runs for every state, including those in the else branch. The adjust, setting and
            // info controls are therefore disabled only while the state is START.
            updateParamsView(currentCureState)
        }

        /*  脱落 */
        override fun onProbeStateChange(probeState: FallOffState) {
            // A_OFF and AB_OFF both give the A tip. B_OFF gives a tip only when channel B is
            // enabled. 0 means there is nothing to report.
            val tipRes = when (probeState.probe) {
                ProbeState.A_OFF, ProbeState.AB_OFF -> R.string.am300a_probe_off_a
                ProbeState.B_OFF -> if (mViewModel.isBChannelEnable()) R.string.am300a_probe_off_b else 0
                else -> 0
            }
            // Returning here skips setProbeTips, so an ignored B fall-off or any other state
            // neither shows a dialog nor pauses the course.
            if (tipRes == 0) return
            setProbeTips(tipRes)
        }

        override fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) {
            // The power icon is hidden until the first battery report. After that, level selects
            // the drawable level.
            if (mBinding.layoutHead.imgPower.visibility == View.GONE) {
                mBinding.layoutHead.imgPower.setVisible(true)
            }
            mBinding.layoutHead.imgPower.setImageLevel(level)
        }

        // The course is paused before the low-power dialog is shown.
        override fun onLowBattery() {
            // 设备电池电量低 暂停疗程
            this@NesCureActivity.pauseCure()
            DialogUtil.showErrorDialog(
                this@NesCureActivity,
                getString(R.string.am300a_low_power)
            )
        }

        override fun onChargeStateChanged(isCharging: Boolean) {
            handleChargeStateChanged(isCharging)
        }

        override fun onKeyEvent(keyCode: KeyCode) {
            // Keys act only when the settings dialog is closed, the course is not started and no
            // countdown runs. performClick reuses the touch handlers, so the same limits and tips
            // apply.
            if (isShowSetting || mViewModel.isStart() || mViewModel.isCountDown) return
            when (keyCode) {
                KeyCode.KEY_PLUS -> {
                    mBinding.layoutAdjustValueA.ivPlus.performClick()
                    // With channel B enabled, one key press adjusts both channels.
                    if (mViewModel.isBChannelEnable()) {
                        mBinding.layoutAdjustValueB.ivPlus.performClick()
                    }
                }
                KeyCode.KEY_LOWER -> {
                    mBinding.layoutAdjustValueA.ivLower.performClick()
                    if (mViewModel.isBChannelEnable()) {
                        mBinding.layoutAdjustValueB.ivLower.performClick()
                    }
                }
                else -> {}
            }
        }

        override fun stimulateState(stimulateState: StimulateState) {
            //刺激工作状态: 6 休息, 7 刺激
            val state = if (stimulateState == StimulateState.REST) {
                6
            } else {
                7
            }
            mViewModel.getCourseCureInfo().run {
                // 更新工作状态
                if (workState.value == null || workState.value != state) {
                    workState.postValue(state)
                }
            }
        }

        /* 刺激力度值改变 */
        override fun courseStimulateValue(channel: Channel, value: Int) {
            if (isShowSetting) return
            // 设置弹窗不刷新界面
            if (channel == Channel.AB || channel == Channel.A) {
                // When CureHelper returns null, run is skipped and the field keeps its old text.
                CureHelper.getCourseParamA(mViewModel.getCourseCureInfo())?.run {
                    stimulateVal = value
                    setupCourseParamA(this)
                }
            }
            if (channel == Channel.AB || channel == Channel.B) {
                CureHelper.getCourseParamB(mViewModel.getCourseCureInfo())?.run {
                    stimulateVal = value
                    setupCourseParamB(this)
                }
            }
        }
    }

    /**
     * A dialog is built only when none is open, so repeated fall-offs do not stack dialogs.
     */
    private fun setProbeTips(tipRes: Int) {
        if (this.probeDialog == null) {
            val dialog = CommonDialogUtil.buildDialog(
                context = this@NesCureActivity,
                tips = getString(tipRes),
                positiveBtnText = getString(R.string.app_ok),
                positiveRes = R.drawable.am300a_bg_btn_confirm,
                cancelable = false,
                positiveListener = {
                    it.dismiss()
                }
            )
            this.probeDialog = dialog
            // buildDialog may return null. In that case no dismiss listener or show happens, and
            // the next call tries again.
            dialog?.setOnDismissListener {
                probeDialog = null
            }
            this@NesCureActivity.probeDialog?.show()
        }
        // Runs on every call, even when a dialog is already open.
        pauseCure()
    }


    /**
     * @return layout的id
     */
    override fun onBindLayout(): Int = R.layout.am300a_activity_stimulate

    /**
     * @return variableId
     */
    override fun onBindVariableId(): Int = BR._all

    /**
     * 创建ViewModel并绑定基础界面事件
     */
    override fun onSetViewModel(): Lazy<NesCureViewModel> = lazy {
        // ViewModelLazy scopes the view model to this activity's store. The loading and error
        // events are observed with empty bodies, so they have no visible effect here.
        val vm by ViewModelLazy(
            NesCureViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        )
        vm.uc.showInitLoadViewEvent.observe(this) { }
        vm.uc.showTransLoadingViewEvent.observe(this) { }
        vm.uc.showNoDataViewEvent.observe(this) { }
        vm.uc.showNetWorkErrViewEvent.observe(this) { }
        // The parameter map carries the target class and an optional Bundle, which are cast and
        // forwarded to startActivity.
        vm.uc.startActivityEvent.observe(this) { params ->
            val clazz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
            val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
            startActivity(clazz, bundle)
        }
        // Lets the view model close the screen or trigger back handling. Both go through the
        // overridden finish and onBackPressed.
        vm.uc.finishActivityEvent.observe(this) { finish() }
        vm.uc.onBackPressedEvent.observe(this) { onBackPressed() }
        vm
    }

    override fun getCommonListener(): ICommonListener {
        return iCommonListener
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.run {
            // Turns the 7/6 codes posted by stimulateState into sound and status text.
            getCourseCureInfo().workState.observe(this@NesCureActivity) {
                when (it) {
                    7 -> {
                        // The sound plays only when the delegate reports the course as started.
                        // For rest outside a started course, the status text is cleared.
                        if (AM300BMachineDelegate.getInstance().isStart()) {
                            mViewModel.playStimulate()
                        }
                        mBinding.layoutCureTimer.tvWorkstatus.text =
                            getString(R.string.am300a_status_stimulating)
                    }
                    6 -> {
                        if (AM300BMachineDelegate.getInstance().isStart()) {
                            mViewModel.playRest()
                        }
                        mBinding.layoutCureTimer.tvWorkstatus.text =
                            if (!AM300BMachineDelegate.getInstance().isStart()) ""
                            else getString(R.string.am300a_status_resting)
                    }
                }
            }
        }
        // Off-hook means a call was answered. It pauses only when the activity is already paused.
        // This covers the case where onPause skipped pausing because the phone was ringing.
        RxBus.INSTANCE.toObservable(this, PhoneStateEvent::class.java).subscribe { event ->
            if (event.state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                KLog.d("PhoneStateReceiver", "pauseCourse")
                if (isPause) {
                    pauseCure()
                }
            }
        }
    }

    /**
     * Cleared so that a later off-hook event no longer pauses the course.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        // While the phone is ringing, the pause is deferred to the off-hook event handled above.
        if (PhoneState.isRinging(this)) return
        pauseCure()
    }

    /**
     * 开始疗程改变参数
     */
    private fun updateParamsView(status: CurrentCureState) {
        // For example, PAUSE, INIT and STOP all give isActive false, which re-enables adjustment.
        val isActive = status == CurrentCureState.START
        mBinding.layoutAdjustValueA.ivPlus.isEnabled = !isActive
        mBinding.layoutAdjustValueA.ivLower.isEnabled = !isActive
        mBinding.layoutAdjustValueB.ivPlus.isEnabled = !isActive
        mBinding.layoutAdjustValueB.ivLower.isEnabled = !isActive
        mBinding.layoutCureTimer.ivCureSetting.isEnabled = !isActive
        mBinding.layoutCureTimer.ivCureInfo.isEnabled = !isActive
    }

    /**
     * Order matters here. setupView runs vm.init from the intent extras before any listener or
     * dialog reads the course info. The parameter dialog opens at every launch.
     */
    override fun initView() {
        // 保持常亮屏幕
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupView()
        setupListener()
        showMoreParamsDialog()
        mViewModel.getBatteryPower()
        // 0 means no electrode guide exists for this course. The info icon is then hidden, and no
        // guide is shown.
        val hasGuide = getElectrodeGuideSrc(mViewModel.courseUUID()) != 0
        mBinding.layoutCureTimer.ivCureInfo.setVisible(hasGuide)
        if (hasGuide) {
            showPasterGuideDialog()
        }
    }

    /**
     * 设置显示信息
     */
    private fun setupView() {
        // Without extras, the view model is not initialised and the timer is not set.
        intent.extras?.run {
            mViewModel.init(this) //-视图模型初始化
            updateCourseTime(mViewModel.getCourseCureInfo().course.courseLength)
        }
        //参数设置
        setupMultiChannel()
        // The title comes from the course name held by the view model.
        mBinding.layoutHead.tvTitle.text = mViewModel.getCourseCureInfo().course.courseName
    }

    /**
     * 设置View监听器
     */
    private fun setupListener() {
        //开始/暂停疗程
        mBinding.electrityBtnStart.setOnClickListener {
            // The button toggles: START pauses. Any other state starts, unless the delegate
            // disallows it, in which case only a toast is shown.
            when (AM300BMachineDelegate.getInstance().getCurrentState()) {
                MachineState.START -> pauseCure()
                else -> {
                    if (AM300BMachineDelegate.getInstance().checkDisallowStart()) {
                        ToastUtil.showMsg(getString(R.string.am300a_stimulate_tip))
                        return@setOnClickListener
                    }
                    startCure()
                }
            }
        }

        // The plus and minus buttons use singleClick, and hardware keys route through them via
        // performClick.
        mBinding.layoutAdjustValueA.ivPlus.singleClick {
            adjustStimulate(isAdd = true, isA = true)
        }
        mBinding.layoutAdjustValueA.ivLower.singleClick {
            adjustStimulate(isAdd = false, isA = true)
        }
        mBinding.layoutAdjustValueB.ivPlus.singleClick {
            adjustStimulate(isAdd = true, isA = false)
        }
        mBinding.layoutAdjustValueB.ivLower.singleClick {
            adjustStimulate(isAdd = false, isA = false)
        }
        mBinding.layoutCureTimer.ivCureSetting.setOnClickListener {
            showMoreParamsDialog()
        }
        // Checking or unchecking toggles channel B in both the view model and the view.
        mBinding.ckMultiChannel.setOnCheckedChangeListener { _, b ->
            setBChannelEnable(b)
        }
        mBinding.layoutCureTimer.ivCureInfo.singleClick {
            showPasterGuideDialog()
        }
        mBinding.layoutHead.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * 显示贴片指引
     */
    private fun showPasterGuideDialog() {
        PasterGuideDialog.newInstance(mViewModel.courseUUID()).show(supportFragmentManager)
    }

    /**
     * While curing, back pauses the course and shows the unfinished-course dialog instead of
     * leaving.
     */
    override fun onBackPressed() {
        //返回键提示
        if (mViewModel.isCuring()) {
            mViewModel.pauseCure()
            DialogUtil.showCureUndoneDialog(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every exit path that reaches finish saves the record when the view model reports it is
     * needed.
     */
    override fun finish() {
        //保存结果
        if (mViewModel.needSaveRecord()) {
            mViewModel.handleFinish(false)
        }
        super.finish()
    }

    /**
     * 设置B通道参数
     */
    private fun setBChannelEnable(enable: Boolean) {
        // Also refreshes the B intensity text from the current course parameters.
        mViewModel.setBChannelEnable(enable)
        mBinding.clStimulusIntensityB.setVisible(enable)
        setupCourseParamB(CureHelper.getCourseParamB(mViewModel.getCourseCureInfo()))
    }

    /**
     * 疗程参数设置
     */
    private fun showMoreParamsDialog() {
        // Set before show, so callbacks arriving while the dialog opens are already ignored.
        isShowSetting = true
        val dialog = TriggerParamsDialog.newInstance(mViewModel.getCourseCureInfo())
        dialog.setOnDismissListener(object : CommonDialogFragment.OnDismissListener {
            override fun onDismiss() {
                isShowSetting = false
                // Reapplies the channel choice and intensities after the dialog, since the dialog
                // was given the course info to edit.
                setupCourseParam()
            }
        })
        dialog.show(supportFragmentManager)
    }

    /**
     * 切换单、双通道
     */
    private fun setupMultiChannel() {
        val isMulti = mViewModel.isBChannelEnable()
        // Acts only when the checkbox differs from the view model. For example, with B enabled and
        // the box unchecked, the box becomes checked and B is shown.
        if (mBinding.ckMultiChannel.isChecked != isMulti) {
            mBinding.ckMultiChannel.isChecked = isMulti
            setBChannelEnable(isMulti)
        }
    }

    private fun setupCourseParam() {
        setupMultiChannel()
        setupCourseParamA(CureHelper.getCourseParamA(mViewModel.getCourseCureInfo()))
        setupCourseParamB(CureHelper.getCourseParamB(mViewModel.getCourseCureInfo()))
        // The time is reset only in the initial state, so a started or paused course keeps its
        // remaining time.
        if (AM300BMachineDelegate.getInstance().isInit()){
            // 初始状态下切换疗程参数 更新疗程时间
            setupCourseTime()
        }
    }

    /**
     * 开始设置疗程时间
     */
    private fun setupCourseTime() {
        // Updates both the label and the device timer from the same courseLength.
        val courseTime = mViewModel.getCourseCureInfo().course.courseLength
        updateCourseTime(courseTime)
        AM300BMachineDelegate.getInstance().setCourseTime(courseTime)
    }

    private fun setupCourseParamA(param: CourseParam?) {
        // A null param or a null stimulateVal shows "0".
        mBinding.layoutAdjustValueA.tvValue.text = param?.stimulateVal?.toString() ?: "0"
    }

    private fun setupCourseParamB(param: CourseParam?) {
        mBinding.layoutAdjustValueB.tvValue.text = param?.stimulateVal?.toString() ?: "0"
    }

    /**
     * 开始疗程
     */
    private fun startCure() {
        // Locks the single or dual channel choice from the first start onward.
        if (mBinding.ckMultiChannel.isEnabled) mBinding.ckMultiChannel.isEnabled = false
        mViewModel.countdownCure()
        // The course itself starts only when the countdown dialog is dismissed. Until then, the
        // view model is in countdown, which blocks hardware keys.
        CommonDialogUtil.countdown(this, object : com.welsanex.module_common.view.CommonDialogFragment.OnDismissListener {
            override fun onDismiss() {
                mBinding.layoutCureTimer.tvWorkstatus.text = getString(R.string.am300a_status_resting)
                mViewModel.startCure()
            }
        })
    }

    /**
     * 暂停疗程
     */
    override fun pauseCure() {
        // Also closes any open countdown dialog before pausing through the view model.
        CommonDialogUtil.dismissCountdownDialog()
        mViewModel.pauseCure()
    }

    /**
     * 设置刺激力度
     *
     * @param isAdd 增加或减少
     * @param isA 是否A通道
     */
    private fun adjustStimulate(isAdd: Boolean, isA: Boolean) {
        val channel = if (isA) Channel.A else Channel.B
        // A non-empty tip blocks the change. Its dialog is throttled by the shared lastClickTime,
        // for example clicks at 1000, 1300 and 1600 ms show dialogs at 1000 and 1600 only.
        val tips = mViewModel.getTips(isAdd, channel)
        if (tips.isNotEmpty()) {
            val curTime = System.currentTimeMillis()
            if (curTime - lastClickTime >= 500) {
                lastClickTime = curTime
                DialogUtil.showErrorDialog(this, tips, false)
            }
            return
        }
        if (isAdd) {
            // The delegate changes the device intensity. The new value returns through
            // courseStimulateValue, which updates the text.
            AM300BMachineDelegate.getInstance().increaseSv(channel)
        } else {
            AM300BMachineDelegate.getInstance().decreaseSv(channel)
        }
    }

    /**
     * 设置疗程时间
     *
     */
    private fun updateCourseTime(time: Int) {
        // time comes from courseLength or the countdown callback, and is formatted by
        // DateFormatUtil.timeFormat.
        mBinding.layoutCureTimer.tvTime.text = DateFormatUtil.timeFormat(time)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model release its resources after the base class teardown.
        mViewModel.destroy()
    }

}
