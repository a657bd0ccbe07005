/*
 * Builds the postpartum course list and records a finished treatment session. getCourse reads
 * courses from the local database, keeps only the ids in rangeIds in that list's order, and turns
 * each into a CourseImage. saveTreatResult assembles a RecordResult, a TreatDetail and a
 * TreatRecord that share an order id, record id and timestamp, then stores, uploads and announces
 * them off the main thread. The caller sets the public fields (mCourseGroup, user, maternityInfo,
 * linkService, homeSetting, mType) before saving. saveTreatEvaluation depends on the record that
 * saveTreatResult keeps, so it must run after it.
 */
package com.fennolor.am300.ui.home.viewmodel

import android.text.TextUtils
import com.fennolor.am300.App
import com.fennolor.am300.R
import com.fennolor.am300.data.db.Course
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.CourseImage
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatEvaluation
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.data.db.conversionCourseImage
import com.fennolor.am300.event.CureFinishEvent
import com.fennolor.am300.event.TYPE_CURE_POSTPARTUM
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.manager.SyncDataManger
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.home.bean.ReviewParam
import com.fennolor.am300.util.Util
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.entity.HomeSetting
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.entity.MaternityInfo
import com.welsanex.module_common.entity.User
import com.welsanex.module_common.util.DateUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.RxBus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostpartumVM @Inject constructor(): BaseViewModel() {
    var mCourseGroup: CourseGroup? = null
    var courseImage: CourseImage? = null
    /**
     * Selects the module title and the record type in saveTreatResult: 1 gives the training title
     * and type 1, and any other value gives the postpartum title and type 2.
     */
    var mType = 2
    var linkService: LinkService? = null
    var user: User? = null
    var maternityInfo: MaternityInfo? = null
    var homeSetting: HomeSetting? = null
    /**
     * Set synchronously by saveTreatResult before its background writes start, so an evaluation
     * can be attached at once.
     */
    private var finishTreatRecord: TreatRecord? = null
    var mCurrentTimes = 0
    var mTotalTimes = 0

    /**
     * 魔法课程
     */
    private val rangeIds = arrayListOf(283, 284, 285, 298, 291, 295,
        294, 300, 301, 290, 3030, 293, 299, 286, 287,
        288, 289, 292, 296, 302, 303, 3031, 3032, 3033) //魔法疗法课程顺序

    fun getCourse(): Flow<ArrayList<CourseImage>> {
        return flow {
            // Loads every course whose function type id is 15, then emits the whole list once.
            val courseObj = AppDatabase.getInstance().courseDao().getCourseByFunctionTypeID(15)
            emit(courseObj)
        }
            .flatMapConcat {
                val list = ArrayList<CourseImage>()
                val courses =  ArrayList<Course>()
                // The outer loop runs over rangeIds, so the output follows rangeIds order rather
                // than database order. Ids not in rangeIds are dropped, and a course id that
                // appears twice in the database is added twice.
                rangeIds.forEach { range ->
                    it.forEach {
                        if(range == it.courseId) {
                            courses.add(it)
                        }
                    }
                }

                courses.forEach {
                    if (it.courseId == 287 ||
                        it.courseId == 290 ||
                        it.courseId == 295 ||
                        it.courseId == 3031 ||
                        it.courseId == 3032) {
                        // For these five course ids, the parameter entry at index 1 is removed,
                        // leaving one fewer channel entry. courseImageParamToParams then emits one
                        // fewer "B" parameter for them.
                        val courseImage = conversionCourseImage(it)
                        courseImage.unitParmList = courseImage.unitParmList.toMutableList().apply { removeAt(1) }
                        list.add(courseImage)
                    } else {
                        list.add(conversionCourseImage(it))
                    }
                }
                // Upstream emits only once, so flatMapConcat yields exactly one list.
                flow {
                    emit(list)
                }
            }
    }

    /**
     * 课程参数转为 A/B 通道的评估参数
     */
    fun courseImageParamToParams(courseImage: CourseImage?): List<ReviewParam>? {
        // A null course gives an empty list, and so does a null unitParmList, because of the safe
        // call below.
        val result: MutableList<ReviewParam> = ArrayList()
        if (courseImage == null) {
            return result
        }
        // Only index 0 becomes channel "A" and every later entry becomes "B". For example, three
        // entries give A, B, B.
        courseImage.unitParmList?.forEachIndexed { index, it ->
            val channelType = if (index == 0) "A" else "B"
            val param = ReviewParam()
            param.channelType = channelType
            param.createTime = courseImage.unitParmCreateTime
            param.trPower = it.trPower
            param.frequency = it.frequency
            param.pulseWidth = it.fulseWidth
            param.upDuration = it.upTime
            param.downDuration = it.downTime
            param.workDuration = it.workTime
            param.offDuration = it.offTime
            param.trWave = it.trWave
            result.add(param)
        }
        return result
    }

    /**
     * Writes the user's mA setting as the limit on every machine channel parameter. For example,
     * "45" sets 45, while a null or non-numeric value such as "abc" sets 60.
     */
    fun updateMaxMa() {
        AM300BMachineDelegate.getInstance().getMachineParam()?.params?.forEach {
            it.maxLimit = homeSetting?.ma?.toIntOrNull() ?: 60
        }
    }

    fun saveTreatResult(courseImage: CourseImage) {
        val result = RecordResult()
        result.id = Util.getUUID()
        // Uses the linked service's case id when a link exists, otherwise the logged-in user id.
        result.patientInfo.patientId = linkService?.patientCaseId ?: DataManager.userId
        user?.let {
            result.patientInfo.name = it.name
            result.patientInfo.phone = it.mobilePhone
            result.patientInfo.birthday = it.birthday
            result.patientInfo.deviceSn = BleWrapper.getDeviceSn()
            result.patientInfo.age = DateUtil.getAge(result.patientInfo.birthday)
            // Any value other than "F", including null, gets the male label.
            result.patientInfo.gender = if (it.sex == "F") "女" else "男"
            // Only EUTHOCIA and CESAREAN get their own labels, and a null maternityInfo falls into
            // the other label.
            var fertility =  when(maternityInfo?.labourWay) {
                "EUTHOCIA" -> "顺产"
                "CESAREAN" -> "剖腹产"
                else -> "其他"
            }
            result.patientInfo.fertility = fertility
        }
        result.caseHst.casehstUUID = Util.getUUID()
        result.caseReview.caseReviewUUID = Util.getUUID()
        // Links the review to the case history, whose UUID also names the saved waveform file.
        result.caseReview.casehstUUID = result.caseHst.casehstUUID
        result.caseReview.courseId = courseImage.courseId.toString()
        // Converts minutes to seconds: 20 minutes gives 1200.
        result.caseReview.courseTime = courseImage.lengthMinute * 60
        result.caseReview.courseImageName = courseImage.courseImagenameZh
        result.caseReview.reviewParam = courseImageParamToParams(courseImage) ?: listOf()
        result.deviceInfo = SyncDataManger.getDeviceInfo()
        result.caseHst.courseGroupUUID = mCourseGroup?.courseGroupId ?: ""
        result.caseHst.courseDuration = (courseImage.lengthMinute * 60).toString()
        result.caseHst.courseName = courseImage.courseImagenameZh
        result.caseHst.courseUUID = courseImage.courseImgId
        result.caseHst.courseIndex = courseImage.stepOrder
        result.caseHst.recommended = false
        result.caseHst.courseGroupType = mCourseGroup?.type ?: 0
        result.caseHst.courseType = courseImage.functionTypeValue.toString()
        // With no course group, the single course name is used as the group name.
        result.caseHst.courseGroupName = mCourseGroup?.courseGroupName ?: result.caseHst.courseName
        val time = com.fennolor.am300.util.DateUtil.getCurrentDateTime()
        val title = if (mType == 1) App.context.getString(R.string.home_train) else App.context.getString(R.string.am300b_postpartum)
        val treatDetail = TreatDetail()
        treatDetail.userId = DataManager.userId
        // Without a course group, each save gets a fresh order id, so ungrouped sessions never
        // share an order.
        treatDetail.orderId = mCourseGroup?.orderId ?: Util.getUUID()
        treatDetail.recordId = Util.getUUID()
        treatDetail.createTime = time
        treatDetail.updateTime = time
        treatDetail.finishedTime = time
        treatDetail.deviceSn = BleWrapper.getDeviceSn()

        val courseList: MutableList<TreatDetail.Course> = ArrayList()
        val treatDetailCourse = TreatDetail.Course()
        treatDetailCourse.courseId = courseImage.courseImgId
        treatDetailCourse.courseName = courseImage.courseImagenameZh
        treatDetailCourse.time = courseImage.lengthMinute * 60
        treatDetailCourse.courseType = courseImage.functionTypeValue

        treatDetailCourse.order = courseImage.stepOrder
        // casehstUUID was set just above, so the file name is "<casehstUUID>.json". This matches
        // the key passed to saveWaveData below.
        treatDetailCourse.fileName = if(TextUtils.isEmpty(result.caseHst.casehstUUID)) "" else result.caseHst.casehstUUID + ".json"
        treatDetailCourse.version = "14"
        courseList.add(treatDetailCourse)
        treatDetail.totalTime = courseImage.lengthMinute * 60
        // Falls back to the course's own id and name so the detail always has a group id and name.
        treatDetail.courseGroupId = mCourseGroup?.courseGroupId ?: courseImage.courseImgId
        treatDetail.courseGroupName = mCourseGroup?.courseGroupName ?: courseImage.courseImagenameZh

        treatDetail.courseList = courseList
        treatDetail.prescriptionName = mCourseGroup?.prescriptionName ?: ""
        treatDetail.sort = mCourseGroup?.stepOrder ?: 0

        //治疗记录
        val treatRecord = TreatRecord()
        // The record reuses the detail's order id, record id and time so both rows describe the
        // same session.
        treatRecord.orderId = treatDetail.orderId
        treatRecord.recordId = treatDetail.recordId
        treatRecord.userId = DataManager.userId
        treatRecord.createTime = time
        treatRecord.finishedTime = time
        treatRecord.courseGroupId = treatDetail.courseGroupId
        treatRecord.courseGroupName = treatDetail.courseGroupName
        treatRecord.totalTime = treatDetail.totalTime
        treatRecord.courseList = treatDetail.courseList
        treatRecord.moduleName = title
        treatRecord.prescriptionName = mCourseGroup?.prescriptionName ?: ""
        treatRecord.type = if (mType == 1) 1 else 2
        treatRecord.code = "00580002"
        treatRecord.sort = mCourseGroup?.stepOrder ?: 0
        finishTreatRecord = treatRecord

        // Runs in order: mark the group finished with status 4, insert the record and detail, save
        // the waveform, upload, and finally post the finish event on the main thread. Listeners
        // are therefore notified only after the local and upload calls return.
        CoroutineScope(Dispatchers.IO).launch {
            //更新状态
            mCourseGroup?.let {
                // Mutates the shared mCourseGroup instance before caching it, so the in-memory
                // group also carries the new status and finish time.
                DataManager.cache.updateCourseGroup(it.apply {
                    finishedTime = time
                    status = 4
                })
            }

            //存数据库
            DataManager.insertTreat(treatRecord, treatDetail)
            //存波形
            DataManager.saveWaveData(treatRecord.orderId, result.caseHst.casehstUUID, result)
            //上传服务器
            SyncDataManger.uploadTreat(treatRecord)
            //更新UI
            withContext(Dispatchers.Main) {
                RxBus.INSTANCE.post(CureFinishEvent(TYPE_CURE_POSTPARTUM))
            }
        }
    }

    /**
     * 保存评价
     */
    fun saveTreatEvaluation(level: Int, evaluation: String) {
        // Does nothing unless saveTreatResult has run in this view model.
        if (finishTreatRecord != null) {
            val treatEvaluation = TreatEvaluation()
            treatEvaluation.userId = DataManager.userId
            // Only levels 1 to 3 map to distinct codes, and any other level gets the same code as
            // level 2.
            val patientEvaluationType = when (level) {
                1 -> "00500001"
                2 -> "00500002"
                3 -> "00500003"
                else -> "00500002"
            }
            treatEvaluation.patientEvaluationType = patientEvaluationType
            treatEvaluation.patientEvaluation = evaluation
            // Ties the evaluation to the last saved session through its order id and finish time.
            treatEvaluation.orderId = finishTreatRecord!!.orderId
            treatEvaluation.treatTime = finishTreatRecord!!.finishedTime
            // Stores the evaluation locally first, then uploads it.
            CoroutineScope(Dispatchers.IO).launch {
                DataManager.insertTreatEvaluation(treatEvaluation)
                SyncDataManger.uploadTreatEvaluation(treatEvaluation)
            }
        }
    }

}
