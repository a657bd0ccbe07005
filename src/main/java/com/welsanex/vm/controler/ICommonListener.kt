/*
 * Declares a listener for device events, covering charging, keys, EMG samples, countdown, sync,
 * versions, battery, firmware upgrade, probe state and stimulation. Every method has an empty
 * default body, so an implementer overrides only the events it needs.
 */
package com.welsanex.vm.controler

import com.welsanex.vm.controler.am300b1.v3113.upgrade.IapUpgradeError
import com.welsanex.vm.param.BatteryState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.FallOffState
import com.welsanex.vm.param.KeyCode
import com.welsanex.vm.param.SetParamState
import com.welsanex.vm.param.StimulateState

interface ICommonListener {

    /**
     * isCharging 是否在充电
     */
    fun onChargeStateChanged(isCharging: Boolean) {}
    fun onKeyEvent(keyCode: KeyCode) {}
    /**
     * Delivers both EMG values in one call, together with a validity flag for the pair.
     */
    fun onEMGValue(aEmg: Float, bEmg: Float, isValid: EmgValid) {}
    fun countDownTime(time: Int) {}
    fun isSync(sync: Boolean) {}
    fun onVersion(sv: String, hv: String) {}
    fun onIapVersion(sv: String, hv: String) {}
    fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) {}
    fun onLowBattery() {}
    fun onIapUpgradeReady() {}
    fun onIapUpgradeStart() {}
    /**
     * Reports upgrade progress between the start and complete or error callbacks.
     */
    fun onIapUpgradeProcess(process: Int) {}
    fun onIapUpgradeError(error: IapUpgradeError) {}
    fun onIapUpgradeComplete() {}
    fun onProbeStateChange(probeState: FallOffState) {}
    fun courseStimulateValue(channel: Channel, value: Int) {}
    fun currentCureState(currentCureState: CurrentCureState) {}
    fun onSetParamReply(stimulateState: SetParamState) {}
    fun stimulateState(stimulateState: StimulateState) {}
}
