/*
 * Declares the callbacks that AM300AHandler fires for decoded frames, on top of IDeviceListener;
 * every method has an empty default body, so an implementer overrides only the events it needs.
 */
package com.welsanex.vm.controler.am300a2

import com.welsanex.vm.protocol.reader.IDeviceListener
import com.welsanex.vm.protocol.writer.model.StimulationParam

interface AM300AListener : IDeviceListener {

    /**
     *  A、B通道刺激参数
     *  @param a A通道参数
     *  @param b B通道参数
     * */
    fun onParamOfMuscleStimulation(a: StimulationParam, b: StimulationParam) {}

    /**
     * 获取当前刺激模式回复
     * */
    fun onStimulateMode(result: Int) {}

    /**
     * 获取当前波形回复
     */
    fun onCurrentWaveTypeReply(result: Int) {}

    /**
     * 设置当前波形回复
     * */
    fun onSetWaveTypeReply(result: Int) {}

    /**
     * 刺激强度设置回复
     * */
    fun onSetStimulationIntensityReply(type: Int, result: Int, level: Int, channel: Int) {}

    /**
     *  故障状态
     */
    fun deviceBreakdown(result: Int) {}

    /**
     *  底层刺激状态
     */
    fun onStatusOfStimulate(status: Int) {}

    /**
     *  按键，按主机按某个键，回复按键值
     */
    fun onKeyEvent(key: Int) {}

    /**
     *  EMG波形开关回复
     */
    fun onEnableEMGWave(type: Int, result: Int) {}


    /**
     * 	出厂sn码回复
     * */
    fun onDeviceSN(sn: String) {}

    /**
     * 	脱落状态回复
     * */
    fun onStimulateFallOffStatus(probe: Int) {}

    /**
     *  工作状态：A、B通道
     */
    fun onWorkStatus(aStatus: Int, bStatus: Int) {}

    /**
     *  底层刺激状态确认
     */
    fun onStimulateReply(type: Int, result: Int) {}

    /**
     *  设置触发模式回复
     */
    fun onSetTrigerStimulateReply(type: Int, result: Int) {}

    /**
     *  单次刺激
     */
    fun onOnceTrigerStimulate(status: Int) {}

    /**
     * 	低电量
     */
    fun onLowBattery() {}

    /**
     *  刺激强度回复
     */
    fun onStimulationIntensity(aLevel: Int, bLevel: Int) {}

    /**
     * Values are the handler's raw 16-bit counts divided by 10; isValid is the raw byte cmd[9],
     * passed on unchanged.
     */
    fun onEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {}

    /**
     * Receives cmd[5] and cmd[6] of the 0x69 group's key 0x04 message as the probe and electrode
     * states.
     */
    fun onFallOffStatus(probe: Int, electrode: Int) {}

    /**
     * 初始化波形参数回复
     */
    fun onSetParamOfMuscleStimulationReply(result: Int) {}

    /**
     * 软件版本号，硬件版本号
     */
    fun onVersion(sv: String, hv: String) {}

    /**
     * level runs from 0 to 4 and is derived by the handler from volMv alone, the battery voltage
     * in millivolts; frames the handler drops for a high reported level with low voltage never
     * arrive here.
     */
    fun onBattery(level: Int, volMv: Int) {}
}
