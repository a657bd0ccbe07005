/*
 * Holds shared constants and top-level helpers for stimulation courses: value ranges and status
 * codes, course-type checks, lookup tables, and the conversion of a course group into stimulation
 * parameters. The main path is getCourseList. For each group item it loads the stored course, or
 * builds one from the item with coverToLocalCourse. It then clamps the item's cloud values for the
 * detected machine model and copies every non-empty item value into the matching channel parameter
 * through getCloudParam. getMultiMedia reads a media list from an asset file on its first call and
 * keeps it in a private field for later calls.
 */
package com.fennolor.am300.data

import android.text.TextUtils
import com.fennolor.am300.data.db.Course
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.CourseItem
import com.fennolor.am300.data.db.CourseParam
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.ui.home.bean.MultiMedia
import com.fennolor.am300.ui.home.bean.OldLocalCourseUUID
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.home.bean.StimulateCourseParam
import com.google.gson.reflect.TypeToken
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.BaseApplication
import com.lib.common.util.JsonUtil
import java.util.LinkedList

const val THRESHOLD_MIN = 6

const val THRESHOLD_MAX = 50

const val MSG_SET_STIMULATE = 1

const val MSG_SET_STIMULATE_TIP_DELAY = 2

const val SET_STIMULATE_TIP_DELAY = 3000L

const val SET_STIMULATE_TIP_VAL = 5

const val STIMULATE_VALUE_MIN = 1

const val STIMULATE_VALUE_MAX = 60

const val STATUS_STOP = 1

const val STATUS_START = 2

const val STATUS_PAUSE = 3

const val STATUS_FINISH = 4

/**
 * 返回列表中第一个大于 current 的值，没有则返回 current
 */
fun getNextValue(current: Int, scopeList: List<Int>): Int {
    // Returns the first element larger than current in list order, which is the next larger value
    // only for an ascending list. For example, current 30 with [20, 30, 50, 100] gives 50, and
    // current 100 gives 100 because nothing is larger.
    for (i in scopeList.indices) {
        if (scopeList[i] > current) {
            return scopeList[i]
        }
    }
    return current
}

/**
 * 是否是可以复习生效的疗程
 */
fun canReview(courseType: Int) = when (courseType) {
    // The true set {10, 12, 13, 14, 15} is exactly the union of the isEmgCourse and isNesCourse
    // sets below.
    10, 12, 13, 14, 15 -> true
    else -> false
}

fun isEmgCourse(courseType: Int) = when (courseType) {
    12, 13, 14 -> true
    else -> false
}

fun isNesCourse(courseType: Int) = when (courseType) {
    10, 15 -> true
    else -> false
}

fun isMultiCourse(courseType: Int) = when (courseType) {
    29 -> true
    else -> false
}

/**
 * Type 12 is also in the isEmgCourse set, so every trigger course counts as an EMG course too.
 */
fun isTriggerCourse(courseType: Int) = when (courseType) {
    12 -> true
    else -> false
}


val OLD_COURSE_LIST = listOf(
    "4395aae0de9248e6816b512634c3d029",
    "0fb24b4b62044ce9bf8940864e0d7083",
    "d6497463b2a443b5b8feb0c374aeaf4b",
    "4e15ef8bf9c74225b584bdd4291fb40e",
    "1069ddde0b1748b99d7913d5910ce94c",
    "15ae0597b5ff430ab0ff2cfe9e4974db",
    "c9ad1dbc5c794a05978eb78615eb75c0",
    "0d81b4687daa42619e85575869654f56",
    "508e0ebf88754d7fb93bdd7367150bcb",
    "6c24bdda1eed4c10a089598450a9ca89",
    "4f203d6a26064868a428844d11858d60",
    "5278fd2c6dcb4930916efc99062e9073",
    "b32ef2c4b7c541fea5c682929a05c5df",
    "f4625e977f6f44ba854a858640aacbe4",
    "2191cf550f0a4186a3ba73ac2716e4e0",
    "88121bb7a9a743c0a9381abd5aa16f17"
)

/**
 * Stays null until the first getMultiMedia call, then holds the parsed asset list for later calls.
 */
private var localMultiMediaList: List<MultiMedia>? = null

fun getMultiMedia(courseId: String): MultiMedia? {
    // The asset is parsed only while the cache is null, so if parsing yields null the read is
    // tried again on the next call.
    if (localMultiMediaList == null) {
        localMultiMediaList = JsonUtil.fromJson(
            BaseApplication.getInstance().assets.open("source/MediaCourse.json"),
            object : TypeToken<List<MultiMedia>>() {}.type)
    }
    // Returns the first entry whose courseId equals the argument, and null when nothing matches or
    // the list is null.
    localMultiMediaList?.let { list ->
        list.forEach {
            if (it.courseId == courseId) {
                return it
            }
        }
    }
    return null
}

val diseaseList = arrayListOf("压力性尿失禁", "急迫性尿失禁", "混合型尿失禁", "尿潴留", "盆腔痛",
    "阴道松弛", "器官脱垂", "性交痛", "无性高潮")

/**
 * Holds 50, 100, …, 2000, which is 40 ascending values, so it fits the ascending-order assumption
 * of getNextValue.
 */
val WAVE_Y_LIST = arrayListOf<Int>().apply {
    for (i in 50..2000 step 50) {
        add(i)
    }
}

val thresholdTypeList = arrayOf(
    "手动",
    "自动"
)

/**
 * Only the first entry is non-numeric; the rest are numeric strings.
 */
val yLimitList = arrayListOf("自动", "20", "30", "50", "100", "200", "300", "500", "1000", "2000")

val multiMediaScoreTmp = mutableMapOf<String, LinkedList<RecordResult>>()

/**
 * Matches only these four course UUIDs; any other course gives an empty string.
 */
fun getMultiType(course: Course): String {
    return when(course.courseUUID){
        "eeaf61f1b3e531c1dc86e94edae0aef0" -> "power"
        "c4f9fe78ea9a665088a409045d315333" -> "standard"
        "de98fc7684169ad8ba16d2d242f72217" -> "endurance"
        "9d2a010687df467bd9ac535877b10f4e" -> "relax"
        else -> ""
    }
}

/**
 * An unrecognised or empty wave name falls back to 1, the same result as "SWave".
 */
fun getWaveType(trWave: String): Int {
    return when(trWave) {
        "SWave" -> 1
        "TSWave" -> 2
        "TWave" -> 3
        else -> 1
    }
}

/**
 * 将云端参数限制在 AM300B1 支持的范围内
 */
fun fixCloudCourseParamAM300B1(courseItem: CourseItem) {
    // Each field is parsed as a float, and a null or non-numeric string is left as it is. A value
    // outside the range is replaced by the bound as text, so "150" becomes "120" and "0.5" becomes
    // "1". A value inside the range keeps its original text. In this variant only channel A is
    // clamped, and up/down times are capped at 9.9.
    courseItem.afrequency.toFloatOrNull()?.let {
        if (it < 1f) courseItem.afrequency = "1" else if (it > 120f) courseItem.afrequency = "120"
    }
    courseItem.apulseWidth.toFloatOrNull()?.let {
        if (it < 50f) courseItem.apulseWidth = "50" else if (it > 450f) courseItem.apulseWidth = "450"
    }
    courseItem.aupTime.toFloatOrNull()?.let {
        if (it < 0f) courseItem.aupTime = "0" else if (it > 9.9) courseItem.aupTime = "9.9"
    }
    courseItem.adownTime.toFloatOrNull()?.let {
        if (it < 0f) courseItem.adownTime = "0" else if (it > 9.9) courseItem.adownTime = "9.9"
    }
    courseItem.aworkTime.toFloatOrNull()?.let {
        if (it < 1f) courseItem.aworkTime = "1" else if (it > 60f) courseItem.aworkTime = "60"
    }
    courseItem.aoffTime.toFloatOrNull()?.let {
        if (it < 1f) courseItem.aoffTime = "1" else if (it > 120f) courseItem.aoffTime = "120"
    }
}

/**
 * 将云端参数限制在 AM300B2 支持的范围内
 */
fun fixCloudCourseParamAM300B2(courseItem: CourseItem) {
    // Uses the same frequency, pulse-width, work and off limits as the B1 variant, but caps
    // up/down times at 18 and also clamps every channel B field.
    courseItem.afrequency.toFloatOrNull()?.let {
        if (it < 1f) courseItem.afrequency = "1" else if (it > 120f) courseItem.afrequency = "120"
    }
    courseItem.apulseWidth.toFloatOrNull()?.let {
        if (it < 50f) courseItem.apulseWidth = "50" else if (it > 450f) courseItem.apulseWidth = "450"
    }
    courseItem.aupTime.toFloatOrNull()?.let {
        if (it < 0f) courseItem.aupTime = "0" else if (it > 18f) courseItem.aupTime = "18"
    }
    courseItem.adownTime.toFloatOrNull()?.let {
        if (it < 0f) courseItem.adownTime = "0" else if (it > 18f) courseItem.adownTime = "18"
    }
    courseItem.aworkTime.toFloatOrNull()?.let {
        if (it < 1f) courseItem.aworkTime = "1" else if (it > 60f) courseItem.aworkTime = "60"
    }
    courseItem.aoffTime.toFloatOrNull()?.let {
        if (it < 1f) courseItem.aoffTime = "1" else if (it > 120f) courseItem.aoffTime = "120"
    }
    courseItem.bfrequency.toFloatOrNull()?.let {
        if (it < 1f) courseItem.bfrequency = "1" else if (it > 120f) courseItem.bfrequency = "120"
    }
    courseItem.bpulseWidth.toFloatOrNull()?.let {
        if (it < 50f) courseItem.bpulseWidth = "50" else if (it > 450f) courseItem.bpulseWidth = "450"
    }
    courseItem.bupTime.toFloatOrNull()?.let {
        if (it < 0f) courseItem.bupTime = "0" else if (it > 18f) courseItem.bupTime = "18"
    }
    courseItem.bdownTime.toFloatOrNull()?.let {
        if (it < 0f) courseItem.bdownTime = "0" else if (it > 18f) courseItem.bdownTime = "18"
    }
    courseItem.bworkTime.toFloatOrNull()?.let {
        if (it < 1f) courseItem.bworkTime = "1" else if (it > 60f) courseItem.bworkTime = "60"
    }
    courseItem.boffTime.toFloatOrNull()?.let {
        if (it < 1f) courseItem.boffTime = "1" else if (it > 120f) courseItem.boffTime = "120"
    }
}

suspend fun getCourseList(group: CourseGroup): ArrayList<StimulateCourseParam> {
    val courseList = ArrayList<StimulateCourseParam>()
    // Builds one entry per group item, in group order, with a 1-based index.
    group.courseList.forEachIndexed { index, courseItem ->
        val courseId = courseItem.courseId
        // An empty result means no old-to-new mapping exists, and then the item's own courseId is
        // used for the lookup.
        val newUUID = OldLocalCourseUUID.getNewUUIDFormOld(courseId)
        val uUID = if (newUUID != "") newUUID else courseId//旧UUID转换
        var course = AppDatabase.getInstance().courseDao().getCourseById(uUID)
        // With no stored course, the fallback course carries exactly two parameters, channel A and
        // channel B, taken from the item.
        if (course == null) {
            course = courseItem.coverToLocalCourse()
        }
        // For these course ids only the first unit parameter is kept; first() throws if the list
        // is empty.
        if(course.courseId == 287 || course.courseId == 290 || course.courseId == 295 || course.courseId == 3031 || course.courseId == 3032){//只保留第一个小节参数
            course.unitParmList = mutableListOf(course.unitParmList.first())
        }
        // Writes the course's function type back into the item, so the item follows the course and
        // not the other way round.
        courseItem.courseType = course.functionTypeValue
        course.courseImagenameAd = courseItem.courseName
        course.courseImagenameZh = courseItem.courseName
        course.courseItem = courseItem
        // Integer division by 60 drops any remainder, so 150 gives 2.
        course.lengthMinute = CommonUtil.getAppTime(courseItem.time)/60
        course.stepOrder = courseItem.order
        // Clamping must run before the copy below so the channel parameters take the clamped
        // strings. On B1, channel B item values are copied without clamping.
        if(AM300BMachineDelegate.getInstance().isAM300B1()) {//AM300B1
            fixCloudCourseParamAM300B1(courseItem)
        }else{//AM300B2
            fixCloudCourseParamAM300B2(courseItem)
        }
        // A parameter whose channel is neither "A" nor "B" keeps its values.
        course.unitParmList.forEach {
            val channel = it.channel
            if(channel == "A"){
                // A non-empty item value replaces the course value; a null or empty item value
                // leaves the course value in place.
                it.frequency = courseItem.afrequency.getCloudParam(it.frequency)
                it.fulseWidth = courseItem.apulseWidth.getCloudParam(it.fulseWidth)
                it.upTime = courseItem.aupTime.getCloudParam(it.upTime)
                it.downTime = courseItem.adownTime.getCloudParam(it.downTime)
                it.workTime = courseItem.aworkTime.getCloudParam(it.workTime)
                it.offTime = courseItem.aoffTime.getCloudParam(it.offTime)
                it.trWave = courseItem.atrWave.getCloudParam(it.trWave)
            }else if(channel == "B"){
                it.frequency = courseItem.bfrequency.getCloudParam(it.frequency)
                it.fulseWidth = courseItem.bpulseWidth.getCloudParam(it.fulseWidth)
                it.upTime = courseItem.bupTime.getCloudParam(it.upTime)
                it.downTime = courseItem.bdownTime.getCloudParam(it.downTime)
                it.workTime = courseItem.bworkTime.getCloudParam(it.workTime)
                it.offTime = courseItem.boffTime.getCloudParam(it.offTime)
                it.trWave = courseItem.btrWave.getCloudParam(it.trWave)
            }
        }
        courseList.add(
            StimulateCourseParam(
                course = course,
                index = index + 1
            )
        )
    }
    return courseList
}

/**
 * The receiver is the item's value and the argument is the fallback returned when the receiver is
 * null or empty.
 */
private fun String?.getCloudParam(yunParam: String): String {
    return if (this.isNullOrEmpty()) yunParam else this
}

/**
 * Returns a new Course filled from the item; nothing here saves it to the database.
 */
private fun CourseItem.coverToLocalCourse(): Course {
    val course = Course()
    course.courseUUID = this.courseId
    course.functionTypeValue = this.courseType
    course.aZoom = this.aZoom
    course.bZoom = this.bZoom
    course.aTh = this.aTh
    course.bTh = this.bTh
    course.preseted = this.isPreseted
    course.relax = this.isRelax
    course.pauseTime = this.pauseTime
    course.muscleType = this.muscleType
    course.courseImagenameZh = this.courseName
    course.courseImagenameAd = this.courseName
    course.cosUnitId = this.courseUnitId
    course.binDataJson = this.binDataJson
    course.unitParmId = this.unitParmId
    // The cast needs Course's default unitParmList to be a MutableList; channel A is appended
    // before channel B.
    val list = course.unitParmList as MutableList<CourseParam>
    val courseAParam = CourseParam()
    courseAParam.channel = "A"
    courseAParam.frequency = this.afrequency
    courseAParam.fulseWidth = this.apulseWidth
    courseAParam.upTime = this.aupTime
    courseAParam.downTime = this.adownTime
    courseAParam.workTime = this.aworkTime
    courseAParam.offTime = this.aoffTime
    courseAParam.trWave = this.atrWave
    courseAParam.trPower = this.atrPower
    list.add(courseAParam)
    val courseBParam = CourseParam()
    courseBParam.channel = "B"
    courseBParam.frequency = this.bfrequency
    courseBParam.fulseWidth = this.bpulseWidth
    courseBParam.upTime = this.bupTime
    courseBParam.downTime = this.bdownTime
    courseBParam.workTime = this.bworkTime
    courseBParam.offTime = this.boffTime
    courseBParam.trWave = this.btrWave
    courseBParam.trPower = this.btrPower
    list.add(courseBParam)
    return course
}
