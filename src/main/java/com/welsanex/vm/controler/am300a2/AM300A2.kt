/*
 * Adapts the AM300A2 device to the shared IMachine2 machine model. Device callbacks from the
 * AM300AHandler update shared state: stimulateState, mProbeState, the charging flag and the
 * stimulate values in param. They also forward each event to a mode-specific rule object held in
 * machineWrapper, and most post listener notifications onto the main handler. initMachine must run
 * first so that machineWrapper and param exist, and setReaderSender connects the reader and sender
 * so that callbacks arrive. Outgoing commands go through cmd, and lifecycle changes go through
 * setLifeCycle, which sends device commands before the base class handles the new state.
 */
package com.welsanex.vm.controler.am300a2

import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.ReferenceState
import com.welsanex.vm.controler.Tag
import com.welsanex.vm.controler.am300a2.rule.AM300A2Emg
import com.welsanex.vm.controler.am300a2.rule.AM300A2Stimulate
import com.welsanex.vm.controler.am300a2.rule.AM300A2StimulateAlternates
import com.welsanex.vm.controler.am300a2.rule.AM300A2StimulateEmg
import com.welsanex.vm.controler.machine.IMachine2
import com.welsanex.vm.controler.machine.IRule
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
import com.welsanex.vm.protocol.reader.IDeviceListener
import com.welsanex.vm.protocol.reader.IHandler
import com.welsanex.vm.protocol.reader.IParser
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import com.welsanex.vm.protocol.writer.model.StimulationParam
import com.lib.common.util.log.KLog

class AM300A2 : IMachine2(), AM300AListener {
    /**
     * Created only once, on the first setReaderSender call, and then reused; it is compared
     * against protocolManager's current handler to decide whether rewiring is needed.
     */
    private var iHandler: IHandler<AM300AListener>? = null
    /**
     * Allows the low-battery notification to fire once per treatment; initMachine clears it and
     * onLowBattery sets it.
     */
    private var onceLowBatteryTips = false
    /**
     * One parser instance, handed to protocolManager every time setReaderSender rewires the
     * connection.
     */
    private val iParser: IParser = AM300AParser()

    init {
        // cmd stays null if protocolManager is null at construction, and every cmd?. call after
        // that does nothing.
        cmd = protocolManager?.let { AM300A2Cmd(it) }
    }

    override fun getTag(): Tag = Tag.AM300A2

    override fun initMachine(param: MachineParam) {
        // The base class must run first, because the code below reads the param it stores.
        super.initMachine(param)
        // 初始化MachineWrapper
        machineWrapper = when (param.paramType) {
            ParamType.Stimulate_Single,
            ParamType.Stimulate_Double -> {
                AM300A2Stimulate(this)
            }
            ParamType.EMG,
            ParamType.EMG_ONLY -> {
                AM300A2Emg(this)
            }
            ParamType.StimulateAndEMG -> {
                AM300A2StimulateEmg(this)
            }
            ParamType.StimulateAlternates -> {
                AM300A2StimulateAlternates(this)
            }
        }
        // Clears the low-battery flag so that a new treatment can warn again.
        this.onceLowBatteryTips = false
        machineWrapper?.initMachineWrap(param)
        for (item in param.params) {
            // Pushes each configured channel's starting intensity to the device before the INIT
            // lifecycle step sends the wave.
            setStimulateValue(item.stimulateValue, item.channel, 0)
        }
        setLifeCycle(MachineState.INIT)
    }

    override fun onCountDown(time: Int) {
        super.onCountDown(time)
        // 处理需要倒计时的规则
        machineWrapper?.stimulate(time)
    }

    override fun onSetParamOfMuscleStimulationReply(result: Int) {
        super<AM300AListener>.onSetParamOfMuscleStimulationReply(result)
        KLog.d("onSetParamOfMuscleStimulationReply", result.toString())
        var state = SetParamState.FAIL
        // Any nonzero result counts as failure and also stops EMG on the device; only 0 reports
        // SUCCESS.
        if (result != 0) {
            cmd?.stopEmg()
        } else {
            state = SetParamState.SUCCESS
        }
        HandlerUtil.getMainHandler().post {
            for (listener in iCommonListeners) {
                listener.onSetParamReply(state)
            }
        }
    }

    override fun onWorkStatus(aStatus: Int, bStatus: Int) {
        // Only aStatus 5 counts as charging; listeners are notified only when the flag changes.
        // The wrapper, however, receives every status report.
        val isCharging = (aStatus == 5)
        if (mIsCharging != isCharging) {
            mIsCharging = isCharging
            // Copies the flag into a local so that the posted block reports the value at the
            // moment of this change, not a later one.
            val chargingStatus = mIsCharging
            HandlerUtil.getMainHandler().post {
                for (listener in iCommonListeners) {
                    listener.onChargeStateChanged(chargingStatus)
                }
            }
        }
        machineWrapper?.machineWorkStatus(aStatus, bStatus)
    }

    override fun onStatusOfStimulate(status: Int) {
        super<AM300AListener>.onStatusOfStimulate(status)
        // The whole transition runs on the main thread, so reads and writes of stimulateState are
        // ordered with startStimulate calls made there.
        HandlerUtil.getMainHandler().post {
            KLog.d("onStatusOfStimulate", status.toString())
            when (status) {
                // Status 1 ends A: if only A was running the device rests, and if both were
                // running, B remains.
                1 -> when (stimulateState) {
                    StimulateState.A_STIMULATE -> stimulateState = StimulateState.REST
                    StimulateState.AB_STIMULATE -> stimulateState = StimulateState.B_STIMULATE
                    else -> {
                    }
                }
                // Status 2 ends B: AB falls back to A, and B alone falls to REST.
                2 -> when (stimulateState) {
                    StimulateState.AB_STIMULATE -> stimulateState = StimulateState.A_STIMULATE
                    StimulateState.B_STIMULATE -> stimulateState = StimulateState.REST
                    else -> {
                    }
                }
                // Status 3 forces REST from any state; onRelease uses this to reset the device.
                3 -> stimulateState = StimulateState.REST
                else -> {
                }
            }
            if (stimulateState == StimulateState.REST) {
                // 进入休息状态时重置探头刺激检测
                resetProbeStimulate()
            }
            // The wrapper is notified after stimulateState has been updated, and listeners are
            // notified after the wrapper.
            machineWrapper?.machineStatusOfStimulate(status)
            for (listener in iCommonListeners) {
                listener.stimulateState(stimulateState)
            }
        }
    }

    override fun onStimulateReply(type: Int, result: Int) {
        KLog.i("onStimulateReply", "刺激 type = $type, result = $result")
        // Only a type 0x15 reply with result 0 resets the local stimulate state; the wrapper still
        // gets every reply.
        if (type == 0x15) {
            if (result == 0) {
                resetStimulateState()
            }
        }
        machineWrapper?.machineStimulateReply(type, result)
    }

    /**
     * @param channel 1：A 路 2：B 路 其他：AB路
     */
    override fun onSetStimulationIntensityReply(
        type: Int,
        result: Int,
        level: Int,
        channel: Int
    ) {
        super<AM300AListener>.onSetStimulationIntensityReply(type, result, level, channel)
        KLog.d("onSetStimulationIntensityReply", "$result---$level---$channel")
        // Device intensity echoes are ignored while the machine is in START, so param values are
        // left unchanged during treatment.
        if (currentState == MachineState.START) return
        HandlerUtil.getMainHandler().post {
            var p: Param?
            when (channel) {
                // For a single channel, listeners are told only when that channel has a Param. The
                // AB branch below always notifies, even if both params are missing.
                1 -> {
                    p = getParam(Channel.A)
                    if (p != null) {
                        p.stimulateValue = level
                        for (listener in iCommonListeners) {
                            listener.courseStimulateValue(Channel.A, level)
                        }
                    }
                }
                2 -> {
                    p = getParam(Channel.B)
                    if (p != null) {
                        p.stimulateValue = level
                        for (listener in iCommonListeners) {
                            listener.courseStimulateValue(Channel.B, level)
                        }
                    }
                }
                else -> {
                    // Any channel value other than 1 or 2 writes the same level to both A and B.
                    p = getParam(Channel.A)
                    if (p != null) {
                        p.stimulateValue = level
                    }
                    p = getParam(Channel.B)
                    if (p != null) {
                        p.stimulateValue = level
                    }
                    for (listener in iCommonListeners) {
                        listener.courseStimulateValue(Channel.AB, level)
                    }
                }
            }
        }
    }

    override fun setLifeCycle(machineState: MachineState) {
        KLog.d("machineStateContext", machineState.name)
        // The state context is updated before the device commands below are sent; the base
        // setLifeCycle runs last.
        machineStateContext.setState(machineState)
        when (machineState) {
            MachineState.INIT -> {
                // Probe checking is started only for modes that include EMG; the stimulation-only
                // modes named here skip it.
                if (param?.paramType != ParamType.Stimulate_Single
                    && param?.paramType != ParamType.Stimulate_Double
                    && param?.paramType != ParamType.StimulateAlternates
                ) {
                    // 肌电+刺激模式初始就需要开始开启探头检测
                    cmd?.startCheckOffState()
                }
                val params = param?.params
                if (params != null) {
                    // Only the first Param's wave is sent, because the device takes one wave for
                    // both channels.
                    val p = params.getOrNull(0)
                    if (p != null) {
                        cmd?.setWave(p.wave)
                    }
                }
                notifyLifeCycleListener(CurrentCureState.INIT)
            }
            MachineState.START -> {
                // Any running stimulation is stopped before the countdown starts.
                stopStimulate(Channel.AB)
                startCountDown()
                notifyLifeCycleListener(CurrentCureState.START)
            }
            MachineState.PAUSE -> {
                stopStimulate(Channel.AB)
                // PAUSE also clears the local stimulate state, which START and STOP do not do
                // here.
                resetStimulateState()
                pauseCountDown()
                notifyLifeCycleListener(CurrentCureState.PAUSE)
            }
            MachineState.STOP -> {
                stopStimulate(Channel.AB)
                stopCountDown()
                // Mirrors the INIT check: probe checking stops only in modes that include EMG, and
                // stimulation-only modes keep it running.
                if (param?.paramType != ParamType.Stimulate_Single
                    && param?.paramType != ParamType.Stimulate_Double
                    && param?.paramType != ParamType.StimulateAlternates
                ) {
                    // 肌电+刺激模式停止时停止探头检测，单刺激继续探头检测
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
        // Sends the base-class entry point through the same handling as the device callback, so
        // both paths update mProbeState identically.
        onFallOffStatus(probe, electrode)
    }

    /**
     * @param probe 0x00：表示AB电极都落／脱
     * 0x01：表示A电极落／脱
     * 0x02：表示B电极落／脱
     * @param electrode 0x00表示无脱落
     * 0x01表示AB电极片脱落
     * 0x02表示参考电极落
     * 0x03表示参考电极脱落
     */
    override fun onFallOffStatus(probe: Int, electrode: Int) {
        super<AM300AListener>.onFallOffStatus(probe, electrode)
        KLog.d("onFallOffStatus", "$probe---$electrode")
        HandlerUtil.getMainHandler().post {
            // The wrapper is called before mProbeState is updated, so if it reads mProbeState it
            // sees the previous probe and reference state.
            machineWrapper?.machineFallOffStatus(probe, electrode)
            when (electrode) {
                // Codes 0x00 and 0x02 mark the reference as ON, and 0x01 and 0x03 mark it as OFF;
                // any other code leaves the reference unchanged.
                0x00 -> mProbeState.reference = ReferenceState.ON
                0x01 -> mProbeState.reference = ReferenceState.OFF
                0x02 -> mProbeState.reference = ReferenceState.ON
                0x03 -> mProbeState.reference = ReferenceState.OFF
                else -> {
                }
            }
            when (probe) {
                0x00 -> mProbeState.probe = ProbeState.AB_ON
                0x01 -> mProbeState.probe = ProbeState.A_OFF
                0x02 -> mProbeState.probe = ProbeState.B_OFF
                else -> mProbeState.probe = ProbeState.AB_OFF
            }
            for (listener in iCommonListeners) {
                listener.onProbeStateChange(mProbeState)
            }
        }
    }

    override fun onStimulateFallOffStatus(probe: Int) {
        super<AM300AListener>.onStimulateFallOffStatus(probe)
        HandlerUtil.getMainHandler().post {
            // Marks the probe as stimulating before mapping the state, and leaves the reference
            // state as it was.
            mProbeState.isStimulate = true
            // Passes electrode code 0x00 so that the wrapper receives this through the same
            // fall-off path with no electrode change.
            machineWrapper?.machineFallOffStatus(probe, 0x00)
            when (probe) {
                0x00 -> mProbeState.probe = ProbeState.AB_ON
                0x01 -> mProbeState.probe = ProbeState.A_OFF
                0x02 -> mProbeState.probe = ProbeState.B_OFF
                else -> mProbeState.probe = ProbeState.AB_OFF
            }
            for (listener in iCommonListeners) {
                listener.onProbeStateChange(mProbeState)
            }
        }
    }

    override fun setReaderSender(iReader: IReader, iSender: ISender) {
        // Rewires when protocolManager has no handler, or when it has a different one than ours.
        // The parser and handler are installed before start().
        if (super.protocolManager?.handler == null || super.protocolManager?.handler != iHandler) {
            // A previously created handler is kept, so the listener is registered only once.
            if (null == iHandler) {
                iHandler = AM300AHandler(iReader, iSender)
                iHandler?.registerListener(this)
            }
            super.protocolManager?.setParser(iParser)
            super.protocolManager?.handler = iHandler
            super.protocolManager?.start()
        }
    }

    override fun onVersion(sv: String, hv: String) {
        super<AM300AListener>.onVersion(sv, hv)
        HandlerUtil.getMainHandler().post {
            val Sv = StringBuilder()
            val Hv = StringBuilder()
            // Puts a dot after every character and then drops the trailing one. For example, sv
            // "123" becomes "1.2.3", and an empty sv becomes "--".
            for (c in sv.toCharArray()) {
                Sv.append(c).append(".")
            }
            for (b in hv.toCharArray()) {
                Hv.append(b).append(".")
            }
            if (Sv.endsWith(".")) {
                Sv.deleteCharAt(Sv.length - 1)
            }
            if (Hv.endsWith(".")) {
                Hv.deleteCharAt(Hv.length - 1)
            }
            for (listener in iCommonListeners) {
                listener.onVersion(
                    if (Sv.isEmpty()) "--" else Sv.toString(),
                    if (Hv.isEmpty()) "--" else Hv.toString()
                )
            }
        }
    }

    override fun onEnableEMGWave(type: Int, result: Int) {
        machineWrapper?.machineEnableEMGWave(type, result)
    }

    override fun setEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        // Shares one path with the device EMG callback, so both sources reach the wrapper the same
        // way.
        onEMGWave(aEmg, bEmg, isValid)
    }

    override fun onEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        // emg有效信号
        machineWrapper?.machineEMGWave(aEmg, bEmg, isValid)
    }

    /**
     * 0x00是减键,0x01是加键
     */
    override fun onKeyEvent(key: Int) {
        val keyCode = when (key) {
            0x00 -> KeyCode.KEY_LOWER
            0x01 -> KeyCode.KEY_PLUS
            else -> return
        }
        HandlerUtil.getMainHandler().post {
            for (listener in iCommonListeners) {
                listener.onKeyEvent(keyCode)
            }
        }
    }

    override fun increaseSv(channel: Channel) {
        // Intensity changes only when isInitOrPause() is true; otherwise nothing is sent and
        // trigger is not called.
        if (!isInitOrPause()) return
        when (channel) {
            Channel.A -> {
                val param = param
                if (param != null && param.params.isNotEmpty()) {
                    for (item in param.params) {
                        if (item.channel == Channel.A) {
                            item.stimulateValue += 1
                            // Each matching item is sent on its own, one command per Param whose
                            // channel is A.
                            cmd?.setCourseParam(mutableListOf(item), isExpModel = true)
                        }
                    }
                }
            }
            Channel.B -> {
                val param = param
                if (param != null && param.params.isNotEmpty()) {
                    for (item in param.params) {
                        if (item.channel == Channel.B) {
                            item.stimulateValue += 1
                            cmd?.setCourseParam(mutableListOf(item), isExpModel = true)
                        }
                    }
                }
            }
            // AB raises every Param by 1 and then sends the whole list in one command. For
            // example, A=5 and B=7 become 6 and 8.
            Channel.AB -> {
                var param = param
                if (param != null && param.params.isNotEmpty()) {
                    for (item in param.params) {
                        item.stimulateValue += 1
                    }
                }
                // param is read again from the property before sending, so the list that was just
                // changed is the one sent.
                param = this.param
                if (param != null) {
                    cmd?.setCourseParam(param.params, isExpModel = true)
                }
            }
        }
        // 增加强度后触发页面业务
        trigger(channel)
    }

    override fun decreaseSv(channel: Channel) {
        if (!isInitOrPause()) return
        when (channel) {
            Channel.A -> {
                val param = param
                if (param != null && param.params.isNotEmpty()) {
                    for (item in param.params) {
                        if (item.channel == Channel.A) {
                            // Floors at 0, so decreasing at 0 leaves the value at 0 but still
                            // sends it.
                            item.stimulateValue = (item.stimulateValue - 1).coerceAtLeast(0)
                            cmd?.setCourseParam(mutableListOf(item), isExpModel = true)
                        }
                    }
                }
            }
            Channel.B -> {
                val param = param
                if (param != null && param.params.isNotEmpty()) {
                    for (item in param.params) {
                        if (item.channel == Channel.B) {
                            item.stimulateValue = (item.stimulateValue - 1).coerceAtLeast(0)
                            cmd?.setCourseParam(mutableListOf(item), isExpModel = true)
                        }
                    }
                }
            }
            // AB lowers every Param by 1 with the same floor of 0, then sends the whole list in
            // one command.
            Channel.AB -> {
                var param = param
                if (param != null && param.params.isNotEmpty()) {
                    for (item in param.params) {
                        item.stimulateValue = (item.stimulateValue - 1).coerceAtLeast(0)
                    }
                }
                param = this.param
                if (param != null) {
                    cmd?.setCourseParam(param.params, isExpModel = true)
                }
            }
        }
        // 减弱强度后触发页面业务
        trigger(channel)
    }

    override fun trigger(channel: Channel) {
        super.trigger(channel)
        // The base class runs first, then the rule object handles the page-side reaction for the
        // channel.
        machineWrapper?.trigger(channel)
    }

    override fun startStimulate(channel: Channel, isExpModel: Boolean) {
        // 开始刺激前先更新强度
        val params = param?.params
        // Only Params for the requested channel are pushed, or all of them for AB, so the device
        // uses the current intensity.
        if (params != null && params.isNotEmpty()) {
            for (item in params) {
                if (channel == Channel.AB || item.channel == channel) {
                    setStimulateValue(item.stimulateValue, item.channel)
                }
            }
        }
        // Starting one channel while the other is running gives AB. For example, starting A while
        // in B_STIMULATE gives AB_STIMULATE, while starting A from REST gives A_STIMULATE.
        stimulateState = when (channel) {
            Channel.A -> if (stimulateState == StimulateState.REST || stimulateState == StimulateState.A_STIMULATE) StimulateState.A_STIMULATE else StimulateState.AB_STIMULATE
            Channel.B -> if (stimulateState == StimulateState.REST || stimulateState == StimulateState.B_STIMULATE) StimulateState.B_STIMULATE else StimulateState.AB_STIMULATE
            Channel.AB -> StimulateState.AB_STIMULATE
        }
        for (listener in iCommonListeners) {
            listener.stimulateState(stimulateState)
        }
        // 标记探头处于刺激中
        mProbeState.isStimulate = true
        // Local state and listeners are updated before the base class starts stimulation.
        super.startStimulate(channel, isExpModel)
    }

    override fun stopStimulate(channel: Channel) {
        super.stopStimulate(channel)
        // The base stop runs first, then the rule object is told; setLifeCycle and pauseStimulate
        // both reach this through here.
        machineWrapper?.stopStimulate(channel)
    }

    override fun pauseStimulate(channel: Channel) {
        // 停止刺激代替暂停刺激方法
        stopStimulate(channel)
    }

    override fun setCourseParam(
        params: List<Param>,
        sendParam: Boolean,
        isExpModel: Boolean
    ) {
        super.setCourseParam(params, sendParam, isExpModel)
        // With sendParam false, only the base class stores the params; nothing is sent to the
        // device.
        if (sendParam) {
            for (item in params) {
                cmd?.setStimulateValue(item.stimulateValue, item.channel)
            }
            // The wave comes from the stored param's first entry, not from the params argument.
            val p = param?.params
            if (p != null) {
                val temp = p.getOrNull(0)
                if (temp != null) {
                    cmd?.setWave(temp.wave)
                }
            }
        }
    }

    override fun onBattery(level: Int, volMv: Int) {
        super<AM300AListener>.onBattery(level, volMv)
        HandlerUtil.getMainHandler().post {
            val batteryState: BatteryState
            // Voltage bands in mV: 6700 or below is LOW and also raises the low-battery tip,
            // up to 7310 is LOW, above 7370 is RESET, 7311..7370 is NORMAL. For example, 7250
            // gives LOW, 7340 gives NORMAL and 7400 gives RESET.
            if (volMv <= 6700) {
                // onLowBattery posts a separate notification, and it fires only once per treatment
                // because of onceLowBatteryTips.
                onLowBattery()
                batteryState = BatteryState.LOW
            } else if (volMv <= 7310) {
                batteryState = BatteryState.LOW
            } else if (volMv > 7370) {
                batteryState = BatteryState.RESET
            } else {
                batteryState = BatteryState.NORMAL
            }
            for (listener in iCommonListeners) {
                listener.onBattery(level, volMv, batteryState)
            }
        }
    }

    override fun onLowBattery() {
        super<AM300AListener>.onLowBattery()
        HandlerUtil.getMainHandler().post {
            // The flag is read and set on the main thread, so repeated low readings notify at most
            // once until initMachine clears it.
            if (onceLowBatteryTips) return@post
            onceLowBatteryTips = true
            for (listener in iCommonListeners) {
                listener.onLowBattery()
            }
        }
    }

    override fun start() {
        // Like the following overrides, the base class runs first and the rule object follows.
        super.start()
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
        super.stopTimer()
        machineWrapper?.stopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown; stopCheckOffState is empty in this class, and stopTimer
        // also stops the rule object's timer.
        stopCheckOffState()
        stopTimer()
    }

    /**
     * 释放资源
     */
    override fun onRelease(releaseAll: Boolean) {
        // A pending or finished intensity setting is marked SET_FAIL so that it is not reported as
        // successful after release.
        if (currentSetIntensityState == SetIntensityState.SET || currentSetIntensityState == SetIntensityState.SETTING) {
            setIntensityState = SetIntensityState.SET_FAIL
        }
        // 主动重置刺激状态
        onStatusOfStimulate(0x03)
        // Runs before the queued status-3 block executes, because that block is posted to the main
        // thread.
        super.onRelease(releaseAll)
    }

    /**
     * Both overrides do nothing; probe checking is driven only through cmd in setLifeCycle.
     */
    override fun startCheckOffState() {}
    override fun stopCheckOffState() {}
}
