package com.fennolor.am300.am300sdk;

/**
 * AM300设备相关操作的回调接口，用于接收和处理来自AM300设备的数据和事件
 *
 */
public interface IAM300Callback {

    /**
     * 低电量回调方法
     */
    void onLowBattery();
    /**
     * 工作状态回调方法
     */
    void onWorkStatus(int status);
    /**
     * EMG波形开关回调方法
     *
     * @param iType 命令类型（占有 1 字节）
     * @param status 状态值（占有 1 字节）
     */
    void onEnableEMGWave(int iType, int status);
    /**
     * EMG波形回调方法
     *
     * @param emg EMG波形值（占有 2 字节）
     */
    void onEMGWave(int emg);
    /**
     * 电池信息回调方法
     *
     * @param battery 电池百分比（占有 1 字节）
     * @param mainVoltage 主板电压（占有 2 字节）
     */
    void onBattery(int battery, int mainVoltage);
    /**
     * 设备SN码回调方法
     *
     * @param sn 设备SN码（字符串）
     */
    void onDeviceSN(String sn);
    /**
     * 软硬件版本信息回调方法
     *
     * @param softVersion 软件版本 2字节
     * @param hardVersion 硬件版本 1字节
     */
    void onVersion(String softVersion, String hardVersion);
    /**
     * 进入升级模式返回回调方法
     *
     * @param errorCode 错误码（占有 1 字节）
     */
    void onIapEnter(int errorCode);
    /**
     * IAP版本返回回调方法
     *
     * @param softVersion 软件版本 2字节
     * @param hardVersion 硬件版本 1字节
     */
    void onIapVersion(String softVersion, String hardVersion);
    /**
     * 开始传送数据回调方法
     */
    void onIapBeginTransfer();
    /**
     * 升级进度回调方法
     *
     * @param iap 升级进度（百分比）
     */
    void onIapProgress(int iap);
    /**
     * 升级结果回调方法
     *
     * @param errorCode 结果码
     */
    void onIapFinish(int errorCode);

    /**
     * 电极连接状态回调方法
     *
     * @param status1 电极状态1（占有 1 字节）
     * @param status2 电极状态2（占有 1 字节）
     */
    void onElectrode(int status1, int status2);

    /**
     * 单次触发信息回调方法
     *
     * @param iTriger 状态值（占有 1 字节）
     */
    void onOnceTrigerStimulate(int iTriger);
    /**
     * 肌肉刺激参数回调方法
     *
     * @param pulsePeriod 脉冲周期（占有 2 字节）
     * @param duration 持续时长（占有 2 字节）
     * @param riseTime 上升时间（占有 1 字节）
     * @param highTimes 控制高电压持续时间（占有 1 字节）
     * @param attenuationTime 衰减时间（占有 1 字节）
     * @param blankTimes 控制空白期持续时间（占有 1 字节）
     */
    void onParamOfMuscleStimulation(int pulsePeriod, int duration, float riseTime, int highTimes, float attenuationTime, int blankTimes);
    /**
     * 刺激电流强度回调方法
     *
     * @param iStimulationIntensity 强度值（占有 1 字节）
     */
    void onStimulationIntensity(int iStimulationIntensity);
    /**
     * 刺激状态信息回调方法
     *
     * @param status 状态值（占有 1 字节）
     */
    void onStatusOfStimulate(int status);
    /**
     * 设置肌肉刺激参数信息回调方法
     *
     * @param message 消息值（占有 1 字节）
     */
    void onSetParamOfMuscleStimulationReply(int message);
    /**
     * 设置电流强度返回回调方法
     *
     * @param message 消息值（占有 1 字节）
     */
    void onSetStimulationIntensityReply(int message);
    /**
     * 设置触发信息返回回调方法
     *
     * @param iType 命令类型（占有 1 字节）
     * @param message 消息值（占有 1 字节）
     */
    void onSetTrigerStimulateReply(int iType, int message);
    /**
     * 设置启动/停止回调方法
     *
     * @param iType 命令类型（占有 1 字节）
     * @param message 消息值（占有 1 字节）
     */
    void onStimulateReply(int iType, int message);
}
