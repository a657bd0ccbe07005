/*
 * Builds a pelvic-floor assessment report from EMG results, recommends a prescription from the
 * selected diseases and the score, and saves both the assessment and a prescription locally before
 * passing them to the sync uploader. getResult turns an EstimateResultEvent into a RecordResult.
 * recommendPrescription derives prescription keys from that record, looks up the original
 * prescription for the first key, keeps the record and posts the result to the original LiveData.
 * uploaderAsses reads that kept record, so it does nothing until recommendPrescription has found a
 * match. uploaderPrescription expands an original prescription into course groups and courses, and
 * both upload paths end by posting CureFinishEvent on the main thread.
 */
package com.fennolor.am300.ui.home.viewmodel

import android.app.Application
import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.App
import com.fennolor.am300.R
import com.fennolor.am300.data.WAVE_Y_LIST
import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.db.Course
import com.fennolor.am300.data.db.Prescription
import com.fennolor.am300.data.db.PrescriptionOriginal
import com.fennolor.am300.data.getNextValue
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.event.CureFinishEvent
import com.fennolor.am300.event.EstimateResultEvent
import com.fennolor.am300.event.TYPE_ESTIMATE
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.manager.SyncDataManger
import com.fennolor.am300.ui.home.bean.CustomPoint
import com.fennolor.am300.ui.home.bean.EmgData
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.home.bean.Report
import com.fennolor.am300.ui.home.view.EstimateQuestionActivity
import com.fennolor.am300.util.ReportUtil
import com.fennolor.am300.util.Util
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.entity.MaternityInfo
import com.welsanex.module_common.entity.User
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.util.DateUtil
import com.welsanex.module_common.util.FileUtil
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.RxBus
import com.lib.common.util.JsonUtil
import com.lib.common.utils.Util as CommonUtil
import java.io.File
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportVM @Inject constructor() : BaseViewModel() {
    /**
     * Written only by recommendPrescription, and only after a matching original prescription is
     * found; uploaderAsses reads it.
     */
    private var recordResult: RecordResult? = null
    /**
     * Holds the matched original prescription together with the haveData flag passed to
     * recommendPrescription; it is set with postValue because it is set from an IO coroutine.
     */
    val original = MutableLiveData<Pair<PrescriptionOriginal, Boolean>>()//推荐处方

    /**
     * 推荐处方
     */
    fun recommendPrescription(record: RecordResult, haveData: Boolean) {
        // Runs in a new CoroutineScope on Dispatchers.IO rather than a scope tied to the
        // ViewModel.
        CoroutineScope(Dispatchers.IO).launch {
            val listPrescriptionKey = pushPrescription(record)//key  可能有多个
            // Only the first key is looked up; pushPrescription always returns at least one key,
            // so index 0 exists. If no original prescription matches that key, nothing is stored
            // or posted.
            val queryPrescriptionOriginalForKey =
                AppDatabase.getInstance().prescriptionDao()
                    .queryPrescriptionOriginalForKey(listPrescriptionKey[0])
            queryPrescriptionOriginalForKey?.let {
                // The record takes the chosen prescription's id and name before it is kept for
                // uploaderAsses.
                record.caseHst.prescriptionImgId = it.prescriptionId
                record.caseHst.prescriptionImgName = it.prescriptionName
                recordResult = record
                original.postValue(Pair(queryPrescriptionOriginalForKey, haveData))
            }

        }
    }

    // 上传处方
    fun uploaderPrescription(assessOrderId: String, prescriptionOriginal: PrescriptionOriginal) {
        CoroutineScope(Dispatchers.IO).launch {
            // The prescription, its groups and its courses all get this same timestamp, read once
            // at the start.
            val currentTime = DateFormatUtil.getCurrentTime()
            val prescription = Prescription().apply {
                userId = DataManager.userId
                prescriptionImgId = Util.getUUID()// 定义一个id，参与生成id
                this.assessOrderId = assessOrderId//评估订单id
                prescriptionId = prescriptionOriginal.prescriptionId// 原始处方id
                prescriptionName = prescriptionOriginal.prescriptionName//处方名称
                prescriptionKey = prescriptionOriginal.prescriptionKey//处方key
                prescriptionType = 1//处方类型
                groupNum = prescriptionOriginal.groupNum//课程组数
                finished = 2//是否完成
                deviceSn = BleWrapper.getDeviceSn()
                createTime = currentTime//创建时间
                updateTime = currentTime//更新时间
                uploadStatus = 1
            }
            //课程组信息
            val courseGroupDao = AppDatabase.getInstance().courseGroupDao()
            val courseGroupOriginalList =
                courseGroupDao.getCourseGroupOriginal(prescriptionOriginal.courseGrpIds)
            // Groups get a stepOrder starting at 0, while courses inside a group start at 1
            // (separateIndex + 1).
            courseGroupOriginalList.forEachIndexed { index, courseGroupOriginal ->
                val courseGrpImg = Prescription.CourseGrpImg().apply {
                    courseGrpImgId = Util.getUUID()
                    courseGrpId = courseGroupOriginal.courseGrpId
                    stepOrder = index
                    lengthMinute = courseGroupOriginal.lengthMinute
                    // Whole minutes turned into seconds, e.g. 20 minutes gives 1200.
                    lengthInSec = courseGroupOriginal.lengthMinute * 60
                    courseNum = CommonUtil.parseInt(courseGroupOriginal.courseNum)
                    isFinished = 2
                    orderId = Util.getUUID()// 定义一个id，参与生成id
                    createTime = currentTime//创建时间
                    updateTime = currentTime//更新时间
                }
                //课程组内课程
                val listCourse =
                    AppDatabase.getInstance().courseDao()
                        .getCourses(courseGroupOriginal.courseIds)
                // Courses come back in the order of courseIds, with ids that have no stored course
                // dropped and adjacent repeats merged.
                val courseList = fixRepeatMissCourse(
                    courseGroupOriginal.courseIds,
                    listCourse
                )
                // Running total in minutes of every course checked so far in this group, including
                // any that were skipped.
                var curDuration = 0
                val courseImageList = StringBuffer()
                // 课程拆分
                courseList.forEachIndexed { separateIndex, course ->
                    val separateOrderId = separateIndex + 1
                    curDuration += course.lengthMinute
                    // Example: a 20-minute group with courses of 10, 8 and 5 minutes gives totals
                    // 10, 18 and 23, so the first two are added and the third is skipped.
                    // return@forEachIndexed skips only the current course and iteration goes on,
                    // but later courses are checked against a total that still counts the skipped
                    // one.
                    if (curDuration <=  courseGrpImg.lengthMinute) {
                        var separateName = "电刺激"
                        // A functionTypeValue not listed here keeps the default label 电刺激.
                        when (course.functionTypeValue) {
                            10 -> {
                                separateName = "电刺激"
                            }
                            13 -> {
                                separateName = "反馈"
                            }
                            12 -> {
                                separateName = "触发"
                            }
                            14 -> {
                                separateName = "场景"
                            }
                            29 -> {
                                separateName = "多媒体"
                            }
                        }
                        val courseImg = Prescription.CourseImg()
                        courseImg.apply {
                            courseImgId = Util.getUUID()// 定义一个id，参与生成id
                            courseImageName =
                                course.courseImagenameAd + "_" + separateName
                            courseId = course.courseUUID
                            lengthInSec = course.lengthMinute * 60//课程时长
                            stepOrder = separateOrderId //在组内课程的步骤/序号
                            isFinished = 2
                            createTime = currentTime
                            updateTime = currentTime
                        }
                        courseGrpImg.courseImgList.add(courseImg)
                        // groupImgName is built as each course name followed by its minutes,
                        // joined by "+", e.g. "X_反馈10+Y_触发8".
                        courseImageList.append(courseImg.courseImageName + course.lengthMinute)
                        courseImageList.append("+")
                    } else {
                        return@forEachIndexed
                    }
                }
                //删除结尾的+
                if (courseImageList.endsWith("+")) {
                    courseImageList.deleteCharAt(courseImageList.length - 1)
                }
                courseGrpImg.groupImgName = courseImageList.toString()//组内课程及时长
                prescription.courseGrpImgList.add(courseGrpImg)
            }
            //存入数据库
            DataManager.insertPrescription(prescription)
            //传输到服务器
            SyncDataManger.uploadPrescription(prescription)
            withContext(Dispatchers.Main) {
                RxBus.INSTANCE.post(CureFinishEvent(TYPE_ESTIMATE))
            }
        }
    }

    /**
     * 去重
     */
    fun fixRepeatMissCourse(courseIds: List<String>, courses: List<Course>): List<Course> {
        val courseList = mutableListOf<Course>()
        courseIds.forEach { courseUUID ->
            courses.firstOrNull { it.courseUUID == courseUUID }?.let {
                // The object added here, and later changed when durations are merged, is the one
                // returned by fromJson; if parsing returns null, that course is dropped.
                JsonUtil.fromJson(JsonUtil.toJson(it), Course::class.java)?.let { course ->
                    courseList.add(course)
                }
            }
        }
        //去重  大课程id 合并duration
        var oldCourse: Course? = null
        // An explicit iterator lets merged entries be removed while the list is being walked.
        val iterator = courseList.iterator()
        while (iterator.hasNext()) {
            val course = iterator.next()
            when {
                oldCourse == null -> {
                    oldCourse = course
                }
                // Only consecutive entries merge, and the three listed UUIDs never merge. Example:
                // ids a, a, b, a at 5 minutes each give a (10), b (5), a (5).
                oldCourse.courseUUID == course.courseUUID &&
                        oldCourse.courseUUID != "c4f9fe78ea9a665088a409045d315333" &&
                        oldCourse.courseUUID != "eeaf61f1b3e531c1dc86e94edae0aef0" &&
                        oldCourse.courseUUID != "de98fc7684169ad8ba16d2d242f72217" -> {//去重  除了这3个id
                    oldCourse.lengthMinute += course.lengthMinute
                    iterator.remove()
                }
                else -> {
                    oldCourse = course
                }
            }
        }
        return courseList
    }

    /**
     * 获取上传的处方
     */
    private fun pushPrescription(recordResult: RecordResult): List<String> {
        // Needs at least five estimateContent entries. A value above 4 at index 0 or at index 4
        // selects the high branch.
        val isHigh =
            recordResult.estimateContent[0].emgAvgValue > 4 ||
                    recordResult.estimateContent[4].emgAvgValue > 4// 针对中高压
        return pushPrescription(isHigh, recordResult.estimateReport.score)
    }

    /**
     * 根据所选疾病和评分获取处方key，未匹配时为K20/K21或L20/L21
     */
    private fun pushPrescription(isHigh: Boolean, totalScore: Float): List<String> {
        // The same disease list is also copied into the report by getResult.
        val diseaseSelected = EstimateQuestionActivity.getDiseaseList()
        val prescriptionId = mutableListOf<String>()
        //选了疾病
        if (diseaseSelected.isNotEmpty()) {
            // Matching is by substring, so one disease string can add several keys, and duplicate
            // keys from different strings are kept.
            if (isHigh) {
                diseaseSelected.forEach {
                    if (it.contains("无性高潮")) {
                        // A score of 60 or more picks the 21 key, and a lower score picks the 20
                        // key; e.g. high branch, score 72, a disease containing 尿失禁 gives A21.
                        prescriptionId.add(if (totalScore >= 60) "E21" else "E20")
                    }
                    if (it.contains("性交痛") || it.contains("器官脱垂")) {
                        prescriptionId.add(if (totalScore >= 60) "C21" else "C20")
                    }
                    if (it.contains("尿失禁")) {
                        prescriptionId.add(if (totalScore >= 60) "A21" else "A20")
                    }
                }
            } else {
                diseaseSelected.forEach {
                    if (it.contains("无性高潮")) {
                        prescriptionId.add(if (totalScore >= 60) "F21" else "F20")
                    }
                    if (it.contains("性交痛") || it.contains("器官脱垂")) {
                        prescriptionId.add(if (totalScore >= 60) "D21" else "D20")
                    }
                    if (it.contains("尿失禁")) {
                        prescriptionId.add(if (totalScore >= 60) "B21" else "B20")
                    }
                }
            }
        }
        // This fallback covers both an empty disease list and selections that match no term, so
        // the returned list is never empty.
        if (prescriptionId.isEmpty()) {
            if (isHigh) {
                prescriptionId.add(if (totalScore >= 60) "K21" else "K20")
            } else {
                prescriptionId.add(if (totalScore >= 60) "L21" else "L20")
            }
        }
        return prescriptionId
    }

    /**
     * 上传评估
     */
    fun uploaderAsses(uuid: String) {
        // If no record has been kept yet, the call does nothing.
        recordResult?.also { record ->
            CoroutineScope(Dispatchers.IO).launch {
                val timeString = DateFormatUtil.getCurTimeString()
                val recodPath = DataManager.getRecordFilePath(uuid, uuid)
                /**
                 * The whole record is written as JSON to the record file path built from uuid.
                 */
                FileUtil.exportFile(
                    File(recodPath),
                    JsonUtil.toJson(record)
                )
                val pdfPath = DataManager.getAssessPath(uuid)
                val assessRecord = AssessRecord().apply {
                    userId = DataManager.userId
                    recordId = Util.getUUID()//记录id
                    orderId = uuid
                    createTime = timeString
                    updateTime = timeString
                    finishedTime = timeString
                    deviceSn = BleWrapper.getDeviceSn()
                    score = record.estimateReport.score//评估训练分
                    courseId = record.caseHst.courseUUID//课程id
                    // The course group id reuses the course id, just as getResult sets
                    // courseGroupUUID equal to courseUUID.
                    courseGroupId = courseId//课程组id
                    courseName = record.caseHst.courseName//评估名称
                    // courseDuration is the text form of event.time set in getResult; totalTime
                    // below copies this value.
                    time =
                        CommonUtil.parseInt(record.caseHst.courseDuration)//评估实际时间
                    totalTime = time//评估总时间
                    arithmeticVersion = record.estimateVersion//评估算法版本号
                    fileName = "$uuid.json"
                    fileVersion = "14" //评估数据版本号
                    reportName = "$uuid.pdf"
                    reportVersion = "10" //pdf版本号
                    // Computed from the same record with the thresholds in getAssessResult.
                    assessResult = getAssessResult(record)//评估结果
                }
                DataManager.insertAssessRecord(assessRecord)
                /**
                 * The PDF is written after the database insert, named uuid.pdf in the directory
                 * from getAssessPath.
                 */
                ReportUtil().savePdfFile(
                    record,
                    pdfPath,
                    assessRecord.reportName
                )
                /**
                 * The wave data is saved under the order id, which is the uuid passed in, before
                 * the record is uploaded.
                 */
                DataManager.saveWaveData(assessRecord.orderId, assessRecord.orderId, record)
                SyncDataManger.uploaderAssess(assessRecord)
                withContext(Dispatchers.Main) {
                    RxBus.INSTANCE.post(CureFinishEvent(TYPE_ESTIMATE))
                }
            }
        }
    }

    /**
     * 评估结果
     */
    internal fun getAssessResult(record: RecordResult): String {
        val estimateContent = record.estimateContent
        // Needs five entries. Example: 3, 50, 42, 36, 2 gives 继续保持; changing any one, e.g. index 1
        // to 44, gives 有待提高.
        return if (estimateContent[0].emgAvgValue <= 4 &&
            estimateContent[1].emgAvgValue >= 45 &&
            estimateContent[2].emgAvgValue >= 40 &&
            estimateContent[3].emgAvgValue >= 35 &&
            estimateContent[4].emgAvgValue <= 4
        ) {
            "继续保持"
        } else {
            "有待提高"
        }
    }

    /**
     * Builds a new RecordResult with a fresh id from the event's wave data, points and sounds and
     * the user's details; it does not store the result in recordResult.
     */
    fun getResult(
        event: EstimateResultEvent,
        user: User?,
        linkService: LinkService?,
        maternityInfo: MaternityInfo?
    ): RecordResult {
        val waveViewStyle = event.emgViewStyle
        val data = event.data
        val time = event.time
        val timeString = DateFormatUtil.getCurTimeString()
        val result = RecordResult().apply {
            id = Util.getUUID()
        }
        val patientInfo = result.patientInfo
        // The linked service's case id is used when present, otherwise the current user id.
        patientInfo.patientId = linkService?.patientCaseId ?: DataManager.userId
        // Patient details are filled only when user is non-null; otherwise patientInfo keeps its
        // defaults.
        user?.let {
            patientInfo.name = it.name
            patientInfo.phone = it.mobilePhone
            patientInfo.birthday = it.birthday
            patientInfo.deviceSn = BleWrapper.getDeviceSn()
            //年龄
            patientInfo.age = DateUtil.getAge(patientInfo.birthday)
            // Any sex value other than "F" becomes 男.
            patientInfo.gender = if (it.sex == "F") {
                "女"
            } else {
                "男"
            }
            // A null maternityInfo or any other labourWay gives 其他.
            patientInfo.fertility = when (maternityInfo?.labourWay) {
                "EUTHOCIA" -> {
                    "顺产"
                }
                "CESAREAN" -> {
                    "剖腹产"
                }
                else -> {
                    "其他"
                }
            }

        }
        val emgData = EmgData()
        // The channel maximum is rounded up, or 0 for an empty channel, then passed to
        // getNextValue with WAVE_Y_LIST; e.g. a maximum of 37.2 becomes 38 before that call.
        emgData.axisYmaxA = getNextValue(ceil(waveViewStyle.waveData.maxOrNull() ?: 0f).toInt(), WAVE_Y_LIST)
        emgData.axisYmaxB = getNextValue(ceil(waveViewStyle.waveDataB.maxOrNull() ?: 0f).toInt(), WAVE_Y_LIST)
        emgData.emgA += waveViewStyle.waveData
        emgData.emgB += waveViewStyle.waveDataB
        emgData.thresholdA += waveViewStyle.thresholdA
        // Each inner list in data.second becomes a list of CustomPoint, with x truncated to Int.
        emgData.combineData += (data.second.map { doubleList ->
            doubleList.map {
                CustomPoint(it.xValue.toInt(), it.yValue)
            }
        })
        // Each sound becomes a Point that stores its truncated x and its type.
        emgData.combineSound.addAll(data.third.map { sound ->
            Point(sound.x.toInt(), sound.type)
        })
        result.emgData = emgData
        result.evaluateTime = timeString
        //标准分析
        Report.standardEmg(getApplication<Application>(), waveViewStyle.waveData, waveViewStyle.waveDataB, result)
        result.caseHst.createDate = timeString//创建时间
        result.caseHst.updateTime = timeString//更新时间
        result.caseHst.courseDuration = time.toString()
        result.caseHst.courseName = "盆底肌评估"
        result.caseHst.courseUUID = "8e48863dee344e2b84e947378f461947"
        result.caseHst.courseGroupUUID = result.caseHst.courseUUID
        // The disease list is read when the result is built, and pushPrescription reads the same
        // list later.
        result.estimateReport.diseaseSelected.addAll(
            EstimateQuestionActivity.getDiseaseList()
        )

        // An empty department is used when there is no linked service.
        result.estimateReport.department = linkService?.departmentsName ?: ""
        result.estimateReport.annotation = App.context.getString(R.string.annotation)
        result.deviceInfo = SyncDataManger.getDeviceInfo()
        return result
    }

}
