/*
 * Holds server endpoint URLs, each formed by appending a fixed API path to the address from
 * UrlManager.getServerAddress. All values are computed once, when the object is first accessed, so
 * every string keeps the address that was current at that moment.
 */
package com.welsanex.module_common.util

/**
 * 新服务器URL
 */
object NewUrl {
    /**
     * Declared first because every property below concatenates it during initialization. A later
     * change to the server address does not reach these values once the object is initialized.
     */
    val serverAddress = UrlManager.getServerAddress()
    //app版本相关
    val versionInfo = serverAddress + "/api/rehab/v1/patient/version/lastInfo"
    //首页可选模板
    val getHomeSetting = serverAddress + "/api/rehab/v1/patient/inHome/getSetting"
    //数据收集
    val collectAppInfo = serverAddress + "/api/rehab/v1/patient/collectAppInfo"
    val getAppInfo = serverAddress + "/api/rehab/v1/patient/getAppInfo"
    // tries number
    val triesNumber = serverAddress + "/api/rehab/v1/patient/barCodeNum/triesNumber"

    //患者端留言相关
    //未读留言消息+未读提醒
    val leaveWordCount = serverAddress + "/api/rehab/v1/patient/leaveWord/count/V2"
    //留言详情
    val leaveWordDetail = serverAddress + "/api/rehab/v1/patient/leaveWord/detail"
    //发送留言给医生
    val leaveWordSend = serverAddress + "/api/rehab/v1/patient/leaveWord/send"
    //留言（提醒）列表
    val leaveWordList = serverAddress + "/api/rehab/v1/patient/leaveWord/list/V3"
    //留言全部已读
    val leaveWordAllRead = serverAddress + "/api/rehab/v1/patient/leaveWord/all/read"
    //提醒列表
    val noticeSettingRemindList = serverAddress + "/api/rehab/v1/patient/noticeSetting/remind/list"
    //我的系统提醒列表全部已读
    val noticeSettingRemindAllRead = serverAddress + "/api/rehab/v1/patient/noticeSetting/remind/readAll"
    // 蓝牙二维码获取设备信息
    val getSnInfoURL = serverAddress + "/api/platform/v1/device/getInfoV2"

}
