/*
 * Declares the callbacks for device reports, each with an empty default body, so an implementer
 * overrides only the events it handles. The interface folds IDeviceListener and IAM300B1Upgrade
 * into one listener type. It covers battery and identity reports, EMG wave data, and the status,
 * parameter and setting replies for muscle stimulation.
 */
package com.welsanex.vm.controler.am300b1.v3113

import com.welsanex.vm.controler.IAM300B1Upgrade
import com.welsanex.vm.protocol.reader.IDeviceListener
import com.welsanex.vm.protocol.writer.model.StimulationParam

interface AM300B1Listener : IDeviceListener, IAM300B1Upgrade {

    fun onLowBattery() {}
    fun deviceBreakdown(result: Int) {}
    fun onBattery(level: Int, volMv: Int) {}

    fun onDeviceSN(sn: String) {}
    fun onVersion(sv: String, hv: String) {}

    /****** EMG about *******/
    fun onEMGWave(aEmg: Float) {}
    fun onEnableEMGWave(type: Int, result: Int) {}

    /****** Muscle stimulate about *******/
    fun onStimulateReply(type: Int, result: Int) {}
    fun onOnceTrigerStimulate(status: Int) {}

    // get
    fun onStimulationIntensity(aLevel: Int, bLevel: Int) {}
    fun onParamOfMuscleStimulation(a: StimulationParam) {}
    fun onStatusOfStimulate(status: Int) {}
    fun onFallOffStatus(probe: Int, electrode: Int) {}
    fun onWorkStatus(aStatus: Int) {}
    /** 肌肉刺激触发设置的应答 */
    fun onSetTrigerStimulateReply(type: Int, result: Int) {}
    /** 肌肉刺激参数设置的应答 */
    fun onSetParamOfMuscleStimulationReply(result: Int) {}
    /** 肌肉刺激强度设置的应答 */
    fun onSetStimulationIntensityReply(type: Int, result: Int, level: Int) {}

}
