/*
 * Runs a two-channel (A and B) stimulation course screen. It reads a CourseImage from its
 * arguments, shows the remaining time and each channel's strength, and sends button taps to
 * AM300BMachineDelegate.instance. Machine events come back through iComListener, which is exposed
 * as commonListener. It updates labels and button states and feeds the stimulateState LiveData in
 * CureVMNew. initViewObservable watches that LiveData to play sounds and restyle the start button.
 * Starting schedules setStartParamRunnable 500 ms ahead while a countdown dialog runs, and
 * pauseCourse cancels that runnable.
 */
package com.fennolor.am300.ui.home.view

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.fennolor.am300.R
import com.fennolor.am300.data.db.CourseImage
import com.fennolor.am300.data.db.CourseParam
import com.fennolor.am300.databinding.Am300bFragmentMultiStimulateBinding
import com.fennolor.am300.ui.home.adapter.GuideDialog
import com.fennolor.am300.ui.home.adapter.ParamSetDialog
import com.fennolor.am300.ui.home.bean.CureSoundManager
import com.fennolor.am300.ui.home.bean.SoundSource
import com.fennolor.am300.ui.home.viewmodel.CureVMNew
import com.fennolor.am300.util.HandlerUtil
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.view.CommonDialogFragment
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.FallOffState
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.StimulateState
import com.lib.common.rx.singleClick
import com.lib.common.util.showToast
import com.lib.common.util.log.KLog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AM300bMultiStimulateFragment : Hilt_AM300bMultiStimulateFragment() {
    companion object {

        /**
         * Bundle key shared by newInstance (writer) and initView (reader); both must use the same
         * key.
         */
        private const val courseImageArgName = "courseImage"
        /**
         * A fragment built without this bundle makes requireArguments throw in initView.
         */
        fun newInstance(courseImage: CourseImage): AM300bMultiStimulateFragment {
            val bundle = Bundle()
            bundle.putSerializable(courseImageArgName, courseImage)
            return AM300bMultiStimulateFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onBindLayout(): Am300bFragmentMultiStimulateBinding {
        return Am300bFragmentMultiStimulateBinding.inflate(layoutInflater)
    }

    private val mViewModel by viewModels<CureVMNew>()
    /**
     * Non-null only while a probe tip is on screen; its dismiss listener clears it so the next
     * fall-off can open a fresh dialog.
     */
    private var probeDialog: CommonDialog2? = null
    /**
     * Shows at most one tip dialog at a time, but onProbeFall and pause still run on every call,
     * even when a dialog is already open.
     */
    private fun setProbeTips(tipRes: Int) {
        if (probeDialog == null) {
            val builder = CommonDialogBuilder().createAllowDismiss(tipRes)
            probeDialog = builder.buildDialog()?.apply {
                setOnDismissListener {
                    probeDialog = null
                }
            }
            builder.show(requireActivity())
        }
        mViewModel.onProbeFall()
        mViewModel.pause()
    }

    /**
     * Set at the start of initView; showParma and setStartBackground read it, so they must not run
     * before initView.
     */
    private lateinit var courseImage: CourseImage
    override fun initView() {
        courseImage = requireArguments().getSerializable(courseImageArgName) as CourseImage
        // The course length is given in minutes and the clock in seconds, e.g. 20 minutes gives
        // 1200 for timeFormat.
        updateCourseTime(courseImage.lengthMinute * 60)
        // A single-unit course uses only channel A, so the B section is hidden.
        if (courseImage.unitParmList.size == 1) {
            mBinding.amb300bMultiStimulateB.setVisible(false)
        }
        mBinding.am300bMultiStimulateSet.singleClick { // 设置
            // Settings open only while the delegate reports init or pause; taps during a running
            // course are ignored.
            if(!AM300BMachineDelegate.instance.isInitOrPause()){
                return@singleClick
            }
            showParma()
        }
        // Multi-unit courses try to turn sync on at once; if syncAdjust refuses, a toast appears
        // and the checkbox stays unselected.
        if (courseImage.unitParmList.size > 1) {
            setSyncAdjust()
        }
        mBinding.am300bMultiStimulateCb.singleClick {
            if(!AM300BMachineDelegate.instance.isInitOrPause()){
                return@singleClick
            }
            setSyncAdjust()
        }
        // Acts as a toggle: a running course is paused, otherwise the start sequence below runs.
        mBinding.am300bMultiStimulateStart.singleClick {
            if (AM300BMachineDelegate.instance.isStart()) {
                pauseCourse()
            } else {
                if (AM300BMachineDelegate.instance.checkDisallowStart()){
                    showToast("请先调节刺激强度")
                    return@singleClick
                }
                // AB stimulation is stopped first. Course params are pushed 500 ms later. The
                // machine only starts when the countdown dialog is dismissed.
                AM300BMachineDelegate.instance.stopStimulate(Channel.AB) // 先停止AB通道刺激
                // Captured before start() so the start sound plays only when the course had not
                // begun yet, not when resuming from pause.
                val unreadyStarted = !AM300BMachineDelegate.instance.alreadyStarted()
                HandlerUtil.mainHandler.postDelayed(setStartParamRunnable, 500)
                CommonDialogUtil.countdown(requireActivity(), object : CommonDialogFragment.OnDismissListener  {
                    override fun onDismiss() {
                        AM300BMachineDelegate.instance.start()
                        if (unreadyStarted) { //准备开始时，需要播放提示音
                            CureSoundManager.playSound(requireActivity(), SoundSource.cureStart)
                        }
                    }
                })
            }
        }
        // checkDisallowChange takes (isIncrease, channel); the same guard pattern repeats for each
        // plus and minus button below.
        mBinding.am300bMultiStimulateAAdd.singleClick {
            if(AM300BMachineDelegate.instance.checkDisallowChange(true, Channel.A)){
                showToast("超过最大数值")
                return@singleClick
            }
            AM300BMachineDelegate.instance.increaseSv(Channel.A)
        }
        mBinding.am300bMultiStimulateAMinus.singleClick {
            if(AM300BMachineDelegate.instance.checkDisallowChange(false, Channel.A)){
                showToast("超过最小数值")
                return@singleClick
            }
            AM300BMachineDelegate.instance.decreaseSv(Channel.A)
        }
        mBinding.am300bMultiStimulateBAdd.singleClick {
            if(AM300BMachineDelegate.instance.checkDisallowChange(true, Channel.B)){
                showToast("超过最大数值")
                return@singleClick
            }
            AM300BMachineDelegate.instance.increaseSv(Channel.B)
        }
        mBinding.am300bMultiStimulateBMinus.singleClick {
            if(AM300BMachineDelegate.instance.checkDisallowChange(false, Channel.B)){
                showToast("超过最小数值")
                return@singleClick
            }
            AM300BMachineDelegate.instance.decreaseSv(Channel.B)
        }
        mBinding.am300bMultiStimulateGuide.singleClick { // 引导
            if(!AM300BMachineDelegate.instance.isInitOrPause()){
                return@singleClick
            }
            showGuide()
        }
        // The guide opens automatically each time initView runs.
        showGuide()
    }

    /**
     * Copies the machine's live params into the course's unit params by position (unit i gets
     * params[i]) before opening the dialog. This changes courseImage in place, and the dialog gets
     * that same object. If getMachineParam or params is null, the units keep their old values.
     */
    private fun showParma() {
        val paramSetDialog = ParamSetDialog()
        for ((i, courseParam) in courseImage.unitParmList.withIndex()) {
            AM300BMachineDelegate.instance.getMachineParam()?.params?.get(i)?.let { param ->
                convert(courseParam, param)
            }
        }
        paramSetDialog.courseImage = courseImage
        paramSetDialog.show(requireActivity().supportFragmentManager, ParamSetDialog::class.java.name)
    }

    private fun showGuide() {
        val courseId = courseImage.courseId
        val guideDialog = GuideDialog(courseId)
        guideDialog.show(requireActivity().supportFragmentManager, GuideDialog::class.java.name)
    }

    /**
     * The new state is the inverse of the checkbox. The checkbox and the B controls change only
     * when syncAdjust returns true.
     */
    private fun setSyncAdjust() {
        val am300bMultiStimulateCb = !mBinding.am300bMultiStimulateCb.isSelected
        if(!AM300BMachineDelegate.instance.syncAdjust(am300bMultiStimulateCb)){
            showToast("AB通道强度一致方可开启！")
            return
        }
        mBinding.am300bMultiStimulateCb.isSelected = am300bMultiStimulateCb
        setCbView(am300bMultiStimulateCb)
    }

    /**
     * When sync is on, the B plus and minus buttons are disabled and B's icon and text are greyed;
     * when off, they are restored.
     */
    private fun setCbView(isSelect: Boolean) {
        if (isSelect) {
            mBinding.am300bMultiStimulateBMinus.isEnabled = false
            mBinding.am300bMultiStimulateBAdd.isEnabled = false
            mBinding.am300bMultiStimulateProbeB.setImageResource(R.mipmap.am300b_ic_probe_b_disable)
            val disableColor = ResourcesCompat.getColor(resources, R.color.postpartum_value_enable, null)
            mBinding.am300bMultiStimulateBLabel.setTextColor(disableColor)
            mBinding.am300bMultiStimulateBStrength.setTextColor(disableColor)
        } else {
            mBinding.am300bMultiStimulateBMinus.isEnabled = true
            mBinding.am300bMultiStimulateBAdd.isEnabled = true
            mBinding.am300bMultiStimulateProbeB.setImageResource(R.mipmap.am300b_ic_probe_b)
            val labelColor = ResourcesCompat.getColor(resources, R.color.am300b_label, null)
            val valueColor = ResourcesCompat.getColor(resources, R.color.am300b_stimulate_value, null)
            mBinding.am300bMultiStimulateBLabel.setTextColor(labelColor)
            mBinding.am300bMultiStimulateBStrength.setTextColor(valueColor)
        }
    }

    /**
     * Numeric machine values are stored as strings on the course param; the wave is copied as is.
     */
    fun convert(courseParam: CourseParam, param: Param) {
        courseParam.trPower = param.stimulateValue.toString()
        courseParam.frequency = param.feq.toString()
        courseParam.fulseWidth = param.pulse.toString()
        courseParam.upTime = param.raseTime.toString()
        courseParam.downTime = param.fallTime.toString()
        courseParam.workTime = param.stimulTime.toString()
        courseParam.offTime = param.restTime.toString()
        courseParam.trWave = param.wave
    }

    /**
     * Nothing happens after the course has stopped. When stimulating, the stimulate sound plays.
     * When resting, the rest sound plays only while started. No sound plays while rotating. The
     * start background is refreshed only in init, stop or pause states.
     */
    override fun initViewObservable() {
        mViewModel.stimulateState.observe(this) { b: Boolean ->
            if (mViewModel.isStop()) { // 治疗是否结束
                return@observe
            }
            if (!mViewModel.rotating) { // 转动时不播放声音
                if (b) { // 刺激时播放对应声音
                    CureSoundManager.playSound(requireContext(), SoundSource.stimulate)
                } else if (mViewModel.isStart()) {
                    CureSoundManager.playSound(requireContext(), SoundSource.rest)
                }
            }
            mBinding.am300bMultiStimulateStateTv.setVisible(b)
            if (mViewModel.isInit() || mViewModel.isStop() || mViewModel.isPause()) {
                setStartBackground() // 开始按钮,背景需要更新
            }
        }
    }

    /**
     * Kept in a field so pauseCourse can remove this exact instance from the handler. A null param
     * set is sent as an empty list.
     */
    private val setStartParamRunnable = Runnable {
        AM300BMachineDelegate.instance.setCourseParam(AM300BMachineDelegate.instance.getMachineParam()?.params?: ArrayList())
    }

    /**
     * The button looks disabled if any channel in use is at its minimum. For example, with two
     * units, A at 5 and B at minimum, it is disabled; with one unit, only A counts.
     */
    private fun setStartBackground() {
        val disableBg = if (courseImage.unitParmList.size > 1) {
            mViewModel.isStimulateMin(Channel.A) || mViewModel.isStimulateMin(Channel.B)
        } else {
            mViewModel.isStimulateMin(Channel.A)
        }
        mBinding.am300bMultiStimulateStart.setBackgroundResource(if (disableBg) R.drawable.bg_btn_disable else R.drawable.bg_btn_cure)
    }

    private fun updateCourseTime(time: Int) {
        val timeString: String = DateFormatUtil.timeFormat(time)
        mBinding.am300bMultiStimulateClockTime.setText(timeString)
    }

    /**
     * Always returns the single iComListener instance.
     */
    override val commonListener: ICommonListener get() {
        return iComListener
    }

    private val iComListener: ICommonListener = object : ICommonListener {
        override fun onProbeStateChange(probeState: FallOffState) {
            KLog.d("onFallOffStatus", probeState.toString())
            when (probeState.probe) {
                // A_OFF and AB_OFF show the same channel-A tip; other probe states do nothing.
                ProbeState.A_OFF, ProbeState.AB_OFF -> setProbeTips(R.string.am300b_a_fall_off)
                ProbeState.B_OFF -> setProbeTips(R.string.am300b_b_fall_off)
                else -> {}
            }
        }

        override fun countDownTime(time: Int) {
            updateCourseTime(time)
        }

        // Any channel other than A or B (such as AB) writes the value to both labels. The start
        // background is then recalculated, because it depends on these values.
        override fun courseStimulateValue(channel: Channel, value: Int) {
            when (channel) {
                Channel.A -> mBinding.am300bMultiStimulateAStrength.setText(value.toString())
                Channel.B -> mBinding.am300bMultiStimulateBStrength.setText(value.toString())
                else -> {
                    mBinding.am300bMultiStimulateAStrength.setText(value.toString())
                    mBinding.am300bMultiStimulateBStrength.setText(value.toString())
                }
            }
            setStartBackground()
        }

        // START locks A's buttons and PAUSE unlocks them. B's buttons change only when sync is
        // off, because setCbView keeps them disabled while sync is on.
        override fun currentCureState(currentCureState: CurrentCureState) {
            when (currentCureState) {
                CurrentCureState.START -> {
                    mBinding.am300bMultiStimulateStart.text = "暂停"
                    mBinding.am300bMultiStimulateAMinus.isEnabled= false
                    mBinding.am300bMultiStimulateAAdd.isEnabled = false
                    if(!mBinding.am300bMultiStimulateCb.isSelected){
                        mBinding.am300bMultiStimulateBMinus.isEnabled= false
                        mBinding.am300bMultiStimulateBAdd.isEnabled = false
                    }
                }
                CurrentCureState.PAUSE -> {
                    mBinding.am300bMultiStimulateStart.text = "开始"
                    mBinding.am300bMultiStimulateAMinus.isEnabled= true
                    mBinding.am300bMultiStimulateAAdd.isEnabled = true
                    if(!mBinding.am300bMultiStimulateCb.isSelected){
                        mBinding.am300bMultiStimulateBMinus.isEnabled= true
                        mBinding.am300bMultiStimulateBAdd.isEnabled = true
                    }
                }
                else -> {}
            }
        }

        // Every state except REST counts as stimulating. The value is posted only when it changes,
        // so the observer does not replay sounds for repeated events.
        override fun stimulateState(stimulateState: StimulateState) {
            val stimulateFlag = stimulateState != StimulateState.REST
            if (mViewModel.stimulateState.value != stimulateFlag) {
                mViewModel.stimulateState.postValue(stimulateFlag)
            }
        }
    }

    /**
     * A course counts as curing once the delegate reports it has started, including while paused.
     */
    override fun isCuring(): Boolean {
        return  AM300BMachineDelegate.instance.alreadyStarted()
    }

    /**
     * Removing the pending runnable stops params from being pushed after a pause issued during the
     * countdown.
     */
    override fun pauseCourse() {
        HandlerUtil.mainHandler.removeCallbacks(setStartParamRunnable)
        // The != false test also covers a null value, so the observer always sees a final false
        // before the device pauses.
        if(mViewModel.stimulateState.value != false){
            mViewModel.stimulateState.postValue(false)
        }
        AM300BMachineDelegate.instance.pause()
    }
}
