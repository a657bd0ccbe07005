/*
 * Drives one kind of stimulation/EMG device: it turns parsed device replies into state changes and
 * listener callbacks, and turns user actions into commands. Replies arrive through the
 * AM300AListener callbacks, fed by the AM300B2Handler and AM300AParser that setReaderSender
 * attaches to protocolManager. The per-mode behaviour lives in machineWrapper, chosen in
 * initMachine from the parameter type, and most callbacks forward to it. Listener notifications
 * and most shared state updates (stimulateState, mProbeState, parameter values) are posted through
 * HandlerUtil.getMainHandler(). initMachine must run before the lifecycle, intensity and sync
 * methods, which read param and machineWrapper.
 */
package com.welsanex.vm.controler.am300b2

import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.ReferenceState
import com.welsanex.vm.controler.Tag
import com.welsanex.vm.controler.am300a2.AM300AListener
import com.welsanex.vm.controler.am300a2.AM300AParser
import com.welsanex.vm.controler.am300b2.rule.AM300B2Emg
import com.welsanex.vm.controler.am300b2.rule.AM300B2Stimulate
import com.welsanex.vm.controler.am300b2.rule.AM300B2StimulateEmg
import com.welsanex.vm.controler.machine.IMachine2
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.BatteryState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.ParamType
import com.welsanex.vm.param.SetIntensityState
import com.welsanex.vm.param.SetParamState
import com.welsanex.vm.param.StimulateState
import com.welsanex.vm.protocol.reader.IDeviceListener
import com.welsanex.vm.protocol.reader.IHandler
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import com.lib.common.util.log.KLog

/**
 * Device controller that also acts as its own protocol listener, so the handler built in
 * setReaderSender calls back into this instance.
 */
class AM300B2 : IMachine2(), AM300AListener {

    /**
     * Built only on the first setReaderSender call and reused after that, so a later rebind
     * attaches this same handler and does not use the reader and sender passed then.
     */
    private var iHandler: IHandler<AM300AListener>? = null


    /**
     * A single parser instance, installed on protocolManager each time the handler is rebound.
     */
    private var iParser = AM300AParser()

    override fun getTag(): Tag {
        return Tag.AM300B2
    }

    init {
        // Runs after the superclass has set up protocolManager, so commands built here go through
        // the same manager the handler is later attached to.
        cmd = AM300B2Cmd(protocolManager)
    }


    /**
     * Limits the low-battery callback to once per treatment; initMachine clears it.
     */
    private var onceLowBatteryTips = false


    /**
     * True when A and B intensities are adjusted together. Set by syncAdjust(true) only when both
     * channels start with equal values, and cleared by syncAdjust(false) and onDestroy.
     */
    private var syncAdjust = false

    /**
     * Has no body here; the check-off command is sent through cmd in setLifeCycle on INIT and
     * STOP.
     */
    override fun startCheckOffState() {

    }

    override fun stopCheckOffState() {
    }

    override fun initMachine(param: MachineParam) {
        super.initMachine(param)
        // The wrapper holds the mode-specific logic. Any parameter type not listed, including
        // null, falls back to the stimulate-plus-EMG wrapper.
        machineWrapper = when (param.paramType) {
            ParamType.Stimulate_Single, ParamType.Stimulate_Double -> AM300B2Stimulate(this)
            ParamType.StimulateAndEMG -> AM300B2StimulateEmg(this)
            ParamType.EMG, ParamType.EMG_ONLY -> AM300B2Emg(this)
            else -> AM300B2StimulateEmg(this)
        }

        // Resets the once-only low-battery tip for the new treatment.
        onceLowBatteryTips = false
        machineWrapper?.initMachineWrap(param)
        // Sends each channel's starting intensity to the device before the lifecycle moves to
        // INIT.
        param.params.forEach {
            setStimulateValue(
                it.stimulateValue, it.channel, 0
            )
        }
        setLifeCycle(MachineState.INIT)
    }


    override fun onCountDown(time: Int) {
        super.onCountDown(time)

        // Each countdown tick is passed to the wrapper, which decides what to stimulate at that
        // time.
        machineWrapper?.stimulate(time)
    }

    override fun onSetParamOfMuscleStimulationReply(result: Int) {
        super<AM300AListener>.onSetParamOfMuscleStimulationReply(result)
        KLog.d("onSetParamOfMuscleStimulationReply", "$result")
        // Any non-zero result counts as a failure and also sends the EMG stop command before
        // listeners are told.
        val state = when (result) {
            0 -> {
                SetParamState.SUCCESS
            }
            else -> {
                cmd?.stopEmg()
                SetParamState.FAIL
            }
        }
        HandlerUtil.getMainHandler().post {
            iCommonListeners.forEach {
                it.onSetParamReply(state)
            }
        }

    }

    override fun onWorkStatus(aStatus: Int, bStatus: Int) {
        super<AM300AListener>.onWorkStatus(aStatus, bStatus)
        // A status of 0x05 on channel A is read as charging. Any other value counts as not
        // charging.
        val isCharging = aStatus == 0x05
        // Listeners hear only about changes, so repeated status reports with the same charging
        // flag post nothing.
        if (mIsCharging != isCharging) {
            //充电状态变化
            mIsCharging = isCharging
            HandlerUtil.getMainHandler().post {
                iCommonListeners.forEach {
                    it.onChargeStateChanged(isCharging)
                }
            }
        }
        // The wrapper receives every status report, whether or not charging changed.
        machineWrapper?.machineWorkStatus(aStatus, bStatus)
    }

    override fun onStatusOfStimulate(status: Int) {
        super<AM300AListener>.onStatusOfStimulate(status)
        // The whole update runs inside the posted block, so stimulateState is read and written
        // there and not on the calling thread.
        HandlerUtil.getMainHandler().post {
            KLog.d("onStatusOfStimulate", "$status")
            // 1	A通道刺激结束
            // 2	B通道刺激结束
            // 3	全部结束
            when (status) {
                1 -> {
                    // Status 1 removes A from the running set: for example, AB_STIMULATE becomes
                    // B_STIMULATE, and a later status 2 turns that into REST. States not listed
                    // stay as they are.
                    stimulateState = when (stimulateState) {
                        StimulateState.A_STIMULATE -> {
                            StimulateState.REST
                        }
                        StimulateState.AB_STIMULATE -> {
                            StimulateState.B_STIMULATE
                        }
                        else -> stimulateState
                    }
                }
                2 -> {
                    stimulateState = when (stimulateState) {
                        StimulateState.AB_STIMULATE -> {
                            StimulateState.A_STIMULATE
                        }
                        StimulateState.B_STIMULATE -> {
                            StimulateState.REST
                        }
                        else -> {
                            stimulateState
                        }
                    }
                }
                3 -> {
                    // Status 3 always forces REST, whatever the current state. Other status values
                    // leave the state unchanged but still notify the wrapper and listeners.
                    stimulateState = StimulateState.REST
                }
            }

            // The probe stimulation flag is reset only once no channel is still stimulating.
            if (stimulateState == StimulateState.REST) {
                resetProbeStimulate()
            }

            machineWrapper?.machineStatusOfStimulate(status)
            iCommonListeners.forEach {
                it.stimulateState(stimulateState)
            }
        }
    }


    override fun onStimulateReply(type: Int, result: Int) {
        super<AM300AListener>.onStimulateReply(type, result)
        // Only a reply of type 0x15 with result 0 clears the local stimulate state. Every reply,
        // including that one, is still forwarded to the wrapper.
        if (type == 0x15) {
            if (result == 0) {
                resetStimulateState()
            }
        }
        machineWrapper?.machineStimulateReply(type, result)
    }


    override fun onSetStimulationIntensityReply(
        type: Int,
        result: Int,
        level: Int,
        channel: Int
    ) {
        super<AM300AListener>.onSetStimulationIntensityReply(type, result, level, channel)
        KLog.d("onSetStimulationIntensityReply", "$result---$level---$channel")
        //治疗进行中不处理强度回复
        if (currentState == MachineState.START) {
            return
        }

        HandlerUtil.getMainHandler().post {
            // The reported level is written back into the stored Param before listeners are told.
            // Channel 1 maps to A, 2 to B, and any other value updates both and is reported as AB.
            when (channel) {
                1 -> {
                    getParam(Channel.A)?.also { param ->
                        param.stimulateValue = level
                        iCommonListeners.forEach {
                            it.courseStimulateValue(channel = Channel.A, level)
                        }
                    }
                }
                2 -> {
                    getParam(Channel.B)?.also { param ->
                        param.stimulateValue = level

                        iCommonListeners.forEach {
                            it.courseStimulateValue(channel = Channel.B, level)
                        }
                    }
                }
                else -> {
                    getParam(Channel.A)?.also { param ->
                        param.stimulateValue = level
                    }
                    getParam(Channel.B)?.also { param ->
                        param.stimulateValue = level
                    }
                    iCommonListeners.forEach {
                        it.courseStimulateValue(channel = Channel.AB, level)
                    }
                }
            }

        }
    }


    override fun setLifeCycle(machineState: MachineState) {
        // The new state is recorded first and the superclass runs last, so the device commands and
        // listener calls below happen in between.
        machineStateContext.setState(machineState)
        when (machineState) {
            MachineState.INIT -> {
                // The check-off command is skipped for the two stimulate-only types; STOP uses the
                // same test, so check-off commands are paired.
                if (param?.paramType != ParamType.Stimulate_Single && param?.paramType != ParamType.Stimulate_Double) {
                    cmd?.startCheckOffState()
                }
                // Only the first parameter's wave is sent, as one wave for the device.
                param?.params?.getOrNull(0)?.also {
                    cmd?.setWave(it.wave)
                }
                notifyLifeCycleListener(CurrentCureState.INIT)
            }
            MachineState.START -> {
                // START first stops stimulation on both channels, so the countdown begins from a
                // stopped device.
                stopStimulate(Channel.AB)
                startCountDown()

                notifyLifeCycleListener(CurrentCureState.START)
            }
            MachineState.PAUSE -> {
                stopStimulate(Channel.AB)
                //内部重置状态
                resetStimulateState()
                pauseCountDown()

                notifyLifeCycleListener(CurrentCureState.PAUSE)
            }
            MachineState.STOP -> {
                stopStimulate(Channel.AB)
                stopCountDown()
                if (param?.paramType != ParamType.Stimulate_Single && param?.paramType != ParamType.Stimulate_Double) {
                    cmd?.stopCheckOffState()
                }
                notifyLifeCycleListener(CurrentCureState.STOP)
            }
            else -> {
            }
        }

        super.setLifeCycle(machineState)
    }

    override fun setOnFallStatus(probe: Int, electrode: Int) {
        super.setOnFallStatus(probe, electrode)

        // Fall-off status set from outside goes through the same path as a device report.
        onFallOffStatus(probe, electrode)
    }

    override fun onFallOffStatus(probe: Int, electrode: Int) {
        super<AM300AListener>.onFallOffStatus(probe, electrode)
        KLog.d("onFallOffStatus", "$probe---$electrode")
        HandlerUtil.getMainHandler().post {
            machineWrapper?.machineFallOffStatus(probe, electrode)

            // Reference is OFF only for codes 1 and 3, so it follows the A positive contact; codes
            // 0 and 2 both mean ON. Any other code keeps the previous reference value.
            when (electrode) {
                0 -> {//正极均接通
                    mProbeState.reference = ReferenceState.ON
                }
                1 -> {//正极A断开
                    mProbeState.reference = ReferenceState.OFF
                }
                2 -> {//正极B断开
                    mProbeState.reference = ReferenceState.ON
                }
                3 -> {//正极A、B都断开
                    mProbeState.reference = ReferenceState.OFF
                }
            }


            // Any code other than 0, 1 or 2 is treated as both probes off.
            when (probe) {
                0 -> {//A、B均接通
                    mProbeState.probe = ProbeState.AB_ON
                }
                1 -> {//A断开
                    mProbeState.probe = ProbeState.A_OFF
                }
                2 -> {//B断开
                    mProbeState.probe = ProbeState.B_OFF
                }
                else -> {//A、B都断开
                    mProbeState.probe = ProbeState.AB_OFF
                }
            }
            iCommonListeners.forEach {
                it.onProbeStateChange(mProbeState)
            }
        }
    }

    override fun onStimulateFallOffStatus(probe: Int) {
        super<AM300AListener>.onStimulateFallOffStatus(probe)
        HandlerUtil.getMainHandler().post {
            // Marks the probe state as stimulating and passes electrode 0 to the wrapper. The
            // reference field is not changed here.
            mProbeState.isStimulate = true
            machineWrapper?.machineFallOffStatus(probe, 0)
            when (probe) {
                0 -> {//A、B均接通
                    mProbeState.probe = ProbeState.AB_ON
                }
                1 -> {//A断开
                    mProbeState.probe = ProbeState.A_OFF
                }
                2 -> {//B断开
                    mProbeState.probe = ProbeState.B_OFF
                }
                else -> {//A、B都断开
                    mProbeState.probe = ProbeState.AB_OFF
                }
            }
            iCommonListeners.forEach {
                it.onProbeStateChange(mProbeState)
            }
        }
    }


    override fun setReaderSender(iReader: IReader, iSender: ISender) {
        //处理器未绑定或与当前不一致时重新绑定
        if (protocolManager.handler == null || protocolManager.handler != iHandler) {
            if (iHandler == null) {
                iHandler = AM300B2Handler(iReader, iSender)
                iHandler?.registerListener(this)
            }
            // Parser and handler are set before start() so the manager has both when it starts.
            protocolManager.setParser(iParser)
            protocolManager.handler = iHandler
            protocolManager.start()
        }
    }


    override fun onVersion(sv: String, hv: String) {
        super<AM300AListener>.onVersion(sv, hv)
        //回调版本号
        HandlerUtil.getMainHandler().post {
            val strSv = StringBuilder()
            val strHv = StringBuilder()
            // Each character becomes one dotted part: sv "123" gives "1.2.3". The trailing dot is
            // removed below.
            sv.toCharArray().forEach {
                strSv.append(it).append(".")
            }
            hv.toCharArray().forEach {
                strHv.append(it).append(".")
            }
            if (strSv.endsWith(".")) {
                strSv.deleteCharAt(strSv.length - 1)
            }
            if (strHv.endsWith(".")) {
                strHv.deleteCharAt(strHv.length - 1)
            }
            iCommonListeners.forEach {
                // An empty version string has no characters, so the builder stays empty and "--"
                // is reported.
                it.onVersion(
                    if (strSv.isEmpty()) "--" else strSv.toString(),
                    if (strHv.isEmpty()) "--" else strHv.toString()
                )
            }
        }
    }

    /**
     * EMG wave enable replies and EMG samples, whether from the device or from setEMGWave, are
     * handled only by the wrapper.
     */
    override fun onEnableEMGWave(type: Int, result: Int) {
        machineWrapper?.machineEnableEMGWave(type, result)
    }

    override fun setEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        onEMGWave(aEmg, bEmg, isValid)
    }

    override fun onEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        machineWrapper?.machineEMGWave(aEmg, bEmg, isValid)
    }


    override fun syncAdjust(start: Boolean): Boolean {
        if (start) {
            // param must already be set by initMachine; the !! throws otherwise.
            param?.params!!.also {
                // Sync needs more than one parameter and equal A and B values: A=5, B=5 enables
                // it; A=5, B=4 does not, and false is returned.
                syncAdjust = it.size > 1 && getParam(Channel.A)?.stimulateValue == getParam(
                    Channel.B
                )?.stimulateValue
            }
        } else {
            // Turning sync off always succeeds and returns true.
            syncAdjust = false
            return true
        }
        return syncAdjust
    }

    override fun getSyncAdjust(): Boolean {
        return syncAdjust
    }


    override fun increaseSv(channel: Channel) {
        // Adjustment is ignored unless isInitOrPause() holds, so intensity cannot be stepped while
        // a treatment is running.
        if (!isInitOrPause()) return
        // With sync on, a single-channel request is widened to AB so both channels move together.
        val channel = if (syncAdjust) Channel.AB else channel
        when (channel) {
            Channel.A, Channel.B -> {
                getParam(channel)?.also { param ->
                    param.stimulateValue += 1
                    val raseTime = param.raseTime
                    // raseTime is set to 0.5f only for the command being sent, then restored so
                    // the stored Param keeps its own value.
                    param.raseTime = 0.5f
                    cmd?.setCourseParam(mutableListOf(param), isExpModel = true)
                    param.raseTime = raseTime
                }
            }
            Channel.AB -> {
                // With sync on, both channels are set from A: A=5 gives 6 on every channel.
                // Without sync, each steps from its own value: A=5, B=3 gives 6 and 4. If A has no
                // Param, the base is 0.
                val aValue = getParam(Channel.A)?.stimulateValue ?: 0
                param?.params?.forEach {
                    it.stimulateValue =
                        if (syncAdjust) aValue + 1 else it.stimulateValue + 1
                    val raseTime = it.raseTime
                    it.raseTime = 0.5f
                    cmd?.setCourseParam(mutableListOf(it), isExpModel = true)
                    it.raseTime = raseTime
                }

            }
            else -> {

            }
        }

        // The wrapper gets the (possibly widened) channel after the new values have been sent.
        trigger(channel)
    }

    override fun decreaseSv(channel: Channel) {
        if (!isInitOrPause()) return
        // Mirrors increaseSv step for step, stepping by -1.
        val channel = if (syncAdjust) Channel.AB else channel
        when (channel) {
            Channel.A, Channel.B -> {
                getParam(channel)?.also { param ->
                    param.stimulateValue -= 1
                    val raseTime = param.raseTime
                    param.raseTime = 0.5f
                    cmd?.setCourseParam(mutableListOf(param), isExpModel = true)
                    param.raseTime = raseTime
                }
            }
            Channel.AB -> {
                val aValue = getParam(Channel.A)?.stimulateValue ?: 0
                param?.params?.forEach {
                    it.stimulateValue =
                        if (syncAdjust) aValue - 1 else it.stimulateValue - 1
                    val raseTime = it.raseTime
                    it.raseTime = 0.5f
                    cmd?.setCourseParam(mutableListOf(it), isExpModel = true)
                    it.raseTime = raseTime
                }
            }
            else -> {

            }
        }
        trigger(channel)
    }


    override fun trigger(channel: Channel) {
        machineWrapper?.trigger(channel)
    }

    override fun startStimulate(channel: Channel, isExpModel: Boolean) {
        // Current intensities for the affected channels are sent before the state changes; AB
        // selects every parameter.
        param?.params?.forEach { param ->
            if (channel == Channel.AB || param.channel == channel) {
                setStimulateValue(
                    param.stimulateValue, param.channel
                )
            }
        }

        // Starting one channel while the other is already active merges into AB: B_STIMULATE plus
        // a start on A gives AB_STIMULATE. From REST, or the same channel, only that channel is
        // marked.
        stimulateState = when (channel) {
            Channel.A -> {
                //已有其他通道在刺激时切换为AB刺激
                if (stimulateState != StimulateState.REST &&
                    stimulateState != StimulateState.A_STIMULATE
                ) {
                    StimulateState.AB_STIMULATE
                } else {
                    StimulateState.A_STIMULATE
                }

            }
            Channel.B -> {
                //已有其他通道在刺激时切换为AB刺激
                if (stimulateState != StimulateState.REST &&
                    stimulateState != StimulateState.B_STIMULATE
                ) {
                    StimulateState.AB_STIMULATE
                } else {
                    StimulateState.B_STIMULATE
                }
            }
            Channel.AB -> {
                StimulateState.AB_STIMULATE
            }
        }

        iCommonListeners.forEach {
            it.stimulateState(stimulateState)
        }

        // Set before the superclass starts stimulation, matching the reset done once status
        // replies bring the state back to REST.
        mProbeState.isStimulate = true
        super.startStimulate(channel, isExpModel)
    }

    override fun stopStimulate(channel: Channel) {
        super.stopStimulate(channel)
        // The superclass stop runs first, then the wrapper stops its own work for that channel.
        machineWrapper?.stopStimulate(channel)
    }

    override fun pauseStimulate(channel: Channel) {
        // Pausing is the same as stopping the channel here.
        stopStimulate(channel)
    }

    override fun setCourseParam(
        params: List<Param>,
        sendParam: Boolean,
        isExpModel: Boolean
    ) {
        super.setCourseParam(params, sendParam, isExpModel)
        // When sendParam is false, only the superclass stores the params and no command is sent.
        if (sendParam) {
            params.forEach {
                cmd?.setStimulateValue(it.stimulateValue, it.channel)
            }
            // The wave comes from the stored param list, not the list passed in.
            this.param?.params?.getOrNull(0)?.also {
                cmd?.setWave(it.wave)
            }
        }
    }

    /**
     * 返回当前电量level, 电压volMv, 单位mv
     */
    override fun onBattery(level: Int, volMv: Int) {
        super<AM300AListener>.onBattery(level, volMv)
        HandlerUtil.getMainHandler().post {
            var bState = BatteryState.NORMAL
            when {
                // Thresholds in mV: at or below 6700 is LOW and raises the low-battery tip.
                // Up to 7310 is LOW. Above 7370 is RESET. 7311..7370 stays NORMAL.
                volMv <= 6700 -> {
                    // This runs inside the posted block and onLowBattery posts again, so the tip
                    // reaches listeners after this battery update.
                    onLowBattery()
                    bState = BatteryState.LOW
                }
                volMv < 7311 -> {
                    bState = BatteryState.LOW
                }
                volMv > 7370 -> {
                    bState = BatteryState.RESET
                }
            }

            iCommonListeners.forEach {
                it.onBattery(
                    level, volMv, bState
                )
            }
        }
    }

    override fun onLowBattery() {
        super<AM300AListener>.onLowBattery()
        HandlerUtil.getMainHandler().post {
            // The first low-battery report after initMachine notifies listeners; later ones are
            // dropped until the next initMachine.
            if (!onceLowBatteryTips) {
                onceLowBatteryTips = true
                iCommonListeners.forEach {
                    it.onLowBattery()
                }
            }
        }
    }


    override fun start() {
        super.start()

        // The superclass start runs before the wrapper's start.
        machineWrapper?.start()
    }

    override fun startEmg() {
        machineWrapper?.startEmg()
    }

    override fun pauseEmg() {
        machineWrapper?.pauseEmg()
    }

    override fun stopEmg() {
        machineWrapper?.stopEmg()
    }

    override fun stopTimer() {
        machineWrapper?.stopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the local no-op check-off stop, stops the wrapper timer, and turns sync adjustment
        // off.
        stopCheckOffState()
        stopTimer()
        syncAdjust = false
    }


    override fun onRelease(releaseAll: Boolean) {
        // Status 0 matches no branch, so this posts a notification with the current state
        // unchanged. Status 3 then forces REST and resets probe stimulation before the superclass
        // releases.
        onStatusOfStimulate(0)
        // An intensity change still set or in progress at release is marked as failed.
        if (currentSetIntensityState == SetIntensityState.SET || currentSetIntensityState == SetIntensityState.SETTING) {
            setIntensityState = SetIntensityState.SET_FAIL
        }
        onStatusOfStimulate(3)
        super.onRelease(releaseAll)
    }
}
