package com.welsanex.vm.controler

import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.Param

/**
 * Implementers must supply only setCourseParam, startStimulate, stopStimulate and the four queries
 * without bodies; everything else is optional.
 */
interface IAM300BCmd: IAM300B1Cmd, IAM300B2Cmd, IAM300A3Cmd {

    /**
     * 设置完参数去开始某一种模式的治疗
     * @param sendParam true发送参数及治疗, false发送治疗
     */
    fun setCourseParam(params: List<Param>, sendParam: Boolean = true, isExpModel: Boolean = false)

    /**
     * 开始治疗
     * @param channel 0 StartA, 1 StartB, 2 StartAB
     * @param isExpModel 是否体验模式
     */
    fun startStimulate(channel: Channel, isExpModel: Boolean)

    /**
     * 开始肌电
     */
    fun startEmg() {}

    /**
     * 停止肌电
     */
    fun stopEmg() {}

    /**
     * 停止当前治疗的模式
     * @param channel 当前治疗的某一通道
     */
    fun stopStimulate(channel: Channel)

    /**
     * 通道的脉宽+1/-1
     * @param value 正值为增加,负值为减少
     * @param channel 通道
     */
    fun setStimulateValue(value: Int, channel: Channel, stimulateTime: Int = 1) {}

    /**
     * 设置刺激模式
     * @param wave 波形
     */
    fun setWave(wave: String) {}

    /**
     * 暂停刺激
     */
    fun pauseStimulate(channel: Channel) {}

    /**
     * 查询设备SN
     */
    fun queryDeviceSN()

    /**
     * 查询版本号
     */
    fun queryVersion()

    /**
     * 检查当前工作状态
     */
    fun queryWorkState()

    /**
     * 查询电池状态
     */
    fun queryBattery()

    /**
     * 查询机器参数
     */
    fun queryParam() {}

    /**
     * 查询iap版本号
     */
    fun queryIapVersion() {}

    /**
     * 设置肌电波形参数
     */
    fun setEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {}

    /**
     * 设置查询脱落的值
     */
    fun setOnFallStatus(probe: Int, electrode: Int) {}
}
