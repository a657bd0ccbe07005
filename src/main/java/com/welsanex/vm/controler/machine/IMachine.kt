/*
 * Base controller for a treatment device: it holds the course parameters, a state context and an
 * optional command channel, and forwards device operations to that channel only when one is set. A
 * main-thread runnable polls the device work state from construction until onRelease(true). Each
 * countdown tick enters onCountDown, which records the remaining time, moves to STOP at zero and
 * lets stimulate() decide whether to send a stimulation command. start() needs initMachine()
 * first, because it returns while param is null and seeds its schedule from the last recorded
 * time.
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 治疗父类
 * 需要设备的命令通道，需要与设备服务关联
 */
abstract class IMachine : CustomCountDown() {

	val machineStateContext = MachineStateContext()
	val protocolManager = ProtocolManager()
	var cmd: IAM300BCmd? = null
	/**
	 * 当前设备参数
	 */
	var param: MachineParam? = null
	var mProbeState: FallOffState = FallOffState()

	private var isStart = false
	/**
	 * Countdown value at which the next channel A stimulation is due; it drops by one full cycle
	 * each time it fires.
	 */
	private var nextStimulateA = 0
	private var nextStimulateB = 0
	/**
	 * Last remaining time seen in onCountDown; start() seeds the schedule from it and onDestroy()
	 * zeroes it.
	 */
	private var currentTime = 0
	var isTempPause = false
	protected var mIsCharging = false
	val iCommonListeners = CopyOnWriteArrayList<ICommonListener>()

	/**
	 * Clears the probe's stimulate flag; resetProbeStimulate() schedules it so the flag drops 500
	 * ms after the latest call.
	 */
	private var resetProbeStimulate = Runnable { mProbeState.isStimulate = false }
	/**
	 * Reposts itself after each query, so polling continues until the callback is removed.
	 */
	private val queryWorkStateRunnable = object : Runnable {
		override fun run() {
			queryWorkState()
			HandlerUtil.mainHandler.postDelayed(this, 1000)
		}
	}

	var stimulateState = StimulateState.REST
	var setIntensityState = SetIntensityState.SET_SUCCESS

	override val currentStimulateState: StimulateState
		get() = stimulateState
	override val currentSetIntensityState: SetIntensityState
		get() = setIntensityState

	override fun isCharging(): Boolean {
		return mIsCharging
	}

	init {
		// poll the device work state every second
		HandlerUtil.mainHandler.removeCallbacks(queryWorkStateRunnable)
		// The first query runs after 500 ms, then every 1000 ms.
		HandlerUtil.mainHandler.postDelayed(queryWorkStateRunnable, 500)
	}

	/**
	 * Every channel's upper intensity limit is forced to 60, which checkDisallowChange then
	 * enforces.
	 */
	override fun initMachine(param: MachineParam) {
		this.isStart = false
		this.param = param
		setCountDownLength(param.courseTime)
		setCourseParam(param.params, false)
		param.params.forEach {
			it.maxLimit = 60
		}
		mProbeState.reset()
	}

	/**
	 * Listeners hear only a real change, so calls while already REST are silent.
	 */
	fun resetStimulateState() {
		if (stimulateState != StimulateState.REST) {
			stimulateState = StimulateState.REST
			iCommonListeners.forEach {
				it.stimulateState(this.stimulateState)
			}
		}
	}

	/**
	 * stimulate(0) returns at once, so nothing fires on the tick that stops the machine.
	 */
	override fun onCountDown(time: Int) {
		currentTime = time
		if (time <= 0) {
			setLifeCycle(MachineState.STOP)
		}
		stimulate(time)
		HandlerUtil.mainHandler.post {
			iCommonListeners.forEach {
				it.countDownTime(time)
			}
		}
	}

	/**
	 * A channel with no param does not block start: with only channel A at intensity 5,
	 * getParam(B) is null, null == 0 is false, and start is allowed.
	 */
	override fun checkDisallowStart(): Boolean {
		return getParam(Channel.A)?.stimulateValue == 0 || getParam(Channel.B)?.stimulateValue == 0
	}

	/**
	 * Example: intensity 60 with maxLimit 60 and isAdd true gives 61 > 60, so the change is
	 * refused; a channel without a param never refuses.
	 */
	override fun checkDisallowChange(isAdd: Boolean, channel: Channel): Boolean {
		if (isAdd) {
			getParam(channel)?.let {
				return it.stimulateValue + 1 > it.maxLimit
			}
		} else {
			getParam(channel)?.let {
				return it.stimulateValue - 1 < it.minLimit
			}
		}
		return false
	}

	override fun getCommonListener(): MutableList<ICommonListener> {
		return iCommonListeners
	}

	/**
	 * Duplicates are ignored; the copy-on-write list lets listeners unregister while being
	 * notified.
	 */
	override fun registerCommonListener(iCommonListener: ICommonListener) {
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

	/**
	 * Example: started at 300, so nextStimulateA is 298; with stimulTime 5, raseTime 1, fallTime 1
	 * and restTime 3 a cycle needs 7. At tick 298, 298 - 7 > 0, so A fires and the next tick
	 * becomes 288. Near the end, when the remaining time cannot hold a whole cycle, nothing fires.
	 */
	fun stimulate(time: Int) {
		if (time == 0) {
			return
		}
		// Only stimulation courses follow this schedule.
		if (param?.paramType != ParamType.Stimulate_Single && param?.paramType != ParamType.Stimulate_Double) {
			return
		}
		// channel(s) to stimulate on this tick, sent as a single command
		var channel: Channel? = null
		param?.params?.forEach {
			if (it.stimulateValue > 0) {
				when (it.channel) {
					Channel.A -> {
						if (time == nextStimulateA && time > it.stimulTime) {
							val stimulateNeedTime = it.stimulTime + it.raseTime + it.fallTime
							if (currentTime - stimulateNeedTime > 0) {
								nextStimulateA -= (stimulateNeedTime + it.restTime).toInt()
								// If B already fired this tick, both channels go out as one AB
								// command.
								channel = if (channel == Channel.B) Channel.AB else Channel.A
							}
						}
					}
					Channel.B -> {
						if (time == nextStimulateB && time > it.stimulTime) {
							val stimulateNeedTime = it.stimulTime + it.raseTime + it.fallTime
							if (currentTime - stimulateNeedTime > 0) {
								nextStimulateB -= (stimulateNeedTime + it.restTime).toInt()
								channel = if (channel == Channel.A) Channel.AB else Channel.B
							}
						}
					}
					Channel.AB -> {
						if (time == nextStimulateA && time > it.stimulTime) {
							val stimulateNeedTime = it.stimulTime + it.raseTime + it.fallTime
							if (currentTime - stimulateNeedTime > 0) {
								// An AB param fires only when both counters land on this tick, and
								// both then advance together.
								if (time == nextStimulateB && time > it.stimulTime) {
									nextStimulateA -= (it.restTime + stimulateNeedTime).toInt()
									nextStimulateB -= (stimulateNeedTime + it.restTime).toInt()
									channel = Channel.AB
								}
							}
						}
					}
				}
			}
		}
		channel?.let {
			startStimulate(it, false)
		}
	}

	/**
	 * From init or pause, both counters are set two below the last recorded time, so the first
	 * stimulation comes shortly after resuming; from any other state the old schedule is kept.
	 */
	override fun start() {
		if (param == null) {
			return
		}
		if (currentState == MachineState.START) {
			return
		}
		if (isInitOrPause()) {
			param!!.params.forEach {
				when (it.channel) {
					Channel.A -> {
						nextStimulateA = currentTime - 2
					}
					Channel.B -> {
						nextStimulateB = currentTime - 2
					}
					Channel.AB -> {
						nextStimulateA = currentTime - 2
						nextStimulateB = currentTime - 2
					}
					else -> {
					}
				}
			}
			isStart = true
		}
		setLifeCycle(MachineState.START)
	}

	override fun pause() {
		if (param == null) {
			return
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

	/**
	 * Nothing is stored while param is null; the device receives the list only when sendParam is
	 * true.
	 */
	override fun setCourseParam(params: List<Param>, sendParam: Boolean, isExpModel: Boolean) {
		param?.params = params.toMutableList()
		if (sendParam) {
			cmd?.setCourseParam(params)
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

	/**
	 * Returns the first param whose channel matches exactly, so an AB param is not returned for A
	 * or B.
	 */
	override fun getParam(channel: Channel): Param? {
		param?.params?.let {
			for (item in it) {
				if (item.channel == channel) {
					return item
				}
			}
		}
		return null
	}

	override fun tempPause(isTempPause: Boolean) {
		this.isTempPause = isTempPause
	}

	/**
	 * With no param, no timer starts.
	 */
	override fun startCountDown() {
		when (param?.paramType) {
			null -> {
			}
			ParamType.EMG, ParamType.StimulateAndEMG -> {
				startEmg()
			}
			else -> {
				startStimulateTimer()
			}
		}
	}

	override fun pauseCountDown() {
		when (param?.paramType) {
			ParamType.EMG -> {
				// don't pause
			}
			ParamType.StimulateAndEMG -> {
				pauseEmg()
			}
			else -> {
				stopStimulateTimer()
			}
		}
	}

	override fun stopCountDown() {
		when (param?.paramType) {
			ParamType.EMG, ParamType.StimulateAndEMG -> {
				stopEmg()
			}
			else -> {
				stopStimulateTimer()
			}
		}
	}

	/**
	 * Each call restarts the 500 ms delay.
	 */
	protected fun resetProbeStimulate() {
		HandlerUtil.mainHandler.removeCallbacks(resetProbeStimulate)
		HandlerUtil.mainHandler.postDelayed(resetProbeStimulate, 500)
	}

	/**
	 * Polling and listeners survive unless releaseAll is true; param is kept.
	 */
	override fun onRelease(releaseAll: Boolean) {
		stopCountDown()
		protocolManager.handler = null
		protocolManager.stop()
		HandlerUtil.mainHandler.removeCallbacks(resetProbeStimulate)
		mProbeState.reset()
		isStart = false
		mIsCharging = false
		if (releaseAll) {
			iCommonListeners.clear()
			HandlerUtil.mainHandler.removeCallbacks(queryWorkStateRunnable)
		}
	}

	/**
	 * After param is cleared, start() and pause() do nothing until initMachine() runs again; the
	 * work-state polling is not stopped here.
	 */
	override fun onDestroy() {
		stopStimulate(Channel.AB)
		stopEmg()
		param = null
		HandlerUtil.mainHandler.removeCallbacks(resetProbeStimulate)
		mProbeState.reset()

		isStart = false
		currentTime = 0
		isTempPause = false
		mIsCharging = false
	}

	/**
	 * Listeners are always called on the main handler, whatever thread raised the state.
	 */
	protected fun notifyLifeCycleListener(cureState: CurrentCureState) {
		HandlerUtil.mainHandler.post {
			iCommonListeners.forEach {
				it.currentCureState(cureState)
			}
		}
	}

}
