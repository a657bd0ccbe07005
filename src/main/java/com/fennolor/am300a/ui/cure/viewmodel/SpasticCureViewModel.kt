/*
 * Runs one stimulation treatment session for a course. init reads the course from the Bundle,
 * wraps it in a CourseCureInfo and sets up the shared AM300BMachineDelegate singleton for
 * alternating channel stimulation. The other methods move that machine through countdown, start
 * and pause while updating the inherited isCountDown flag. handleFinish turns the elapsed time
 * into a CourseImage and a CureReview that are stored, exported and queued for upload. init must
 * run first, because course and courseCureInfo are lateinit and every later call reads them.
 */
package com.fennolor.am300a.ui.cure.viewmodel

import android.os.Bundle
import com.fennolor.am300a.common.ext.getSerializable as getSerializableCompat
import com.fennolor.am300a.data.DataManager
import com.fennolor.am300a.data.SyncDataManager
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.helper.SnHelper
import com.fennolor.am300a.manager.CureSoundManager
import com.fennolor.am300a.model.CourseCureInfo
import com.fennolor.am300a.repository.CourseImageRepository
import com.fennolor.am300a.repository.CureReviewRepository
import com.fennolor.am300a.ui.OsUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.util.FileUtil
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

class SpasticCureViewModel @Inject constructor(
    private val courseImageRepository: CourseImageRepository,
    private val cureReviewRepository: CureReviewRepository
) : CureViewModel() {
    private lateinit var course: Course

    /**
     * Backed by AppConfigSp under the key "userId", with an empty default; the stored value
     * becomes the owner of saved records.
     */
    private var userId: String by AppConfigSp("userId", "")

    fun courseUUID(): String = course.courseUUID

    lateinit var courseCureInfo: CourseCureInfo

    override fun init(args: Bundle) {
        super.init(args)
        // The !! makes init throw if the Bundle has no course under "key_cure_course".
        course = args.getSerializableCompat("key_cure_course")!!
        courseCureInfo = CourseCureInfo(course)
        // 通道互刺激
        AM300BMachineDelegate.getInstance()
            .initMachine(
                MachineParam(
                    params = getParamList(course),
                    courseTime = course.courseLength,
                    paramType = ParamType.StimulateAlternates
                )
            )
    }

    /**
     * 开始倒计时
     */
    fun countdownCure() {
        isCountDown = true
        // 需要手动 停止刺激 ，等进行下一步之后才算开启
        AM300BMachineDelegate.getInstance().stopStimulate(Channel.AB)
    }

    fun startCure() {
        isCountDown = false
        CureSoundManager.playCureStart()
        AM300BMachineDelegate.getInstance().start()
    }

    fun pauseCure() {
        isCountDown = false
        // Pause goes to the machine only when isCuring() reports a running session; otherwise just
        // the flag is cleared.
        if (isCuring()) AM300BMachineDelegate.getInstance().pause()
    }

    /**
     * A record is worth saving only if the machine is not stopped and at least 600 time units have
     * elapsed, e.g. courseLength 1200 with 500 left gives 700, so true.
     */
    fun needSaveRecord(): Boolean {
        return AM300BMachineDelegate.getInstance().getCurrentState() != MachineState.STOP && getCuredTime(
            false
        ) >= 600
    }


    private fun getCuredTime(isFinished: Boolean): Int {
        return if (isFinished) {
            course.courseLength
        } else {
            // Elapsed time is the course length minus the machine's remaining countdown, both in
            // the same units.
            course.courseLength - AM300BMachineDelegate.getInstance().getCountDownTime()
        }
    }

    fun handleFinish(isFinished: Boolean) {
        isCountDown = false
        // Each call launches on a new IO scope that this class keeps no handle to, so the saving
        // work is not tied to destroy.
        CoroutineScope(Dispatchers.IO).launch {
            val course = courseCureInfo.course
            // Relabels the first two channel params as A and B on the course object held by
            // courseInfo.
            if (course.channelParam.isNotEmpty()) {
                course.channelParam[0].channel = "A"
            }
            if (course.channelParam.size > 1) {
                course.channelParam[1].channel = "B"
            }
            val curedTime = getCuredTime(isFinished)
            val curTimeString = DateFormatUtil.curTimeString
            val courseImage = CourseImage(
                Util.getUUID(),
                course.courseUUID,
                userId,
                course.channelParam,
                curedTime,
                createTime,
                curTimeString,
                "",
                ""
            )
            // The review points to the image by its UUID and has no finishedTime unless the course
            // ran to completion; stimulus_B falls back to 0 when there is only one channel.
            val cureReview = CureReview(
                Util.getUUID(), userId,
                devInfo = OsUtil.deviceModel,
                devSn = BleWrapper.getDeviceSn(),
                listOf(courseImage.courseImageUUID), curedTime,
                createTime,
                updateTime = curTimeString,
                finishedTime = if (isFinished) curTimeString else "", // 结束时间
                courseType = course.courseType,
                courseName = course.courseName,
                stimulus_A = course.channelParam[0].stimulateVal,
                stimulus_B = course.channelParam.getOrNull(1)?.stimulateVal ?: 0,
                null,
                0
            )

            cureReviewRepository.insert(cureReview)
            courseImageRepository.insert(courseImage)

            // record file
            FileUtil.exportFile(
                DataManager.getLocalRecordFilePath(courseImage.courseImageUUID),
                JsonUtil.toJsonOrError(courseImage)
            )


            // sync upload
            SyncDataManager.convertToRecordResult(cureReview, courseImage)
            // The upload gets the same CureReview that was just inserted.
            SyncDataManager.uploadTreat(cureReview)

            SnHelper.reduceAvailableNumber()

        }
    }

    override fun destroy() {
        super.destroy()
        // Sound resources are released only after the base class has done its own teardown.
        CureSoundManager.release()
    }
}
