/*
 * Holds the absolute endpoint addresses used by the remote services, each made by appending a
 * fixed path to the server address from UrlManager. Being a Kotlin object, it is initialized on
 * first access, and every value is computed once at that moment. An address changed later is
 * therefore not picked up by these strings.
 */
package com.fennolor.am300.data.source.remote

import com.welsanex.module_common.util.UrlManager

object NewUrl {
    /**
     * Read once when the object initializes. An address ending in a slash would produce a double
     * slash before every path.
     */
    val serverAddress = UrlManager.getServerAddress()


    //获取课程组列表
    val courseGroup = serverAddress + "/api/rehab/v1/patient/courseGroup/list"

    //获取课程详情
    val course = serverAddress + "/api/rehab/v1/patient/course/detail"

    /**
     * Same path as lastResult below.
     */
    val assessResult = serverAddress + "/api/rehab/v1/patient/assess/lastResult"

    //获取最近的问卷调查
    val dailyCheckbyNumber = serverAddress + "/api/rehab/v1/patient/dailyCheck/byNumber"

    val dailyCheckbyTime = serverAddress + "/api/rehab/v1/patient/dailyCheck/byTime"

    //提交问卷调查结果
    val uploadResult = serverAddress + "/api/rehab/v1/patient/questionnaire/uploadResult"

    //查看我的问卷结果
    val questionNaireDetial = serverAddress + "/api/rehab/v1/patient/questionnaire/detail"

    //治疗记录列表
    val patientList = serverAddress + "/api/rehab/v1/patient/treat/list/V3"

    //治疗记录详情
    val treatDetail = serverAddress + "/api/rehab/v1/patient/treat/detail"

    /**
     * Versioned paths differ: patientList ends in V3, treatUpload and getPrescription in v2, and
     * most others carry no version suffix.
     */
    val treatUpload = serverAddress + "/api/rehab/v1/patient/treat/uploadResult/v2"

    //编辑给医生留言
    val treatEvaluationUpload = serverAddress + "/api/rehab/v1/patient/leaveWord/send"

    //康复评估记录列表
    val treatmentList = serverAddress + "/api/rehab/v1/patient/assess/list"

    //课程组列表
    val courseGroupList =
        serverAddress + "/api/rehab/v1/patient/courseGroup/list"
    val uploaddailyCheck = serverAddress + "/api/rehab/v1/patient/dailyCheck/uploadResult"

    //上次康复评估结果
    val lastResult = serverAddress + "/api/rehab/v1/patient/assess/lastResult"


    //查看康复评估问卷详情
    val estimateDetail = serverAddress + "/api/rehab/v1/patient/assess/detail"

    //上传本次康复评估结果
    val assessmentUpload = serverAddress + "/api/rehab/v1/patient/assess/uploadResult"

    //版本升级信息
    val versionInfo = serverAddress + "/api/rehab/v1/patient/version/lastInfo"

    val getPrescription = serverAddress + "/api/rehab/v1/patient/get/prescription/v2"
    val addPrescription = serverAddress + "/api/rehab/v1/patient/add/prescription"

    /**
     * The three probe-code addresses share the barCodeNum path segment and are posted with JSON
     * bodies by HomeService.
     */
    val bindProbeCode = serverAddress + "/api/rehab/v1/patient/barCodeNum/binding"
    val findProbeCode = serverAddress + "/api/rehab/v1/patient/barCodeNum/getInfo"
    val findOwnProbeCode = serverAddress + "/api/rehab/v1/patient/barCodeNum/myBarCodeNum"

    val knowledgeSharing = serverAddress + "/api/rehab/v1/patient/inHome/knowledgeSharing"
}
