/*
 * Commands for single A/B stimulation and the trigger and Emg modes. They have empty defaults, so
 * overriding them is optional.
 */
package com.welsanex.vm.controler

interface IAM300B1Cmd {

    /**
     * a/b通道单次刺激
     */
    fun onceStimulate() {}

    /**
     * 开始触发模式
     */
    fun startTriggerEmg() {}

    /**
     * 暂停触发模式
     */
    fun pauseTriggerEmg() {}

    /**
     * 停止触发模式
     */
    fun stopTriggerEmg() {}

    /**
     * 暂停肌电模式
     */
    fun pauseEmg() {}
}
