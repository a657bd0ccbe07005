/*
 * Runs a channel A trigger-stimulation training screen by tying the EMG chart, the start/pause
 * button, the strength +/- buttons and the settings, help and rotation controls to the
 * activity-scoped CureVMNew and the AM300BMachineDelegate singleton. Course parameters arrive as a
 * sticky RxBus StimulateCourseParam, which initializes the ViewModel and refreshes thresholds,
 * labels and the clock; a later SettingParamEvent repeats the view refresh. Device callbacks enter
 * through iCommonListener, exposed as commonListener, and update the countdown, stimulation state,
 * EMG values and probe fall-off tips, while LiveData observers turn ViewModel state into sounds
 * and button images. The rotation buttons set mViewModel.rotating before the orientation changes,
 * so observers and pauseCourse skip sounds, re-initialization and real pauses until onResume
 * clears the flag.
 */
package com.fennolor.am300.ui.home.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.fennolor.am300.R
import com.fennolor.am300.data.ThresholdType
import com.fennolor.am300.databinding.Am300bFragmentTriggerStimulateBinding
import com.fennolor.am300.event.CourseParamSetting
import com.fennolor.am300.event.SettingParamEvent
import com.fennolor.am300.helper.AdjustStimulateValueHelper
import com.fennolor.am300.ui.help.CustomWebActivity
import com.fennolor.am300.ui.home.bean.CureSoundManager
import com.fennolor.am300.ui.home.bean.SoundSource
import com.fennolor.am300.ui.home.bean.StimulateCourseParam
import com.fennolor.am300.ui.home.viewmodel.CureVMNew
import com.fennolor.am300.util.HandlerUtil
import com.fennolor.am300.view.CourseListPopWindow
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.ext.setVisible2
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.view.CommonDialogFragment
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.ReferenceState
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.FallOffState
import com.welsanex.vm.param.StimulateState
import com.lib.common.rx.RxBus
import com.lib.common.rx.post
import com.lib.common.rx.singleClick
import com.lib.common.util.DisplayUtil
import com.lib.common.util.getDrawableCompat
import com.lib.common.util.log.KLog
import com.lib.common.util.makeGone
import com.lib.common.util.makeVisible
import com.lib.common.util.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.floor

@AndroidEntryPoint
class TriggerStimulateFragmentNew : Hilt_TriggerStimulateFragmentNew<Am300bFragmentTriggerStimulateBinding>() {

    /**
     * Scoped to the activity, so flags such as rotating, countdown, showCountdown and param
     * survive a configuration change that recreates this fragment.
     */
    private val mViewModel: CureVMNew by activityViewModels()
    /**
     * Assigned only in setCourseGroupTitle when the local course list is non-empty, and the title
     * click listener that reads it is installed only in that same branch.
     */
    private lateinit var mCourseListPop: CourseListPopWindow
    /**
     * Latest course parameter received from the sticky RxBus subscription in initView.
     */
    private var stimulateCourseParam: StimulateCourseParam? = null

    override fun onBindLayout(): Am300bFragmentTriggerStimulateBinding {
        return Am300bFragmentTriggerStimulateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The EMG view and the adjust helper are set up before any observer or subscription below,
        // because those handlers update the chart and call back into the helper's callback.
        mViewModel.initCureEmgView(mBinding.trEmgView, requireActivity().requestedOrientation)
        mViewModel.adjustStimulateValueHelper.init(requireActivity(), adjustStimulateValueCallback)
        initViewStatus()
        // Only a true value starts stimulation on channel A. While rotating, the value that
        // LiveData replays to the new observer is ignored, so the recreated fragment does not send
        // a second start command.
        mViewModel.emgViewStyle.playManger.isStimulate.observe(this) {
            if (mViewModel.rotating) return@observe
            if (it) {
                mViewModel.startStimulate(Channel.A, false)
            }
        }

        // 阈值超出提示 app播放声音提示
        mViewModel.emgViewStyle.playManger.thresholdLiveData.observe(this) {
            if (mViewModel.rotating) return@observe
            if (mViewModel.isAM300B1V3113()) return@observe
            if (mViewModel.param?.disableBTipVoice == true) return@observe
            // A value of exactly 32 shows the over-threshold tip and plays the emgHeight sound
            // each time it arrives; any other value hides the tip. The visibility checks skip view
            // changes that would have no effect.
            if (it == 32) {
                if (!mBinding.am300bTvThresholdOverTip.isVisible) {
                    mBinding.am300bTvThresholdOverTip.makeVisible()
                }
                play(SoundSource.emgHeight)
            } else {
                if (mBinding.am300bTvThresholdOverTip.isVisible) {
                    mBinding.am300bTvThresholdOverTip.makeGone()
                }
            }
        }

        // During rotation the course is not re-initialized; only stimulateLv is re-posted from
        // param.value (0 when param is null) so that the strength display is restored. Otherwise
        // the ViewModel is initialized from the new parameter.
        RxBus.INSTANCE.toObservableSticky(this, StimulateCourseParam::class.java).subscribe({
            this.stimulateCourseParam = it
            if (mViewModel.rotating) {
                mViewModel.stimulateLv.postValue(mViewModel.param?.value ?: 0)
            } else {
                mViewModel.init(it)
                // 非组合训练
                if (!it.groupCourse && it.isNeedTrigger()) {
                    // A standalone course that needs a trigger is flagged to set only the
                    // stimulation value, and CourseParamSetting is posted to ask for that setting.
                    it.settingOnlyStimulate = true
                    post(CourseParamSetting())
                }
            }

            if (!it.groupCourse) {
                mBinding.am300bTrSetting?.setImageResource(R.mipmap.am300_ic_setting)
            }
            setCourseGroupTitle()
            updateViewParam()
            mBinding.tvTitle?.let { tvTitle ->
                tvTitle.text = mViewModel.getTitle(it)
                // The title and the label margin are handled only when the layout has tvTitle,
                // because the binding field is nullable. On AM300B1 the EMG label gets a 40 dp
                // start margin and is laid out again.
                if (mViewModel.isAM300B1()){
                    (mBinding.trEmgLabel.layoutParams as LinearLayout.LayoutParams).setMargins(DisplayUtil.dip2px(40f).toInt(),0,0,0)
                    mBinding.trEmgLabel.requestLayout()
                }
            }

            // 不需要触发值就不显示肌电
            mBinding.trStimulateEmgValue.setVisible(mViewModel.isNeedTrigger)

            // Saves the delegate's remaining time and shows it on the clock right away, before the
            // first countDownTime callback arrives.
            mViewModel.courseTimeWhenDisCon.postValue(AM300BMachineDelegate.getInstance().getCountDownTime())
            val countDownTime = DateFormatUtil.timeFormat(
                AM300BMachineDelegate.getInstance().getCountDownTime()
            )
            mBinding.trStimulateClockTime.text = countDownTime

            // Auto-start is one-shot: the flag is cleared before performClick, so a later delivery
            // of the parameter does not start the course again.
            if (mViewModel.isAutoStart) {
                mViewModel.isAutoStart = false
                mBinding.trStart.performClick()
            }
        }, { })

        // 开始
        mBinding.trStart.singleClick {
            // Except on V3113, every press first stops channel A stimulation. A press while the
            // machine is running pauses the course; otherwise the start is refused while strength
            // is being set or, for trigger courses, while strength is at its minimum.
            if (!mViewModel.isAM300B1V3113()) {
                AM300BMachineDelegate.getInstance().stopStimulate(Channel.A)
            }
            // 执行暂停命令
            if (AM300BMachineDelegate.getInstance().getCurrentState() == MachineState.START) {
                pauseCourse()
            } else {
                if (mViewModel.isSettingStimulateValue()) {
                    showToast("正在调节刺激强度请稍等")
                    return@singleClick
                }
                if (mViewModel.isNeedTrigger) {
                    if (mViewModel.isStimulateMin(Channel.A)) {
                        showToast("请先设置刺激强度")
                        return@singleClick
                    }
                }

                // After the first start, each press goes through start() with its countdown
                // dialog. The first press instead sets countdown, applies the start parameters and
                // starts directly after one second.
                if (mViewModel.countdown) {
                    // 点击开始/重启
                    start()
                } else {
                    mViewModel.countdown = true
                    mViewModel.setStartParam()
                    // The button stays disabled for the 1000 ms delay, so a second press cannot
                    // queue another start; it is re-enabled just before mViewModel.start().
                    mBinding.trStart.isEnabled = false
                    // 延时后恢复按钮并开始
                    HandlerUtil.mainHandler.postDelayed(
                        {
                            mBinding.trStart.isEnabled = true
                            mViewModel.start()
                        },
                        1000
                    )
                }
            }
        }
        // The +/- presses are throttled at 100 ms on V3113 and at 500 ms on other models, passed
        // as the singleClick delay.
        val throttleDelay =
            if (mViewModel.isAM300B1V3113()) 100L else 500L
        mBinding.trStimulateAdd.singleClick(throttleDelay) {
            setStimulate(true)
        }
        mBinding.trStimulateMinus.singleClick(throttleDelay) {
            setStimulate(false)
        }

        mBinding.am300bTrHelp?.singleClick {
            val bundle = Bundle()
            bundle.putString("web_title", getString(com.fennolor.am300.R.string.tv_title_common_question))
            bundle.putString("web_url", "file:///android_asset/problem/index.html")
            // The activity is started only while the fragment is added, because activity is null
            // once the fragment is detached.
            if (isAdded) {
                startActivity(
                    Intent(activity, CustomWebActivity::class.java).apply {
                        putExtras(bundle)
                    }
                )
            }
        }

        mBinding.am300bTrSetting?.singleClick {
            // 点击了组合训练中其他单一训练, 更新其他单一训练之前停止肌电
            if (mViewModel.param?.groupCourse == true && mViewModel.param?.isNeedTrigger() == false) {
                AM300BMachineDelegate.getInstance().stopEmg()
            }
            post(CourseParamSetting())
        }

        mBinding.btnSwitchLand?.singleClick {
            // rotating is set before the orientation request, so the teardown (pauseCourse) and
            // the replayed observers in the new fragment see it; onResume resets it.
            mViewModel.rotating(true)
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        mBinding.btnSwitchPor?.singleClick {
            mViewModel.rotating(true)
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        mBinding.imgBack?.singleClick {
            requireActivity().onBackPressed()
        }
    }

    private fun play(playSrc: Int) {
        // Uses requireContext, so it must run only while the fragment is attached.
        CureSoundManager.playSound(requireContext(), playSrc)
    }

    /**
     * Rebuilds button text, enabled states and +/- images from the machine's current state, so a
     * fragment recreated mid-course matches a running or paused session. States other than START,
     * PAUSE and INIT leave the views as inflated.
     */
    private fun initViewStatus() {
        if (mViewModel.isAM300B1()) {
            mBinding.trEmgValueIv.makeGone()
        } else {
            mBinding.trEmgB.makeVisible()
        }
        // Shows the B-channel value over its threshold, for example "12.5/50" for tempB 12.5 and
        // threshold 50.
        mBinding.tvEmgBThValue.text = "${mViewModel.tempB}/${mViewModel.thresholdValue}"
        val state = AM300BMachineDelegate.getInstance().getCurrentState()
        // 设置/帮助 在训练时候不能点击
        val isStart = state == MachineState.START
        mBinding.am300bTrSetting?.isEnabled = !isStart
        mBinding.am300bTrHelp?.isEnabled = !isStart
        // The landscape switch is hidden only in the INIT state.
        mBinding.btnSwitchLand?.setVisible(state != MachineState.INIT)
        when (state) {
            MachineState.START -> {
                mBinding.trStart.text = "暂停"
                setStimulateDisable(true)
            }
            MachineState.PAUSE -> {
                mBinding.trStart.text = "开始"
                // Clearing showCountdown on PAUSE keeps start() from being blocked by a flag left
                // behind by an interrupted countdown.
                mViewModel.showCountdown = false
                setStimulateDisable(false)
            }
            MachineState.INIT -> {
                mBinding.trStart.text = "开始"
                setStimulateDisable(false)
            }
            else -> {}
        }
    }

    /**
     * The showCountdown guard ignores repeated taps while the countdown dialog is open. The start
     * parameters (500 ms) and EMG (1000 ms) are posted as runnables that pauseCourse can cancel;
     * the course starts only when the dialog is dismissed, and that dismissal also clears the
     * guard and sets isNeedCountDown.
     */
    private fun start() {
        // 开始动画时不能点击
        if (mViewModel.showCountdown) return
        mViewModel.showCountdown = true

        HandlerUtil.mainHandler.postDelayed(mViewModel.setStartParamRunnable, 500)
        HandlerUtil.mainHandler.postDelayed(mViewModel.startEmgRunnable, 1000)
        CommonDialogUtil.countdown(requireActivity(), object : CommonDialogFragment.OnDismissListener {
            override fun onDismiss() {
                mViewModel.start()
                mViewModel.showCountdown = false
                mViewModel.isNeedCountDown = true
            }
        })
    }

    /**
     * With no local courses the title gets no drop-down icon and no click handling. Each call
     * builds a new popup and replaces the title's click listener, so repeated parameter deliveries
     * do not stack popups.
     */
    private fun setCourseGroupTitle() {
        if (mViewModel.mLocalCourseList.isEmpty()) {
            return
        }
        mCourseListPop = CourseListPopWindow(requireContext())
        mCourseListPop.setCourseList(mViewModel.mLocalCourseList)
        mBinding.tvTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            requireContext().getDrawableCompat(com.fennolor.am300.R.mipmap.ic_drop_down),
            null
        )
        mBinding.tvTitle?.singleClick {
            if (mCourseListPop.isShowing) {
                mCourseListPop.dismiss()
            } else {
                // The popup opens under the title, shifted 50 px to the left.
                mCourseListPop.showAsDropDown(mBinding.tvTitle, -50, 0)
            }
        }
    }

    private fun setStimulate(isAdd: Boolean) {

        // Strength changes are refused while the course runs, and on V3113 also while a
        // stimulation pulse is active.
        if (mViewModel.isStart()) {
            showToast("请暂停治疗后调节刺激强度")
            return
        }
        if (mViewModel.isAM300B1V3113()) {
            if (mViewModel.stimulateState.value == true) {
                showToast("请等待刺激完成后调节刺激强度")
                return
            }
        }

        // The current strength is read back from the label, which setStimulateBtn always fills
        // with an integer string.
        val strength = Integer.parseInt(mBinding.trStimulateStrength.text.toString())
        val tips = mViewModel.getTips(isAdd, strength)
        // Any value other than -1 is shown as a dismissible dialog and the change is dropped; only
        // -1 lets the helper adjust the value.
        if (tips != -1) {
            CommonDialogBuilder().createAllowDismiss(tips).show(requireActivity())
            return
        }
        mViewModel.adjustStimulateValueHelper.adjust(strength, isAdd, mViewModel.isAM300B1V3113())
    }


    /**
     * Receives the helper's steps: onValueAdjustPre shows the pending value, and onReset restores
     * channel A's stored stimulateValue, or 0 when there is none.
     */
    private val adjustStimulateValueCallback = object : AdjustStimulateValueHelper.Callback {

        override fun onValueAdjustPre(value: Int) {
            setStimulateBtn(value)
        }

        override fun onSetStimulateLevel(value: Int) {
            // Only on V3113 with a level above 0: the pulse is marked active and the +/- buttons
            // are disabled before the level is sent to channel A. On other models this callback
            // does nothing here.
            if (mViewModel.isAM300B1V3113() && value > 0) {
                mViewModel.stimulateState.value = true
                setStimulateDisable(true)
                mViewModel.setStimulateLevel(Channel.A, value)
            }
        }

        override fun onReset() {
            setStimulateBtn(mViewModel.getParam(Channel.A)?.stimulateValue ?: 0)
        }
    }


    override fun initViewObservable() {
        // Sounds play only when the machine is not stopped and the screen is not rotating; the
        // rest sound plays only while the course runs. In INIT or PAUSE the start background is
        // refreshed, because on V3113 an active setting makes the button look disabled.
        mViewModel.stimulateState.observe(this) {
            if (!mViewModel.isStop()) {
                if (!mViewModel.rotating) {
                    if (it) {
                        CureSoundManager.playSound(requireContext(), SoundSource.stimulate)
                    } else {
                        if (mViewModel.isStart()) {
                            CureSoundManager.playSound(requireContext(), SoundSource.rest)
                        }
                    }
                }
                mBinding.trStimulateState.setVisible(it)
                if (mViewModel.isInit() || mViewModel.isPause()) {
                    setStartBackground()
                }
            }
            // A通道点击开始，保存A通道是否电刺激状态
            if (mViewModel.isStart()) {
                mViewModel.saveTrPower(Channel.A, it)
            }
        }
        mViewModel.stimulateLv.observe(this) {
            // The update is skipped only when param exists with preFinish false; a null param
            // passes. While rotating, the stored param value is shown instead of the posted one.
            if (mViewModel.param?.preFinish == false) return@observe
            if (mViewModel.rotating) {
                setStimulateBtn(mViewModel.param?.value ?: 0)
            } else {
                setStimulateBtn(it)
            }
            if (mViewModel.isNeedTrigger) {
                setStartBackground()
            }
        }
        // A later settings change refreshes thresholds and strength; errors from the stream are
        // swallowed by the empty handler.
        RxBus.INSTANCE.toObservable(this, SettingParamEvent::class.java)
            .subscribe({
                updateViewParam()
            }, {

            })
    }


    /**
     * Changes only the button's background; clicks are still handled, and the start handler shows
     * the matching toast. Courses without a trigger always get the normal background, and nothing
     * changes while the settings panel is showing.
     */
    private fun setStartBackground() {
        if (!mViewModel.isNeedTrigger) {
            mBinding.trStart.setBackgroundResource(R.drawable.bg_btn_cure)
            return
        }
        if (mViewModel.isSettingShowing) return
        // The button looks disabled while V3113 is setting strength, while the helper is
        // pre-setting, or while channel A is at its minimum strength.
        val disable = (mViewModel.isAM300B1V3113() && mViewModel.isSettingStimulateValue())
                || mViewModel.adjustStimulateValueHelper.isPreSettingStimulate
                || (mViewModel.isNeedTrigger && mViewModel.isStimulateMin(Channel.A))
        mBinding.trStart.setBackgroundResource(if (disable) R.drawable.bg_btn_disable else R.drawable.bg_btn_cure)
    }


    private fun updateViewParam() {
        setStartBackground()
        mViewModel.param?.let {
            // A yLimit of -1 keeps the current chart scale.
            if (it.yLimit != -1) {
                mViewModel.updateCs(it.yLimit.toFloat())
            }
            mViewModel.emgViewStyle.playManger.setThresholdA(it.aThreshold, it.aThresholdType)
            // Threshold B always uses the custom type, whatever type the course gives for A.
            mViewModel.emgViewStyle.playManger.setThresholdB(it.bThreshold, ThresholdType.TYPE_CUSTOM)
            // Posting the value drives the stimulateLv observer, which redraws the strength label
            // and buttons.
            mViewModel.stimulateLv.postValue(it.value)
            mViewModel.thresholdValue = it.bThreshold
            mBinding.tvEmgBThValue.text = "${mViewModel.tempB}/${mViewModel.thresholdValue}"
        }
    }
    /**
     * Passing false does not enable both buttons directly: it goes through setStimulateBtn, which
     * may still disable them because the course is running or a limit has been reached.
     */
    private fun setStimulateDisable(disable: Boolean) {
        if (disable) {
            mBinding.trStimulateAdd.setImageResource(com.fennolor.am300.R.mipmap.ic_add_disable_n)
            mBinding.trStimulateMinus.setImageResource(com.fennolor.am300.R.mipmap.ic_minus_disable_n)
        } else {
            setStimulateBtn(mViewModel.param?.value ?: 0)
        }
    }

    /**
     * 更新刺激强度显示及加减按钮状态
     */
    private fun setStimulateBtn(stimulateLv: Int) {
        // The shown level is written back into param.value, so param and label always agree. The
        // checks run in order: V3113 with both probes on while stimulating, then running, then the
        // limits. At 0 only plus is enabled, even when the minimum level is different.
        mViewModel.param?.value = stimulateLv
        mBinding.trStimulateStrength.text = "$stimulateLv"
        if (mViewModel.isAM300B1V3113()) {
            if (AM300BMachineDelegate.getInstance().getProbeState().probe == ProbeState.AB_ON) {
                if (mViewModel.stimulateState.value == true) {
                    mBinding.trStimulateAdd.setImageResource(com.fennolor.am300.R.mipmap.ic_add_disable_n)
                    mBinding.trStimulateMinus.setImageResource(com.fennolor.am300.R.mipmap.ic_minus_disable_n)
                    return
                }
            }
        }
        // 训练中不允许调节
        if (mViewModel.isStart()) {
            mBinding.trStimulateAdd.setImageResource(com.fennolor.am300.R.mipmap.ic_add_disable_n)
            mBinding.trStimulateMinus.setImageResource(com.fennolor.am300.R.mipmap.ic_minus_disable_n)
            return
        }

        if (stimulateLv == mViewModel.getMaxStimulateLevel()) {
            mBinding.trStimulateAdd.setImageResource(com.fennolor.am300.R.mipmap.ic_add_disable_n)
            mBinding.trStimulateMinus.setImageResource(com.fennolor.am300.R.mipmap.ic_minus_enable_n)
        } else if (stimulateLv == mViewModel.getMinStimulateLevel() || stimulateLv == 0) {
            mBinding.trStimulateAdd.setImageResource(com.fennolor.am300.R.mipmap.ic_add_enable_n)
            mBinding.trStimulateMinus.setImageResource(com.fennolor.am300.R.mipmap.ic_minus_disable_n)
        } else {
            mBinding.trStimulateAdd.setImageResource(com.fennolor.am300.R.mipmap.ic_add_enable_n)
            mBinding.trStimulateMinus.setImageResource(com.fennolor.am300.R.mipmap.ic_minus_enable_n)
        }
    }


    override fun isCuring(): Boolean {
        return mViewModel.isCuring()
    }


    /**
     * Records the remaining time first. A real pause cancels the pending start-parameter and EMG
     * runnables, so a pause during the countdown does not start EMG later. While rotating, the
     * countdown is only paused through the delegate with rotating true, and onResume passes false
     * to resume it.
     */
    override fun pauseCourse() {
        mViewModel.courseTimeWhenDisCon.postValue(AM300BMachineDelegate.getInstance().getCountDownTime())
        if (!mViewModel.rotating) {
            HandlerUtil.mainHandler.removeCallbacks(mViewModel.setStartParamRunnable)
            HandlerUtil.mainHandler.removeCallbacks(mViewModel.startEmgRunnable)
            mViewModel.isNeedCountDown = false
            setStimulateDisable(false)
            mViewModel.pause()
        } else {
            AM300BMachineDelegate.getInstance().tempPauseCountDown(mViewModel.rotating)
        }
    }

    /**
     * Runs after the recreated fragment is visible: rotating is cleared first, so the delegate is
     * told false and the countdown resumes.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.rotating(false)
        AM300BMachineDelegate.getInstance().tempPauseCountDown(mViewModel.rotating)
    }


    override fun finish() {
        super.finish()
        // Removes only this fragment's stimulateState observers; the other observers follow the
        // lifecycle.
        mViewModel.stimulateState.removeObservers(this)
    }

    private val iCommonListener = object : ICommonListener {
        override fun countDownTime(countDownTime: Int) {
            mBinding.trStimulateClockTime.text = DateFormatUtil.timeFormat(countDownTime)
        }

        override fun stimulateState(stimulateState: StimulateState) {
            // Every state other than REST counts as stimulating; a value is posted only on a
            // change, so the observer does not repeat sounds for the same state.
            val start = stimulateState != StimulateState.REST

            if (mViewModel.stimulateState.value != start) {
                mViewModel.stimulateState.postValue(start)
            }
        }

        override fun courseStimulateValue(channel: Channel, stimulateValue: Int) {
            // Device reports are ignored while the settings panel is open and for channel B.
            if (mViewModel.isSettingShowing) return
            if (channel == Channel.B) return
            mViewModel.param?.let {
                it.value = stimulateValue
            }
            mViewModel.stimulateLv.postValue(stimulateValue)
        }

        override fun onEMGValue(a: Float, b: Float, valid: EmgValid) {
            KLog.d("onEMGValue", "$a---$b---$valid")
            // Trigger courses keep the previous value for any channel the device reports as
            // invalid; courses without a trigger take both values.
            if ((mViewModel.isNeedTrigger)) {
                when (valid) {
                    EmgValid.AB_VALID -> {
                        mViewModel.tempA = a
                        mViewModel.tempB = b
                    }
                    EmgValid.A_VALID -> {
                        mViewModel.tempA = a
                    }
                    EmgValid.B_VALID -> {
                        mViewModel.tempB = b
                    }
                    else -> {
                    }
                }
            } else {
                // 不需要触发时不舍弃无效值
                mViewModel.tempA = a
                mViewModel.tempB = b
            }
            mBinding.tvEmgBThValue.text = "${mViewModel.tempB}/${mViewModel.thresholdValue}"
            // Progress is clamped to 100 above the threshold; otherwise it is floor(tempB /
            // threshold * 100). For example, 12.5 against 50 gives 25. A threshold of 0 with tempB
            // 0 gives NaN, which toInt turns into 0.
            val progress = if (mViewModel.tempB > mViewModel.thresholdValue) {
                100
            } else {
                floor(mViewModel.tempB / mViewModel.thresholdValue * 100).toInt()
            }
            mBinding.tvEmgBShow.setProgress(progress)
            mBinding.trEmgValue.text = "${mViewModel.tempA} μV"
            // updateCs gets both values, and its result is played on every sample.
            play(mViewModel.updateCs(mViewModel.tempA, mViewModel.tempB))
        }

        override fun onProbeStateChange(state: FallOffState) {
            // When A or both probes are off during stimulation, a dialog is shown at once.
            // Otherwise the inline tip is scheduled for 3 seconds later; an already pending
            // message is kept, so repeated reports do not restart the delay.
            when (state.probe) {
                ProbeState.A_OFF, ProbeState.AB_OFF -> {
                    // 触发的时候，脱落显示提示
                    if (state.isStimulate) {
                        setProbeTips(true)
                    } else {
                        if (!handler.hasMessages(MSG_PROBE_FALL_OFF)) {
                            handler.sendEmptyMessageDelayed(MSG_PROBE_FALL_OFF, 3 * 1000)
                        }
                    }
                }
                else -> {
                    // On V3113 a reference that is off schedules the same delayed tip. Any other
                    // report cancels the pending tip and hides it, so once shown the tip stays
                    // until such a report arrives.
                    if (AM300BMachineDelegate.getInstance().isAM300B1V3113() && state.reference == ReferenceState.OFF) {
                        if (!handler.hasMessages(MSG_PROBE_FALL_OFF)) {
                            handler.sendEmptyMessageDelayed(MSG_PROBE_FALL_OFF, 3 * 1000)
                        }
                    } else {
                        handler.removeMessages(MSG_PROBE_FALL_OFF)
                        mBinding.tvProbeTip.setVisible2(false)
                    }
                }
            }
        }

        override fun currentCureState(currentCureState: CurrentCureState) {
            // Any change of cure state cancels a pending fall-off tip.
            handler.removeMessages(MSG_PROBE_FALL_OFF)
            val isStart = currentCureState == CurrentCureState.START
            //  计时中不能点击
            mBinding.am300bTrSetting?.isEnabled = !isStart
            mBinding.am300bTrHelp?.isEnabled = !isStart
            mBinding.btnSwitchLand?.setVisible(currentCureState != CurrentCureState.INIT)
            when (currentCureState) {
                CurrentCureState.START -> {
                    // 开始播放开始声音
                    if (!mViewModel.rotating) {
                        play(SoundSource.cureStart)
                    }
                    // 开始时按钮不能点击
                    mBinding.trStart.text = "暂停"
                    setStimulateDisable(true)
                }
                CurrentCureState.PAUSE -> {
                    mBinding.trStart.text = "开始"
                    mViewModel.showCountdown = false
                    setStimulateDisable(false)
                }
                // On stop, the temporary data is saved before mCureFinish is posted.
                CurrentCureState.STOP -> {
                    mBinding.trStart.text = "开始"
                    setStimulateDisable(false)
                    mBinding.trStimulateState.setVisible(false)
                    mViewModel.saveTmpData()
                    mViewModel.mCureFinish.postValue(true)
                }
                else -> {}
            }
        }

    }

    /**
     * Runs on the main looper. The only message this fragment sends is MSG_PROBE_FALL_OFF, and
     * handling it shows the inline probe tip.
     */
    private val handler = object : Handler(HandlerUtil.mainHandler.looper) {
        override fun handleMessage(msg: Message) {
            setProbeTips(false)
        }
    }

    /**
     * Non-null while a probe dialog exists, so only one is open at a time.
     */
    private var probeDialog: CommonDialog2? = null

    private fun setProbeTips(isShowDialog: Boolean = true) {
        // 弹出leader线脱落提示
        if (isShowDialog) {
            // The reference is set from buildDialog and cleared in its dismiss listener; while it
            // is set, further calls show nothing.
            if (probeDialog == null) {
                val builder = CommonDialogBuilder().createAllowDismiss(R.string.media_probe_disabled)
                probeDialog = builder.buildDialog()
                probeDialog?.setOnDismissListener {
                    probeDialog = null
                }
                builder.show(requireActivity())
            }
        } else {
            mBinding.tvProbeTip.setVisible2(true)
        }
    }

    companion object {

        /**
         * The bundle is attached as arguments, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(bundle: Bundle): TriggerStimulateFragmentNew {
            val trainFragment = TriggerStimulateFragmentNew()
            trainFragment.arguments = bundle
            return trainFragment
        }

        private const val MSG_PROBE_FALL_OFF = 100
    }

    /**
     * Lets the base class register this screen's device listener.
     */
    override val commonListener: ICommonListener get() {
        return iCommonListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending fall-off message so handleMessage does not touch mBinding after the view
        // is gone.
        handler.removeMessages(MSG_PROBE_FALL_OFF)
    }

    override fun isCheckOffState(): Boolean {
        return true
    }

}
