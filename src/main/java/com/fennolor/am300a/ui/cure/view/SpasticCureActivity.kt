/*
 * Runs a two-channel (A and B) stimulation treatment screen. Device callbacks arrive through
 * iCommonListener, which is handed out by getCommonListener, and become UI updates: status labels,
 * intensity values, the countdown, the battery icon and the start button text. On-screen buttons
 * and hardware keys go to the AM300BMachineDelegate singleton or to SpasticCureViewModel.
 * isShowSetting, isPause and probeDialog are the state shared between callbacks, the lifecycle and
 * the dialogs. initView must initialise the view model from the intent extras before the parameter
 * dialog opens, and closing that dialog pushes the parameters to the labels and the course timer.
 */
package com.fennolor.am300a.ui.cure.view

import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300a.getElectrodeGuideSrc
import com.fennolor.am300a.common.ext.lastClickTime
import com.fennolor.am300a.common.ext.setVisible
import com.fennolor.am300a.db.entities.CourseParam
import com.fennolor.am300a.helper.CureHelper
import com.fennolor.am300a.manager.CureSoundManager
import com.fennolor.am300a.ui.cure.viewmodel.SpasticCureViewModel
import com.fennolor.am300a.ui.dialog.PasterGuideDialog
import com.fennolor.am300a.ui.dialog.TriggerParamsDialog
import com.fennolor.am300a.util.DialogUtil
import com.welsanex.am300a.BR
import com.welsanex.am300a.R
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.view.CommonDialogFragment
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
class SpasticCureActivity : Hilt_SpasticCureActivity(), View.OnClickListener {

    /**
     * True from showMoreParamsDialog until its dialog is dismissed. While it is set,
     * courseStimulateValue and onKeyEvent return early, so device pushes and hardware keys cannot
     * change values the dialog is editing.
     */
    private var isShowSetting = false
    /**
     * Non-null only while the electrode-off dialog is on screen. Its dismiss listener resets it to
     * null, so a later fall-off event can show the dialog again.
     */
    private var probeDialog: CommonDialog? = null

    /** 设备回调 */
    private val iCommonListener: ICommonListener = object : ICommonListener {
        // Maps the channel being stimulated to the two labels, and any other state shows both as
        // rest. updateStatusView still decides the final text from the machine state, so during
        // PAUSE both labels show the pause text whatever is passed here.
        override fun stimulateState(stimulateState: StimulateState) {
            when (stimulateState) {
                StimulateState.A_STIMULATE -> {
                    updateStatusView(mBinding.tvCureAStatus, STATUS_STIMULATING_A)
                    updateStatusView(mBinding.tvCureBStatus, STATUS_REST)
                }
                StimulateState.B_STIMULATE -> {
                    updateStatusView(mBinding.tvCureAStatus, STATUS_REST)
                    updateStatusView(mBinding.tvCureBStatus, STATUS_STIMULATING_B)
                }
                StimulateState.AB_STIMULATE -> {
                    updateStatusView(mBinding.tvCureAStatus, STATUS_STIMULATING_A)
                    updateStatusView(mBinding.tvCureBStatus, STATUS_STIMULATING_B)
                }
                else -> {
                    updateStatusView(mBinding.tvCureAStatus, STATUS_REST)
                    updateStatusView(mBinding.tvCureBStatus, STATUS_REST)
                }
            }
        }

        // Writes the pushed value into the CourseParam that CureHelper returns for each matching
        // channel, then refreshes that label. AB updates both channels: for example, AB with 12
        // shows "12" on both. If CureHelper returns null for a channel, that channel is left
        // unchanged.
        override fun courseStimulateValue(channel: Channel, value: Int) {
            if (isShowSetting) {
                return
            }
            if (channel == Channel.A || channel == Channel.AB) {
                CureHelper.getCourseParamA(mViewModel.courseCureInfo)?.let {
                    it.stimulateVal = value
                    setupCourseParamA(it)
                }
            }
            if (channel == Channel.B || channel == Channel.AB) {
                CureHelper.getCourseParamB(mViewModel.courseCureInfo)?.let {
                    it.stimulateVal = value
                    setupCourseParamB(it)
                }
            }
        }

        override fun countDownTime(time: Int) {
            mBinding.layoutCureTimer.tvTime.text = DateFormatUtil.timeFormat(time)
        }

        // Only level affects the UI: the icon is made visible on the first reading and level
        // selects its drawable level.
        override fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) {
            if (mBinding.layoutHead.imgPower.visibility == View.GONE) {
                mBinding.layoutHead.imgPower.setVisible(true)
            }
            mBinding.layoutHead.imgPower.setImageLevel(level)
        }

        // Pauses the cure before showing the low-power error.
        override fun onLowBattery() {
            this@SpasticCureActivity.pauseCure()
            DialogUtil.showErrorDialog(
                this@SpasticCureActivity,
                getString(R.string.am300a_low_power)
            )
        }

        override fun onChargeStateChanged(isCharging: Boolean) {
            handleChargeStateChanged(isCharging)
        }

        // Hardware plus and minus keys act on both channels at once. They use performClick, so
        // they go through the same singleClick handlers and tip checks as taps. Keys are ignored
        // while the settings dialog is open, while the cure is running or during the countdown.
        override fun onKeyEvent(keyCode: KeyCode) {
            if (isShowSetting || mViewModel.isStart() || mViewModel.isCountDown) {
                return
            }
            when (keyCode) {
                KeyCode.KEY_PLUS -> {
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

        // Every state change also re-applies the lock on the parameter controls and resets both
        // status labels to rest, which updateStatusView turns into text for the current machine
        // state. STOP additionally plays the stop sound, saves the record through
        // handleFinish(true) and shows the finish message.
        override fun currentCureState(currentCureState: CurrentCureState) {
            when (currentCureState) {
                CurrentCureState.INIT -> mBinding.btnStart.setText(R.string.am300a_start)
                CurrentCureState.START -> mBinding.btnStart.setText(R.string.am300a_pause)
                CurrentCureState.PAUSE -> mBinding.btnStart.setText(R.string.am300a_proceed)
                CurrentCureState.STOP -> {
                    CureSoundManager.playCureStop()
                    mBinding.btnStart.setText(R.string.am300a_status_finish)
                    mViewModel.handleFinish(true)
                    val msg = this@SpasticCureActivity.getString(R.string.am300a_status_finish)
                    DialogUtil.showErrorDialog(this@SpasticCureActivity, msg)
                }
                else -> {}
            }
            // 更新参数界面
            updateParamsView(currentCureState)
            updateStatusView(mBinding.tvCureAStatus, STATUS_REST)
            updateStatusView(mBinding.tvCureBStatus, STATUS_REST)
        }

        // Only A_OFF, AB_OFF and B_OFF produce a tip, and AB_OFF uses the channel A message. Any
        // other probe state returns before setProbeTips, so the cure is not paused.
        override fun onProbeStateChange(probeState: FallOffState) {
            val tips = when (probeState.probe) {
                ProbeState.A_OFF, ProbeState.AB_OFF -> R.string.am300a_probe_off_a
                ProbeState.B_OFF -> R.string.am300a_probe_off_b
                else -> return
            }
            setProbeTips(tips)
        }

    }

    override fun getCommonListener(): ICommonListener {
        return iCommonListener
    }

    /** 显示电极脱落提示并暂停*/
    private fun setProbeTips(@StringRes tipRes: Int) {
        // Builds the dialog only when none is showing, so repeated fall-off events stack no
        // dialogs. The pause below still runs on every call.
        if (probeDialog == null) {
            probeDialog = CommonDialogUtil.buildDialog(
                context = this,
                tips = getString(tipRes),
                positiveBtnText = getString(R.string.app_ok),
                positiveRes = R.drawable.am300a_bg_btn_confirm,
                positiveListener = { it.dismiss() },
                cancelable = false
            )
            probeDialog?.setOnDismissListener { probeDialog = null }
            probeDialog?.show()
        }
        pauseCure()
    }

    override fun onBindVariableId(): Int {
        return BR._all
    }

    override fun onBindLayout(): Int {
        return R.layout.am300a_activity_spastic_cure
    }

    override fun onSetViewModel(): Lazy<SpasticCureViewModel> {
        // Builds the view model lazily from this activity's store. The loading, no-data and
        // network-error events get empty observers and have no effect on this screen. Navigation
        // events open the given class with its bundle. Finish and back events call this activity's
        // own overrides, so a back request from the view model still goes through the curing check
        // in onBackPressed.
        return lazy {
            val viewModel by ViewModelLazy(
                SpasticCureViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            )
            viewModel.uc.showInitLoadViewEvent.observe(this, Observer { })
            viewModel.uc.showTransLoadingViewEvent.observe(this, Observer { })
            viewModel.uc.showNoDataViewEvent.observe(this, Observer { })
            viewModel.uc.showNetWorkErrViewEvent.observe(this, Observer { })
            viewModel.uc.startActivityEvent.observe(this, Observer { params ->
                val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz, bundle)
            })
            viewModel.uc.finishActivityEvent.observe(this, Observer { finish() })
            viewModel.uc.onBackPressedEvent.observe(this, Observer { onBackPressed() })
            viewModel
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Pauses when a call goes off hook, but only while the activity is in the background.
        // onPause skips pausing while the phone rings, and this handler covers the case where that
        // call is then answered.
        RxBus.INSTANCE.toObservable(this, PhoneStateEvent::class.java)
            .subscribe {
                if (it.state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                    KLog.d("PhoneStateReceiver", "pauseCourse")
                    if (isPause) {
                        pauseCure()
                    }
                }
            }
    }

    /**
     * True between onPause and the next onResume.
     */
    private var isPause = false
    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        // A ringing phone leaves the cure running; pausing is left to the off-hook event.
        if (PhoneState.isRinging(this)) {
            return
        }
        pauseCure()
    }

    /** 更新状态数值*/
    private fun updateStatusView(textView: TextView, status: Int) {
        // The machine state decides the text first, and the status argument only matters in START.
        // For example, START with STATUS_STIMULATING_B shows "stimulating", START with STATUS_REST
        // shows "rest", and STOP shows "finish" for either status.
        @StringRes val statusRes = when (AM300BMachineDelegate.getInstance().getCurrentState()) {
            MachineState.START -> {
                if (status == STATUS_STIMULATING_A || status == STATUS_STIMULATING_B) R.string.am300a_status_stimulating else R.string.am300a_status_rest
            }
            MachineState.PAUSE -> R.string.am300a_pause
            MachineState.STOP -> R.string.am300a_status_finish
            else -> R.string.am300a_status_not_start
        }
        textView.setText(statusRes)
    }

    override fun initView() {
        // setupView must run first because it initialises the view model from the extras, and the
        // dialogs and courseUUID depend on that.
        setupView()
        setupListener()
        showMoreParamsDialog()
        mViewModel.getBatteryPower()

        // A non-zero resource id means the course has an electrode-placement image; the guide is
        // then opened right away on top of the parameter dialog.
        val isCanShowPasterGuide = getElectrodeGuideSrc(mViewModel.courseUUID()) != 0
        mBinding.layoutCureTimer.ivCureInfo.setVisible(isCanShowPasterGuide)
        if (isCanShowPasterGuide) {
            showPasterGuideDialog()
        }
    }

    /** 设置指示图标显示*/
    private fun setupView() {
        // Keeps the screen awake for as long as this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Without extras, init is skipped, and the title read below depends on whatever
        // courseCureInfo already holds.
        intent.extras?.let {
            mViewModel.init(it)
        }
        mBinding.layoutHead.tvTitle.text = mViewModel.courseCureInfo.course.courseName
        // 判断是否存在对应图片
        mBinding.layoutCureTimer.ivCureInfo.setVisible(getElectrodeGuideSrc(mViewModel.courseUUID()) != 0)
    }

    /** 疗程开始时禁用参数调节*/
    private fun updateParamsView(status: CurrentCureState) {
        // Only START locks the controls; INIT, PAUSE and STOP leave the plus and minus buttons,
        // settings and guide enabled.
        val isStart = status == CurrentCureState.START
        mBinding.layoutAdjustValueA.ivPlus.isEnabled = !isStart
        mBinding.layoutAdjustValueA.ivLower.isEnabled = !isStart
        mBinding.layoutAdjustValueB.ivPlus.isEnabled = !isStart
        mBinding.layoutAdjustValueB.ivLower.isEnabled = !isStart
        mBinding.layoutCureTimer.ivCureSetting.isEnabled = !isStart
        mBinding.layoutCureTimer.ivCureInfo.isEnabled = !isStart
    }

    /**
     * 设置事件处理
     * 返回
     * 设置
     * 操作按钮
     * */
    private fun setupListener() {
        mBinding.layoutHead.ivBack.setOnClickListener(this)
        mBinding.layoutCureTimer.ivCureSetting.setOnClickListener(this)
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
        // 开始
        mBinding.btnStart.singleClick {
            // The button toggles: a running machine is paused. From any other state a start is
            // tried, unless the delegate disallows it, in which case a toast is shown instead.
            when (AM300BMachineDelegate.getInstance().getCurrentState()) {
                MachineState.START -> pauseCure()
                else -> {
                    if (AM300BMachineDelegate.getInstance().checkDisallowStart()) {
                        ToastUtil.showMsg(getString(R.string.am300a_stimulate_tip))
                        return@singleClick
                    }
                    startCure()
                }
            }
        }
        // 指示图标
        mBinding.layoutCureTimer.ivCureInfo.singleClick {
            showPasterGuideDialog()
        }
    }

    /** 开始疗程*/
    private fun startCure() {
        // Sends the course parameters first, puts the view model into its countdown, and starts
        // the cure only when the countdown dialog is dismissed.
        mViewModel.setCourseParamPre(mViewModel.courseCureInfo.course)
        mViewModel.countdownCure()
        CommonDialogUtil.countdown(this, object : CommonDialogFragment.OnDismissListener {
            override fun onDismiss() {
                mViewModel.startCure()
            }
        })
    }

    /** 暂停*/
    override fun pauseCure() {
        // Called from the start button, onPause, the phone-state handler, the low-battery callback
        // and the electrode-off tip.
        CommonDialogUtil.dismissCountdownDialog()
        mViewModel.pauseCure()
    }

    /** 显示导电膏贴贴的图片弹框*/
    private fun showPasterGuideDialog() {
        PasterGuideDialog.newInstance(mViewModel.courseUUID()).show(supportFragmentManager)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.layoutHead.ivBack -> onBackPressed()
            mBinding.layoutCureTimer.ivCureSetting -> showMoreParamsDialog()
        }
    }

    override fun onBackPressed() {
        // Leaving during a cure is blocked: the cure is paused and the undone dialog is shown
        // instead of closing the screen.
        if (mViewModel.isCuring()) {
            mViewModel.pauseCure()
            DialogUtil.showCureUndoneDialog(this)
            return
        }
        super.onBackPressed()
    }

    override fun finish() {
        // Saves the record with handleFinish(false) only if the view model still needs one. The
        // STOP callback has already called handleFinish(true) at that point.
        if (mViewModel.needSaveRecord()) {
            mViewModel.handleFinish(false)
        }
        super.finish()
    }

    /** 该页面弹框开始疗程页面设置*/
    private fun showMoreParamsDialog() {
        // Set before the dialog is shown and cleared only after the labels have been refreshed on
        // dismiss.
        isShowSetting = true
        TriggerParamsDialog.newInstance(mViewModel.courseCureInfo).apply {
            setOnDismissListener(object : com.fennolor.am300a.common.CommonDialogFragment.OnDismissListener {
                override fun onDismiss() {
                    setupCourseParam()
                    isShowSetting = false
                }
            })
            show(supportFragmentManager)
        }
    }

    /** 设置STIM A电流信息*/
    private fun setupCourseParamA(param: CourseParam?) {
        param?.let {
            mBinding.layoutAdjustValueA.tvValue.text = it.stimulateVal.toString()
        }
    }

    /** 设置STIM B电流信息*/
    private fun setupCourseParamB(param: CourseParam?) {
        param?.let {
            mBinding.layoutAdjustValueB.tvValue.text = it.stimulateVal.toString()
        }
    }

    /** 设置STIM A 电流 B电流*/
    private fun setupCourseParam() {
        setupCourseParamA(CureHelper.getCourseParamA(mViewModel.courseCureInfo))
        setupCourseParamB(CureHelper.getCourseParamB(mViewModel.courseCureInfo))
        // The course time is pushed to the device and the timer label only while the delegate
        // reports isInit.
        if (AM300BMachineDelegate.getInstance().isInit()) {
            setupCourseTime()
        }
    }

    /** 设置疗程时间并计数器更新显示*/
    private fun setupCourseTime() {
        // The same course length goes to the device as is and to formatCureTime times 1000; for
        // example, 20 passes 20 to setCourseTime and 20000 to formatCureTime.
        val timerLength = mViewModel.courseCureInfo.course.courseLength
        AM300BMachineDelegate.getInstance().setCourseTime(timerLength)
        mBinding.layoutCureTimer.tvTime.text = CureHelper.formatCureTime(timerLength * 1000L)
    }

    /** 根据+ -操作，修改电流*/
    private fun adjustStimulate(isAdd: Boolean, isA: Boolean) {
        // A non-empty tip from the view model rejects the step. The error dialog is limited to one
        // per 500 ms by the shared lastClickTime: clicks at 0, 300 and 600 ms show it at 0 and at
        // 600. The label is not changed here; only courseStimulateValue and setupCourseParam write
        // it.
        val channel = if (isA) Channel.A else Channel.B
        var tips = mViewModel.getTips(isAdd, channel)
        if (tips.isNotEmpty()) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= 500) {
                lastClickTime = currentTime
                DialogUtil.showErrorDialog(this, tips, false)
            }
            return
        }
        if (isAdd) {
            AM300BMachineDelegate.getInstance().increaseSv(channel)
        } else {
            AM300BMachineDelegate.getInstance().decreaseSv(channel)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases view model resources after the activity's own teardown.
        mViewModel.destroy()
    }

    /**
     * These codes are compared only inside updateStatusView.
     */
    companion object {
        /** 状态码：休息 */
        private const val STATUS_REST = 6

        /** 状态码：A通道刺激中 */
        private const val STATUS_STIMULATING_A = 8

        /** 状态码：B通道刺激中 */
        private const val STATUS_STIMULATING_B = 9
    }
}
