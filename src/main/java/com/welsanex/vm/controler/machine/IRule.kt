/*
 * Defines the business-rule hooks that IMachine2 holds as its wrapper, covering lifecycle steps
 * and device callbacks. Every method has an empty default, so an implementation overrides only the
 * ones it needs. IMachine2 calls destroy on a new course, on STOP and in onDestroy.
 */
package com.welsanex.vm.controler.machine

import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam

/**
 * 功能：业务接口
 *
 */

interface IRule {
    /**
     * 需要知道的生命周期回调
     */

    fun initMachineWrap(param: MachineParam) {}

    fun destroy() {}

    fun start() {}

    fun stimulate(time: Int) {}

    fun pauseEmg() {}

    fun startEmg() {}

    fun stopEmg() {}

    //停止定时器
    fun stopTimer() {}

    //触发hook 作用于业务alternative 的hook操作
    fun trigger(channel: Channel) {}

    /**
     * sdk callback
     */
    fun machineFallOffStatus(probe: Int, electrode: Int) {}

    fun machineWorkStatus(aStatus: Int, bStatus: Int) {}

    /**
     * 休息中 治疗中
     */
    fun machineStatusOfStimulate(status: Int) {}

    /**
     * callback
     */

    fun machineStimulateReply(type: Int, result: Int) {}

    fun machineEnableEMGWave(type: Int, result: Int) {}

    fun stopStimulate(channel: Channel) {}

    fun machineEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {}
}
