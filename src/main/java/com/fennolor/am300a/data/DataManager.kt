/*
 * Holds the shared objects of the am300a module: the user id read through the AppConfigSp
 * delegate, the review and course-image repositories, and the two HTTP services. It also has
 * helpers that build per-user record file paths. getCureReviewFileData downloads a record JSON
 * through homeService and parses it into a RecordResult. It then maps the result into a CureReview
 * and a CourseImage, inserts both through the repositories, and writes two JSON files to paths
 * built by getRecordFilePath. courseTypeToServerType maps local course type strings to numeric
 * server codes.
 */
package com.fennolor.am300a.data

import com.fennolor.am300a.db.entities.CourseEmg
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CourseParam
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.repository.CourseImageRepository
import com.fennolor.am300a.repository.CureReviewRepository
import com.welsanex.kangfu.util.FileUtil
import com.welsanex.module_common.ext.CustomHttpException
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.UrlManager
import com.lib.common.util.JsonUtil
import com.lib.common.util.ToastUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DataManager {

    val userId by AppConfigSp("userId", "")
    @JvmName("userIdOf") fun getUserId() = userId

    val fileVersion = "11"
    @JvmName("fileVersionOf") fun getFileVersion() = fileVersion

    val cureReviewRepository = CureReviewRepository()
    val courseImageRepository = CourseImageRepository()

    val treatService = TreatService()
    @JvmName("treatServiceOf") fun getTreatService() = treatService
    val homeService = HomeService()

    fun getLocalRecordFilePath(fileId: String): String{
        return getRecordFilePath("local", fileId)
    }

    fun getServerRecordFilePath(fileId: String): String{
        return getRecordFilePath("server", fileId)
    }

    /**
     * The ".json" suffix is added only when fileId lacks it. For example, ("local", "abc") and
     * ("local", "abc.json") both give DATA_PATH + "am300a/<userId>/local/abc.json".
     */
    fun getRecordFilePath(subDir: String, fileId: String): String{
        return if(fileId.endsWith(".json")){
            "${UrlManager.DATA_PATH}am300a/${userId}/$subDir/${fileId}"
        }else{
            "${UrlManager.DATA_PATH}am300a/${userId}/$subDir/${fileId}.json"
        }
    }

    /**
     * 获取报告文件
     * @param fileUrl 文件的http地址
     */
    suspend fun getCureReviewFileData(fileUrl: String,
                                      recordId: String,
                                      moudleName: String,
                                      finishedTime: String,
                                      deviceSn: String
    ): CureReview? {
        // Any failure other than cancellation shows a toast and returns null, so callers must treat null as a failed
        // download.
        try {
            val response = homeService.downloadFileData(fileUrl)
            val body = response.body()
            // A non-2xx status, any code other than 200, or a missing body each raise a
            // CustomHttpException, whose message the catch block shows as the toast.
            if (!response.isSuccessful || response.code() != 200 || body == null) {
                throw CustomHttpException("数据下载异常")
            }
            val bodyStr = body.string()
            // A parse that yields null becomes a CustomHttpException, so its message reaches the
            // user instead of the generic network text.
            val result: RecordResult = JsonUtil.fromJson(bodyStr, RecordResult::class.java) ?: throw CustomHttpException("数据解析异常")
            // 首先进行数据库处理
            val cureReview = CureReview().apply {
                this.recordId = recordId
                this.cureReviewUUID = result.caseReview.caseReviewUUID
                // The review stores the course image id that is also used as the key of the
                // CourseImage built below.
                this.courseImageUUIDList = mutableListOf(result.caseReview.courseImageId)
                this.courseName = result.caseHst.courseName
                // A non-numeric duration string falls back to 0 instead of throwing.
                this.courseTotalLength = result.caseHst.courseDuration.toIntOrNull() ?: 0
                this.createDate = result.caseHst.createDate
                this.devInfo = result.caseReview.devType
                this.devSn = deviceSn
                // The entry at index 0 of reviewParam feeds channel A and the entry at index 1
                // feeds channel B. A missing entry leaves that channel's stimulus at 0.
                this.stimulus_A = if(result.caseReview.reviewParam.size>0){
                    result.caseReview.reviewParam[0].trPower.toInt()
                }else{
                    0
                }
                this.stimulus_B = if(result.caseReview.reviewParam.size>1){
                    result.caseReview.reviewParam[1].trPower.toInt()
                }else{
                    0
                }
                this.updateTime = result.caseHst.updateTime
                this.finishedTime = finishedTime
                this.patientUUID = result.patientInfo.patientId
                this.uploadStatus = 1
                this.courseType = moudleName
            }
            // 目前在下载是已经全部获取了，所以直接当前存储的是详细信息
            val courseImage = CourseImage().apply {
                this.courseImageUUID = result.caseReview.courseImageId
                this.courseUUID = result.caseHst.courseUUID
                // courseTime wins when it is non-zero. For example, courseTime 0 with
                // courseDuration "600" gives 600, and courseTime 300 gives 300 whatever the
                // duration.
                this.courseLength = if(result.caseReview.courseTime != 0)  result.caseReview.courseTime else result.caseHst.courseDuration.toIntOrNull()?:0
                this.patientUUID = result.patientInfo.patientId
                this.createDate = result.caseHst.createDate
                this.updateTime = result.caseHst.updateTime
                this.gamePoint = result.caseReview.gamePoint.toInt()
                this.mark =  result.caseReview.mark
                this.threshold =  result.caseReview.threshold
                // 通道刺激参数
                val channelParam = ArrayList<CourseParam>()
                if(result.caseReview.reviewParam.size>0) {
                    channelParam.add(0, CourseParam("",
                        result.caseReview.reviewParam[0].workDuration.toIntOrNull() ?: 0,
                        result.caseReview.reviewParam[0].offDuration.toIntOrNull() ?: 0,
                        result.caseReview.reviewParam[0].frequency.toIntOrNull() ?: 0,
                        result.caseReview.reviewParam[0].pulseWidth.toIntOrNull() ?: 0,
                        result.caseReview.reviewParam[0].upDuration.toFloatOrNull() ?: 0f,
                        result.caseReview.reviewParam[0].downDuration.toFloatOrNull() ?: 0f,
                        result.caseReview.reviewParam[0].trWave,
                        result.caseReview.reviewParam[0].trPower.toIntOrNull() ?: 0,
                        result.caseReview.reviewParam[0].stimulateDelay,
                        result.caseReview.reviewParam[0].channelType
                    ))
                }
                if(result.caseReview.reviewParam.size>1) {
                    channelParam.add(CourseParam("",
                        result.caseReview.reviewParam[1].workDuration.toIntOrNull() ?: 0,
                        result.caseReview.reviewParam[1].offDuration.toIntOrNull() ?: 0,
                        result.caseReview.reviewParam[1].frequency.toIntOrNull() ?: 0,
                        result.caseReview.reviewParam[1].pulseWidth.toIntOrNull() ?: 0,
                        result.caseReview.reviewParam[1].upDuration.toFloatOrNull() ?: 0f,
                        result.caseReview.reviewParam[1].downDuration.toFloatOrNull() ?: 0f,
                        result.caseReview.reviewParam[1].trWave,
                        result.caseReview.reviewParam[1].trPower.toIntOrNull() ?: 0,
                        result.caseReview.reviewParam[1].stimulateDelay,
                        result.caseReview.reviewParam[1].channelType
                    ))
                }
                this.channelParam = channelParam
                // emg
                val courseEmg = ArrayList<CourseEmg>()
                val courseEmgA = CourseEmg("A", result.emgData.emgA)
                val courseEmgB = CourseEmg("B", result.emgData.emgB)
                val threshold = CourseEmg("", result.emgData.thresholdA)
                courseEmg.add(courseEmgA)
                courseEmg.add(courseEmgB)
                courseEmg.add(threshold)
                this.courseEmg = courseEmg
            }
            // 存储报告
            cureReviewRepository.insert(cureReview)
            // 存储详细信息
            courseImageRepository.insert(courseImage)
            // 另外存储两份文件 一份本地的文件，一份服务器下载过来的文件
            FileUtil.exportFile(getLocalRecordFilePath(courseImage.courseImageUUID), JsonUtil.toJson(courseImage))
            FileUtil.exportFile(getServerRecordFilePath(courseImage.courseImageUUID), bodyStr)
            return cureReview
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels and does not end up as a
            // toast with a null result.
            if (e is CancellationException) throw e
            // The toast runs on the main thread in a new scope that the caller does not own, so
            // null is returned without waiting for the toast.
            CoroutineScope(Dispatchers.Main).launch {
                ToastUtil.showMsg(if(e is CustomHttpException){
                    e.message?:""
                }else{
                    "网络异常，请检查网络连接"
                })
            }
            return null
        }
    }


    /**
     * The string subType is checked only when type matches none of the three named cases. For
     * example, ("TYPE_NMES", "TYPE_SPASTIC") gives 10, ("OTHER", "TYPE_SPASTIC") gives 201, and
     * ("OTHER", "X") gives 29.
     */
    fun courseTypeToServerType(type: String, subType: String): Int{
        return when(type) {
            // 肌肉激活
            "TYPE_NMES" -> {
                10
            }
            // 肌电刺激
            "TYPE_EMG_STIM" -> {
                12
            }
            // 肌电反馈
            "TYPE_FEED_BACK" -> {
                13
            }
            else -> {
                if(subType == "TYPE_SPASTIC"){
                    201
                }else{
                    29
                }
            }
        }
    }
}
