/*
 * Endpoint URLs, each made by appending a fixed API path to the server address. The address is
 * read once when the object is first loaded, so the values keep that address even if UrlManager
 * later returns another.
 */
package com.welsanex.user.util

import com.welsanex.module_common.util.UrlManager

object NewUrl {
    /**
     * A compile-time constant and the only value here that does not depend on the server address.
     */
    const val htmlUrl = "http://portal.example/"
    /**
     * Read once at object initialization, before any of the values below are built from it.
     */
    private val serverAddress = UrlManager.getServerAddress()
    val versionInfo = serverAddress + "/api/rehab/v1/patient/version/lastInfo"
    val bindProbeCode = serverAddress + "/api/rehab/v1/patient/barCodeNum/binding"
    val findProbeCode = serverAddress + "/api/rehab/v1/patient/barCodeNum/getInfo"
    val findOwnProbeCode = serverAddress + "/api/rehab/v1/patient/barCodeNum/myBarCodeNum"
    val verifyLinkService =serverAddress+"/api/rehab/v1/patient/scanning/getQrCode"
    val linkService = serverAddress+"/api/rehab/v1/patient/scanning/binding"
    val getLinkServiceInfo = serverAddress+"/api/rehab/v1/patient/scanning/getInfo"
    val UploadReports = serverAddress+"/api/rehab/v1/patient/report/save"
    val removeReport = serverAddress+"/api/rehab/v1/patient/report/delete"
    val ReportList = serverAddress+"/api/rehab/v1/patient/report/list"
    val bindingReport = serverAddress+"/api/rehab/v1/patient/report/binging"
    //新增问题反馈
    val askQuestions = serverAddress+"/api/rehab/v1/patient/leaveWord/askQuestions"
    //问题反馈、我的建议列表
    val askQuestionsList = serverAddress+"/api/rehab/v1/patient/leaveWord/list"
    val getConfigInfo = serverAddress+"/api/rehab/v1/patient/software/getConfigInfo"

}
