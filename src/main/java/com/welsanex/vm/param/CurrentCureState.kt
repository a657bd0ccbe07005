/*
 * Tracks the cure's lifecycle: initialised, started, paused and stopped.
 */
package com.welsanex.vm.param

enum class CurrentCureState {
    INIT, START, PAUSE, STOP
}
