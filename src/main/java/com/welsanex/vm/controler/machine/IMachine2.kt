/*
 * Base controller for a stimulation device. It holds the course parameters and a lifecycle state
 * kept in MachineStateContext, keeps a set of listeners, and forwards device commands to an
 * optional IAM300BCmd. A STOP destroys the current IRule wrapper, whether it comes from the
 * countdown reaching zero or from a direct setLifeCycle call. Countdown ticks come into
 * onCountDown and are passed to listeners on the main handler. Starting, pausing and stopping the
 * countdown goes to either the EMG or the stimulation timer, chosen by the parameter type. A
 * work-state poll begins at construction and only onRelease(true) ends it; start and pause throw
 * until initMachine has set param.
 */
package com.welsanex.vm.controler.machine

import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.IAM300BCmd
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.FallOffState
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.ParamType
import com.welsanex.vm.param.SetIntensityState
import com.welsanex.vm.param.StimulateState
import com.welsanex.vm.protocol.manager.ProtocolManager
import com.lib.common.util.log.KLog
import java.util.concurrent.CopyOnWriteArrayList

abstract class IMachine2 : CustomCountDown() {

    /**
     * Protected so subclasses can set it; only isCharging reads it, and onRelease and onDestroy
     * reset it to false.
     */
    protected var mIsCharging: Boolean = false

    /**
     * Holds the last value given to onCountDown; onDestroy puts it back to 0.
     */
    var currentTime: Int = 0
    /**
     * Latched true the first time start runs from INIT or PAUSE; alreadyStarted reads it, and
     * initMachine and onDestroy clear it.
     */
    private var isStart: Boolean = false
    var isTempPause: Boolean = false

    val machineStateContext = MachineStateContext()
    var param: MachineParam? = null
    var cmd: IAM300BCmd? = null
    protected var machineWrapper: IRule? = null
    val protocolManager = ProtocolManager()

    var mProbeState = FallOffState()
    /**
     * A copy-on-write list, so listeners can be added or removed while a notification loop is
     * running over them.
     */
    val iCommonListeners = CopyOnWriteArrayList<ICommonListener>()

    // Polls the device work state once a second
    private val queryWorkStateRunnable = object : Runnable {
        // The runnable posts itself again after every run, so the query repeats every 1000 ms
        // until onRelease(true) removes it.
        override fun run() {
            queryWorkState()
            HandlerUtil.mainHandler.postDelayed(this, 1000)
        }
    }

    init {
        // Removing first keeps a single polling chain alive; the first query runs 500 ms after
        // construction.
        HandlerUtil.mainHandler.removeCallbacks(queryWorkStateRunnable)
        HandlerUtil.mainHandler.postDelayed(queryWorkStateRunnable, 500)
    }

    override fun initMachine(param: MachineParam) {
        machineStateContext.setState(MachineState.INIT)
        this.isStart = false
        this.param = param
        setCountDownLength(param.courseTime)
        // The list is copied but its Param objects are shared, so the maxLimit change below also
        // affects the caller's objects; false means nothing is sent to the device.
        setCourseParam(param.params, false)

        val iterator = param.params.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            item.maxLimit = 60
        }
        mProbeState.reset()
        // Any wrapper left from the previous course is destroyed here. The field is not cleared,
        // so it stays set until STOP or onDestroy.
        machineWrapper?.destroy()
    }

    override fun isCharging(): Boolean {
        return mIsCharging
    }

    var stimulateState: StimulateState = StimulateState.REST

    var setIntensityState: SetIntensityState = SetIntensityState.SET_SUCCESS


    fun resetStimulateState() {
        // Listeners are told only when the state actually changes; a call made while already at
        // REST does nothing.
        if (this.stimulateState != StimulateState.REST) {
            this.stimulateState = StimulateState.REST
            iCommonListeners.forEach {
                it.stimulateState(this.stimulateState)
            }
        }
    }

    override val currentStimulateState: StimulateState
        get() = stimulateState


    override val currentSetIntensityState: SetIntensityState
        get() = setIntensityState


    override fun onCountDown(time: Int) {
        KLog.d("setCountDown", "$time")
        currentTime = time
        // Reaching zero or below forces STOP, which also destroys the wrapper through the
        // setLifeCycle override.
        if (time <= 0) {
            setLifeCycle(MachineState.STOP)
        }
        // The listener callbacks always run on the main handler, whichever thread delivered the
        // tick.
        HandlerUtil.mainHandler.post {
            iCommonListeners.forEach {
                it.countDownTime(time)
            }
        }
    }

    override fun checkDisallowStart(): Boolean {
        // A missing channel gives null, and null == 0 is false. So only a channel that exists with
        // value 0 blocks the start.
        return getParam(Channel.A)?.stimulateValue == 0 || getParam(Channel.B)?.stimulateValue == 0
    }

    //将要执行的刺激强度 是否大于最大上限或最小下限
    override fun checkDisallowChange(isAdd: Boolean, channel: Channel): Boolean {
        // Example: at value 60 with maxLimit 60, 61 > 60 refuses an increase. At value equal to
        // minLimit, a decrease is refused. A channel with no Param always returns false.
        if (isAdd) {
            getParam(channel)?.apply {
                if (stimulateValue + 1 > maxLimit) {
                    return true
                }
            }
        } else {
            getParam(channel)?.apply {
                if (stimulateValue - 1 < minLimit) {
                    return true
                }
            }
        }
        return false
    }

    override fun getCommonListener(): MutableList<ICommonListener> {
        return iCommonListeners
    }

    override fun registerCommonListener(iCommonListener: ICommonListener) {
        // The contains check stops duplicates, so no listener is notified twice.
        if (!iCommonListeners.contains(iCommonListener)) {
            iCommonListeners.add(iCommonListener)
        }
    }

    override fun unregisterCommonListener(iCommonListener: ICommonListener) {
        if (iCommonListeners.contains(iCommonListener)) {
            iCommonListeners.remove(iCommonListener)
        }
    }

    override fun getMachineParam(): MachineParam? {
        return param
    }

    override fun start() {
        if (param == null) {
            throw Exception("machine is not init")
        }
        // Starting again while already in START is a no-op. From STOP, the state still changes but
        // isStart is not latched.
        if (currentState == MachineState.START) {
            return
        }
        if (isInitOrPause()) {
            isStart = true
        }
        setLifeCycle(MachineState.START)
    }

    override fun pause() {
        if (param == null) {
            throw Exception("machine is not init")
        }
        if (currentState == MachineState.PAUSE) {
            return
        }
        setLifeCycle(MachineState.PAUSE)
    }

    override fun startStimulate(channel: Channel, isExpModel: Boolean) {
        cmd?.startStimulate(channel, isExpModel)
    }

    override fun stopStimulate(channel: Channel) {
        cmd?.stopStimulate(channel)
    }

    override fun setCourseParam(params: List<Param>, sendParam: Boolean, isExpModel: Boolean) {
        // Has no effect while param is null, but the command is still sent when sendParam is true.
        param?.params = params.toMutableList()
        if (sendParam) {
            cmd?.setCourseParam(params, isExpModel = isExpModel)
        }
    }

    override val currentState: MachineState
        get() = machineStateContext.getCurrentState()


    override fun alreadyStarted(): Boolean {
        return isStart
    }

    override fun isStart(): Boolean {
        return machineStateContext.isStart()
    }

    override fun isPause(): Boolean {
        return machineStateContext.isPause()
    }

    override fun isInit(): Boolean {
        return machineStateContext.isInit()
    }

    override fun isInitOrPause(): Boolean {
        return isPause() || isInit()
    }

    override fun isStop(): Boolean {
        return machineStateContext.isStop()
    }

    override fun queryBattery() {
        cmd?.queryBattery()
    }

    override fun queryDeviceSN() {
        cmd?.queryDeviceSN()
    }

    override fun setStimulateValue(value: Int, channel: Channel, stimulateTime: Int) {
        cmd?.setStimulateValue(value, channel, stimulateTime)
    }

    override fun queryWorkState() {
        cmd?.queryWorkState()
    }

    override fun queryVersion() {
        cmd?.queryVersion()
    }


    override fun getProbeState(): FallOffState {
        return mProbeState
    }

    override fun getParam(channel: Channel): Param? {
        // Returns the first Param matching the channel, or null if there is no param or no match.
        param?.params?.forEach { p ->
            if (p.channel == channel) {
                return p
            }
        }
        return null
    }

    override fun tempPause(isTempPause: Boolean) {
        this.isTempPause = isTempPause
    }


    override fun startCountDown() {
        when (param?.paramType) {
            ParamType.EMG, ParamType.StimulateAndEMG -> {
                startEmg()
            }
            else -> {
                this.startStimulateTimer()
            }
        }
    }

    override fun pauseCountDown() {
        when (param?.paramType) {
            // EMG alone deliberately does nothing on pause, while StimulateAndEMG pauses its EMG
            // timer.
            ParamType.EMG -> {
            }
            ParamType.StimulateAndEMG -> {
                pauseEmg()
            }
            else -> {
                this.stopStimulateTimer()
            }
        }
    }

    override fun stopCountDown() {
        when (param?.paramType) {
            ParamType.EMG, ParamType.StimulateAndEMG -> {
                stopEmg()
            }
            else -> {
                this.stopStimulateTimer()
            }
        }
    }

    protected fun resetProbeStimulate() {
        // Works as a debounce: each call moves the reset back, so isStimulate becomes false 500 ms
        // after the last call.
        HandlerUtil.mainHandler.removeCallbacks(resetProbeStimulate)
        HandlerUtil.mainHandler.postDelayed(resetProbeStimulate, 500)
    }

    private val resetProbeStimulate = Runnable {
        mProbeState.isStimulate = false
    }

    override fun setLifeCycle(machineState: MachineState) {
        super.setLifeCycle(machineState)
        if (machineState == MachineState.STOP) {
            machineWrapper?.destroy()
            machineWrapper = null
        }
    }

    /**
     * Stops the protocol manager and clears probe and charging state. Listeners and the work-state
     * poll are kept unless releaseAll is true.
     */
    override fun onRelease(releaseAll: Boolean) {
        stopCountDown()
        protocolManager.handler = null
        protocolManager.stop()//manager 回复置空
        mIsCharging = false
        HandlerUtil.mainHandler.removeCallbacks(resetProbeStimulate)
        mProbeState.reset()
        if (releaseAll) {
            iCommonListeners.clear()
            HandlerUtil.mainHandler.removeCallbacks(queryWorkStateRunnable)
        }
    }

    override fun onDestroy() {
        // Stops both channels and EMG on the device, then clears local course state. Listeners,
        // polling and protocolManager are left in place.
        stopStimulate(Channel.AB)
        cmd?.stopEmg()
        setCourseTime(0, false)
        param = null
        machineWrapper?.destroy()
        machineWrapper = null
        HandlerUtil.mainHandler.removeCallbacks(resetProbeStimulate)
        mProbeState.reset()
        isStart = false
        currentTime = 0
        isTempPause = false
        mIsCharging = false
    }

    /**
     * Like countdown ticks, cure-state changes are delivered on the main handler.
     */
    protected fun notifyLifeCycleListener(cureState: CurrentCureState) {
        HandlerUtil.mainHandler.post {
            iCommonListeners.forEach {
                it.currentCureState(cureState)
            }
        }
    }
}
