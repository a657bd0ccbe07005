/*
 * Lifecycle states stored by MachineStateContext.
 */
package com.welsanex.vm.controler.machine

enum class MachineState {
    INIT, START, PAUSE, STOP
}
