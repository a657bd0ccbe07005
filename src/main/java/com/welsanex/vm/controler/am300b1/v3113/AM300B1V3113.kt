/*
 * Adapts the shared IMachine base to a device with one stimulation output (channel A) and one EMG
 * stream. It narrows course parameters to channel A and turns replies, parsed by AM300B1Parser and
 * delivered through AM300B1Handler, into listener callbacks. It also forwards the firmware upgrade
 * (IAP) replies to AM300B1Upgrade. setReaderSender has to run first, because it registers this
 * object as the handler's listener and starts the protocol manager. Most callbacks call the base
 * implementation first, then post listener notifications to the main handler, so listeners and
 * much of the shared state (mProbeState, stimulateState, setIntensityState) are touched on the
 * main thread.
 */
package com.welsanex.vm.controler.am300b1.v3113

import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.ReferenceState
import com.welsanex.vm.controler.Tag
import com.welsanex.vm.controler.am300b1.v3113.upgrade.AM300B1Upgrade
import com.welsanex.vm.controler.machine.IMachine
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
import com.welsanex.vm.param.Wave
import com.welsanex.vm.protocol.reader.IHandler
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import com.welsanex.vm.protocol.writer.model.StimulationParam
import com.lib.common.util.log.KLog

class AM300B1V3113 : IMachine(), AM300B1Listener {

    /**
     * One parser instance, installed on protocolManager each time setReaderSender rebinds the
     * handler.
     */
    private val iParser = AM300B1Parser()
    /**
     * Built once, from the reader and sender of the first setReaderSender call, and kept for every
     * later rebind.
     */
    private var iHandler: IHandler<AM300B1Listener>? = null

    /**
     * Gets this machine and the shared protocolManager; the IAP callbacks below are forwarded to
     * it, and onRelease resets it.
     */
    private val upgrade = AM300B1Upgrade(this, protocolManager)

    /**
     * Lowest battery voltage in millivolts seen so far. It starts at 5000, so the first real
     * reading replaces it. For example, readings 3800, 3750, 3790 leave it at 3750.
     */
    private var lastMV = 5000

    init {
        // cmd is the base-class field that the command methods below (startTriggerEmg,
        // pauseStimulate, queryIapVersion) go through.
        cmd = AM300B1Cmd(protocolManager)
        lastMV = 5000
    }


    /**
     * Setting INIT here stores the state and notifies lifecycle listeners with
     * CurrentCureState.INIT.
     */
    override fun initMachine(param: MachineParam) {
        super.initMachine(param)
        setLifeCycle(MachineState.INIT)
    }


    /**
     * A default Param is added only when param exists, is not a preset (isPre false) and the list
     * is empty. With a null param the check is false and an empty list passes through unchanged.
     * Every entry is then forced to SWave. The base receives a single entry: the first channel A
     * entry, or the first entry if none is on A. For example, [B, A1, A2] becomes [A1].
     */
    override fun setCourseParam(params: List<Param>, sendParam: Boolean, isExpModel: Boolean) {
        //单通道 只发通道1
        var finalParams = params
        if (param?.isPre == false && params.isEmpty()) {
            (params as MutableList).add(Param(50, 250, 0f, 10, 0f,
                10, Wave.SWave, Channel.A, 1))
        }

        params.forEach {
            it.wave = Wave.SWave
        }


        if (params.isNotEmpty()) {
            var finalParam = params[0]
            for (item in params) {
                if (item.channel == Channel.A) {
                    finalParam = item
                    break
                }
            }
            finalParams = mutableListOf(finalParam)
        }

        super.setCourseParam(finalParams, sendParam, isExpModel)
    }




    /**
     * Any nonzero result counts as failure: EMG is stopped, FAIL is posted and no stimulation
     * values are sent. On zero, SUCCESS is posted, then the stored levels are sent with time 3 in
     * preset mode, or 0 otherwise.
     */
    override fun onSetParamOfMuscleStimulationReply(result: Int) {
        super.onSetParamOfMuscleStimulationReply(result)
        KLog.d("onSetParamOfMuscleStimulationReply", result.toString())
        if (result != 0) {
            stopEmg()
            HandlerUtil.mainHandler.post {
                for (item in iCommonListeners) {
                    item.onSetParamReply(SetParamState.FAIL)
                }
            }
            return
        }
        HandlerUtil.mainHandler.post {
            for (item in iCommonListeners) {
                item.onSetParamReply(SetParamState.SUCCESS)
            }
        }
        if (param?.isPre == true) {
            setStimulateValue(3)
        } else {
            setStimulateValue(0)
        }
    }

    /**
     * Sends each stored param's level on its own channel through the three-argument overload.
     * isStimulate is set only for a positive time; 0 leaves the flag as it was.
     */
    private fun setStimulateValue(stimulateTime: Int) {
        param?.params?.forEach {
            setStimulateValue(it.stimulateValue, it.channel, stimulateTime)
        }
        if (stimulateTime > 0) {
            mProbeState.isStimulate = true
        }
    }

    /**
     * The state is stored before the side effects run. PAUSE also resets the stimulate state,
     * while STOP does not. Any other state is only stored, with no listener call.
     */
    override fun setLifeCycle(machineState: MachineState) {
        machineStateContext.setState(machineState)
        when (machineState) {
            MachineState.INIT -> {
                notifyLifeCycleListener(CurrentCureState.INIT)
            }
            MachineState.START -> {
                startCountDown()
                notifyLifeCycleListener(CurrentCureState.START)
            }
            MachineState.PAUSE -> {
                stopStimulate(Channel.AB)
                resetStimulateState()
                pauseCountDown()
                notifyLifeCycleListener(CurrentCureState.PAUSE)
            }
            MachineState.STOP -> {
                stopStimulate(Channel.AB)
                stopCountDown()
                notifyLifeCycleListener(CurrentCureState.STOP)
            }
            else -> {

            }
        }

    }


    override fun setReaderSender(iReader: IReader, iSender: ISender) {
        // Rebinds only when the manager has no handler or a different one, so a repeated call with
        // the handler already bound does not restart the manager.
        if (protocolManager.handler == null || protocolManager.handler != iHandler) {
            if (iHandler == null) {
                iHandler = AM300B1Handler(iReader, iSender)
                iHandler?.registerListener(this)
            }

            protocolManager.setParser(iParser)
            protocolManager.handler = iHandler
            protocolManager.start()
        }

    }


    override fun onVersion(sv: String, hv: String) {
        super.onVersion(sv, hv)
        val strSv = StringBuilder()
        kotlin.run breaking@{
            sv.toCharArray().forEach { char ->
                strSv.append(char)
                strSv.append(".")
            }
        }
        val strHv = StringBuilder()
        kotlin.run breaking@{
            hv.toCharArray().forEach { char ->
                strHv.append(char)
                strHv.append(".")
            }
        }

        // Each character appended a trailing dot, so the last one is dropped here.
        if (strSv.endsWith(".")) strSv.deleteCharAt(strSv.length - 1)
        if (strHv.endsWith(".")) strHv.deleteCharAt(strHv.length - 1)

        HandlerUtil.mainHandler.post {
            for (item in iCommonListeners) {
                item.onVersion(
                    sv = if (strSv.isEmpty()) "--" else strSv.toString(),
                    hv = if (strHv.isEmpty()) "--" else strHv.toString())
            }
        }

    }


    /**
     * Outside EMG_ONLY mode, a sample is dropped unless the course is started and not temporarily
     * paused, and each kept sample drives emgCountDown. In EMG_ONLY mode every sample is forwarded
     * without a countdown. The second value is always 0f, with AB_VALID.
     */
    override fun onEMGWave(aEmg: Float) {
        super.onEMGWave(aEmg)
        if (param?.paramType != ParamType.EMG_ONLY) {
            if (!isStart() || isTempPause) return
            emgCountDown()
        }
        HandlerUtil.mainHandler.post {
            for (item in iCommonListeners) {
                item.onEMGValue(aEmg, 0f, EmgValid.AB_VALID)
            }
        }
    }

    /**
     * An electrode code of 0 means the reference is ON; any other code means OFF. A probe code of
     * 0 gives AB_ON and 1 gives A_OFF. Other probe codes leave mProbeState.probe unchanged, but
     * listeners still get the state.
     */
    override fun onFallOffStatus(probe: Int, electrode: Int) {
        super.onFallOffStatus(probe, electrode)

        HandlerUtil.mainHandler.post {
            if (electrode == 0) {
                mProbeState.reference = ReferenceState.ON
            } else {
                mProbeState.reference = ReferenceState.OFF
            }

            when (probe) {
                0 -> {
                    mProbeState.probe = ProbeState.AB_ON
                }
                1 -> {
                    // A probe coming off pauses a started course and zeroes both the shown and the
                    // stored levels. This happens only in single-stimulation mode, or in
                    // StimulateAndEMG mode while isStimulate is set.
                    if (param?.paramType == ParamType.Stimulate_Single || ( param?.paramType == ParamType.StimulateAndEMG && mProbeState.isStimulate) ) {
                        if (isStart()) {
                            setLifeCycle(MachineState.PAUSE)
                        }
                        for (item in iCommonListeners) {
                            item.courseStimulateValue(Channel.AB, 0)
                        }
                        param?.params?.forEach { p ->
                            p.stimulateValue = 0
                        }

                    }
                    // A_OFF is set whether or not the mode check above paused anything.
                    mProbeState.probe = ProbeState.A_OFF

                }
            }

            for (item in iCommonListeners) {
                item.onProbeStateChange(mProbeState)
            }
        }
    }

    override fun onceStimulate() {
        cmd?.onceStimulate()
        // Setting isStimulate lets a later probe-off in StimulateAndEMG mode pause the course.
        mProbeState.isStimulate = true
    }


    /**
     * EMG commands are sent only for the three EMG-capable param types; any other type, or a null
     * param, does nothing.
     */
    override fun startEmg() {
        when(param?.paramType) {
            ParamType.EMG_ONLY, ParamType.EMG, ParamType.StimulateAndEMG ->{
                cmd?.startTriggerEmg()
            }
            else -> {}
        }
    }

    /**
     * Pausing goes through stopTriggerEmg, so it also resets the fall-off state, exactly like
     * stopEmg.
     */
    override fun pauseEmg() {
        when(param?.paramType) {
            ParamType.EMG_ONLY, ParamType.EMG, ParamType.StimulateAndEMG ->{
                stopTriggerEmg()
            }
            else -> {}
        }
    }

    override fun stopEmg() {
        when(param?.paramType) {
            ParamType.EMG_ONLY, ParamType.EMG, ParamType.StimulateAndEMG ->{
                stopTriggerEmg()
            }
            else -> {}
        }
    }

    override fun startTriggerEmg() {
        cmd?.startTriggerEmg()
    }

    override fun pauseTriggerEmg() {
        cmd?.pauseTriggerEmg()
    }

    override fun stopTriggerEmg() {
        // Fall-off state is cleared before the stop command is sent.
        mProbeState.resetFallOffState()
        cmd?.stopTriggerEmg() }

    override fun decreaseSv(channel: Channel) {
    }

    override fun increaseSv(channel: Channel) {
    }

    override fun startStimulate(channel: Channel, isExpModel: Boolean) {
        super.startStimulate(channel, isExpModel)
        // Marks stimulation as active so that probe fall-off handling treats StimulateAndEMG mode
        // as stimulating.
        mProbeState.isStimulate = true
    }

    override fun getTag(): Tag {
        return Tag.AM300B1
    }


    /**
     * Listeners are called on the calling thread here, not posted. The status comes from the
     * lowest voltage seen, not the current one. For example, readings 3750, 3690, 3800 give LOW
     * even when 3800 is reported.
     */
    override fun onBattery(level: Int, volMv: Int) {
        super.onBattery(level, volMv)
        // Only a drop, or a stored value of 0, replaces lastMV, so a rising voltage while charging
        // does not lift the status back.
        if (lastMV > volMv || lastMV == 0) {
            lastMV = volMv
        }

        val status = when {
            // LOW is below 3700 mV. RESET is anything above 3720. Values from 3700 to 3720
            // give NORMAL.
            lastMV < 3700 -> BatteryState.LOW
            lastMV > 3720 -> BatteryState.RESET
            else -> BatteryState.NORMAL
        }

        for (item in iCommonListeners) {
            item.onBattery(level, volMv, status)
        }
    }

    override fun onLowBattery() {
        super.onLowBattery()

        HandlerUtil.mainHandler.post {
            for (item in iCommonListeners) {
                item.onLowBattery()
            }
        }
    }

    override fun deviceBreakdown(reason: Int) {
        super.deviceBreakdown(reason)
    }

    override fun onDeviceSN(sn: String) {
        super.onDeviceSN(sn)
    }


    /**
     * Status 5 means charging; every other status, 3 included, means not charging.
     */
    override fun onWorkStatus(aStatus: Int) {
        super.onWorkStatus(aStatus)
        var isCharging =false
        when(aStatus) {
            3 -> {
                isCharging = false
            }
            5 -> {
                isCharging = true
            }
        }
        // Listeners hear only real changes, so repeated status reports with the same charging flag
        // send nothing.
        if (!mIsCharging.equals(isCharging)) {
            mIsCharging = isCharging
            HandlerUtil.mainHandler.post(object : Runnable {
                override fun run() {
                    for (item in iCommonListeners) {
                        item.onChargeStateChanged(isCharging)
                    }
                }
            })
        }
    }


    override fun onEnableEMGWave(channel:Int, state: Int) {
        // Qualified super picks the AM300B1Listener implementation.
        super<AM300B1Listener>.onEnableEMGWave(channel,state)
    }

    override fun onParamOfMuscleStimulation(param: StimulationParam) {
        // Qualified super picks the AM300B1Listener implementation.
        super<AM300B1Listener>.onParamOfMuscleStimulation(param)
    }


    override fun onStatusOfStimulate(status: Int) {
        super.onStatusOfStimulate(status)
        HandlerUtil.mainHandler.post {

            // Only status 1 means stimulating; every other value counts as REST, which clears the
            // probe's stimulate flag on each report. Listeners hear only a change of state.
            var state = if (status == 1) StimulateState.A_STIMULATE else StimulateState.REST
            if (state == StimulateState.REST) {
                resetProbeStimulate()
            }
            if (state != stimulateState) {
                stimulateState = state
                for (item in iCommonListeners) {
                    item.stimulateState(state)
                }
            }
        }

    }


    override fun onStimulationIntensity(intensity: Int, status: Int) {
        super.onStimulationIntensity(intensity, status)
    }




    override fun onStimulateReply(type: Int, result: Int) {
        super.onStimulateReply(type, result)
        // Only a successful reply of type 0x15 resets the stimulate state; every reply is logged.
        if (type == 0x15 && result == 0) {
            HandlerUtil.mainHandler.post {
                resetStimulateState()
            }
        }
        KLog.i("onStimulateReply", "刺激 type = $type, result = $result")
    }

    /**
     * During SETTING, listeners see the new level but the stored param keeps the old one. Only
     * SET_SUCCESS stores the level. SET_FAIL shows the stored level again, or 0 if there is no
     * channel A param. Any other result is ignored.
     */
    override fun onSetStimulationIntensityReply(type: Int, result: Int, level: Int) {
        super.onSetStimulationIntensityReply(type, result, level)
        HandlerUtil.mainHandler.post {

            // result: 1 set, 2 setting, 3 success, 241 fail
            when (result) {
                1 -> setIntensityState = SetIntensityState.SET
                2 -> {
                    setIntensityState = SetIntensityState.SETTING
                    for (item in iCommonListeners) {
                        item.courseStimulateValue(Channel.A, level)
                    }
                }
                3 -> {
                    setIntensityState = SetIntensityState.SET_SUCCESS
                    getParam(Channel.A)?.let {
                        it.stimulateValue = level
                    }
                    for (item in iCommonListeners) {
                        item.courseStimulateValue(Channel.A, level)
                    }
                }
                241 -> {
                    setIntensityState = SetIntensityState.SET_FAIL
                    val currentLevel = getParam(Channel.A)?.stimulateValue ?: 0
                    for (item in iCommonListeners) {
                        item.courseStimulateValue(Channel.A, currentLevel)
                    }
                }
            }
        }
    }

    override fun pauseStimulate(channel: Channel) {
        // Goes straight to the command, with no base call and no change to the lifecycle or probe
        // state.
        cmd?.pauseStimulate(channel)
    }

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
     * Formats versions the same way as onVersion, but builds the strings inside the posted block.
     */
    override fun onIapVersion(sv: String, hv: String) {
        HandlerUtil.mainHandler.post {
            val strSv = StringBuilder()
            kotlin.run breaking@{
                sv.toCharArray().forEach { char ->
                    strSv.append(char)
                    strSv.append(".")
                }
            }
            val strHv = StringBuilder()
            kotlin.run breaking@{
                hv.toCharArray().forEach { char ->
                    strHv.append(char)
                    strHv.append(".")
                }
            }

            if (strSv.endsWith(".")) strSv.deleteCharAt(strSv.length - 1)
            if (strHv.endsWith(".")) strHv.deleteCharAt(strHv.length - 1)

            for (item in iCommonListeners) {
                item.onIapVersion(
                    sv = if (strSv.isEmpty()) "--" else strSv.toString(),
                    hv = if (strHv.isEmpty()) "--" else strHv.toString())
            }
        }

    }

    /**
     * The IAP replies below are only forwarded, leaving upgrade to track the upgrade sequence
     * itself.
     */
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

    override fun onRelease(releaseAll: Boolean) {
        // Status 0 forces REST, clearing the probe's stimulate flag and notifying listeners if the
        // state changes.
        onStatusOfStimulate(0)
        // An intensity change still pending when released is marked failed before the base release
        // runs; the upgrade state is reset last.
        if (currentSetIntensityState == SetIntensityState.SET || currentSetIntensityState == SetIntensityState.SETTING) {
            setIntensityState = SetIntensityState.SET_FAIL
        }
        super.onRelease(releaseAll)
        upgrade.reset()
    }


}
