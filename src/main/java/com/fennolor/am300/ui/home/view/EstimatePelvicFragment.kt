/*
 * Drives the screen for a pelvic estimate course: it shows live A and B EMG readings against the B
 * threshold, keeps the start and pause button and the countdown in step with the machine, and
 * plays prompt sounds. The machine delegate pushes readings, probe state, course state and
 * countdown ticks into iComListener, which updates the views and passes sound ids to play. When
 * estimateInitType is 114 sounds just play; otherwise the four transition sounds open a tagged
 * dialog that pauses the machine countdown until the sound ends or the dialog closes. Dialog
 * button events come back over RxBus and either close the course, opening a report when
 * estimateInitType is 113, or resume the countdown.
 */
package com.fennolor.am300.ui.home.view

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
import com.fennolor.am300.event.EstimateResultEvent
import com.fennolor.am300.event.SettingParamEvent
import com.fennolor.am300.ui.help.CustomWebActivity
import com.fennolor.am300.ui.home.bean.CureSoundManager
import com.fennolor.am300.ui.home.bean.SoundSource
import com.fennolor.am300.ui.home.viewmodel.CureVMNew
import com.fennolor.am300.util.HandlerUtil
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
import com.lib.common.rx.postSticky
import com.lib.common.rx.singleClick
import com.lib.common.util.DisplayUtil
import com.lib.common.util.makeGone
import com.lib.common.util.makeVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EstimatePelvicFragment : Hilt_EstimatePelvicFragment() {

    companion object {
        /**
         * Builds the fragment with the given bundle as its arguments.
         */
        fun newInstance(bundle: Bundle): EstimatePelvicFragment {
            val fragment = EstimatePelvicFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The delayed message that reveals the probe tip after a fall-off has lasted three
         * seconds.
         */
        private const val MSG_PROBE_FALL_OFF = 100
        const val estimateCourseUUID = "8e48863dee344e2b84e947378f461947"
        const val estimateCoursePelvic = 324
        const val estimateCourseDayCheck = 130
    }

    private val mViewModel: CureVMNew by activityViewModels()

    /**
     * The sound prompt dialog currently on screen, kept so a pause or its dismiss listener can
     * close it; null when none is shown.
     */
    private var dialog: CommonDialog2? = null
    private val soundDialog = "SoundDialog"

    /**
     * Only MSG_PROBE_FALL_OFF is ever sent here, so every message shows the probe tip.
     */
    private val handler = object : Handler(HandlerUtil.mainHandler.looper) {
        override fun handleMessage(msg: Message) {
            mBinding.tvProbeTip.setVisible2(true)
        }
    }

    /**
     * Last B reading, kept so updateViewParam can redraw the "B/threshold" text when the threshold
     * changes between readings.
     */
    private var tempB = 0f
    private val iComListener = object : ICommonListener {

        override fun onEMGValue(aEmg: Float, bEmg: Float, isValid: EmgValid) {
            super.onEMGValue(aEmg, bEmg, isValid)
            tempB = bEmg

            mBinding.trEmgValue.text = aEmg.toString()
            mBinding.tvEmgBThValue.text =
                bEmg.toString() + "/" + mViewModel.thresholdValue

            // Progress is capped at 100 above the threshold; for example threshold 50 and B 37.6
            // give floor(75.2) = 75, while B 60 gives 100.
            mBinding.tvEmgBShow.progress =
                if (bEmg > mViewModel.thresholdValue) 100 else Math.floor((bEmg / mViewModel.thresholdValue * 100).toDouble())
                    .toFloat()
                    .toInt()
            // updateCs returns a sound id for play.
            val updateCs = mViewModel.updateCs(aEmg, bEmg)

            play(updateCs)
        }

        override fun onProbeStateChange(probeState: FallOffState) {
            super.onProbeStateChange(probeState)
            when (probeState.probe) {
                // When probe A has come off, a single pending message shows the tip after 3 s; the
                // hasMessages check stops repeated reports from pushing the delay back.
                ProbeState.A_OFF,
                ProbeState.AB_OFF -> {
                    if (!handler.hasMessages(MSG_PROBE_FALL_OFF)) {
                        handler.sendEmptyMessageDelayed(MSG_PROBE_FALL_OFF, 3000)
                    }
                }
                else -> {
                    // On this machine variant a detached reference counts as a fall-off even with
                    // both probes attached.
                    if (AM300BMachineDelegate.getInstance()
                            .isAM300B1V3113() && probeState.reference == ReferenceState.OFF
                    ) {
                        if (!handler.hasMessages(MSG_PROBE_FALL_OFF)) {
                            handler.sendEmptyMessageDelayed(MSG_PROBE_FALL_OFF, 3000)
                        }
                    } else {
                        // A reattached probe within 3 s cancels the pending tip, so short contact
                        // losses show nothing.
                        handler.removeMessages(MSG_PROBE_FALL_OFF)
                        mBinding.tvProbeTip.setVisible2(false)
                    }
                }
            }
        }

        override fun currentCureState(currentCureState: CurrentCureState) {
            // A change of course state drops any pending fall-off tip; a later probe report can
            // schedule it again.
            handler.removeMessages(MSG_PROBE_FALL_OFF)
            val isStarted = currentCureState == CurrentCureState.START
            // Settings and FAQ stay disabled while running, and the landscape switch appears only
            // after the course leaves INIT.
            mBinding.btnFaq?.run { isEnabled = !isStarted }
            mBinding.btnSet?.run { isEnabled = !isStarted }
            mBinding.btnSwitchLand?.run { setVisible(currentCureState != CurrentCureState.INIT) }
            when (currentCureState) {
                CurrentCureState.START -> {
                    mBinding.trStart.text = "暂停"
                    play(SoundSource.estimateStart)
                }
                CurrentCureState.PAUSE -> {
                    mViewModel.showCountdown = false
                    mBinding.trStart.text = "开始"
                }
                CurrentCureState.STOP -> {
                    mBinding.trStart.text = "开始"
                    // On STOP the finish is posted to the view model and the closing dialog opens
                    // before the end sound plays.
                    mViewModel.mCureFinish.postValue(true)
                    finishDialog()
                    play(SoundSource.estimateEnd)
                }
                else -> {
                }
            }
        }

        override fun countDownTime(time: Int) {
            super.countDownTime(time)
            updateCourseTime(time)
            // The relax hint is visible only when estimateInitType is 113 and the tick falls in
            // one of two windows.
            if (mViewModel.estimateInitType == 113) {
                mBinding.trStimulateState.text = getString(R.string.am300b_relax_rest)
                // With estimatePreCourseLength 370, ticks 360 and 359 give remainders 0 and 1 and
                // show the hint, while 358 hides it, so it shows two ticks out of ten; in the 9 to
                // 60 range it shows only on multiples of ten.
                if ((318 <= time && time < 370 && (mViewModel.estimatePreCourseLength - time) % 10 < 2) ||
                    (9 <= time && time < 61 && time % 10 == 0)
                ) {
                    mBinding.trStimulateState.setVisible(true)
                } else {
                    mBinding.trStimulateState.setVisible(false)
                }
            } else {
                mBinding.trStimulateState.setVisible(false)
            }
        }
    }

    override fun onBindLayout() = Am300bFragmentTriggerStimulate2Binding.inflate(layoutInflater)

    override fun initView() {
        activity?.apply {
            // The view model sets up the EMG chart using the current orientation, so portrait and
            // landscape layouts each get a chart.
            mViewModel.initEstimateEmgView(this.requestedOrientation, mBinding.trEmgView)
        }
        initViewStatus()
        updateViewParam()
        // tvTitle and the buttons below are nullable bindings, present only in some layout
        // variants.
        mBinding.tvTitle?.run {
            text = mViewModel.tvTitle
            if (mViewModel.isAM300B1()) {
                (mBinding.trEmgLabel.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(DisplayUtil.dip2px(40f).toInt(), 0, 0, 0)
                }
                mBinding.trEmgLabel.requestLayout()
            }
        }

        // Shows the machine's remaining time at once, before the next tick arrives.
        updateCourseTime(AM300BMachineDelegate.getInstance().getCountDownTime())
        mBinding.trStart.setOnClickListener {
            // One button toggles between pause and start, judged by the machine's live state and
            // not by the label.
            if (AM300BMachineDelegate.getInstance().isStart()) {
                pauseCourse()
            } else {
                start()
            }
        }
        mBinding.btnSet?.run { setOnClickListener { post(CourseParamSetting()) } }
        mBinding.btnFaq?.run {
            setOnClickListener {
                val bundle = Bundle()
                bundle.putString("web_title", getString(R.string.tv_title_common_question))
                bundle.putString("web_url", "file:///android_asset/problem/index.html")
                if (isAdded) {
                    activity?.run {
                        val intent = Intent(this, CustomWebActivity::class.java)
                        intent.putExtras(bundle)
                        this@EstimatePelvicFragment.startActivity(intent)
                    }
                }
            }
        }
        mBinding.btnSwitchLand?.run {
            setOnClickListener {
                // rotating is set before the orientation request so that pauseCourse during
                // recreation only holds the countdown and onResume can clear the flag.
                mViewModel.rotating(true)
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        mBinding.btnSwitchPor?.run {
            singleClick {
                mViewModel.rotating(true)
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        mBinding.imgBack?.run {
            singleClick { requireActivity().onBackPressed() }
        }
        // A sound dialog that survived recreation is picked up by its tag and gets the dismiss
        // listener again, so closing it still stops the sound and resumes the countdown.
        requireActivity().supportFragmentManager.findFragmentByTag(soundDialog)?.let {
            dialog = it as CommonDialog2
            setNextDialog()
        }
    }

    private fun updateViewParam() {
        mViewModel.param?.apply {
            // A yLimit of -1 leaves the chart's y scale unchanged.
            if (yLimit != -1) {
                mViewModel.updateCs(yLimit.toFloat())
            }

            // The custom B threshold goes to both the chart's play manager and the view model,
            // which the EMG readout and progress bar divide by.
            mViewModel.emgViewStyle.playManger.setThresholdB(
                bThreshold,
                ThresholdType.TYPE_CUSTOM
            )
            mViewModel.thresholdValue = bThreshold
            mBinding.tvEmgBThValue.text = "$tempB/${mViewModel.thresholdValue}"

        }
    }

    private fun initViewStatus() {
        // On AM300B1 the A value icon is hidden; on other models the B row is shown.
        if (mViewModel.isAM300B1()) {
            mBinding.trEmgValueIv.makeGone()
        } else {
            mBinding.trEmgB.makeVisible()
        }
        // Sets the views from the machine state when the view is created, matching what
        // currentCureState does on later state changes.
        val currentState = AM300BMachineDelegate.getInstance().getCurrentState()
        val isStarted = currentState == MachineState.START
        mBinding.btnFaq?.run { isEnabled = !isStarted }
        mBinding.btnSet?.run { isEnabled = !isStarted }
        mBinding.btnSwitchLand?.run { setVisible(currentState != MachineState.INIT) }
        when (currentState) {
            MachineState.INIT -> mBinding.trStart.text = "开始"
            MachineState.START -> mBinding.trStart.text = "暂停"
            MachineState.PAUSE -> {
                mBinding.trStart.text = "开始"
                mViewModel.showCountdown = false
            }
            else -> {}
        }
    }

    private fun start() {
        // showCountdown guards against a second tap starting a second countdown.
        if (mViewModel.showCountdown) {
            return
        }
        mViewModel.showCountdown = true
        // The start parameters go out after 500 ms and EMG starts after 1000 ms, while the
        // countdown dialog runs; pauseCourse cancels both if they have not run yet.
        HandlerUtil.mainHandler.postDelayed(mViewModel.setStartParamRunnable, 500)
        HandlerUtil.mainHandler.postDelayed(mViewModel.startEmgRunnable, 1000)
        CommonDialogUtil.countdown(requireActivity(), object : CommonDialogFragment.OnDismissListener {
            override fun onDismiss() {
                // The machine starts only once the countdown dialog is dismissed.
                AM300BMachineDelegate.getInstance().start()
                mViewModel.showCountdown = false
                mViewModel.isNeedCountDown = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mViewModel.rotating(false)
        // With rotating just cleared this passes false, letting a countdown held during rotation
        // run again.
        AM300BMachineDelegate.getInstance().tempPauseCountDown(mViewModel.rotating)
    }

    override fun onDestroy() {
        super.onDestroy()
        CureSoundManager.release()
    }

    override val commonListener: ICommonListener get() = iComListener

    override fun initViewObservable() {
        // The over-threshold tip is driven by threshold events only when not rotating, not on
        // AM300B1, and not muted by disableBTipVoice.
        mViewModel.emgViewStyle.playManger.thresholdLiveData.observe(this) {
            if (!mViewModel.rotating && !mViewModel.isAM300B1()) {
                mViewModel.param?.apply {
                    if (disableBTipVoice) {
                        return@observe
                    }
                }
                // A value of 32 shows the tip and plays emgHeight; any other value, null included,
                // hides it.
                if (it != null && it == 32) {
                    if (mBinding.tvThresholdOverTip.visibility != View.VISIBLE) {
                        mBinding.tvThresholdOverTip.makeVisible()
                    }
                    play(SoundSource.emgHeight)
                } else {
                    if (mBinding.tvThresholdOverTip.visibility == View.VISIBLE) {
                        mBinding.tvThresholdOverTip.makeGone()
                    }
                }
            }
        }

        RxBus.INSTANCE.toObservable(this, SettingParamEvent::class.java).subscribe({
            updateViewParam()
        }, {
        })

        // Dialog confirmations arrive as events carrying a tag, and the dialog is looked up by
        // that tag in the activity's fragment manager.
        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java).subscribe {
            val dialog =
                requireActivity().supportFragmentManager.findFragmentByTag(it.mTag)
            if (dialog != null && dialog is CommonDialog2) {
                // The finish dialog is matched by the string form of its text resource id.
                if (dialog.tag == R.string.tv_estimate_train_process_finished.toString()) {
                    if (mViewModel.estimateInitType == 113) {
                        if (isAdded) {
                            activity?.run {
                                this@EstimatePelvicFragment.startActivity(Intent(this, ReportActivity::class.java))
                            }
                        }
                        // When estimateInitType is 113 the report activity opens and gets a sticky
                        // result event, so it can read it after subscribing; the assessment lists
                        // are copied into new mutable lists first.
                        postSticky(
                            EstimateResultEvent(
                                mViewModel.estimatePreCourseLength,
                                mViewModel.emgViewStyle,
                                mViewModel.assessment.let { Triple(it.first.toMutableList(), it.second.map { p -> p.toMutableList() }.toMutableList(), it.third.toMutableList()) }
                            )
                        );
                    }
                    dialog.dismiss()
                    requireActivity().finish()
                } else if (dialog.tag == soundDialog) {
                    dialog.dismiss()
                    AM300BMachineDelegate.getInstance().tempPauseCountDown(false)
                    mViewModel.isNeedCountDown = true
                }
            }
        }
    }

    private fun finishDialog() {
        // When estimateInitType is 114 the results are uploaded before the finish dialog opens.
        if (mViewModel.estimateInitType == 114) {
            mViewModel.uploader()
        }
        val builder = CommonDialogBuilder().createConfirmDialog(
            R.mipmap.ic_process_end,
            R.string.tv_estimate_train_process_finished
        )
        builder.show(requireActivity())
    }

    private fun updateCourseTime(time: Int) {
        mBinding.trStimulateClockTime.text = DateFormatUtil.timeFormat(time)
    }

    private fun play(soundType: Int) {
        // The four transition sounds each open a dialog with their own image and text; every other
        // id just plays.
        if (mViewModel.estimateInitType == 114) {// type 114 plays sounds without prompt dialogs
            CureSoundManager.playSound(requireContext(), soundType)
        } else {
            when (soundType) {
                SoundSource.transFast -> showDialog(R.mipmap.ic_fast_muscle, R.string.am300b_estimate_fast, soundType)
                SoundSource.transComposite -> showDialog(
                    R.mipmap.ic_composite_muscle,
                    R.string.am300b_estimate_compose,
                    soundType
                )
                SoundSource.transSlow -> showDialog(R.mipmap.ic_slow_muscle, R.string.am300b_estimate_slow, soundType)
                SoundSource.transBeforeBase -> showDialog(
                    R.mipmap.ic_fast_muscle,
                    R.string.am300b_estimate_after,
                    soundType
                )
                SoundSource.estimateStart -> CureSoundManager.playSound(requireContext(), soundType)
                else -> CureSoundManager.playSound(requireContext(), soundType)
            }
        }

    }

    private fun showDialog(tipsImg: Int, tips: Int, i: Int) {
        // The machine countdown is held while the prompt plays; setNextDialog's dismiss listener
        // lets it run again.
        AM300BMachineDelegate.getInstance().tempPauseCountDown(true)
        mViewModel.isNeedCountDown = false

        val builder = CommonDialogBuilder()
            .createConfirmDialog(tipsImg, tips, R.string.dialog_param_jump)
        dialog = builder.buildDialog()
        setNextDialog()

        // The dialog closes itself when the sound finishes, which runs the same dismiss listener
        // as a manual close.
        CureSoundManager.playSound(requireContext(), i) {
            dialog?.dismiss()
        }

        // The dialog is shown on whichever activity is current, under the tag that initView and
        // the RxBus handler search for.
        ActivityManager.getInstance().currentActivity()?.apply {
            builder.show(this as FragmentActivity, soundDialog)
        }
    }

    private fun setNextDialog() {
        // On dismiss the sound stops, the countdown resumes and the field is cleared so later
        // pauses have nothing to close.
        dialog?.run {
            setOnDismissListener {
                CureSoundManager.stop()
                AM300BMachineDelegate.getInstance().tempPauseCountDown(false)
                this@EstimatePelvicFragment.dialog = null
            }
        }
    }

    override fun isCuring(): Boolean {
        return mViewModel.isCuring()
    }

    override fun pauseCourse() {
        // A real pause cancels pending start steps, records the remaining time, closes any sound
        // prompt and pauses the course; during rotation only the countdown is held.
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
        // Drops a pending fall-off message so it cannot touch the binding after the view is gone.
        handler.removeMessages(MSG_PROBE_FALL_OFF)
    }
}
