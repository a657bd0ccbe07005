/*
 * Holds one MachineState, starting at INIT. setState accepts any change without checking it, and
 * each predicate compares against one value. IMachine2 reads its lifecycle state from here.
 */
package com.welsanex.vm.controler.machine

class MachineStateContext {
    /**
     * Despite its name, this holds the machine lifecycle state, not the stimulation state.
     */
    private var stimulateState: MachineState = MachineState.INIT

    fun setState(machineState: MachineState) {
        this.stimulateState = machineState
    }

    fun getCurrentState(): MachineState {
        return stimulateState
    }


    fun isInit(): Boolean {
        return stimulateState == MachineState.INIT
    }

    fun isStart(): Boolean {
        return stimulateState == MachineState.START
    }

    fun isPause(): Boolean {
        return stimulateState == MachineState.PAUSE
    }

    fun isStop(): Boolean {
        return stimulateState == MachineState.STOP
    }
}
