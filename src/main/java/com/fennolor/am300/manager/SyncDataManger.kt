/*
 * Uploads locally stored records (daily checks, assessments, treatments, treatment evaluations and
 * prescriptions) for the current user to the server, and builds a description of the device. A
 * main-thread Handler starts an upload run five seconds after startUploadTimer and then every five
 * minutes. Each run happens on an IO coroutine and holds a Mutex, so only one full sequence runs
 * at a time. Every record goes through the same steps: it is marked 2 in the cache, sent, then
 * marked 1 (or deleted) on success or 0 on any error. Shared counters collect the failures, and
 * the run's LiveData reports whether there were none.
 */
package com.fennolor.am300.manager

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.App
import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.db.Prescription
import com.fennolor.am300.data.db.TreatEvaluation
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.data.source.remote.HomeService
import com.fennolor.am300.ui.home.bean.DeviceInfo
import com.fennolor.am300.ui.home.bean.HardwareDevice
import com.fennolor.am300.util.OkHttpManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.util.Util
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.ext.getError
import com.welsanex.module_common.util.FileUtil
import com.welsanex.module_common.util.VersionUtil
import com.lib.common.util.EnvironmentUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.util.LinkedHashMap

/**
 * @Description 同步数据管理类
 */

object SyncDataManger {

    /**
     * Message code for the upload tick; the interval below is 5 × 60 × 1000 = 300,000 ms, i.e.
     * five minutes.
     */
    private const val MSG_UPLOAD = 100
    private const val MSG_INTERVAL = 5 * 60 * 1000L

    /**
     * Counters shared by every uploader in this object; uploadImmediately resets them before and
     * after each locked run, and only failCount feeds the reported result.
     */
    private var totalCount: Int = 0
    private var failCount: Int = 0
    private var successCount: Int = 0

    /**
     * Both dependencies are read from DataManager once, when this object is first initialised.
     */
    private val cache: Cache = DataManager.cache
    private val homeService: HomeService = DataManager.homeService


    /**
     * Serialises whole upload runs: a second uploadImmediately waits for the first to finish
     * instead of picking up the same pending records at the same time.
     */
    private val mutex = Mutex()
    /**
     * Runs on the main looper; each MSG_UPLOAD calls uploadImmediately, which itself reschedules
     * the next message, so the chain keeps going without further calls.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(m: Message) {
            when (m.what) {
                MSG_UPLOAD -> {
                    uploadImmediately()
                }
            }
        }
    }


    /**
     * Clears any pending tick, then posts one at 5 s and one at 5 min. The 5 s tick runs an upload
     * whose resetTimer removes the 5 min message and posts a fresh one. Starting at t=0 therefore
     * uploads at 5 s, then at 5 min 5 s, and so on.
     */
    fun startUploadTimer() {
        handler.removeMessages(MSG_UPLOAD)
        handler.sendEmptyMessageDelayed(MSG_UPLOAD, 5 * 1000)
        handler.sendEmptyMessageDelayed(MSG_UPLOAD, MSG_INTERVAL)
    }

    /**
     * Pushes the next automatic upload to a full interval from now, so a manual upload also delays
     * the next timed one.
     */
    private fun resetTimer() {
        handler.removeMessages(MSG_UPLOAD)
        handler.sendEmptyMessageDelayed(MSG_UPLOAD, MSG_INTERVAL)
    }


    /**
     * Returns at once with an empty LiveData; the value is posted later from the IO coroutine, so
     * observers must wait for it.
     */
    fun uploadImmediately(): LiveData<Boolean> {
        resetTimer()
        val data = MutableLiveData<Boolean>()
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {
                // Clears counts from any earlier run, including uploads made by direct calls to
                // the public per-record methods between runs.
                resetCount()
                // Record kinds are sent one after another in this order. An error inside one
                // record is caught per record, so it never stops the later kinds.
                uploadDaily()
                uploadAssessRecord()
                uploadTreat()
                uploadTreatEvaluation()
                uploadPrescription()
                // True also when nothing was pending or the user id is empty, since failCount then
                // stays 0.
                data.postValue(failCount == 0)
                resetCount()
            }
        }
        return data
    }

    private fun resetCount() {
        totalCount = 0
        failCount = 0
        successCount = 0
    }

    /**
     * Sends each pending daily check as JSON. The record's state is written to the cache before
     * and after the request.
     */
    suspend fun uploadDaily() {
        val userId = DataManager.userId
        // Without a logged-in user nothing is queried or counted.
        if (userId == "") {
            return
        }
        val dailyCheck = cache.getUploadDailyCheck(userId)
        dailyCheck.forEach {
            try {
                totalCount++

                it.uploadStatus = 2
                // Status 2 is stored before the request, so a record being sent is persisted as in
                // progress; success stores 1 and any thrown error stores 0.
                cache.updateDailyCheck(it)

                // orderId is sent under both the "id" and "orderId" keys.
                val dailyRecordParam = JsonObject().apply {
                    addProperty("id", it.orderId)
                    addProperty("createTime", it.createTime)
                    addProperty("deviceSn", it.deviceSn)
                    addProperty("fastMuscle", it.fastMuscle)
                    addProperty("synthesisMuscle", it.synthesisMuscle)
                    addProperty("orderId", it.orderId)
                }
                val result = homeService.uploadDaily(dailyRecordParam)
                // A non-null error from the response is thrown into the catch below, so
                // server-reported failures and network exceptions take the same path to status 0
                // and failCount.
                val error = result.getError()
                if (error != null) {
                    throw error
                }
                successCount++

                it.uploadStatus = 1
                cache.updateDailyCheck(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                failCount++

                it.uploadStatus = 0
                cache.updateDailyCheck(it)
            }
        }
    }

    private suspend fun uploadAssessRecord() {
        val userId = DataManager.userId
        if (userId == "") {
            return
        }
        // Each fetched record is handled by uploaderAssess, which catches its own errors so one
        // failure does not skip the rest.
        val assessRecord = cache.getUploadAssessRecord(userId)
        assessRecord.forEach {
            uploaderAssess(it)
        }
    }

    /**
     * Sends one assessment as a multipart body: the text fields below plus up to two attached
     * files.
     */
    suspend fun uploaderAssess(assessRecord: AssessRecord) {
        try {
            totalCount++

            assessRecord.uploadStatus = 2
            cache.updateAssessRecord(assessRecord)

            val param = LinkedHashMap<String, String>().apply {
                put("orderId", assessRecord.orderId)
                put("createTime", assessRecord.createTime)
                put("updateTime", assessRecord.updateTime)
                put("deviceSn", assessRecord.deviceSn)
                // Numeric fields are turned into strings for the form; totalTime is sent under the
                // key courseTime.
                put("score", assessRecord.score.toString())
                put("courseId", assessRecord.courseId)
                put("courseName", assessRecord.courseName)
                put("courseTime", assessRecord.totalTime.toString())
                put("fileName", assessRecord.fileName)
                put("fileVersion", assessRecord.fileVersion)
                put("reportName", assessRecord.reportName)
                put("reportVersion", assessRecord.reportVersion)
                put("arithmeticVersion", assessRecord.arithmeticVersion)
                put("assessResult", assessRecord.assessResult)
            }
            val file = LinkedHashMap<String, File>()
            // Both the record file and the PDF are located by passing orderId as both arguments; a
            // missing or empty path is left out of the map rather than failing the upload.
            val recordFile = getFile(DataManager.getRecordFilePath(assessRecord.orderId, assessRecord.orderId))
            if (recordFile != null) file["fileData"] = recordFile
            val reportFile =
                getFile(DataManager.getAssessPdfPath(assessRecord.orderId, assessRecord.orderId))
            if (reportFile != null) file["reportData"] = reportFile

            // Text parameters and files are combined into one request body by OkHttpManager.
            val assessRecordParam = OkHttpManager.toRequestBody(param, file)
            val result = homeService.assessmentUpload(assessRecordParam)
            val error = result.getError()
            if (error != null) {
                throw error
            }
            successCount++

            assessRecord.uploadStatus = 1
            cache.updateAssessRecord(assessRecord)
        } catch (e: Throwable) {
            e.printStackTrace()
            failCount++

            assessRecord.uploadStatus = 0
            cache.updateAssessRecord(assessRecord)
        }
    }

    private suspend fun uploadTreatEvaluation() {
        val userId = DataManager.userId
        if (userId == "") {
            return
        }
        // Each evaluation goes through the single-record overload, which handles its own errors.
        val treatEvaluation = cache.getUploadTreatEvaluation(userId)
        treatEvaluation.forEach {
            uploadTreatEvaluation(it)
        }
    }

    /**
     * Unlike the other kinds, a successful evaluation is deleted from the cache instead of being
     * kept with status 1; on failure it stays with status 0.
     */
    suspend fun uploadTreatEvaluation(treatEvaluation: TreatEvaluation) {
        try {
            totalCount++

            treatEvaluation.uploadStatus = 2
            cache.updateTreatEvaluation(treatEvaluation)

            val param = JsonObject().apply {
                addProperty("patientEvaluationType", treatEvaluation.patientEvaluationType)
                addProperty("patientEvaluation", treatEvaluation.patientEvaluation)
                addProperty("orderId", treatEvaluation.orderId)
                addProperty("treatTime", treatEvaluation.treatTime)
            }

            val result = homeService.treatEvaluationUpload(param)
            val error = result.getError()
            if (error != null) {
                throw error
            }
            successCount++

            cache.deleteTreatEvaluation(treatEvaluation)
        } catch (e: Throwable) {
            e.printStackTrace()
            failCount++

            treatEvaluation.uploadStatus = 0
            cache.updateTreatEvaluation(treatEvaluation)
        }
    }

    private suspend fun uploadTreat() {
        val userId = DataManager.userId
        if (userId == "") {
            return
        }
        // Each record goes through the single-record overload below, which catches its own errors.
        val treatRecord = cache.getUploadTreatRecord(userId)
        treatRecord.forEach {
            uploadTreat(it)
        }
    }

    /**
     * Builds a treatment upload from the record together with its detail row looked up by
     * recordId; creation, update times and deviceSn come from the detail.
     */
    suspend fun uploadTreat(treatRecord: TreatRecord) {
        try {
            totalCount++

            treatRecord.uploadStatus = 2
            cache.updateTreatRecord(treatRecord)

            // If no detail exists, no request is made, yet the record still counts as a success,
            // gets status 1 and has its course group marked complete.
            val detail = cache.getTreatDetail(treatRecord.recordId)
            if (detail != null) {
                // A stored code wins; otherwise the module name picks one of two fixed codes. For
                // example, an empty code with moduleName equal to the literal here yields
                // "00580002", and any other name yields "00580001".
                val code = if (treatRecord.code.isNotEmpty()) {
                    treatRecord.code
                } else {
                    if (treatRecord.moduleName == "产后康复") "00580002" else "00580001"
                }

                val treatRecordParam = JsonObject().apply {
                    addProperty("code", code)
                    addProperty("orderId", treatRecord.orderId)
                    addProperty("createTime", detail.createTime)
                    addProperty("updateTime", detail.updateTime)
                    addProperty("finishedTime", treatRecord.finishedTime)
                    addProperty("deviceSn", detail.deviceSn)
                    addProperty("courseGroupId", treatRecord.courseGroupId)
                    addProperty("courseGroupName", treatRecord.courseGroupName)
                    addProperty("courseGroupTime", treatRecord.totalTime.toString())
                    addProperty("moduleName", treatRecord.moduleName)
                }
                // One JSON object per course in the detail, with numbers sent as strings.
                val content = JsonArray()
                detail.courseList.forEach { course ->
                    content.add(JsonObject().apply {
                        addProperty("score", course.score.toString())
                        addProperty("order", course.order.toString())
                        addProperty("courseId", course.courseId)
                        addProperty("courseName", course.courseName)
                        addProperty("courseTime", course.time.toString())
                        addProperty("fileName", course.fileName)
                        // The course's record file, found by orderId and the course's fileName, is
                        // read and embedded as a property value rather than attached as a file.
                        addProperty("fileData", FileUtil.readFile(DataManager.getRecordFilePath(treatRecord.orderId, course.fileName)))
                        addProperty("fileVersion", course.version)
                        addProperty("courseType", course.courseType.toString())
                    })
                }
                treatRecordParam.add("content", content)

                val result = homeService.treatUpload(treatRecordParam)
                val error = result.getError()
                if (error != null) {
                    throw error
                }
            }
            successCount++

            treatRecord.uploadStatus = 1
            cache.updateTreatRecord(treatRecord)
            DataManager.cache.updateCourseGroupComplete(treatRecord.orderId) // 更新康复方案状态
        } catch (e: Throwable) {
            e.printStackTrace()
            failCount++

            treatRecord.uploadStatus = 0
            cache.updateTreatRecord(treatRecord)
        }
    }

    private suspend fun uploadPrescription() {
        val userId = DataManager.userId
        if (userId == "") {
            return
        }
        // Each prescription is sent by the single-record overload, which catches its own errors.
        val prescription = cache.getUploadPrescription(userId)
        prescription.forEach {
            uploadPrescription(it)
        }
    }

    /**
     * Sends a prescription as nested JSON: the prescription fields, then each course group image
     * with its own list of course images.
     */
    suspend fun uploadPrescription(prescription: Prescription) {
        try {
            totalCount++

            prescription.uploadStatus = 2
            cache.updatePrescription(prescription)

            val param = JsonObject().apply {
                addProperty("prescriptionImgId", prescription.prescriptionImgId)
                addProperty("assessOrderId", prescription.assessOrderId)
                addProperty("patientCaseId", prescription.patientCaseId)
                addProperty("prescriptionId", prescription.prescriptionId)
                addProperty("prescriptionName", prescription.prescriptionName)
                addProperty("purpose", prescription.purpose)
                addProperty("prescriptionKey", prescription.prescriptionKey)
                addProperty("prescriptionType", prescription.prescriptionType)
                addProperty("groupNum", prescription.groupNum)
                // The boolean properties go out under "is"-prefixed keys.
                addProperty("isFinished", prescription.finished)
                addProperty("isOrdered", prescription.ordered)
                addProperty("isPreseted", prescription.preseted)
                addProperty("deviceSn", prescription.deviceSn)
                addProperty("createTime", prescription.createTime)
                addProperty("updateTime", prescription.updateTime)
            }
            val courseGrpImgList = JsonArray()
            prescription.courseGrpImgList.forEach { courseGrpImg ->
                courseGrpImgList.add(JsonObject().apply {
                    addProperty("courseGrpImgId", courseGrpImg.courseGrpImgId)
                    addProperty("groupImgName", courseGrpImg.groupImgName)
                    addProperty("courseGrpId", courseGrpImg.courseGrpId)
                    addProperty("stepOrder", courseGrpImg.stepOrder)
                    addProperty("lengthMinute", courseGrpImg.lengthMinute)
                    addProperty("courseNum", courseGrpImg.courseNum)
                    addProperty("isFinished", courseGrpImg.isFinished)
                    addProperty("lengthInSec", courseGrpImg.lengthInSec)
                    addProperty("orderId", courseGrpImg.orderId)
                    addProperty("createTime", courseGrpImg.createTime)
                    addProperty("updateTime", courseGrpImg.updateTime)

                    // Built inside the group's apply block, so each group object carries only its
                    // own courses.
                    val courseImgList = JsonArray()
                    courseGrpImg.courseImgList.forEach { course ->
                        courseImgList.add(JsonObject().apply {
                            addProperty("courseImgId", course.courseImgId)
                            addProperty("courseImageName", course.courseImageName)
                            addProperty("courseId", course.courseId)
                            addProperty("lenthInSec", course.lengthInSec)
                            addProperty("stepOrder", course.stepOrder)
                            addProperty("isFinished", course.isFinished)
                            addProperty("createTime", course.createTime)
                            addProperty("updateTime", course.updateTime)
                        })
                    }
                    add("courseImgList", courseImgList)
                })
            }
            param.add("courseGrpImgList", courseGrpImgList)
            val result = homeService.addPrescription(param)
            val error = result.getError()
            if (error != null) {
                throw error
            }
            successCount++

            prescription.uploadStatus = 1
            // The course-group clearing that follows runs only after this success update, and it
            // runs inside the same try. If it throws, the catch sets status 0 even though the
            // server already accepted the prescription.
            cache.updatePrescription(prescription)
            //清空历史康复方案
            cache.clearAllCourseGroup(DataManager.userId, "00580001",2)
        } catch (e: Throwable) {
            e.printStackTrace()
            failCount++

            prescription.uploadStatus = 0
            cache.updatePrescription(prescription)
        }
    }

    /**
     * Returns null for an empty path or a file that does not exist, so callers can simply skip the
     * attachment.
     */
    private fun getFile(path: String): File? {
        if (path == "") {
            return null
        }
        val file = File(path)
        return if (file.exists()) {
            file
        } else {
            null
        }
    }



    /**
     * Answers whether any kind has pending records, checking in the same order as an upload run
     * and posting true at the first non-zero count.
     */
    fun needUpload(): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        CoroutineScope(Dispatchers.IO).launch {
            // count can only grow here, because each check returns as soon as it is positive.
            // Every later addition therefore starts from 0; for example, 0 daily checks and 3
            // assessments post true before treatments are queried.
            var count = cache.getUploadDailyCheckCount(DataManager.userId)
            if (count > 0) {
                data.postValue(true)
                return@launch
            }
            count += cache.getUploadAssessRecordCount(DataManager.userId)
            if (count > 0) {
                data.postValue(true)
                return@launch
            }
            count += cache.getUploadTreatRecordCount(DataManager.userId)
            if (count > 0) {
                data.postValue(true)
                return@launch
            }
            count += cache.getUploadTreatEvaluationCount(DataManager.userId)
            if (count > 0) {
                data.postValue(true)
                return@launch
            }
            count += cache.getUploadPrescriptionCount(DataManager.userId)
            if (count > 0) {
                data.postValue(true)
                return@launch
            }
            data.postValue(false)
        }
        return data
    }

    /**
     * Resets the stored upload status for daily checks, assessments, treatments and prescriptions
     * in a fire-and-forget coroutine; nothing is returned, so callers cannot observe when it
     * finishes.
     */
    fun resetUploadStatus() {
        // 重置各类记录的上传状态
        CoroutineScope(Dispatchers.IO).launch {
            cache.resetDailyCheckUploadStatus()
            cache.resetAssessRecordUploadStatus()
            cache.resetTreatRecordUploadStatus()
            cache.resetPrescriptionUploadStatus()
        }
    }


    /**
     * Builds a DeviceInfo snapshot from the current BLE connection, the Android Build fields, the
     * app version and the VersionUtil values; it returns synchronously.
     */
    fun getDeviceInfo(): DeviceInfo {
        val deviceInfo = DeviceInfo()
        deviceInfo.modelName = AutoConnectBle.getConnectedType()
        deviceInfo.deviceSn = BleWrapper.getDeviceSn()
        // The manufacturer is followed by a space and the ro.product.model system property, which
        // defaults to an empty string.
        deviceInfo.osBrand = "${Build.MANUFACTURER} ${
            Util.getSystemProperties("ro.product.model", "")
        }"
        deviceInfo.osVersion = "Android ${Build.VERSION.RELEASE}"
        deviceInfo.softwareVersion = EnvironmentUtil.getAppVersionName(App.context)
        // Two hardware entries, both type 2, whose versions come from the value of VersionUtil's
        // hard and soft versions turned into strings.
        deviceInfo.hardwareVersion = mutableListOf(
            HardwareDevice().apply {
                name = "硬件版本"
                type = 2
                version = VersionUtil.getHardVersion().value.toString()
            },
            HardwareDevice().apply {
                name = "刺激模块"
                type = 2
                version = VersionUtil.getSoftVersion().value.toString()
            }
        )
        return deviceInfo
    }


}
