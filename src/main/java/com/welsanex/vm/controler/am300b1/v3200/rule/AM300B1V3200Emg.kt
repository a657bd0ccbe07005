/*
 * Forwards EMG start and stop to the machine's command object, and relays each EMG sample to the
 * common listeners on the main thread with each channel capped at 2000. Pause and stop send the
 * same stop command, and trigger starts stimulation directly.
 */
package com.welsanex.vm.controler.am300b1.v3200.rule

import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.am300b1.v3200.AM300B1V3200
import com.welsanex.vm.controler.machine.IRule
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.ParamType

class AM300B1V3200Emg(val iMachine: AM300B1V3200) : IRule {

    override fun startEmg() {
        iMachine.cmd?.startEmg()
    }

    override fun pauseEmg() {
        iMachine.cmd?.stopEmg()
    }

    override fun stopEmg() {
        iMachine.cmd?.stopEmg()
    }

    override fun machineEMGWave(
            aEmg: Float,
            bEmg: Float,
            isValid: Int
    ) {
        // The sample is handled in a post to the main handler, so the state checks below see the
        // machine state at the moment the post runs.
        HandlerUtil.mainHandler.post {
            // This gate applies unless the parameter type is EMG_ONLY, and a null param also
            // counts as not EMG_ONLY: samples are dropped when the course is not started or is
            // paused, stopped or temporarily paused, and each kept sample advances the EMG
            // countdown.
            if (iMachine.param?.paramType != ParamType.EMG_ONLY) {
                if (!iMachine.isStart() || iMachine.isPause() || iMachine.isStop() || iMachine.isTempPause) return@post
                iMachine.emgCountDown()
            }

            val valid = when (isValid) {
                0 -> EmgValid.AB_VALID
                1 -> EmgValid.B_VALID
                2 -> EmgValid.A_VALID
                else -> EmgValid.AB_INVALID
            }
            // Values above 2000 are capped, so 2500 becomes 2000 while 1500 passes unchanged.
            val emgValue_A = if (aEmg > 2000) 2000f else aEmg
            val emgValue_B = if (bEmg > 2000) 2000f else bEmg
            iMachine.iCommonListeners.forEach {
                it.onEMGValue(emgValue_A, emgValue_B, valid)
            }
        }
    }

    override fun stopTimer() {
    }

    override fun initMachineWrap(param: MachineParam) {
    }

    override fun trigger(channel: Channel) {
        iMachine.startStimulate(channel, iMachine.isInitOrPause())
    }

    override fun machineFallOffStatus(probe: Int, electrode: Int) {
    }
}
