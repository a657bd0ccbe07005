/*
 * Four combined on/off states of the A and B probes.
 */
package com.welsanex.vm.controler

enum class ProbeState {
    AB_ON,
    A_OFF,
    B_OFF,
    AB_OFF
}
