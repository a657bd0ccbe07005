/*
 * Declares callbacks for device reports such as serial number, stimulation settings, battery, EMG
 * waves and IAP transfer; every method has an empty default body, so an implementer overrides only
 * the events it handles.
 */
package com.fennolor.am300.service

interface IDevCallback {

    fun onDeviceSN(sn: String) {}

    fun onStimulationIntensity(level: Int) {}

    /**
     * Reports six muscle stimulation parameters; raseTime and fallTime arrive as Float, the other
     * four as Int.
     */
    fun onParamOfMuscleStimulation(stimulateFrequency: Int,
                                   pulseWidth: Int,
                                   raseTime: Float,
                                   stimulateTime: Int,
                                   fallTime: Float,
                                   restTime: Int) {}

    fun onSetStimulationIntensityReply(status: Int, level: Int) {}

    fun onSetParamOfMuscleStimulationReply(isSuccess: Int) {}

    fun onBattery(level: Int, mv: Int) {}

    fun onStimulateReply(type: Int, result: Int) {}

    fun onWorkStatus(status: Int) {}

    fun onEnableEMGWave(type: Int, result: Int) {}

    fun onElectrode(probeLead: Int, electrodeLead: Int) {}

    fun onEMGWave(data: Int) {}

    fun onLowBattery() {}

    /**
     * The IAP callbacks cover entering, transfer start, progress, finish and version, each
     * reported through its own method.
     */
    fun onIapEnter(result: Int) {}

    fun onIapBeginTransfer() {}

    fun onIapProgress(progress: Int) {}

    fun onIapFinish(status: Int) {}

    fun onIapVersion(softVer: String, hardVer: String) {}

    fun deviceBreakdown(value: Int) {}

    fun onSetTrigerStimulateReply(type: Int, status: Int) {}

    fun onOnceTrigerStimulate(status: Int) {}

    fun onVersion(softVer: String, hardVer: String) {}

    fun onStatusOfStimulate(status: Int) {}
}
