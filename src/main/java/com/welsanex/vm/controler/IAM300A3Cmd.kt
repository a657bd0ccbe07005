/*
 * Auto-cure commands with empty default bodies, so implementers override only the ones they need.
 */
package com.welsanex.vm.controler

interface IAM300A3Cmd {
    /**
     * 开始自动治疗
     */
    fun startAutoCure(action: Int, model: Int, aStimulate: Int, bStimulate: Int, time: Int) {}

    /**
     * 结束自动治疗
     */
    fun stopAutoCure() {}

    /**
     * 查询自动治疗数据
     */
    fun queryAutoCure() {}
}
