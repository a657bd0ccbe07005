/*
 * Runs an EMG estimate/training screen. It shows the A value and the B value against a B
 * threshold, starts and pauses the machine through AM300BMachineDelegate, and mirrors the
 * machine's callbacks delivered to iComListener. It shares progress, threshold and countdown flags
 * with the activity-scoped CureVMNew. The stage (currentTrainProgress, 0..4) changes in two ways:
 * codes returned by updateCs go to play, which opens a sound dialog, and the last/next buttons
 * open a confirm dialog whose answer comes back over RxBus and is handled by tag in
 * initViewObservable. The machine countdown is paused while these dialogs are open and resumed
 * when they close.
 */
package com.fennolor.am300.ui.home.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.fennolor.am300.R
import com.fennolor.am300.data.ThresholdType
import com.fennolor.am300.databinding.Am300bFragmentTriggerStimulate2Binding
import com.fennolor.am300.event.CourseParamSetting
import com.fennolor.am300.event.SettingParamEvent
import com.fennolor.am300.ui.help.CustomWebActivity
import com.fennolor.am300.ui.home.bean.CureSoundManager
import com.fennolor.am300.ui.home.bean.SoundSource
import com.fennolor.am300.ui.home.viewmodel.CureVMNew
import com.fennolor.am300.util.HandlerUtil
import com.welsanex.module_common.dialog.BtnType
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogConfig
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
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.FallOffState
import com.lib.common.manager.ActivityManager
import com.lib.common.rx.RxBus
import com.lib.common.rx.post
import com.lib.common.rx.singleClick
import com.lib.common.util.DisplayUtil
import com.lib.common.util.makeGone
import com.lib.common.util.makeVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.floor

@AndroidEntryPoint
class EstimateTrainFragment : Hilt_EstimateTrainFragment<Am300bFragmentTriggerStimulate2Binding>() {
    /**
     * The open stage-change sound dialog. While it is non-null, play ignores every code, and the
     * dismiss listener set in setNextDialog clears it.
     */
    private var dialog: CommonDialog2? = null
    /**
     * The last B value from onEMGValue, kept so updateViewParam can redraw the "value/threshold"
     * label with the current reading after the threshold changes.
     */
    private var tempB: Float = 0f
    private val mViewModel: CureVMNew by activityViewModels()
    /**
     * The fragment tag of the sound dialog, used to find it again after recreation and to route
     * its button in the RxBus handler.
     */
    private val soundDialog = "SoundDialog"

    /**
     * Shows the probe-off tip when a delayed MSG_PROBE_FALL_OFF arrives. The message is cancelled
     * when the probe reconnects, when the cure state changes, or when the view is destroyed.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(HandlerUtil.mainHandler.looper) {
        override fun handleMessage(msg: Message) {
            mBinding.tvProbeTip.setVisible2(true)
        }
    }

    companion object {
        /**
         * Dialog tags that tell the RxBus handler which way the user asked to move.
         */
        private const val NEXT = "NEXT"
        private const val LAST = "LAST"
        private const val MSG_PROBE_FALL_OFF = 100

        fun newInstance(bundle: Bundle): EstimateTrainFragment {
            val fragment = EstimateTrainFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onBindLayout(): Am300bFragmentTriggerStimulate2Binding {
        return Am300bFragmentTriggerStimulate2Binding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        activity?.apply {
            // The chart is set up for the current screen orientation.
            mViewModel.initEstimateEmgView(requestedOrientation, mBinding.trEmgView)
        }

        // 该评估类型下展示底部last next操作
        if (mViewModel.estimateInitType == 97) {
            mBinding.am300bEstimateTrain.makeVisible()
            // 初始化last next按钮状态
            initArrow()
            // Each arrow pauses the countdown before asking. Progress only changes once a positive
            // answer reaches the LAST/NEXT branch in initViewObservable.
            mBinding.am300bEstimateTrainLast.singleClick {
                AM300BMachineDelegate.getInstance().tempPauseCountDown(true)
                // The target stage picks the message, e.g. at progress 2 "last" asks about stage
                // 1.
                tips(mViewModel.currentTrainProgress - 1, LAST)
            }
            mBinding.am300bEstimateTrainNext.singleClick {
                AM300BMachineDelegate.getInstance().tempPauseCountDown(true)
                tips(mViewModel.currentTrainProgress + 1, NEXT)
            }
        }

        // The button state comes from the machine's current state, so a recreated view shows the
        // right label before any callback arrives.
        initViewStatus()
        updateViewParam()

        mBinding.tvTitle?.apply {
            text = mViewModel.tvTitle
            // On AM300B1 the label is moved 40dp to the right.
            if (mViewModel.isAM300B1()) {
                val ll = (mBinding.trEmgLabel.layoutParams as LinearLayout.LayoutParams)
                ll.setMargins(DisplayUtil.dip2px(40f).toInt(), 0, 0, 0)
                mBinding.trEmgLabel.requestLayout()
            }
        }
        // Fill the clock at once instead of waiting for the first countDownTime tick.
        updateCourseTime(AM300BMachineDelegate.getInstance().getCountDownTime())

        // The button toggles on the machine's own state, not on its selected flag.
        mBinding.trStart.setOnClickListener {
            if (AM300BMachineDelegate.getInstance().isStart()) {
                pauseCourse()
            } else {
                start()
            }
        }
        mBinding.btnSet?.setOnClickListener {
            post(CourseParamSetting())
        }
        mBinding.btnFaq?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("web_title", getString(R.string.tv_title_common_question))
            bundle.putString("web_url", "file:///android_asset/problem/index.html")
            // The activity may be gone if the fragment is detached, so the launch is guarded.
            if (isAdded) {
                val intent = Intent(activity, CustomWebActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        mBinding.btnSwitchLand?.setOnClickListener {
            // The rotating flag is set before the orientation change, so pauseCourse during
            // recreation only pauses the countdown and the threshold observer stays quiet.
            // onResume clears the flag.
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

        // After recreation the sound dialog survives in the fragment manager. Re-binding it
        // restores the dismiss listener that resets the dialog field and resumes the countdown.
        requireActivity().supportFragmentManager.findFragmentByTag(soundDialog)?.apply {
            dialog = this as CommonDialog2
            setNextDialog()
        }
    }

    /**
     * Only picks the message, keyed by the target stage. Anything outside 0..3 uses the "after"
     * text. The handler applies the move with ++/-- later, depending on the tag.
     */
    private fun tips(current: Int, tag: String) {
        CommonDialogBuilder()
            .createConfig(
                when (current) {
                    0 -> {
                        R.string.am300b_confirm_change_pre
                    }

                    1 -> {
                        R.string.am300b_confirm_change_fast
                    }

                    2 -> {
                        R.string.am300b_confirm_change_compose
                    }

                    3 -> {
                        R.string.am300b_confirm_change_slow
                    }

                    else -> {
                        R.string.am300b_confirm_change_after
                    }
                }
            )
            .show(requireActivity(), tag)
    }

    /**
     * Applies the current param. A yLimit of -1 leaves the chart scale alone. bThreshold becomes
     * both the playback threshold and the label's divisor. It runs at init and on every
     * SettingParamEvent.
     */
    private fun updateViewParam() {
        mViewModel.param?.apply {
            if (yLimit != -1) mViewModel.updateCs(yLimit.toFloat())
            mViewModel.emgViewStyle.playManger.setThresholdB(bThreshold, ThresholdType.TYPE_CUSTOM)
            mViewModel.thresholdValue = bThreshold
            mBinding.tvEmgBThValue.text = "${tempB}/${mViewModel.thresholdValue}"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewStatus() {
        // AM300B1 hides trEmgValueIv; other models show the trEmgB section.
        if (mViewModel.isAM300B1()) {
            mBinding.trEmgValueIv.makeGone()
        } else {
            mBinding.trEmgB.makeVisible()
        }
        // Same mapping as currentCureState, read from the machine state instead of a callback.
        val nowS = AM300BMachineDelegate.getInstance().getCurrentState()
        val isStart = nowS === MachineState.START
        mBinding.btnFaq?.isEnabled = !isStart
        mBinding.btnSet?.isEnabled = !isStart
        mBinding.trStart.isSelected = isStart
        mBinding.btnSwitchLand?.setVisible(nowS !== MachineState.INIT)
        when (nowS) {
            MachineState.INIT -> {
                mBinding.trStart.text = getString(R.string.tv_btn_start)
            }

            MachineState.START -> {
                mBinding.trStart.text = getString(R.string.tv_btn_pause)
            }

            MachineState.PAUSE -> {
                mBinding.trStart.text = getString(R.string.tv_btn_start)
                // Clearing the flag lets start() run again after a pause.
                mViewModel.showCountdown = false
            }

            else -> {}
        }
    }

    private fun start() {
        // showCountdown blocks a second tap while the countdown dialog is up.
        if (mViewModel.showCountdown) return
        mViewModel.showCountdown = true
        // Start params are sent at 500 ms and EMG is started at 1000 ms. The machine itself starts
        // only when the countdown dialog closes. pauseCourse removes both runnables if they have
        // not run yet.
        HandlerUtil.mainHandler.postDelayed(mViewModel.setStartParamRunnable, 500)
        HandlerUtil.mainHandler.postDelayed(mViewModel.startEmgRunnable, 1000)
        CommonDialogUtil.countdown(requireActivity(), object : CommonDialogFragment.OnDismissListener {
            override fun onDismiss() {
                AM300BMachineDelegate.getInstance().start()
                mViewModel.showCountdown = false
                mViewModel.isNeedCountDown = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Rotation has finished, so clear the flag. Passing it (now false) resumes the countdown.
        mViewModel.rotating(false)
        AM300BMachineDelegate.getInstance().tempPauseCountDown(mViewModel.rotating)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sound resources are freed together with the fragment.
        CureSoundManager.release()
    }

    private val iComListener = object : ICommonListener {

        override fun onEMGValue(aEmg: Float, bEmg: Float, isValid: EmgValid) {
            super.onEMGValue(aEmg, bEmg, isValid)
            tempB = bEmg
            mBinding.trEmgValue.text = aEmg.toString()
            mBinding.tvEmgBThValue.text = "${bEmg}/${mViewModel.thresholdValue}"
            // Progress percent: B above the threshold clamps to 100, otherwise
            // floor(b/threshold*100), e.g. 12.5/50 gives 25. With both at 0 the division is NaN,
            // which toInt turns into 0.
            val f = if (bEmg > mViewModel.thresholdValue) {
                100
            } else {
                (floor(bEmg / mViewModel.thresholdValue * 100)).toInt()
            }

            mBinding.tvEmgBShow.progress = f
            // updateCs turns the readings into a code that play treats as a stage change or a
            // plain sound.
            play(mViewModel.updateCs(aEmg, bEmg))

        }

        override fun onProbeStateChange(probeState: FallOffState) {
            super.onProbeStateChange(probeState)
            when (probeState.probe) {
                ProbeState.A_OFF, ProbeState.AB_OFF -> {
                    // Wait 3 s so a brief drop shows no tip. An event that arrives while a message
                    // is pending does not restart the delay.
                    if (!handler.hasMessages(MSG_PROBE_FALL_OFF)) {
                        handler.sendEmptyMessageDelayed(MSG_PROBE_FALL_OFF, 3000)
                    }
                }

                else -> {
                    // AM300B1 V3.11.3 主机：参比电极脱落时同样延时提示
                    if (AM300BMachineDelegate.getInstance().isAM300B1V3113() && probeState.reference == ReferenceState.OFF) {
                        if (!handler.hasMessages(MSG_PROBE_FALL_OFF)) {
                            handler.sendEmptyMessageDelayed(MSG_PROBE_FALL_OFF, 3000)
                        }
                    } else {
                        // Probes are back, so drop any pending tip and hide a visible one.
                        handler.removeMessages(MSG_PROBE_FALL_OFF)
                        mBinding.tvProbeTip.setVisible2(false)
                    }
                }
            }
        }

        override fun currentCureState(c: CurrentCureState) {
            super.currentCureState(c)
            // Any state change cancels a pending tip but leaves a visible one as it is.
            handler.removeMessages(MSG_PROBE_FALL_OFF)
            val isStart = c === CurrentCureState.START
            mBinding.btnFaq?.isEnabled = !isStart
            mBinding.btnSet?.isEnabled = !isStart
            mBinding.btnSwitchLand?.setVisible(c !== CurrentCureState.INIT)
            when (c) {
                CurrentCureState.START -> {
                    mBinding.trStart.text = getString(R.string.tv_btn_pause)
                    mBinding.trStart.isSelected = true
                }

                CurrentCureState.PAUSE -> {
                    mBinding.trStart.text = getString(R.string.tv_btn_start)
                    mViewModel.showCountdown = false
                    mBinding.trStart.isSelected = false
                }

                CurrentCureState.STOP -> {
                    mBinding.trStart.text = getString(R.string.tv_btn_start)
                    mBinding.trStart.isSelected = false
                    // The finish dialog's answer is handled in the am300b_estimate_train_finish
                    // branch in initViewObservable.
                    mViewModel.mCureFinish.postValue(true)
                    CommonDialogBuilder()
                        .createConfig(R.string.am300b_estimate_train_finish)
                        .show(requireActivity())
                }

                else -> {

                }
            }
        }

        override fun countDownTime(curTime: Int) {
            super.countDownTime(curTime)
            // Redraw the clock on every tick.
            updateCourseTime(curTime)
        }
    }

    /**
     * The base class reads the listener here.
     */
    override val commonListener: ICommonListener get() = iComListener

    override fun initViewObservable() {
        mViewModel.emgViewStyle.playManger.thresholdLiveData.observe(this) {
            // Skipped during rotation, on AM300B1, and when the param disables the B tip voice. A
            // value of 32 shows the tip and plays emgHeight; any other value hides it.
            if (!mViewModel.rotating && !mViewModel.isAM300B1()) {
                if (mViewModel.param?.disableBTipVoice == true) return@observe

                if (it == 32) {
                    if (mBinding.tvThresholdOverTip.visibility != View.VISIBLE) {
                        mBinding.tvThresholdOverTip.makeVisible()
                    }
                    // This goes through play, so it is silent while a sound dialog is open.
                    play(SoundSource.emgHeight)
                } else {
                    if (mBinding.tvThresholdOverTip.visibility == View.VISIBLE) {
                        mBinding.tvThresholdOverTip.makeGone()
                    }
                }
            }
        }
        RxBus.INSTANCE.toObservable(this, SettingParamEvent::class.java)
            .subscribe({ updateViewParam() }, IgnoreThrowableConsumer())
        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java).subscribe { config ->
            requireActivity().supportFragmentManager.findFragmentByTag(config.mTag)?.let {
                if (it !is CommonDialog2) return@subscribe
                it.tag.apply {
                    when (this) {
                        R.string.am300b_estimate_train_finish.toString() -> {
                            if (config.isBtnType == BtnType.PositiveType) {
                                // Positive restarts the estimate: the chart is reset, the same
                                // type is re-initialised and progress goes back to 0. Negative
                                // closes the activity.
                                mViewModel.emgViewStyle.reset(mBinding.trEmgView)
                                mViewModel.initEstimate(
                                    requireContext(),
                                    mViewModel.estimateInitType
                                )
                                mViewModel.currentTrainProgress = 0
                                initArrow()
                                it.dismiss()
                            } else {
                                it.dismiss()
                                requireActivity().finish()
                            }
                        }

                        soundDialog -> {
                            it.dismiss()
                            // Resume the countdown and allow it again. Dismissing also runs
                            // setNextDialog's listener.
                            AM300BMachineDelegate.getInstance().tempPauseCountDown(false)
                            mViewModel.isNeedCountDown = true
                        }

                        LAST, NEXT -> {
                            // Positive steps the progress and loads that stage's course time, e.g.
                            // NEXT from 1 goes to 2 and sets 245. Stages above 3 get 65. The
                            // countdown resumes whichever button was pressed.
                            if (config.isBtnType == BtnType.PositiveType) {
                                if (it.tag == LAST) {
                                    mViewModel.currentTrainProgress-- // 上一个课程时间
                                } else {
                                    mViewModel.currentTrainProgress++ // 下一个课程时间
                                }
                                val courseTime = when (mViewModel.currentTrainProgress) {
                                    0 -> { // 准备期
                                        377
                                    }

                                    1 -> { // 快肌期
                                        310
                                    }

                                    2 -> { // 复合期
                                        245
                                    }

                                    3 -> { // 慢肌期
                                        135
                                    }

                                    else -> {
                                        65
                                    }
                                }
                                AM300BMachineDelegate.getInstance().setCourseTime(courseTime)
                                initArrow()
                                mViewModel.emgViewStyle.gotoProgress(mViewModel.currentTrainProgress)
                            }
                            AM300BMachineDelegate.getInstance().tempPauseCountDown(false)
                            it.dismiss()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun initArrow() {
        // Last is disabled at 0 and next at 4, so the arrows keep progress within 0..4. play sets
        // the value directly.
        mBinding.am300bEstimateTrainLast.isEnabled = mViewModel.currentTrainProgress != 0
        mBinding.am300bEstimateTrainNext.isEnabled = mViewModel.currentTrainProgress != 4
    }

    private fun updateCourseTime(time: Int) {
        // DateFormatUtil turns the raw time into the clock text.
        mBinding.trStimulateClockTime.text = DateFormatUtil.timeFormat(time)
    }

    private fun play(type: Int) {
        // While a sound dialog is open, both stage changes and plain sounds are dropped.
        if (dialog != null) return

        // Stage codes set progress directly (pre 0, fast 1, composite 2, slow 3, before-base 4)
        // and open a dialog. Any other code only plays its sound.
        when (type) {
            SoundSource.transFast -> {
                mViewModel.currentTrainProgress = 1
                initArrow()
                showDialog(R.mipmap.ic_fast_muscle, R.string.am300b_estimate_fast, type)
            }

            SoundSource.transComposite -> {
                mViewModel.currentTrainProgress = 2
                initArrow()
                showDialog(R.mipmap.ic_composite_muscle, R.string.am300b_estimate_compose, type)
            }

            SoundSource.transSlow -> {
                mViewModel.currentTrainProgress = 3
                initArrow()
                showDialog(R.mipmap.ic_slow_muscle, R.string.am300b_estimate_slow, type)
            }

            SoundSource.transBeforeBase -> {
                mViewModel.currentTrainProgress = 4
                initArrow()
                showDialog(R.mipmap.ic_fast_muscle, R.string.am300b_estimate_after, type)
            }

            SoundSource.estimatePre -> {
                mViewModel.currentTrainProgress = 0
                initArrow()
                showDialog(R.mipmap.ic_fast_muscle, R.string.am300b_estimate_prepare, type)
            }

            else -> {
                CureSoundManager.playSound(requireContext(), type)
            }
        }
    }

    private fun showDialog(tipsImg: Int, tips: Int, type: Int) {
        // The countdown is held and isNeedCountDown is cleared while the stage dialog plays.
        AM300BMachineDelegate.getInstance().tempPauseCountDown(true)
        mViewModel.isNeedCountDown = false
        val builder = CommonDialogBuilder()
            .createConfirmDialog(tipsImg, tips, R.string.dialog_param_jump)
        dialog = builder.buildDialog()
        // The listener is attached before the sound starts, so when the sound ends and dismisses
        // the dialog, the listener stops the sound, resumes the countdown and clears the field.
        setNextDialog()
        CureSoundManager.playSound(requireContext(), type) {
            dialog?.dismiss()
        }
        // The dialog is shown on whatever activity is currently on top, and only if there is one.
        val activity = ActivityManager.getInstance().currentActivity()

        activity?.apply {
            builder.show(this as FragmentActivity, soundDialog)
        }
    }

    private fun setNextDialog() {
        // Runs on any dismissal, whether from the sound ending, a button, pauseCourse or the user.
        dialog?.setOnDismissListener {
            CureSoundManager.stop()
            AM300BMachineDelegate.getInstance().tempPauseCountDown(false)
            dialog = null
        }
    }

    override fun isCuring(): Boolean {
        // The view model decides whether a cure is running.
        return mViewModel.isCuring()
    }

    override fun pauseCourse() {
        // During rotation only the countdown is held. Otherwise pending start runnables are
        // cancelled, the remaining time is published, the sound dialog is closed and the view
        // model pauses.
        if (!mViewModel.rotating) {
            HandlerUtil.mainHandler.removeCallbacks(mViewModel.setStartParamRunnable)
            HandlerUtil.mainHandler.removeCallbacks(mViewModel.startEmgRunnable)
            mViewModel.courseTimeWhenDisCon.postValue(AM300BMachineDelegate.getInstance().getCountDownTime())
            dialog?.dismiss()
            mViewModel.isNeedCountDown = false
            mViewModel.pause()
        } else {
            AM300BMachineDelegate.getInstance().tempPauseCountDown(mViewModel.rotating)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop a pending tip so the handler never touches the binding after the view is gone.
        handler.removeMessages(MSG_PROBE_FALL_OFF)
    }

}
