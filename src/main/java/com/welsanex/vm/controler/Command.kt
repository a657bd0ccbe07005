package com.welsanex.vm.controler

/**
 * 命令
 */
enum class Command {
    /**
     * 计量刺激(A)
     */
    StartStimulateA,

    /**
     * 计量刺激(B)
     */
    StartStimulateB,

    /**
     * 连续刺激
     */
    StartStimulateAB,

    /**
     * 触发肌电或触发刺激
     */
    StartEmg,

    /**
     * 停止
     */
    StopStimulate,
}
