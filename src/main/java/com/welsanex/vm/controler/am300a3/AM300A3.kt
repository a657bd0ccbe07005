/*
 * Controls a two-channel (A and B) stimulation machine: user actions go out as commands through
 * `cmd`, and device replies come back through the `AM300AListener` callbacks. `setReaderSender`
 * wires the reader and sender into `protocolManager` with an `AM300AHandler` that reports back to
 * this object. `initMachine` picks the `machineWrapper` for stimulate-only or stimulate-and-EMG
 * courses, and most calls and callbacks are also passed to that wrapper. The per-channel
 * intensities in `param`, the `stimulateState`, the `syncAdjust` flag and `mProbeState` are shared
 * state that both directions read and change. Most callbacks post their state changes and listener
 * notifications to the main handler, so those updates run on the main thread.
 */
package com.welsanex.vm.controler.am300a3

import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.ICommonAction
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.ReferenceState
import com.welsanex.vm.controler.Tag
import com.welsanex.vm.controler.am300a2.AM300AParser
import com.welsanex.vm.controler.am300a2.rule.AM300A2Stimulate
import com.welsanex.vm.controler.am300a2.rule.AM300A2StimulateEmg
import com.welsanex.vm.controler.machine.IMachine2
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.BatteryState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.KeyCode
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.ParamType
import com.welsanex.vm.param.SetParamState
import com.welsanex.vm.param.StimulateState
import com.welsanex.vm.protocol.reader.IHandler
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import com.lib.common.util.log.KLog

class AM300A3 : IMachine2(), AM300AListener {
    private var iHandler: IHandler<AM300AListener>? = null
    private val iParser = AM300AParser()

    /**
     * When true, `increaseSv` and `decreaseSv` ignore the channel asked for and change A and B
     * together; every fall-off report turns it off again.
     */
    private var syncAdjust = false
    /**
     * @return 开启时返回 AB 是否同步，关闭时返回 true
     */
    override fun syncAdjust(start: Boolean): Boolean {
        // `isSync` starts true, so stopping sync returns true. With A=10 and B=10, starting gives
        // true and turns sync on; with A=10 and B=12, it gives false and sync stays off.
        var isSync = true
        syncAdjust = if (start) {
            val size = param?.params!!.size
            isSync = if (size > 1) {
                getParam(Channel.A)?.stimulateValue == getParam(Channel.B)?.stimulateValue
            } else {
                // With one channel or none there is nothing to keep in step, so sync cannot be
                // turned on.
                false
            }
            isSync
        } else {
            false
        }
        // Listeners learn the resulting flag, not the requested `start` value, so a refused
        // request is reported as false.
        HandlerUtil.mainHandler.post {
            for (iCommonListener in iCommonListeners) {
                iCommonListener.isSync(syncAdjust)
            }
        }
        return isSync
    }

    override fun getSyncAdjust() = syncAdjust

    override fun pauseStimulate(channel: Channel) {
        // This machine has no separate pause command, so pausing a channel stops it.
        stopStimulate(channel)
    }

    override fun stopAutoCure() {
        super.stopAutoCure()
        cmd?.stopAutoCure()
    }

    override fun setEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        // EMG data set from outside takes the same path as EMG reported by the device.
        onEMGWave(aEmg, bEmg, isValid)
    }

    override fun startCheckOffState() {
        cmd?.startCheckOffState()
    }

    override fun stopCheckOffState() {
        cmd?.stopCheckOffState()
    }

    override fun setCourseParam(params: List<Param>, sendParam: Boolean, isExpModel: Boolean) {
        // The base class stores the course first; each channel's intensity is then sent, and the
        // wave of the first entry is used for the whole course.
        super.setCourseParam(params, sendParam, isExpModel)
        params.forEach { param ->
            cmd?.setStimulateValue(param.stimulateValue, param.channel)
        }
        params.getOrNull(0)?.let {
            cmd?.setWave(it.wave)
        }
    }

    override fun startStimulate(channel: Channel, isExpModel: Boolean) {
        // Only the channels being started have their stored intensity sent again, and AB means
        // every entry.
        param?.params?.forEach { param ->
            if (channel == Channel.AB || param.channel == channel) {
                setStimulateValue(param.stimulateValue, param.channel)
            }
        }
        // The new state merges with what is already running. For example, if B is stimulating and
        // A is started, the state becomes `AB_STIMULATE`; A started from `REST` gives
        // `A_STIMULATE`.
        stimulateState = when (channel) {
            Channel.A -> run {
                if (stimulateState == StimulateState.REST || stimulateState == StimulateState.A_STIMULATE) {
                    StimulateState.A_STIMULATE
                } else {
                    StimulateState.AB_STIMULATE
                }
            }

            Channel.B -> run {
                if (stimulateState == StimulateState.REST || stimulateState == StimulateState.B_STIMULATE) {
                    StimulateState.B_STIMULATE
                } else {
                    StimulateState.AB_STIMULATE
                }
            }

            Channel.AB -> run {
                StimulateState.AB_STIMULATE
            }
        }
        // Listeners are told about the merged state before the base class starts stimulation.
        iCommonListeners.forEach { commonListener ->
            commonListener.stimulateState(stimulateState)
        }
        super.startStimulate(channel, isExpModel)
    }

    override fun increaseSv(channel: Channel) {
        // Intensity can only be changed while `isInitOrPause()` is true; otherwise the call does
        // nothing.
        if (!isInitOrPause()) {
            return
        }
        // Sync mode turns a one-channel request into AB, so both values move together.
        val mChannel = if (syncAdjust) {
            Channel.AB
        } else {
            channel
        }
        when (mChannel) {
            Channel.A -> {
                param?.params?.forEach { param ->
                    if (param.channel == Channel.A) {
                        // For example, A goes from 5 to 6 and only A's entry is sent. The second
                        // flag tells the command whether stimulation is resting at that moment.
                        param.stimulateValue = param.stimulateValue + 1
                        cmd?.setCourseParam(mutableListOf(param), stimulateState == StimulateState.REST, true)
                    }
                }
            }

            Channel.B -> {
                param?.params?.forEach { param ->
                    if (param.channel == Channel.B) {
                        param.stimulateValue = param.stimulateValue + 1
                        cmd?.setCourseParam(mutableListOf(param), stimulateState == StimulateState.REST, true)
                    }
                }
            }

            Channel.AB -> {
                // In AB mode, every entry is raised first and then the whole list goes out in one
                // command.
                param?.params?.forEach { param ->
                    param.stimulateValue = param.stimulateValue + 1
                }
                param?.params?.let {
                    cmd?.setCourseParam(it, stimulateState == StimulateState.REST, true)
                }
            }
        }
        // Asks the device for its parameters after the change; `decreaseSv` does not make this
        // call.
        cmd?.queryParam()
        // `trigger` passes the actual channel, AB in sync mode, on to the wrapper.
        trigger(mChannel)
    }

    override fun decreaseSv(channel: Channel) {
        // The same guard, sync override and send pattern as `increaseSv`, but each value drops by
        // one.
        if (!isInitOrPause()) {
            return
        }
        val mChannel = if (syncAdjust) {
            Channel.AB
        } else {
            channel
        }
        when (mChannel) {
            Channel.A -> {
                param?.params?.forEach { param ->
                    if (param.channel == Channel.A) {
                        param.stimulateValue = param.stimulateValue - 1
                        cmd?.setCourseParam(mutableListOf(param), stimulateState == StimulateState.REST, true)
                    }
                }
            }

            Channel.B -> {
                param?.params?.forEach { param ->
                    if (param.channel == Channel.B) {
                        param.stimulateValue = param.stimulateValue - 1
                        cmd?.setCourseParam(mutableListOf(param), stimulateState == StimulateState.REST, true)
                    }
                }
            }

            Channel.AB -> {
                param?.params?.forEach { param ->
                    param.stimulateValue = param.stimulateValue - 1
                }
                param?.params?.let {
                    cmd?.setCourseParam(it, stimulateState == StimulateState.REST, true)
                }
            }
        }
        trigger(mChannel)
    }

    override fun trigger(channel: Channel) {
        super.trigger(channel)
        // After the base handling, the wrapper also gets the trigger so it can act for the current
        // course type.
        machineWrapper?.trigger(channel)
    }

    override fun setReaderSender(iReader: IReader, iSender: ISender) {
        // Does nothing if this machine's handler is already installed, so calling again does not
        // restart the protocol.
        if (!(protocolManager.handler != null && protocolManager.handler == iHandler)) {
            // The handler is built and registered only once; later calls with a different reader
            // or sender reuse the first handler.
            if (iHandler == null) {
                iHandler = AM300AHandler(iReader, iSender)
                iHandler?.registerListener(this)
            }
            // The parser must be set before the handler is installed and `start()` is called.
            protocolManager.setParser(iParser)
            protocolManager.handler = iHandler
            protocolManager.start()
        }
    }

    override fun initMachine(param: MachineParam) {
        super.initMachine(param)
        // Course types other than the three listed leave `machineWrapper` null, so every
        // `machineWrapper?.` call becomes a no-op.
        machineWrapper = when (param.paramType) {
            ParamType.Stimulate_Single, ParamType.Stimulate_Double -> AM300A2Stimulate(this)
            ParamType.StimulateAndEMG -> AM300A2StimulateEmg(this)
            else -> null
        }
        machineWrapper?.initMachineWrap(param)
        // Each channel's starting intensity is pushed with an extra argument of 0 before the
        // lifecycle moves to INIT.
        param.params.forEach { params ->
            setStimulateValue(params.stimulateValue, params.channel, 0)
        }
        setLifeCycle(MachineState.INIT)
    }

    override fun start() {
        super.start()
        // Each lifecycle step runs the base class first and then the wrapper.
        machineWrapper?.start()
    }

    override fun startEmg() {
        super.startEmg()
        machineWrapper?.startEmg()
    }

    override fun pauseEmg() {
        super.pauseEmg()
        machineWrapper?.pauseEmg()
    }

    override fun stopEmg() {
        super.stopEmg()
        machineWrapper?.stopEmg()
    }

    override fun stopTimer() {
        // Only the wrapper's timer is stopped; the base class is not called here.
        machineWrapper?.stopTimer()
    }

    override fun onDestroy() {
        // After base cleanup, fall-off checking and the wrapper timer are stopped.
        super.onDestroy()
        stopCheckOffState()
        stopTimer()
    }

    override fun getTag() = Tag.AM300A2

    /**
     * probe：0 A,B 都有电极板接触，1 A 脱落，2 B 脱落，其他 A,B 都脱落
     * electrode：0 参考电极接触，其他参考电极脱落
     */
    override fun onFallOffStatus(probe: Int, electrode: Int) {
        super.onFallOffStatus(probe, electrode)
        KLog.d("onFallOffStatus", "$probe---$electrode")
        // The whole reaction runs on the main thread, so the lifecycle and listener updates happen
        // together there.
        HandlerUtil.mainHandler.post {
            machineWrapper?.machineFallOffStatus(probe, electrode)
            if (electrode == 0) {
                mProbeState.reference = ReferenceState.ON
            } else {
                // The reference electrode state is set before the probe cases, so listeners always
                // get both parts at the end.
                mProbeState.reference = ReferenceState.OFF
            }

            when {
                // In sync mode without the EMG wrapper, any detached probe is treated as both
                // channels off: both intensities drop to 0 and sync ends.
                syncAdjust && probe > 0 && machineWrapper !is AM300A2StimulateEmg -> {
                    if (isStart()) {
                        setLifeCycle(MachineState.PAUSE)
                    }
                    // Each branch that loses a probe clears sync, because the channels are no
                    // longer in step.
                    syncAdjust = false

                    param?.params?.forEach { param ->
                        param.stimulateValue = 0
                    }
                    iCommonListeners.forEach { commonListener ->
                        commonListener.courseStimulateValue(Channel.AB, 0)
                    }
                    mProbeState.probe = ProbeState.AB_OFF
                }

                probe == 0 -> {
                    mProbeState.probe = ProbeState.AB_ON
                }

                else -> when (probe) {
                    // Only A is reset. A started course pauses first, so it does not keep running
                    // with a zeroed channel.
                    1 -> {
                        if (isStart()) {
                            setLifeCycle(MachineState.PAUSE)
                        }
                        syncAdjust = false
                        getParam(Channel.A)?.stimulateValue = 0
                        iCommonListeners.forEach { commonListener ->
                            commonListener.courseStimulateValue(Channel.A, 0)
                        }
                        mProbeState.probe = ProbeState.A_OFF
                    }

                    // For B, the pause happens only when the EMG wrapper is in use; A's intensity
                    // is kept.
                    2 -> {
                        if (isStart() && machineWrapper is AM300A2StimulateEmg) {
                            setLifeCycle(MachineState.PAUSE)
                        }
                        syncAdjust = false
                        getParam(Channel.B)?.stimulateValue = 0
                        iCommonListeners.forEach { commonListener ->
                            commonListener.courseStimulateValue(Channel.B, 0)
                        }
                        mProbeState.probe = ProbeState.B_OFF
                    }

                    else -> {
                        if (isStart()) {
                            setLifeCycle(MachineState.PAUSE)
                        }
                        syncAdjust = false
                        param?.params?.forEach { param ->
                            param.stimulateValue = 0
                        }
                        iCommonListeners.forEach { commonListener ->
                            commonListener.courseStimulateValue(Channel.AB, 0)
                        }
                        mProbeState.probe = ProbeState.AB_OFF
                    }
                }
            }

            // The device is queried after every fall-off report, whatever the branch.
            queryAutoCure()

            iCommonListeners.forEach { commonListener ->
                commonListener.onProbeStateChange(mProbeState)
            }
        }
    }

    override fun onAutoCureMode(model: Int, testModel: Int, aStimulate: Int, bStimulate: Int, time: Int) {
        super.onAutoCureMode(model, testModel, aStimulate, bStimulate, time)
        // 同步设备上报的课程时间，不超过当前课程时长
        if (model == 1 && !machineStateContext.isInit()) {
            (this as ICommonAction).setCourseTime(if (time + 1 > currentTime) currentTime else time + 1)
            // After syncing the time, the device's course is stopped if the app is paused, or the
            // local countdown restarts if it is running.
            if (machineStateContext.isPause()) {
                cmd?.stopAutoCure()
            }
            if (machineStateContext.isStart()) {
                startCountDown()
            }
        } else if (model == 0) {
            (this as ICommonAction).setCourseTime(time + 1)
        }
    }


    override fun onWorkStatus(aStatus: Int, bStatus: Int) {
        // 状态 5 表示充电中
        val isGoCharge = aStatus == 5
        // Listeners hear about charging only when the state changes, not on every status report.
        if (mIsCharging != isGoCharge) {
            mIsCharging = isGoCharge
            HandlerUtil.mainHandler.post {
                iCommonListeners.forEach { commonListener ->
                    commonListener.onChargeStateChanged(isGoCharge)
                }
            }
        }
        machineWrapper?.machineWorkStatus(aStatus, bStatus)
    }

    override fun onEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        machineWrapper?.machineEMGWave(aEmg, bEmg, isValid)
    }

    override fun onSetWaveTypeReply(result: Int) {
        super.onSetWaveTypeReply(result)
    }

    override fun onVersion(sv: String, hv: String) {
        super.onVersion(sv, hv)
        HandlerUtil.mainHandler.post {
            val strSv = StringBuilder()
            val strHv = StringBuilder()
            // Each character becomes one dotted part, so "123" becomes "1.2.3." and then "1.2.3"
            // once the trailing dot is removed.
            sv.toCharArray().forEach { char ->
                strSv.append(char).append(".")
            }
            hv.toCharArray().forEach { char ->
                strHv.append(char).append(".")
            }
            if (strSv.endsWith(".")) {
                strSv.deleteCharAt(strSv.length - 1)
            }
            if (strHv.endsWith(".")) {
                strHv.deleteCharAt(strHv.length - 1)
            }

            // An empty version string is shown as "--".
            iCommonListeners.forEach { commonListener ->
                commonListener.onVersion(if (strSv.isEmpty()) "--" else strSv.toString(), if (strHv.isEmpty()) "--" else strHv.toString())
            }
        }
    }

    override fun onStimulateReply(type: Int, result: Int) {
        KLog.i("onStimulateReply", "刺激 type = $type, result = $result")
        // Only this reply type with result 0 clears the local stimulate state; every reply still
        // goes on to the wrapper.
        if (type == 0x15 && result == 0) {
            resetStimulateState()
        }
        machineWrapper?.machineStimulateReply(type, result)
    }

    override fun onKeyEvent(key: Int) {
        val keyCode = when (key) {
            0 -> {
                KeyCode.KEY_LOWER
            }

            1 -> {
                KeyCode.KEY_PLUS
            }

            else -> {
                // Any other key code returns early, so listeners are not notified.
                return
            }
        }
        HandlerUtil.mainHandler.post {
            iCommonListeners.forEach { commonListener ->
                commonListener.onKeyEvent(keyCode)
            }
        }
    }

    override fun onSetParamOfMuscleStimulationReply(result: Int) {
        super.onSetParamOfMuscleStimulationReply(result)
        KLog.d("onSetParamOfMuscleStimulationReply", "$result")
        // A nonzero result stops EMG at once, before listeners hear FAIL on the main thread.
        val state = if (result != 0) {
            cmd?.stopEmg()
            SetParamState.FAIL
        } else {
            SetParamState.SUCCESS
        }
        HandlerUtil.mainHandler.post {
            iCommonListeners.forEach { commonListener ->
                commonListener.onSetParamReply(state)
            }
        }
    }

    override fun onStatusOfStimulate(status: Int) {
        super.onStatusOfStimulate(status)
        HandlerUtil.mainHandler.post {
            KLog.d("onStatusOfStimulate", "${status}")
            // Each status removes a channel from the merged state: 0x01 removes A (AB becomes B, A
            // becomes REST), 0x02 removes B, and 0x03 goes straight to REST.
            when (status) {
                0x01 -> {
                    when (stimulateState) {
                        StimulateState.A_STIMULATE -> {
                            stimulateState = StimulateState.REST
                        }

                        StimulateState.AB_STIMULATE -> {
                            stimulateState = StimulateState.B_STIMULATE
                        }

                        else -> {
                        }
                    }
                }

                0x02 -> {
                    when (stimulateState) {
                        StimulateState.AB_STIMULATE -> {
                            stimulateState = StimulateState.A_STIMULATE
                        }

                        StimulateState.B_STIMULATE -> {
                            stimulateState = StimulateState.REST
                        }

                        else -> {
                        }
                    }
                }

                0x03 -> {
                    stimulateState = StimulateState.REST
                }
            }
            // The wrapper gets the raw status after the local state is updated.
            machineWrapper?.machineStatusOfStimulate(status)
            iCommonListeners.forEach { commonListener ->
                commonListener.stimulateState(stimulateState)
            }
        }
    }

    override fun onOnceTrigerStimulate(reply: Int) {
        super.onOnceTrigerStimulate(reply)
    }

    override fun onCurrentWaveTypeReply(result: Int) {
        super.onCurrentWaveTypeReply(result)
    }

    override fun onStimulationIntensity(event: Int, value: Int) {
        super.onStimulationIntensity(event, value)
    }

    override fun onSetStimulationIntensityReply(type: Int, result: Int, level: Int, channel: Int) {
        super.onSetStimulationIntensityReply(type, result, level, channel)
        KLog.d("onSetStimulationIntensityReply", "$result---$level---$channel")
        // While a course is running, intensity replies from the device do not overwrite the stored
        // values.
        if (currentState == MachineState.START) {
            return
        }
        HandlerUtil.mainHandler.post {
            // 0x01 updates A, 0x02 updates B, and any other channel value sets both to the same
            // level.
            when (channel) {
                0x01 -> {
                    getParam(Channel.A)?.stimulateValue = level
                    iCommonListeners.forEach {
                        it.courseStimulateValue(Channel.A, level)
                    }
                }

                0x02 -> {
                    getParam(Channel.B)?.stimulateValue = level
                    iCommonListeners.forEach {
                        it.courseStimulateValue(Channel.B, level)
                    }
                }

                else -> {
                    getParam(Channel.A)?.stimulateValue = level
                    getParam(Channel.B)?.stimulateValue = level
                    iCommonListeners.forEach {
                        it.courseStimulateValue(Channel.AB, level)
                    }
                }
            }
        }
    }

    override fun onDeviceSN(sn: String) {
        super.onDeviceSN(sn)
    }

    override fun onEnableEMGWave(aEnableEmg: Int, bEnableEmg: Int) {
        super.onEnableEMGWave(aEnableEmg, bEnableEmg)
    }

    override fun onLowBattery() {
        super.onLowBattery()
        HandlerUtil.mainHandler.post {
            iCommonListeners.forEach {
                it.onLowBattery()
            }
        }
    }

    override fun onBattery(level: Int, volMv: Int) {
        super.onBattery(level, volMv)
        // The level is passed on unchanged; only the voltage decides the state.
        HandlerUtil.mainHandler.post {
            val state = when {
                // volMv up to 7310 inclusive is LOW, anything above 7370 is RESET, and
                // 7311..7370, such as 7340, is NORMAL.
                volMv <= 7310 -> {
                    BatteryState.LOW
                }

                volMv > 7370 -> {
                    BatteryState.RESET
                }

                else -> {
                    BatteryState.NORMAL
                }
            }
            iCommonListeners.forEach {
                it.onBattery(level, volMv, state)
            }
        }
    }

    override fun onSetTrigerStimulateReply(eventType: Int, reply: Int) {
        super.onSetTrigerStimulateReply(eventType, reply)
    }

    override fun onCountDown(time: Int) {
        super.onCountDown(time)
    }

    override fun setLifeCycle(machineState: MachineState) {
        KLog.d("machineStateContext", machineState.name)
        // The new state is stored before the side effects below, and the base class is called
        // last.
        machineStateContext.setState(machineState)
        when (machineState) {
            MachineState.INIT -> {
                stopStimulateTimer()
                // In INIT, any stimulate timer is stopped, and the first entry's wave is sent
                // again so the device matches the course.
                if (machineWrapper is AM300A2StimulateEmg) {//AM300A2StimulateEmg 才会有防脱
                    startCheckOffState()
                }
                param?.params?.getOrNull(0)?.let {
                    cmd?.setWave(it.wave)
                }
                notifyLifeCycleListener(CurrentCureState.INIT)
            }

            MachineState.START -> {
                // Any running stimulation is stopped before the course starts.
                stopStimulate(Channel.AB)
                // With the EMG wrapper, timing is counted locally. Otherwise the device runs the
                // course itself with A and B values defaulting to 0 and `currentTime`, and is then
                // queried.
                if (machineWrapper is AM300A2StimulateEmg) {
                    startCountDown()
                } else {
                    val aStimulate = getParam(Channel.A)?.stimulateValue ?: 0
                    val bStimulate = getParam(Channel.B)?.stimulateValue ?: 0
                    cmd?.startAutoCure(1, 1, aStimulate, bStimulate, currentTime)
                    cmd?.queryAutoCure()
                }
                notifyLifeCycleListener(CurrentCureState.START)
            }

            MachineState.PAUSE -> {
                // Pausing stops both channels, clears the stimulate state, and freezes the
                // countdown. Without the EMG wrapper the device is also queried.
                stopStimulate(Channel.AB)
                resetStimulateState()
                pauseCountDown()
                if (machineWrapper !is AM300A2StimulateEmg) {
                    cmd?.queryAutoCure()
                }
                notifyLifeCycleListener(CurrentCureState.PAUSE)
            }

            MachineState.STOP -> {
                // Stopping ends stimulation and the countdown; fall-off checking is turned off
                // only for the EMG wrapper, the only one that turned it on.
                stopStimulate(Channel.AB)
                stopCountDown()
                if (machineWrapper is AM300A2StimulateEmg) {
                    cmd?.stopCheckOffState()
                }
                notifyLifeCycleListener(CurrentCureState.STOP)
            }

            else -> {
            }
        }
        super.setLifeCycle(machineState)
    }


    override fun deviceBreakdown(reason: Int) {
        super.deviceBreakdown(reason)
    }

    override fun onRelease(releaseAll: Boolean) {
        super.onRelease(releaseAll)
    }

    init {
        // The command object is built on the shared `protocolManager` at construction, so commands
        // go through whatever handler `setReaderSender` installs later.
        cmd = AM300A3Cmd(protocolManager)
    }


    override fun setOnFallStatus(probe: Int, electrode: Int) {
        // Lets a fall-off status be injected from outside; it then takes the same path as a device
        // report, including the main-thread handling.
        super.setOnFallStatus(probe, electrode)
        onFallOffStatus(probe, electrode)
    }
}
