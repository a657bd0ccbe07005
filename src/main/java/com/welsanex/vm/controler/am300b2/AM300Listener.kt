/*
 * Declares callbacks that deliver serial number, versions, EMG samples, stimulation replies and
 * status, fall-off, battery, wave type, stimulation parameters and intensities, work status and
 * key events. Each method has an empty default body, so an implementer overrides only the
 * callbacks it needs.
 */
package com.welsanex.vm.controler.am300b2

import com.welsanex.vm.protocol.writer.model.StimulationParam

interface AM300Listener {

    fun onDeviceSN(sn: String) {}
    fun onVersion(sv: String, hv: String) {}
    fun onEnableEMGWave(type: Int, result: Int) {}
    fun onEMGWave(aEmg: Float, bEmg: Float) {}
    fun onStatusOfStimulate(status: Int) {}
    fun onStimulateReply(type: Int, result: Int) {}
    fun onFallOffStatus(probe: Int, electrode: Int) {}
    fun onOnceTrigerStimulate(status: Int) {}
    fun onBattery(level: Int, volMv: Int) {}
    fun onLowBattery() {}
    fun onSetWaveTypeReply(result: Int) {}
    fun onCurrentWaveTypeReply(result: Int) {}
    fun onSetParamOfMuscleStimulationReply(result: Int) {}
    /**
     * Receives one StimulationParam per channel, a first and then b.
     */
    fun onParamOfMuscleStimulation(a: StimulationParam, b: StimulationParam) {}
    fun onStimulationIntensity(aLevel: Int, bLevel: Int) {}
    fun onSetStimulationIntensityReply(type: Int, result: Int, level: Int, channel: Int) {}
    fun onWorkStatus(aStatus: Int, bStatus: Int) {}
    fun onStimulateMode(result: Int) {}
    fun onSetTrigerStimulateReply(type: Int, result: Int) {}
    fun deviceBreakdown(result: Int) {}
    fun onKeyEvent(key: Int) {}
}
