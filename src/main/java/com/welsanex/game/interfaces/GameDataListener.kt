/*
 * Listener for game data events. Each callback has an empty default body, so an implementer
 * overrides only the events it needs.
 */
package com.welsanex.game.interfaces

import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.param.FallOffState

interface GameDataListener {
    fun onEMGValue(aEmg: Float, bEmg: Float, isValid: EmgValid) {}
    fun onLowBattery() {}
    fun onChargeStateChanged(isCharging: Boolean) {}
    fun onProbeStateChange(probeState: FallOffState) {}
    fun onBleConnectState(connected: Int) {}
}
