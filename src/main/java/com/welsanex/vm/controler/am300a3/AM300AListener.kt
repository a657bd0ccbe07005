package com.welsanex.vm.controler.am300a3

import com.welsanex.vm.protocol.reader.IDeviceListener
import com.welsanex.vm.protocol.writer.model.StimulationParam

interface AM300AListener : IDeviceListener {

    /**
     * 查询版本号 回复
     * @param sv: version  hv: stm32 version
     */
    fun onVersion(sv: String, hv: String) {}

    /**
     * 查询电池电量 回复
     * @param level 电量等级
     * @param volMv 电压
     */
    fun onBattery(level: Int, volMv: Int) {}

    /**
     * 查询SN号 / ID号 回复
     */
    fun onDeviceSN(sn: String) {}

    /**
     * 使能返回EMG数据回复
     * @param type 命令字
     * @param result 执行结果
     */
    fun onEnableEMGWave(type: Int, result: Int) {}

    /**
     * 肌电数据回复
     */
    fun onEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {}

    /**
     * 下位机低电量提示
     */
    fun onLowBattery() {}

    /**
     * 下位机的工作状态
     * @param  aStatus : 甲方  01 工作  02 自然放松
     *         bStatus : 乙方  01 工作  02 自然放松  03 上锁  04 上锁提示
     */
    fun onWorkStatus(aStatus: Int, bStatus: Int) {}

    /**
     * 肌肉治疗参数回复
     * @param a 甲方参数
     * @param b 乙方参数
     */
    fun onParamOfMuscleStimulation(a: StimulationParam, b: StimulationParam) {}
    /**
     * 肌肉治疗参数回复
     * @param result 0：参数设置成功
     *               1：参数设置失败
     */
    fun onSetParamOfMuscleStimulationReply(result: Int) {}


    /**
     * 设置治疗回复
     * @param  type 命令字
     *              result: 0： 成功
     *                      1： 功能冲突
     */
    fun onStimulateReply(type: Int, result: Int) {}

    /**
     * 根据通道设置治疗
     * @param  type 命令字
     *              result: 0： 成功
     *                      1： 功能冲突
     */
    fun onSetTrigerStimulateReply(type: Int, result: Int) {}

    /**
     * 设置刺激强度回复
     * @param type
     *        result: 0：成功
     *                1：失败
     *        level:当前设置的强度等级
     *        channel: 01：甲
     *                 02：乙
     *
     */
    fun onSetStimulationIntensityReply(type: Int, result: Int, level: Int, channel: Int) {}

    /**
     * 强度回复
     * @param aLevel 甲方强度等级
     * @param bLevel 乙方强度等级
     */
    fun onStimulationIntensity(aLevel: Int, bLevel: Int) {}

    /**
     * 脱落检测反馈
     * @param probe 00 未检测到脱落  01 脱落
     * @param electrode 00 未检测到脱落  01 脱落
     */
    fun onFallOffStatus(probe: Int, electrode: Int) {}

    /**
     * 刺激是否在运行
     * @param status 01 在工作  00 未工作
     */
    fun onStatusOfStimulate(status: Int) {}

    /**
     * 单次触发返回
     * @param status 执行情况
     */
    fun onOnceTrigerStimulate(status: Int) {}

    /**
     * 设置观察模式回复
     * @param result
     */
    fun onStimulateMode(result: Int) {}

    /**
     * 设置波形反馈
     * @param result
     */
    fun onSetWaveTypeReply(result: Int) {}

    /**
     * 当前波形反馈
     * @param result
     */
    fun onCurrentWaveTypeReply(result: Int) {}

    /**
     * 下位机 按键信息反馈
     * @param key 按键信息
     */
    fun onKeyEvent(key : Int) {}

    /**
     * 下位机 按错误码 code 报错
     * @param result
     */
    fun deviceBreakdown(result : Int) {}

    /**
     * 下位机 自然疗法回复
     * @param aStimulate 甲的治疗模式
     * @param bStimulate 乙的治疗模式
     * @param time       自然疗法剩余时间
     */
    fun onAutoCureMode(model: Int, testModel: Int, aStimulate: Int, bStimulate: Int, time: Int) {}

}
