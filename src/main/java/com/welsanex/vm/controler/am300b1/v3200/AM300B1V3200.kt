/*
 * Runs one stimulator/EMG device model by turning the device's protocol callbacks into shared
 * machine state, such as probe contact, stimulation, charging and battery. Each result is
 * re-posted to iCommonListeners on the main thread. The mode-specific work goes to a
 * machineWrapper, chosen from the param type in initMachine. setReaderSender wires the parser and
 * handler into protocolManager and starts it, and outgoing commands go through cmd.
 * Firmware-upgrade callbacks go straight to the upgrade helper. Every wrapper call is a null-safe
 * call, so it does nothing while machineWrapper is null, including for param types that have no
 * wrapper.
 */
package com.welsanex.vm.controler.am300b1.v3200

import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.ReferenceState
import com.welsanex.vm.controler.Tag
import com.welsanex.vm.controler.am300a2.AM300AParser
import com.welsanex.vm.controler.am300b1.v3113.upgrade.AM300B1Upgrade
import com.welsanex.vm.controler.am300b1.v3200.rule.AM300B1V3200Emg
import com.welsanex.vm.controler.am300b1.v3200.rule.AM300B1V3200Stimulate
import com.welsanex.vm.controler.am300b1.v3200.rule.AM300B1V3200StimulateEmg
import com.welsanex.vm.controler.am300b2.AM300B2Cmd
import com.welsanex.vm.controler.machine.IMachine2
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.BatteryState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.KeyCode
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.ParamType
import com.welsanex.vm.param.SetIntensityState
import com.welsanex.vm.param.SetParamState
import com.welsanex.vm.param.StimulateState
import com.welsanex.vm.param.Wave
import com.welsanex.vm.protocol.reader.IHandler
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import com.lib.common.util.log.KLog

/**
 * Acts both as the machine and as the listener that the protocol handler calls back, so every
 * device reply arrives through the overrides below.
 */
class AM300B1V3200 : IMachine2(), AM300B1V3200Listener {

    /**
     * A single parser instance, handed to protocolManager each time the handler is rewired.
     */
    private val iParser = AM300AParser()
    /**
     * Built lazily on the first setReaderSender call and reused afterwards, so the listener is
     * registered only once.
     */
    private var iHandler: IHandler<AM300B1V3200Listener>? = null
    /**
     * Built during construction with the base class's protocolManager, so the upgrade helper
     * shares the same channel as normal commands.
     */
    private val upgrade = AM300B1Upgrade(this, protocolManager)

    init {
        // Every cmd?. call in this class goes through this command object.
        cmd = AM300B2Cmd(protocolManager)
    }

    /**
     * The base class runs first, then a wrapper is picked for the param type. Any other type
     * leaves machineWrapper null, which turns every forwarded call into a no-op.
     */
    override fun initMachine(param: MachineParam) {
        super.initMachine(param)
        machineWrapper = when (param.paramType) {
            ParamType.Stimulate_Single, ParamType.Stimulate_Double -> AM300B1V3200Stimulate(this)
            ParamType.StimulateAndEMG -> AM300B1V3200StimulateEmg(this)
            ParamType.EMG, ParamType.EMG_ONLY -> AM300B1V3200Emg(this)
            else -> null
        }
        // Re-arms the one-time low-battery notice for the new session.
        onceLowBatteryTips = false
        machineWrapper?.initMachineWrap(param)
        // Pushes each configured channel's starting intensity to the device before the lifecycle
        // moves to INIT.
        param.params.forEach {
            setStimulateValue(it.stimulateValue, it.channel, 0)
        }
        setLifeCycle(MachineState.INIT)
    }

    override fun getTag(): Tag {
        return Tag.AM300B1
    }

    override fun onCountDown(time: Int) {
        super.onCountDown(time)
        machineWrapper?.stimulate(time)
    }

    /**
     * A result of 0 counts as success. Any other value reports FAIL and also tells the device to
     * stop EMG.
     */
    override fun onSetParamOfMuscleStimulationReply(result: Int) {
        super.onSetParamOfMuscleStimulationReply(result)
        KLog.d("onSetParamOfMuscleStimulationReply", result.toString())
        var state: SetParamState? = SetParamState.FAIL
        if (result != 0) {
            cmd?.stopEmg()
        } else {
            state = SetParamState.SUCCESS
        }
        HandlerUtil.mainHandler.post {
            iCommonListeners.forEach {
                it.onSetParamReply(state!!)
            }
        }
    }

    /**
     * Listeners hear only about changes in charging state. The wrapper gets every status report,
     * even when nothing changed.
     */
    override fun onWorkStatus(aStatus: Int, bStatus: Int) {
        // work status 0x05 means the device is charging
        val isCharge = aStatus == 0x05
        if (mIsCharging != isCharge) {
            mIsCharging = isCharge
            HandlerUtil.mainHandler.post {
                iCommonListeners.forEach {
                    it.onChargeStateChanged(isCharge)
                }
            }
        }
        machineWrapper?.machineWorkStatus(aStatus, bStatus)
    }

    /**
     * The state update runs inside the main-thread post, so stimulateState is only changed on the
     * main thread here. Status 1 ends channel A, 2 ends channel B and 3 ends both. For example,
     * AB_STIMULATE plus status 1 gives B_STIMULATE, and a later status 2 gives REST. An unknown
     * status leaves the state as it is.
     */
    override fun onStatusOfStimulate(status: Int) {
        super.onStatusOfStimulate(status)
        HandlerUtil.mainHandler.post {
            KLog.d("onStatusOfStimulate", status.toString())
            when (status) {
                1 -> {
                    when (stimulateState) {
                        StimulateState.A_STIMULATE -> {
                            stimulateState = StimulateState.REST
                        }
                        StimulateState.B_STIMULATE -> {

                        }
                        StimulateState.AB_STIMULATE -> {
                            stimulateState = StimulateState.B_STIMULATE
                        }
                        else -> {

                        }
                    }
                }
                2 -> {
                    when (stimulateState) {
                        StimulateState.A_STIMULATE -> {

                        }
                        StimulateState.B_STIMULATE -> {
                            stimulateState = StimulateState.REST
                        }
                        StimulateState.AB_STIMULATE -> {
                            stimulateState = StimulateState.A_STIMULATE
                        }
                        else -> {

                        }
                    }
                }
                3 -> {
                    stimulateState = StimulateState.REST
                }
            }
            // Reaching REST by any path clears the probe's stimulating flag, before the wrapper
            // and listeners see the new state.
            if (stimulateState == StimulateState.REST) {
                resetProbeStimulate()
            }
            machineWrapper?.machineStatusOfStimulate(status)
            iCommonListeners.forEach {
                it.stimulateState(stimulateState)
            }
        }
    }

    /**
     * The stimulation state is reset only on a successful stop reply. The wrapper still receives
     * every reply, whatever its type or result.
     */
    override fun onStimulateReply(type: Int, result: Int) {
        KLog.i("onStimulateReply", "刺激 type = $type, result = $result")
        // type 21: reply to the stop stimulation request
        if (type == 21) {
            if (result == 0x00) resetStimulateState()
        }
        machineWrapper?.machineStimulateReply(type, result)
    }

    /**
     * Device-reported levels are ignored while a course is running. Otherwise the reported level
     * overwrites channel A's stored value and is echoed to listeners, whatever channel the reply
     * names.
     */
    override fun onSetStimulationIntensityReply(type: Int, result: Int, level: Int, channel: Int) {
        super.onSetStimulationIntensityReply(type, result, level, channel)
        KLog.d("onSetStimulationIntensityReply", "$result---$level---$channel")
        if (currentState == MachineState.START) return
        HandlerUtil.mainHandler.post {
            getParam(Channel.A)?.apply {
                stimulateValue = level
                iCommonListeners.forEach {
                    it.courseStimulateValue(Channel.A, level)
                }
            }
        }
    }

    /**
     * The local side effects for the new state run first, and super.setLifeCycle runs last.
     */
    override fun setLifeCycle(machineState: MachineState) {
        KLog.d("machineStateContext", machineState.name)
        machineStateContext.setState(machineState)
        when (machineState) {
            MachineState.INIT -> {
                // The off-state check starts only for EMG-capable types, and the matching stop in
                // the STOP branch uses the same condition.
                if (param?.paramType != ParamType.Stimulate_Single &&
                    param?.paramType != ParamType.Stimulate_Double
                ) {
                    startCheckOffState()
                }
                notifyLifeCycleListener(CurrentCureState.INIT)
            }
            MachineState.START -> {
                // Stimulation on channel A is stopped before the countdown starts, so a course
                // begins from a stopped output.
                stopStimulate(Channel.A)
                startCountDown()
                notifyLifeCycleListener(CurrentCureState.START)
            }
            MachineState.PAUSE -> {
                stopStimulate(Channel.A)
                resetStimulateState()
                pauseCountDown()
                notifyLifeCycleListener(CurrentCureState.PAUSE)
            }
            MachineState.STOP -> {
                stopStimulate(Channel.A)
                stopCountDown()
                if (param?.paramType != ParamType.Stimulate_Single &&
                    param?.paramType != ParamType.Stimulate_Double
                ) {
                    stopCheckOffState()
                }
                notifyLifeCycleListener(CurrentCureState.STOP)
            }
            else -> {

            }
        }
        super.setLifeCycle(machineState)
    }

    /**
     * Lets a caller inject a fall-off reading, which then follows the same path as one reported by
     * the device.
     */
    override fun setOnFallStatus(probe: Int, electrode: Int) {
        super.setOnFallStatus(probe, electrode)
        onFallOffStatus(probe, electrode)
    }

    /**
     * The wrapper sees the raw codes before they are mapped. Electrode codes 0x00 and 0x02 mean
     * the reference is on, and 0x01 and 0x03 mean it is off. Any other code leaves the reference
     * unchanged.
     */
    override fun onFallOffStatus(probe: Int, electrode: Int) {
        super.onFallOffStatus(probe, electrode)
        KLog.d("onFallOffStatus", "$probe---$electrode")
        HandlerUtil.mainHandler.post {
            machineWrapper?.machineFallOffStatus(probe, electrode)
            when (electrode) {
                0x00 -> mProbeState.reference = ReferenceState.ON
                0x01 -> mProbeState.reference = ReferenceState.OFF
                0x02 -> mProbeState.reference = ReferenceState.ON
                0x03 -> mProbeState.reference = ReferenceState.OFF
            }
            // Probe code 0 means both channels are on, 1 means A is off and 2 means B is off. Any
            // other value, for example 0x03, maps to AB_OFF.
            when (probe) {
                0x00 -> mProbeState.probe = ProbeState.AB_ON
                0x01 -> mProbeState.probe = ProbeState.A_OFF
                0x02 -> mProbeState.probe = ProbeState.B_OFF
                else -> mProbeState.probe = ProbeState.AB_OFF
            }
            iCommonListeners.forEach {
                it.onProbeStateChange(mProbeState)
            }
        }
    }

    /**
     * Used during stimulation. It marks the probe state as stimulating and passes electrode 0 to
     * the wrapper, while the reference state stays as it was.
     */
    override fun onStimulateFallOffStatus(probe: Int) {
        super.onStimulateFallOffStatus(probe)
        HandlerUtil.mainHandler.post {
            mProbeState.isStimulate = true
            machineWrapper?.machineFallOffStatus(probe, 0)
            when (probe) {
                0x00 -> mProbeState.probe = ProbeState.AB_ON
                0x01 -> mProbeState.probe = ProbeState.A_OFF
                0x02 -> mProbeState.probe = ProbeState.B_OFF
                else -> mProbeState.probe = ProbeState.AB_OFF
            }
            iCommonListeners.forEach {
                it.onProbeStateChange(mProbeState)
            }

        }
    }

    /**
     * Rewiring happens only when protocolManager has no handler or a different one, so repeated
     * calls with the same handler do not restart the manager. The parser is set before the
     * handler, and start comes last.
     */
    override fun setReaderSender(iReader: IReader, iSender: ISender) {
        if (protocolManager.handler == null || protocolManager.handler != iHandler) {
            if (iHandler == null) {
                iHandler = AM300B1V3200Handler<AM300B1V3200Listener>(iReader, iSender).apply {
                    registerListener(this@AM300B1V3200)
                }
            }
            protocolManager.setParser(iParser)
            protocolManager.handler = iHandler
            protocolManager.start()
        }
    }

    override fun onVersion(sv: String, hv: String) {
        super.onVersion(sv, hv)
        val strSv = StringBuilder()
        val strHv = StringBuilder()
        sv.toCharArray().forEach {
            strSv.append(it)
            strSv.append(".")
        }
        hv.toCharArray().forEach {
            strHv.append(it)
            strHv.append(".")
        }

        // The loop leaves a trailing dot after the last character, and this removes it.
        if (strSv.endsWith(".")) {
            strSv.deleteCharAt(strSv.length - 1)
        }
        if (strHv.endsWith(".")) {
            strHv.deleteCharAt(strHv.length - 1)
        }
        HandlerUtil.mainHandler.post {
            iCommonListeners.forEach {
                it.onVersion(
                    if (strSv.isEmpty()) "--" else strSv.toString(),
                    if (strHv.isEmpty()) "--" else strHv.toString()
                )
            }
        }
    }

    override fun onEnableEMGWave(type: Int, result: Int) {
        machineWrapper?.machineEnableEMGWave(type, result)
    }

    override fun setEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        onEMGWave(aEmg, bEmg, isValid)
    }

    override fun onEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        machineWrapper?.machineEMGWave(aEmg, bEmg, isValid)
    }

    /**
     * Only codes 0x00 and 0x01 map to keys. Any other code returns before anything is posted.
     */
    override fun onKeyEvent(key: Int) {
        val keyCode: KeyCode = when (key) {
            0x00 -> {
                KeyCode.KEY_LOWER
            }
            0x01 -> {
                KeyCode.KEY_PLUS
            }
            else -> return
        }
        HandlerUtil.mainHandler.post {
            iCommonListeners.forEach {
                it.onKeyEvent(keyCode)
            }
        }

    }

    /**
     * Returns early unless isInitOrPause() holds. For A or B, each matching param is incremented
     * and sent on its own. For AB, every param is incremented first and the whole list goes out in
     * one command. No upper bound is checked here.
     */
    override fun increaseSv(channel: Channel) {
        if (!isInitOrPause()) return
        when (channel) {
            Channel.A -> {
                param?.params?.forEach {
                    if (it.channel == Channel.A) {
                        it.stimulateValue += 1
                        cmd?.setCourseParam(mutableListOf(it), isExpModel = true)
                    }
                }
            }
            Channel.B -> {
                param?.params?.forEach {
                    if (it.channel == Channel.B) {
                        it.stimulateValue += 1
                        cmd?.setCourseParam(mutableListOf(it), isExpModel = true)
                    }
                }
            }
            Channel.AB -> {
                param?.params?.forEach {
                    it.stimulateValue += 1
                }
                param?.params?.let {
                    cmd?.setCourseParam(it, isExpModel = true)
                }
            }
        }
        // The wrapper is triggered for the requested channel after the new values have been sent.
        trigger(channel)
    }

    /**
     * The mirror of increaseSv, with the same state guard and sending pattern. No lower bound is
     * checked, so a value can go below zero.
     */
    override fun decreaseSv(channel: Channel) {
        if (!isInitOrPause()) return
        when (channel) {
            Channel.A -> {
                param?.params?.forEach {
                    if (it.channel == Channel.A) {
                        it.stimulateValue -= 1
                        cmd?.setCourseParam(mutableListOf(it), isExpModel = true)
                    }
                }
            }
            Channel.B -> {
                param?.params?.forEach {
                    if (it.channel == Channel.B) {
                        it.stimulateValue -= 1
                        cmd?.setCourseParam(mutableListOf(it), isExpModel = true)
                    }
                }
            }
            Channel.AB -> {
                param?.params?.forEach {
                    it.stimulateValue -= 1
                }
                param?.params?.let {
                    cmd?.setCourseParam(it, isExpModel = true)
                }
            }
        }
        trigger(channel)
    }

    override fun trigger(channel: Channel) {
        machineWrapper?.trigger(channel)
    }

    /**
     * The stored intensities for the affected channels are pushed before the state changes.
     * Starting one channel while the other is active merges into AB. For example, starting A while
     * in B_STIMULATE gives AB_STIMULATE.
     */
    override fun startStimulate(channel: Channel, isExpModel: Boolean) {
        param?.params?.forEach {
            if (channel == Channel.AB || it.channel == channel)
                setStimulateValue(it.stimulateValue, it.channel)
        }
        stimulateState = (
            when (channel) {
                Channel.A -> {
                    if (stimulateState == StimulateState.REST || stimulateState == StimulateState.A_STIMULATE)
                        StimulateState.A_STIMULATE
                    else StimulateState.AB_STIMULATE
                }
                Channel.B -> {
                    if (stimulateState == StimulateState.REST || stimulateState == StimulateState.B_STIMULATE)
                        StimulateState.B_STIMULATE
                    else StimulateState.AB_STIMULATE
                }
                Channel.AB -> {
                    StimulateState.AB_STIMULATE
                }
            }
        )
        // Unlike the device callbacks, this notification runs on the calling thread and is not
        // posted to the main handler.
        iCommonListeners.forEach {
            it.stimulateState(stimulateState)
        }
        mProbeState.isStimulate = true
        super.startStimulate(channel, isExpModel)
    }

    /**
     * The base class stops the channel first, then the wrapper handles its own cleanup.
     */
    override fun stopStimulate(channel: Channel) {
        super.stopStimulate(channel)
        machineWrapper?.stopStimulate(channel)
    }

    /**
     * Every param passed in is forced to SWave, and the caller's objects are changed in place.
     */
    override fun setCourseParam(
        params: List<Param>,
        sendParam: Boolean,
        isExpModel: Boolean
    ) {
        params.forEach {
            it.wave = Wave.SWave
        }
        // only one course param is kept: channel A if present, otherwise the first one
        super.setCourseParam(
            if (params.isNotEmpty())
                mutableListOf(
                    params.find { it.channel == Channel.A } ?: params[0]
                ) else
                params,
            sendParam,
            isExpModel
        )
        // Even though the base class keeps only one param, every param's intensity is sent when
        // sendParam is set. For example, [B, A] stores A but sends the values for both B and A.
        if (sendParam) {
            params.forEach { cmd?.setStimulateValue(it.stimulateValue, it.channel) }
        }
    }

    /**
     * Readings below 3660 mV report LOW, and readings above 3800 mV report RESET. Anything from
     * 3660 to 3800 mV inclusive is NORMAL, so 3700 mV gives NORMAL.
     */
    override fun onBattery(level: Int, volMv: Int) {
        super.onBattery(level, volMv)
        HandlerUtil.mainHandler.post {
            iCommonListeners.forEach {
                it.onBattery(
                    level,
                    volMv,
                    when {
                        volMv < 3660 -> {
                            BatteryState.LOW
                        }
                        volMv > 3800 -> {
                            BatteryState.RESET
                        }
                        else -> {
                            BatteryState.NORMAL
                        }
                    }
                )
            }
        }
    }

    /**
     * Read and written only inside the main-thread post in onLowBattery, and cleared again by
     * initMachine.
     */
    private var onceLowBatteryTips = false

    /**
     * Only the first low-battery event after initMachine reaches listeners. Later events still
     * reach super but are not forwarded.
     */
    override fun onLowBattery() {
        super.onLowBattery()
        HandlerUtil.mainHandler.post {
            if (!onceLowBatteryTips) {
                onceLowBatteryTips = true
                iCommonListeners.forEach {
                    it.onLowBattery()
                }
            }
        }
    }

    /**
     * Pausing is treated exactly like stopping the channel.
     */
    override fun pauseStimulate(channel: Channel) {
        stopStimulate(channel)
    }

    override fun start() {
        super.start()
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

    /**
     * The upgrade flow is handled entirely by the upgrade helper. The IAP callbacks further down
     * feed it the device's replies.
     */
    override fun startUpgrade(filePath: String, hardVersion: Int): Boolean {
        return upgrade.startUpgrade(filePath, hardVersion)
    }

    override fun setUpgradeFile(filePath: String): Boolean {
        return upgrade.setUpgradeFile(filePath)
    }

    override fun queryIapVersion() {
        cmd?.queryIapVersion()
    }

    /**
     * Uses the same dotted formatting as onVersion, but builds the strings on the main thread
     * inside the post.
     */
    override fun onIapVersion(sv: String, hv: String) {
        HandlerUtil.mainHandler.post {
            val strSv = StringBuilder()
            val strHv = StringBuilder()
            sv.toCharArray().forEach {
                strSv.append(it)
                strSv.append(".")
            }
            hv.toCharArray().forEach {
                strHv.append(it)
                strHv.append(".")
            }

            if (strSv.endsWith(".")) {
                strSv.deleteCharAt(strSv.length - 1)
            }
            if (strHv.endsWith(".")) {
                strHv.deleteCharAt(strHv.length - 1)
            }
            iCommonListeners.forEach {
                it.onIapVersion(
                    if (strSv.isEmpty()) "--" else strSv.toString(),
                    if (strHv.isEmpty()) "--" else strHv.toString()
                )
            }
        }
    }

    override fun onIapEnter(result: Int) {
        upgrade.onIapEnter(result)
    }

    override fun onBeginFileTransfer() {
        upgrade.onBeginFileTransfer()
    }

    override fun onIapBeginTransfer(result: Int) {
        upgrade.onIapBeginTransfer(result)
    }

    override fun onPageCheck(pageNum: Int, flag: Int) {
        upgrade.onPageCheck(pageNum, flag)
    }

    override fun onFileCheck(result: Int) {
        upgrade.onFileCheck(result)
    }

    override fun onIapFinish(result: Int) {
        upgrade.onIapFinish(result)
    }

    override fun startCheckOffState() {

    }

    override fun stopCheckOffState() {

    }

    /**
     * After the base teardown, the off-state check and the wrapper's timer are stopped as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCheckOffState()
        stopTimer()
    }

    /**
     * A pending intensity set is marked SET_FAIL. Status 0x03 is then replayed, so stimulation
     * drops to REST, the probe's stimulating flag is cleared and listeners are told. The upgrade
     * state is reset before the base class releases.
     */
    override fun onRelease(releaseAll: Boolean) {
        if (currentSetIntensityState == SetIntensityState.SET || currentSetIntensityState == SetIntensityState.SETTING) setIntensityState = SetIntensityState.SET_FAIL
        onStatusOfStimulate(0x03)
        upgrade.reset()
        super.onRelease(releaseAll)
    }
}
