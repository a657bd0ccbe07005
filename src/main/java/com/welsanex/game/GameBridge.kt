/*
 * Relays readings from AM300BMachineDelegate and the Bluetooth connection state to the game
 * service through GameManager. The init block runs on first use of the object and observes
 * BleWrapper.state forever, passing each state on with the last device. init() registers this
 * object as the machine's common listener and destroy() unregisters it. Probe states are reduced
 * to the integer codes below before they are forwarded.
 */
package com.welsanex.game

import com.welsanex.ble.BleWrapper
import com.welsanex.game.client.GameManager
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.ReferenceState
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.FallOffState

object GameBridge : ICommonListener {

    const val STATE_A_OFF = 1 //A导脱落
    const val STATE_B_OFF = 2 //B导脱落
    const val STATE_AB_OFF = 3 //AB导脱落
    const val STATE_REFER_OFF = 4 //参考电极脱落

    init {
        BleWrapper.state.observeForever {
            GameManager.get().onBleConnectState(it, BleWrapper.lastDevice)
        }
    }

    fun init() {
        AM300BMachineDelegate.getInstance().registerCommonListener(this)
    }

    fun destroy() {
        AM300BMachineDelegate.getInstance().unregisterCommonListener(this)
    }

    override fun onEMGValue(aEmg: Float, bEmg: Float, isValid: EmgValid) {
        GameManager.get().onEMGWave(aEmg, bEmg)
    }

    override fun onProbeStateChange(probeState: FallOffState) {
        GameManager.get().onFallOffStatus(
            when (probeState.probe) {
                // B_OFF maps to 0 and AB_OFF to STATE_A_OFF, so only loss of the A lead is
                // reported and STATE_B_OFF and STATE_AB_OFF are never produced here.
                ProbeState.AB_ON, ProbeState.B_OFF -> 0
                ProbeState.A_OFF, ProbeState.AB_OFF -> STATE_A_OFF
            },
            when (probeState.reference) {
                ReferenceState.ON -> 0
                // Reference loss is reported as STATE_REFER_OFF only when isAM300B1V3113() returns
                // true; otherwise it is sent as 0.
                ReferenceState.OFF -> if (AM300BMachineDelegate.getInstance().isAM300B1V3113()) STATE_REFER_OFF else 0
            }
        )
    }

    override fun onLowBattery() {
        GameManager.get().onLowPower()
    }

    override fun onChargeStateChanged(isCharging: Boolean) {
        GameManager.get().onChargeStateChanged(isCharging)
    }

}
