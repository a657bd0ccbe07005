/*
 * Implements IRule for EMG work. Start, pause and stop are forwarded to iMachine.cmd, and pause
 * sends the same stopEmg as stop. Incoming EMG samples are checked against the machine's state,
 * mapped to an EmgValid value, capped, and passed to every listener in iMachine.iCommonListeners.
 * A trigger starts stimulation on the given channel.
 */
package com.welsanex.vm.controler.am300b2.rule

import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.machine.IMachine2
import com.welsanex.vm.controler.machine.IRule
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.ParamType

class AM300B2Emg(val iMachine: IMachine2) : IRule {

    override fun stopTimer() {}

    override fun startEmg() {
        iMachine.cmd?.startEmg()
    }

    override fun pauseEmg() {
        iMachine.cmd?.stopEmg()
    }

    override fun stopEmg() {
        iMachine.cmd?.stopEmg()
    }


    override fun machineEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        // All work is posted to HandlerUtil.mainHandler, so the state checks see the machine as it
        // is when the post runs, not when the sample arrived.
        HandlerUtil.mainHandler.post {
            // Outside EMG_ONLY, a sample is dropped unless the machine is started and neither
            // paused, stopped nor temporarily paused, and each accepted sample drives
            // emgCountDown; in EMG_ONLY every sample passes without a countdown.
            if (iMachine.param?.paramType != ParamType.EMG_ONLY
            ) {
                if (!iMachine.isStart() || iMachine.isPause() || iMachine.isStop() || iMachine.isTempPause) {
                    return@post
                }
                iMachine.emgCountDown()
            }
            // 0 means both channels are valid, 1 only B, 2 only A; any other code marks both
            // invalid.
            val emgValid = when (isValid) {
                0 -> EmgValid.AB_VALID
                1 -> EmgValid.B_VALID
                2 -> EmgValid.A_VALID
                else -> EmgValid.AB_INVALID
            }
            // Clamp EMG values to 2000
            var theA = aEmg
            var theB = bEmg
            // Only the upper bound is applied: 2500.5 becomes 2000, while negative values pass
            // unchanged.
            if (theA > 2000f) {
                theA = 2000f
            }
            if (theB > 2000f) {
                theB = 2000f
            }
            for (listener in iMachine.iCommonListeners) {
                listener.onEMGValue(theA, theB, emgValid)
            }
        }
    }

    override fun machineFallOffStatus(probe: Int, electrode: Int) {}

    override fun trigger(channel: Channel) {
        // The second argument is isInitOrPause(), unlike the scheduled start in AM300B2Stimulate,
        // which passes false.
        iMachine.startStimulate(channel, iMachine.isInitOrPause())
    }

    override fun initMachineWrap(param: MachineParam) {}
    
}
