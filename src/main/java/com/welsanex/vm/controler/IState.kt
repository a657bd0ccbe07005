/*
 * Read-only view of a controller's machine, stimulation and intensity states, with lifecycle
 * checks and release hooks. Only setLifeCycle has a default empty body; implementers must provide
 * the rest.
 */
package com.welsanex.vm.controler

import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.SetIntensityState
import com.welsanex.vm.param.StimulateState

interface IState {

    val currentState: MachineState

    val currentStimulateState: StimulateState

    val currentSetIntensityState: SetIntensityState

    fun onRelease(releaseAll: Boolean)

    fun onDestroy()

    fun isStart(): Boolean

    fun isStop(): Boolean

    fun isInit(): Boolean

    fun isInitOrPause(): Boolean

    fun isPause(): Boolean

    fun alreadyStarted(): Boolean

    fun setLifeCycle(machineState: MachineState) {}
}
