/*
 * Drives the stimulation course screen, judged by its code to serve an AM300B machine. It reads
 * the course parameters from a sticky RxBus event and sets up the CureVMNew shared with the
 * activity. It then wires start/pause, the strength +/- buttons and the help, setting, rotation
 * and back buttons. Machine callbacks arrive through iCommonListener and are pushed into LiveData
 * in the view model, and the observers turn them into button images, text, visibility and sounds.
 * The view model's rotating flag is set before an orientation change so that the recreated
 * fragment skips re-initialising and replaying sounds, and onResume clears it again.
 */
package com.fennolor.am300.ui.home.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.fennolor.am300.R
import com.fennolor.am300.databinding.Am300bFragmentStimulateBinding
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
import androidx.core.view.isVisible
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.view.CommonDialogFragment
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.FallOffState
import com.welsanex.vm.param.StimulateState
import com.lib.common.rx.RxBus
import com.lib.common.rx.post
import com.lib.common.rx.singleClick
import com.lib.common.util.getDrawableCompat
import com.lib.common.util.makeGone
import com.lib.common.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StimulateFragment : Hilt_StimulateFragment() {
    /**
     * Scoped to the activity, so the same view model and its state survive the fragment being
     * recreated on rotation.
     */
    private val mViewModel by activityViewModels<CureVMNew>()
    /**
     * Non-null only while the probe dialog is shown; the dismiss listener resets it, so
     * setProbeTips never stacks a second dialog.
     */
    private var probeDialog: CommonDialog2? = null
    /**
     * Assigned only in setCourseGroupTitle when the local course list is non-empty, and the title
     * click that reads it is installed in that same branch.
     */
    private lateinit var mCourseListPop: CourseListPopWindow

    private var stimulateCourseParam: StimulateCourseParam? = null//获取治疗参数

    override fun onBindLayout(): Am300bFragmentStimulateBinding =
        Am300bFragmentStimulateBinding.inflate(layoutInflater)

    override fun initView() {

        if (AM300BMachineDelegate.getInstance().isAM300B1()) {
            mBinding.am300bImageview2?.makeGone()
            mBinding.am300bTextview2?.makeGone()
        }
        // The callback sends the helper's adjustment results back into setStimulateBtn and the
        // view model's channel A level.
        mViewModel.adjustStimulateValueHelper.init(requireActivity(), adjustStimulateValueCallback)
        initViewStatus()
        // Being sticky, the last posted StimulateCourseParam is delivered even if it was posted
        // before this view existed. During rotation the view model already holds the parameters,
        // so only the displayed level is reposted. Errors are swallowed by the empty consumer.
        RxBus.INSTANCE.toObservableSticky(this, StimulateCourseParam::class.java).subscribe({
            if (mViewModel.rotating.not()) {
                stimulateCourseParam = it
                mViewModel.init(it)
            } else {
                mViewModel.stimulateLv.postValue(mViewModel.param?.value ?: 0)
            }
            // Only an explicit false hides the setting row; a null param leaves it shown.
            if (mViewModel.param?.groupCourse == false) {
                mBinding.am300bTrSetting?.makeGone()
            }
            setCourseGroupTitle()
            mBinding.am300bTvTitle?.text = mViewModel.getTitle(it)
            mViewModel.courseTimeWhenDisCon.postValue(AM300BMachineDelegate.getInstance().getCountDownTime())
            mBinding.stimulateClockTime.text = DateFormatUtil.timeFormat(AM300BMachineDelegate.getInstance().getCountDownTime())
            if (mViewModel.isAutoStart) {
                // The flag is cleared before the simulated click, so a later delivery of the
                // sticky event cannot start the course twice.
                mViewModel.isAutoStart = false
                mBinding.stimulateStart.performClick()
            }
        }, {})

        mBinding.apply {
            stimulateStart.singleClick {
                // On every model other than V3113, channel A stimulation is stopped on each tap
                // before the state is checked.
                if (!mViewModel.isAM300B1V3113()) {
                    AM300BMachineDelegate.getInstance().stopStimulate(Channel.A)
                }
                when (AM300BMachineDelegate.getInstance().getCurrentState()) {
                    MachineState.START -> pauseCourse()
                    else -> {
                        if (mViewModel.isSettingStimulateValue()) {
                            showToast("正在调节刺激强度请稍等")
                        } else if (mViewModel.isNeedTrigger && mViewModel.isStimulateMin(Channel.A)) {
                            showToast("请先设置刺激强度")
                        } else {
                            // The first start goes straight to mViewModel.start(): it sets the
                            // start parameters, then blocks the button for 1000 ms. Once countdown
                            // is true, later starts go through start() and its countdown dialog.
                            if (mViewModel.countdown) start() else {
                                mViewModel.countdown = true
                                mViewModel.setStartParam()
                                mBinding.stimulateStart.isEnabled = false
                                HandlerUtil.mainHandler.postDelayed({
                                    mBinding.stimulateStart.isEnabled = true
                                    mViewModel.start()
                                }, 1000)
                            }
                        }
                    }
                }

            }

            // Debounce interval for +/-: 100 ms on V3113 and 500 ms otherwise.
            val time = if (mViewModel.isAM300B1V3113()) 100L else 500L
            stimulateAdd.singleClick(time) {
                setStimulate(true)
            }

            stimulateMinus.singleClick(time) {
                setStimulate(false)
            }

            am300bTrHelp?.singleClick {
                val bundle = Bundle().apply {
                    putString("web_title", getString(com.fennolor.am300.R.string.tv_title_common_question))
                    putString("web_url", "file:///android_asset/problem/index.html")
                }
                // isAdded avoids starting the page from a fragment that is no longer attached.
                if (isAdded) startActivity(
                    Intent(activity, CustomWebActivity::class.java).also { it.putExtras(bundle) }
                )
            }

            am300bTrSetting?.singleClick { post(CourseParamSetting()) }

            am300bBtnSwitchLand?.setOnClickListener {
                // rotating is set before the orientation request so the recreated fragment sees it
                // in the sticky subscriber and the observers.
                mViewModel.rotating(true)
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            am300bBtnSwitchPor?.singleClick {
                mViewModel.rotating(true)
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            am300bImgBack?.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }


    }

    /**
     * Syncs the start text and the +/- images with the machine state when the view is built, for
     * example after rotation. Only START disables setting and help. States other than INIT, START
     * and PAUSE keep the layout's default text.
     */
    private fun initViewStatus() {
        var clickable = false
        when (AM300BMachineDelegate.getInstance().getCurrentState()) {
            MachineState.INIT -> {
                mBinding.stimulateStart.text = "开始"
                setStimulateDisable(false)
            }

            MachineState.START -> {
                clickable = true
                mBinding.stimulateStart.text = "暂停"
                setStimulateDisable(true)
            }

            MachineState.PAUSE -> {
                mBinding.stimulateStart.text = "开始"
                mViewModel.showCountdown = false
                setStimulateDisable(false)
            }

            else -> {

            }
        }
        mBinding.am300bTrSetting?.isEnabled = !clickable
        mBinding.am300bTrHelp?.isEnabled = !clickable
        mBinding.am300bBtnSwitchLand?.isVisible =
            AM300BMachineDelegate.getInstance().getCurrentState() != MachineState.INIT
    }


    override fun initViewObservable() {

        // Events after stop are ignored. Sounds are skipped while rotating so that redelivered
        // LiveData values don't replay them, and the rest sound plays only while the course is
        // running.
        mViewModel.stimulateState.observe(this@StimulateFragment) { isStimulate ->
            if (mViewModel.isStop()) return@observe
            if (!mViewModel.rotating) {
                if (isStimulate) play(SoundSource.stimulate)
                else if (mViewModel.isStart()) play(SoundSource.rest)
            }

            mBinding.stimulateStateTv.isVisible = isStimulate
            if (mViewModel.isInit() || mViewModel.isPause()) setStartBackground()
        }

        mViewModel.stimulateLv.observe(this@StimulateFragment) {
            // Only an explicit preFinish of false skips the update; a null param falls through.
            if (mViewModel.param?.preFinish == false) return@observe
            if (!mViewModel.rotating) {
                setStimulateBtn(it)
            } else {
                // While rotating, the value stored in param wins over the posted one.
                setStimulateBtn(mViewModel.param?.value ?: 0)
            }
            setStartBackground()
        }
        // After the parameters are edited, their value is reposted so the strength display and
        // button images refresh.
        RxBus.INSTANCE.toObservable(this, SettingParamEvent::class.java).subscribe({
            mViewModel.param?.let {
                mViewModel.stimulateLv.postValue(it.value)
            }
        }, {})
    }

    private val adjustStimulateValueCallback = object : AdjustStimulateValueHelper.Callback {
        override fun onValueAdjustPre(value: Int) {
            setStimulateBtn(value)
        }

        override fun onSetStimulateLevel(value: Int) {
            // Only V3113 with a positive level marks stimulation as active, locks +/- and sends
            // the level to channel A; other cases do nothing here.
            if (mViewModel.isAM300B1V3113() && value > 0) {
                mViewModel.stimulateState.value = true
                setStimulateDisable(true)
                mViewModel.setStimulateLevel(Channel.A, value)
            }
        }

        override fun onReset() {
            // Restores the display to the level the view model holds for channel A, or 0 if it has
            // none.
            setStimulateBtn(mViewModel.getParam(Channel.A)?.stimulateValue ?: 0)
        }
    }

    private val iCommonListener = object : ICommonListener {

        override fun countDownTime(time: Int) {
            mBinding.stimulateClockTime.text = DateFormatUtil.timeFormat(time)
        }

        override fun stimulateState(stimulateState: StimulateState) {

            // Any state other than REST counts as stimulating. Posting only on a change avoids
            // rerunning the observer, which would replay the sound.
            val isStimulate = stimulateState != StimulateState.REST
            if (mViewModel.stimulateState.value != isStimulate) {
                mViewModel.stimulateState.postValue(isStimulate)
            }
        }

        override fun courseStimulateValue(channel: Channel, value: Int) {
            // Level reports are dropped while the setting panel is open and for channel B, so only
            // channel A drives the display.
            if (mViewModel.isSettingShowing) return
            if (channel == Channel.B) return
            mViewModel.stimulateLv.postValue(value)
        }

        override fun onProbeStateChange(probeState: FallOffState) {
            when (probeState.probe) {
                // Only A_OFF or AB_OFF raise the probe tip; other probe states are ignored.
                ProbeState.A_OFF, ProbeState.AB_OFF -> setProbeTips()
                else -> {}
            }
        }

        override fun currentCureState(currentCureState: CurrentCureState) {

            val isStart = currentCureState == CurrentCureState.START

            mBinding.apply {
                am300bTrSetting?.isEnabled = !isStart
                am300bTrHelp?.isEnabled = !isStart

                am300bBtnSwitchLand?.isVisible = currentCureState != CurrentCureState.INIT

                when (currentCureState) {
                    CurrentCureState.INIT -> {

                    }

                    CurrentCureState.START -> {
                        if (!mViewModel.rotating) play(SoundSource.cureStart)
                        stimulateStart.text = "暂停"
                        setStimulateDisable(true)
                    }

                    CurrentCureState.PAUSE -> {
                        stimulateStart.text = "开始"
                        mViewModel.showCountdown = false
                        setStimulateDisable(false)
                    }

                    // STOP saves temporary data and signals the end through mCureFinish, besides
                    // resetting the controls.
                    CurrentCureState.STOP -> {
                        stimulateStart.text = "开始"
                        setStimulateDisable(false)
                        stimulateStateTv.isVisible = false
                        mViewModel.saveTmpData()
                        mViewModel.mCureFinish.postValue(true)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Whether or not the dialog is already showing, each call reports the probe fall to the view
     * model and pauses the course.
     */
    private fun setProbeTips() {

        if (probeDialog == null) {
            CommonDialogBuilder().createAllowDismiss(R.string.media_probe_disabled).apply {
                probeDialog = buildDialog()?.apply { setOnDismissListener { probeDialog = null } }
                show(requireActivity())
            }
        }
        mViewModel.onProbeFall()
        mViewModel.pause()
    }

    private fun start() {

        // The showCountdown guard keeps repeated taps from opening more than one countdown dialog.
        if (mViewModel.showCountdown) return
        mViewModel.showCountdown = true
        // The start parameters are applied 500 ms later, while the countdown dialog is up;
        // pauseCourse cancels this runnable if it has not run yet.
        HandlerUtil.mainHandler.postDelayed(mViewModel.setStartParamRunnable, 500)
        CommonDialogUtil.countdown(requireActivity(), object : CommonDialogFragment.OnDismissListener {
            override fun onDismiss() {
                mViewModel.start()
                mViewModel.showCountdown = false
                mViewModel.isNeedCountDown = true
            }
        })
    }

    private fun setCourseGroupTitle() {

        // With no local courses the title gets no drop-down icon or click, and mCourseListPop
        // stays unassigned.
        if (mViewModel.mLocalCourseList.isEmpty()) return
        mCourseListPop = CourseListPopWindow(requireContext()).apply {
            setCourseList(mViewModel.mLocalCourseList)
        }
        mBinding.am300bTvTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            requireContext().getDrawableCompat(com.fennolor.am300.R.mipmap.ic_drop_down),
            null
        )
        mBinding.am300bTvTitle?.singleClick {
            if (mCourseListPop.isShowing) mCourseListPop.dismiss()
            else mCourseListPop.showAsDropDown(mBinding.am300bTvTitle, -50, 0)
        }
    }

    private fun setStartBackground() {
        if (mViewModel.isSettingShowing) return
        // && binds tighter than ||, so the button looks disabled when any one of these holds:
        // V3113 while a value is being set, a pre-set in progress, or a trigger needed with
        // channel A at its minimum.
        val b = mViewModel.isAM300B1V3113() && mViewModel.isSettingStimulateValue()
                || mViewModel.adjustStimulateValueHelper.isPreSettingStimulate
                || mViewModel.isNeedTrigger && mViewModel.isStimulateMin(Channel.A)
        mBinding.stimulateStart.setBackgroundResource(if (b) R.drawable.bg_btn_disable else R.drawable.bg_btn_cure)
    }

    private fun setStimulate(isAdd: Boolean) {

        if (mViewModel.isStart()) {
            showToast("请暂停治疗后调节刺激强度")
            return
        }
        if (mViewModel.isAM300B1V3113() && mViewModel.stimulateState.value == true) {
            showToast("请等待刺激完成后调节刺激强度")
            return
        }

        // The current level is read back from the strength text, which setStimulateBtn always
        // fills with a number.
        val curStimulateValue = mBinding.stimulateStrength.text.toString().toInt()
        val tips = mViewModel.getTips(isAdd, curStimulateValue)
        // getTips returns -1 when the step is allowed; any other value is shown as a dialog
        // message resource and the step is dropped.
        if (tips != -1) {
            CommonDialogBuilder().createAllowDismiss(tips).show(requireActivity())
            return
        }

        mViewModel.adjustStimulateValueHelper.adjust(
            curStimulateValue,
            isAdd,
            mViewModel.isAM300B1V3113()
        )
    }

    /**
     * true greys out both buttons; false recomputes both from the stored level through
     * setStimulateBtn.
     */
    private fun setStimulateDisable(b: Boolean) {
        if (b) {
            mBinding.stimulateAdd.setImageResource(R.mipmap.ic_add_disable_n)
            mBinding.stimulateMinus.setImageResource(R.mipmap.ic_minus_disable_n)
        } else {
            setStimulateBtn(mViewModel.param?.value ?: 0)
        }
    }

    private fun setStimulateBtn(stimulateLv: Int) {

        // Writes the shown level back into param, so the display and param stay equal, which other
        // code reads as the current value.
        mViewModel.param?.value = stimulateLv
        mBinding.stimulateStrength.text = stimulateLv.toString()
        val stimulateState =
            mViewModel.isAM300B1V3113() && AM300BMachineDelegate.getInstance().getProbeState().probe == ProbeState.AB_ON && mViewModel.stimulateState.value == true

        // Both buttons are greyed out while the course runs, or on V3113 while stimulating with
        // both probes on.
        if (stimulateState || mViewModel.isStart()) {
            mBinding.stimulateAdd.setImageResource(R.mipmap.ic_add_disable_n)
            mBinding.stimulateMinus.setImageResource(R.mipmap.ic_minus_disable_n)
            return
        }
        // The branches are tried in order: a level equal to the maximum disables only add, and a
        // level at the minimum or 0 disables only minus. If maximum and minimum were equal, the
        // maximum branch would win.
        when (stimulateLv) {
            mViewModel.getMaxStimulateLevel() -> {
                mBinding.stimulateAdd.setImageResource(R.mipmap.ic_add_disable_n)
                mBinding.stimulateMinus.setImageResource(R.mipmap.ic_minus_enable_n)
            }

            mViewModel.getMinStimulateLevel(), 0 -> {
                mBinding.stimulateAdd.setImageResource(R.mipmap.ic_add_enable_n)
                mBinding.stimulateMinus.setImageResource(R.mipmap.ic_minus_disable_n)
            }

            else -> {
                mBinding.stimulateAdd.setImageResource(R.mipmap.ic_add_enable_n)
                mBinding.stimulateMinus.setImageResource(R.mipmap.ic_minus_enable_n)
            }
        }
    }

    private fun play(type: Int) {
        CureSoundManager.playSound(requireContext(), type)
    }

    override fun isCuring(): Boolean = mViewModel.isCuring()

    override fun onResume() {
        super.onResume()
        // Clears the rotation flag and passes false to tempPauseCountDown, ending the countdown
        // hold taken during rotation.
        mViewModel.rotating(false)
        AM300BMachineDelegate.getInstance().tempPauseCountDown(mViewModel.rotating)
    }

    override fun pauseCourse() {
        // During rotation the course is not paused; the countdown is only held through
        // tempPauseCountDown.
        if (!mViewModel.rotating) {
            HandlerUtil.mainHandler.removeCallbacks(mViewModel.setStartParamRunnable)
            // The remaining time is recorded before pausing, so it reflects the moment of the
            // pause.
            mViewModel.courseTimeWhenDisCon.postValue(AM300BMachineDelegate.getInstance().getCountDownTime())
            mViewModel.isNeedCountDown = false
            setStimulateDisable(false)
            mViewModel.pause()
        } else {
            AM300BMachineDelegate.getInstance().tempPauseCountDown(mViewModel.rotating)
        }
    }

    override fun finish() {
        super.finish()
        // Drops the stimulateState observers on finish so late state changes no longer update this
        // view.
        mViewModel.stimulateState.removeObservers(this)
    }

    override val commonListener: ICommonListener get() = iCommonListener
}
