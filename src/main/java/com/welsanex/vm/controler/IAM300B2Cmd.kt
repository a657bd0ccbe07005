/*
 * Commands for fall-off checking, stopping the timer and triggering a single Channel. Their empty
 * defaults make overriding optional.
 */
package com.welsanex.vm.controler

import com.welsanex.vm.param.Channel

interface IAM300B2Cmd {

    /**
     * 开始检测脱落状态
     */
    fun startCheckOffState() {}

    /**
     * 结束检测脱落状态
     */
    fun stopCheckOffState() {}

    /**
     * 停止定时器
     */
    fun stopTimer() {}

    /**
     * 通道自触发模式
     */
    fun trigger(channel: Channel) {}
}
