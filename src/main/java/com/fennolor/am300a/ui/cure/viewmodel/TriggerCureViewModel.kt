/*
 * Runs one stimulate-plus-EMG treatment session. `init` reads the `Course` from the `Bundle`,
 * configures the machine delegate and builds the `StimulateCureHandler`, and most later methods
 * forward to that handler. `countdownCure` posts a parameter setup at 500 ms and an EMG start at
 * 1000 ms on the main handler; `pauseCure` and `destroy` cancel those posts. `handleFinish` turns
 * the handler's EMG data into a `CourseImage` and `CureReview` on an IO coroutine under the shared
 * lock, saves them, writes a JSON file and starts an upload. `init` must run first, since `course`
 * and `cureHandler` are `lateinit`.
 */
package com.fennolor.am300a.ui.cure.viewmodel

import android.os.Bundle
import com.fennolor.am300a.App
import com.fennolor.am300a.common.ext.getSerializable
import com.fennolor.am300a.data.DataManager
import com.fennolor.am300a.data.SyncDataManager
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.CourseEmg
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.handler.StimulateCureHandler
import com.fennolor.am300a.helper.SnHelper
import com.fennolor.am300a.lock
import com.fennolor.am300a.manager.CureSoundManager
import com.fennolor.am300a.model.CourseCureInfo
import com.fennolor.am300a.model.EmgData
import com.fennolor.am300a.repository.CourseImageRepository
import com.fennolor.am300a.repository.CureReviewRepository
import com.fennolor.am300a.ui.OsUtil
import com.fennolor.am300a.util.AM300ASp
import com.welsanex.am300a.R
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.util.FileUtil
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.kangfu.util.JsonUtil
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.ParamType
import com.lib.common.util.Util
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 触发脉冲 ViewModel
 */
class TriggerCureViewModel @Inject constructor(
    private val cureReviewRepository: CureReviewRepository,
    private val courseImageRepository: CourseImageRepository,
) : CureViewModel() {
    /**
     * Assigned only in `init`; touching it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var cureHandler: StimulateCureHandler
    /**
     * Read by `courseUUID` and `getCuredTime`, while `handleFinish` takes its course from the
     * handler's `courseCureInfo` instead.
     */
    private lateinit var course: Course

    /**
     * Kept as a field so that exactly this instance can later be cancelled with `removeCallbacks`.
     */
    private val startEmgRunnable = Runnable { AM300BMachineDelegate.getInstance().startEmg() }

    /**
     * Reads the course from the handler when it runs, not when it is posted.
     */
    private val setCourseParamRunnable = Runnable {
        setCourseParamPre(getCourseCureInfo().course)
    }

    fun getCourseCureInfo() = cureHandler.courseCureInfo

    fun getCureTime() = cureHandler.getCureTime()

    fun courseUUID(): String {
        return course.courseUUID
    }


    /**
     * The `Bundle` must carry a `Course` under "key_cure_course": a missing value throws
     * `NullPointerException` and a wrong type throws `ClassCastException`. The machine is set to
     * non-pre `StimulateAndEMG` mode with the course length before the handler is built.
     */
    override fun init(args: Bundle) {
        super.init(args)
        course = args.getSerializable("key_cure_course")!! as Course
        AM300BMachineDelegate.getInstance().initMachine(
            MachineParam(
                getParamList(course), course.courseLength,
                ParamType.StimulateAndEMG, isPre = false
            )
        )
        cureHandler = StimulateCureHandler(CourseCureInfo(course))
    }

    /**
     * The 500 ms and 1000 ms delays fix the order, so the mode parameters are sent before EMG is
     * started.
     */
    fun countdownCure() {
        isCountDown = true
        cureHandler.stopStimulate()
        cureHandler.countdownCure()

        // 预加载 500 毫秒，设置模式参数
        HandlerUtil.getMainHandler().postDelayed(setCourseParamRunnable, 500)
        // 预加载 1000 毫秒，帮助平台切为 EMG + Stimulate 模式，为开始治疗做准备
        HandlerUtil.getMainHandler().postDelayed(startEmgRunnable, 1000)
    }

    fun startCure() {
        isCountDown = false
        CureSoundManager.playCureStart()
        cureHandler.startCure()
        AM300BMachineDelegate.getInstance().start()
    }

    /**
     * Removing the pending runnables keeps a countdown that was paused from still switching
     * machine modes afterwards; the machine itself is paused only while curing.
     */
    fun pauseCure() {
        isCountDown = false
        HandlerUtil.getMainHandler().removeCallbacks(setCourseParamRunnable)
        HandlerUtil.getMainHandler().removeCallbacks(startEmgRunnable)
        cureHandler.pauseCure()
        if (isCuring()) {
            AM300BMachineDelegate.getInstance().pause()
        }
    }

    /**
     * Clears only the countdown flag; neither the handler nor the machine is told anything here.
     */
    fun stopCure() {
        isCountDown = false
    }

    fun finishCure() {
        isCountDown = false
        cureHandler.cureFinish()
    }

    fun setThreshold(threshold: Int) {
        cureHandler.setThreshold(threshold)
    }

    fun setThresholdType(type: Int) {
        cureHandler.setThresholdType(type)
    }

    fun getThresholdType() = cureHandler.getThresholdType()

    fun getThreshold() = cureHandler.getThreshold()


    /**
     * A record is kept only if the machine is not stopped and the elapsed time is at least 600.
     * For example, with `courseLength` 1200 and 500 left on the EMG countdown, 1200 - 500 = 700,
     * so it is kept.
     */
    fun needSaveRecord(): Boolean {
        return AM300BMachineDelegate.getInstance().getCurrentState() != MachineState.STOP && getCuredTime(
            false
        ) >= 600
    }

    /**
     * When finished, the full course length counts; otherwise the elapsed time is the length minus
     * the remaining EMG countdown, truncated by `toInt`.
     */
    private fun getCuredTime(isFinished: Boolean): Int {
        return if (isFinished) course.courseLength else (course.courseLength - AM300BMachineDelegate.getInstance().getEmgCountDownTime().toInt())
    }

    fun handleFinish(csMaxY: Float, isFinished: Boolean) {
        isCountDown = false
        // Runs off the main thread; the `synchronized` block shares `lock` with `destroy`, so the
        // handler cannot be destroyed mid-read.
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(lock) {
                val courseCureInfo = getCourseCureInfo()
                var courseImage: CourseImage? = null
                val innerCourseEmgList: MutableList<CourseEmg> = ArrayList()
                val emgData: EmgData? = courseCureInfo.emgData.value
                // Three series are stored: channel A, channel B, and the A threshold under an
                // empty channel name. A null `emgData` gives empty lists.
                innerCourseEmgList.add(CourseEmg("A", ArrayList<Float>().apply { emgData?.emgAList?.let { addAll(it) } }))
                innerCourseEmgList.add(CourseEmg("B", ArrayList<Float>().apply { emgData?.emgBList?.let { addAll(it) } }))
                innerCourseEmgList.add(CourseEmg("", ArrayList<Float>().apply { emgData?.thresholdAList?.let { addAll(it) } }))

                // Type 2 stores "AUTO" and type 3 stores "NO"; any other type stores the last A
                // threshold as text, which becomes "null" when the list is null or empty.
                val autoThreshold = when (getThresholdType()) {
                    2 -> "AUTO"
                    3 -> "NO"
                    else -> emgData?.thresholdAList?.lastOrNull().toString()
                }
                val course = courseCureInfo.course
                // The channel labels are written onto the course object itself, so the stored
                // `CourseImage` carries A and B.
                if (course.channelParam.isNotEmpty()) {
                    course.channelParam[0].channel = "A"
                }
                if (course.channelParam.size > 1) {
                    course.channelParam[1].channel = "B"
                }
                val cureTime = getCuredTime(isFinished) // 只有治疗结束并没有暂停才算进时间
                val nowTime = DateFormatUtil.getCurTimeString()
                courseImage = CourseImage(
                    Util.getUUID(),
                    course.courseUUID,
                    DataManager.getUserId(),
                    course.channelParam,
                    cureTime,
                    createTime,
                    nowTime,
                    "",
                    autoThreshold,
                    courseEmg = innerCourseEmgList,
                    stimulateList = emgData?.stimulateList,
                    stimulateListB = emgData?.stimulateListB,
                    aMaxY = csMaxY
                )
                // Channel B's value falls back to 0 for a single-channel course.
                val modeParamA = course.channelParam[0].stimulateVal
                val modeParamB = course.channelParam.getOrNull(1)?.stimulateVal ?: 0
                // The end-time field is `nowTime` only for a finished session and an empty string
                // otherwise.
                val cureReview = CureReview(
                    Util.getUUID(),
                    DataManager.getUserId(),
                    OsUtil.deviceModel,
                    BleWrapper.getDeviceSn(),
                    listOf(courseImage.courseImageUUID),
                    cureTime,
                    createTime,
                    nowTime,
                    if (isFinished) nowTime else "",
                    course.courseType,
                    course.courseName, modeParamA, modeParamB,
                    null,
                    0
                )
                // Both rows go to the database, then the image is also exported as JSON under a
                // path built from its UUID.
                cureReviewRepository.insert(cureReview)
                courseImageRepository.insert(courseImage)
                // 写入文件
                FileUtil.exportFile(
                    DataManager.getLocalRecordFilePath(courseImage.courseImageUUID),
                    JsonUtil.toJsonOrError(courseImage)
                )

                SyncDataManager.convertToRecordResult(cureReview, courseImage)
                // The upload runs in its own coroutine, so the network work happens outside the
                // lock; `reduceAvailableNumber` runs after `uploadTreat` returns.
                CoroutineScope(Dispatchers.IO).launch {
                    SyncDataManager.uploadTreat(cureReview)
                    // 上传记录，减少一次授权数量
                    SnHelper.reduceAvailableNumber()
                }
            }
        }

    }

    /**
     * Stored in preferences through `AM300ASp`, defaulting to the localized auto string.
     */
    var lastUpperLimit: String by AM300ASp(
        "sp_last_upper_limit", App.context.getString(
            R.string.am300a_auto
        )
    )


    /**
     * Pending runnables are cancelled so they cannot fire after teardown; the handler is destroyed
     * under `lock` so that a running `handleFinish` finishes its read first.
     */
    override fun destroy() {
        super.destroy()
        HandlerUtil.getMainHandler().removeCallbacks(setCourseParamRunnable)
        HandlerUtil.getMainHandler().removeCallbacks(startEmgRunnable)
        CureSoundManager.release()
        synchronized(lock) {
            cureHandler.destroy()
        }
    }

}
