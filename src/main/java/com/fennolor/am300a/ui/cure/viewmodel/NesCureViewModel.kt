/*
 * Runs one stimulation session for a course passed in through a Bundle. init reads the course,
 * wraps it in a CourseCureInfo and sets up the machine delegate, after which the screen drives it
 * with countdownCure, startCure and pauseCure. The same course object is changed in place by
 * channel toggling and by the save in handleFinish. handleFinish turns elapsed time and channel
 * values into a CourseImage and a CureReview, stores both, writes a JSON file and passes the
 * review to the sync uploader. init must run first, since course and cureInfo are lateinit.
 */
package com.fennolor.am300a.ui.cure.viewmodel

import android.os.Bundle
import com.fennolor.am300a.common.ext.getSerializable as getSerializableCompat
import com.fennolor.am300a.data.DataManager
import com.fennolor.am300a.data.SyncDataManager
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.helper.CureHelper
import com.fennolor.am300a.helper.SnHelper
import com.fennolor.am300a.manager.CureSoundManager
import com.fennolor.am300a.model.CourseCureInfo
import com.fennolor.am300a.repository.CourseImageRepository
import com.fennolor.am300a.repository.CureReviewRepository
import com.fennolor.am300a.ui.OsUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.util.FileUtil
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.kangfu.util.JsonUtil
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.ParamType
import com.lib.common.util.Util
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NesCureViewModel @Inject constructor(
    private val cureReviewRepository: CureReviewRepository,
    private val courseImageRepository: CourseImageRepository
) : CureViewModel() {

    private var userId: String by AppConfigSp("userId", "")
    private lateinit var course: Course
    private lateinit var cureInfo: CourseCureInfo

    /**
     * Re-sends the course parameters. countdownCure posts it 500 ms after stopping both channels,
     * and pauseCure and destroy remove it so a pending post is dropped.
     */
    private val setCourseParamRunnable = Runnable {
        setCourseParamPre(getCourseCureInfo().course)
    }

    override fun init(args: Bundle) {
        super.init(args)
        // The non-null assertion throws if the Bundle has no "key_cure_course". The machine starts
        // in double-channel mode whatever the channel count.
        course = args.getSerializableCompat<Course>("key_cure_course")!!
        cureInfo = CourseCureInfo(course)
        AM300BMachineDelegate.instance.initMachine(
            MachineParam(
                getParamList(course), course.courseLength, ParamType.Stimulate_Double, null, false
            )
        )
    }

    fun isBChannelEnable() = course.channelParam.size > 1

    fun courseUUID() = course.courseUUID

    /**
     * Once CureHelper edits the course, B is stopped if only one channel param remains. Parameters
     * are then re-sent and the mode switched; a null machine param skips the switch.
     */
    fun setBChannelEnable(enable: Boolean) {
        CureHelper.setBChannelEnable(course, enable)
        if (!isBChannelEnable()) {
            CureHelper.stopStimulate(Channel.B)
        }
        setCourseParamPre(getCourseCureInfo().course)
        AM300BMachineDelegate.instance.getMachineParam()?.run {
            paramType = if (enable) ParamType.Stimulate_Double else ParamType.Stimulate_Single
        }
    }

    fun playStimulate() = CureSoundManager.playStimulate()

    fun playRest() = CureSoundManager.playRest()

    fun getCourseCureInfo() = cureInfo

    /**
     * Channel 1 reads param A and 2 reads param B. Any other number, or a missing param, returns
     * 0.
     */
    fun getStimulateLevel(channel: Int): Int {
        var level = 0
        when (channel) {
            1 -> {
                getCourseParamA()?.run {
                    level = stimulateValue
                }
            }
            2 -> {
                getCourseParamB()?.run {
                    level = stimulateValue
                }
            }
        }
        return level
    }

    fun countdownCure() {
        isCountDown = true
        AM300BMachineDelegate.instance.stopStimulate(Channel.AB)
        HandlerUtil.mainHandler.postDelayed(setCourseParamRunnable, 500L)
    }

    fun startCure() {
        isCountDown = false
        CureSoundManager.playCureStart()
        AM300BMachineDelegate.instance.start()
    }

    fun pauseCure() {
        isCountDown = false
        HandlerUtil.mainHandler.removeCallbacks(setCourseParamRunnable)
        if (isCuring()) {
            AM300BMachineDelegate.instance.pause()
        }
    }

    /**
     * True only when the machine is not stopped and elapsed time is at least 600. For example,
     * courseLength 1200 with 500 left on the countdown gives 700, so true.
     */
    fun needSaveRecord(): Boolean {
        return AM300BMachineDelegate.instance.getCurrentState() != MachineState.STOP
                && getCuredTime(false) >= 10 * 60
    }

    /**
     * A finished session counts the full course length. An unfinished one subtracts the remaining
     * countdown.
     */
    private fun getCuredTime(isFinished: Boolean): Int {
        return if (isFinished) {
            course.courseLength
        } else {
            course.courseLength - AM300BMachineDelegate.instance.getCountDownTime()
        }
    }

    fun handleFinish(isFinished: Boolean) {
        isCountDown = false
        // The scope is created here rather than tied to the view model, so destroy does not cancel
        // a save in progress.
        CoroutineScope(Dispatchers.IO).launch {
            //保存结果
            val course = getCourseCureInfo().course
            // Labels the first two channel params "A" and "B" before they are copied into the
            // records.
            if (course.channelParam.isNotEmpty()) {
                course.channelParam[0].channel = "A"
            }
            if (course.channelParam.size > 1) {
                course.channelParam[1].channel = "B"
            }
            val curedTime = getCuredTime(isFinished)
            val curTimeString = DateFormatUtil.curTimeString
            // endTime stays empty for an unfinished session, while the current time is still
            // stored as the other time field.
            val endTime = if (isFinished) curTimeString else ""
            val courseImage = CourseImage(
                Util.getUUID(), course.courseUUID, userId, course.channelParam,
                curedTime, createTime, curTimeString, "", ""
            )
            // The B stimulate value falls back to 0 when the course has only one channel param.
            val cureReview = CureReview(
                Util.getUUID(), userId, OsUtil.deviceModel, BleWrapper.getDeviceSn(),
                listOf(courseImage.courseImageUUID), curedTime, createTime, curTimeString, endTime,
                course.courseType, course.courseName, course.channelParam[0].stimulateVal,
                if (course.channelParam.size > 1) course.channelParam[1].stimulateVal else 0,
                null, 0
            )
            cureReviewRepository.insert(cureReview)
            courseImageRepository.insert(courseImage)
            val file = DataManager.getLocalRecordFilePath(courseImage.courseImageUUID)
            // A JSON copy of the image goes to a local file keyed by its UUID.
            FileUtil.exportFile(file, JsonUtil.toJsonOrError(courseImage))

            // 上传到云端
            SyncDataManager.convertToRecordResult(cureReview, courseImage)
            SyncDataManager.uploadTreat(cureReview)

            // Runs for every save, finished or not, after the upload call.
            SnHelper.reduceAvailableNumber()
        }
    }

    /**
     * The delayed parameter post is removed before teardown, and sound is released last.
     */
    override fun destroy() {
        HandlerUtil.mainHandler.removeCallbacks(setCourseParamRunnable)
        super.destroy()
        CureSoundManager.release()
    }

}
