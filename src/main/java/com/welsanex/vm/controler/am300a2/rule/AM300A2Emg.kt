/*
 * Implements the EMG rule for an AM300A2 machine. Start, pause and stop are passed to the
 * machine's cmd, and pause sends the same stopEmg command as stop. Each EMG sample is handled on
 * the main handler's thread. There it may advance the machine's EMG countdown, is turned into an
 * EmgValid flag, has its values capped and is passed to every common listener.
 */
package com.welsanex.vm.controler.am300a2.rule

import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.am300a2.AM300A2
import com.welsanex.vm.controler.machine.IRule
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.ParamType

class AM300A2Emg(val iMachine: AM300A2) : IRule {

    /**
     * 功能性电刺激部分
     * 开始肌电
     */
    override fun startEmg() {
        iMachine.cmd?.startEmg()
    }

    /**
     * 暂停肌电
     */
    override fun pauseEmg() {
        iMachine.cmd?.stopEmg()
    }

    /**
     * 停止肌电
     */
    override fun stopEmg() {
        iMachine.cmd?.stopEmg()
    }


    override fun machineEMGWave(
        aEmg: Float,
        bEmg: Float,
        isValid: Int
    ) {
        HandlerUtil.getMainHandler().post(Runnable {
            // Outside EMG_ONLY mode, a sample is dropped unless the machine is started and not
            // paused, stopped or temporarily paused, and each accepted sample also calls
            // emgCountDown.
            if (iMachine.param?.paramType != ParamType.EMG_ONLY) {
                if (!iMachine.isStart() || iMachine.isPause() || iMachine.isStop() || iMachine.isTempPause) {
                    return@Runnable
                }
                iMachine.emgCountDown()
            }
            var emgValid: EmgValid? = null
            // The validity code maps 0 to both channels valid, 1 to B only, 2 to A only, and any
            // other value to neither.
            when (isValid) {
                0 -> {
                    emgValid = EmgValid.AB_VALID
                }
                1 -> {
                    emgValid = EmgValid.B_VALID
                }
                2 -> {
                    emgValid = EmgValid.A_VALID
                }
                else -> {
                    emgValid = EmgValid.AB_INVALID
                }
            }
            var aEmg = aEmg
            var bEmg = bEmg
            // Readings above 2000 are clamped, so 2350 reaches listeners as 2000.
            if (aEmg > 2000f) {
                aEmg = 2000f
            }
            if (bEmg > 2000f) {
                bEmg = 2000f
            }
            for (i in iMachine.iCommonListeners) {
                i.onEMGValue(aEmg, bEmg, emgValid)
            }
        })
    }


    override fun machineFallOffStatus(
        probe: Int,
        electrode: Int
    ) {

    }

    override fun stopTimer() {

    }

    override fun initMachineWrap(param: MachineParam) {

    }

}
