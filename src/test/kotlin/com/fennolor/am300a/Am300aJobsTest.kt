/*
 * Exercises the module's course seeding, an NES cure, a refused upload, threshold-triggered
 * stimulation and the record list through its own view models, repositories and handler. setUp
 * points the config and HttpManager at the class's ClinicServer, registers one fixed account and
 * seeds the courses. Tests that need the device connect it themselves, clear the link and give it
 * to the delegate before calling into the module. tearDown releases the delegate and the BLE link
 * after each test.
 */
package com.fennolor.am300a

import android.os.Bundle
import androidx.lifecycle.Observer
import clinic.ClinicServer
import com.fennolor.am300a.data.SyncDataManager
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.db.local.AppDatabase
import com.fennolor.am300a.db.local.UpdateManager
import com.fennolor.am300a.handler.StimulateCureHandler
import com.fennolor.am300a.model.CourseCureInfo
import com.fennolor.am300a.repository.CourseImageRepository
import com.fennolor.am300a.repository.CureReviewRepository
import com.fennolor.am300a.ui.cure.viewmodel.NesCureViewModel
import com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel
import com.lib.common.config.AppConfig
import com.lib.common.util.Http.HttpManager
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.vm.Recorder
import com.welsanex.vm.connect
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.link
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.StimulateState
import com.welsanex.vm.keys
import com.welsanex.vm.pump
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.device.Am300Device

/** The AM300A module's jobs through its own classes, against the stand-in server and device. */
@RunWith(RobolectricTestRunner::class)
class Am300aJobsTest {
    companion object {
        // The module's URLs are fixed on first use, so one server serves the whole class.
        val server by lazy { ClinicServer() }
        val url by lazy { server.start() }
    }

    /**
     * Fixed for the class, so every test uses the same account; nesCure takes the first treat
     * record, and the refused test looks for its own orderId.
     */
    private val phone = "13900000010"
    private val d = AM300BMachineDelegate.instance

    @Before
    fun setUp() {
        App.context = RuntimeEnvironment.getApplication()
        // The voice prompts are short silent sounds; the shadow player needs their length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        AppConfig.setConfig(DelegateSharedPre.newBaseUrl, url)
        HttpManager.getInstance().init(url)
        server.addUser(phone, "pw123456")
        AppConfig.setConfig("token", server.issueToken(phone))
        AppConfig.setConfig("userId", "patient-1")
        io { UpdateManager().checkUpdateCourse() }
    }

    @After
    fun tearDown() {
        d.onRelease(true)
        BleWrapper.disconnect()
    }

    /** Room refuses the main thread, where Robolectric runs the test. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun course(uuid: String) = io { AppDatabase.getInstance().courseDao().getCourseByUUID(uuid)!! }

    private fun <T> await(block: () -> T?): T {
        var v: T? = null
        pump { v = block(); v != null }
        return v!!
    }

    @Test
    fun coursesAreSeededFromTheAssetsAndListedByCategory() {
        // getCourseList returns LiveData, which Room fills off the main thread, so no io wrapper
        // is needed; the pump waits for the first emission.
        val nmes = AppDatabase.getInstance().courseDao().getCourseList("TYPE_NMES")
        var list: List<Course>? = null
        nmes.observeForever(Observer { list = it })
        pump { list != null }
        // One seeded course has type TYPE_NMES, with two channels and B second; getExportAll
        // counts four courses in all.
        assertEquals(listOf("神经肌肉电刺激"), list!!.map { it.courseName })
        assertEquals(2, list!![0].channelParam.size)
        assertEquals("B", list!![0].channelParam[1].channel)
        assertEquals(4, io { AppDatabase.getInstance().courseDao().getExportAll() }.size)
    }

    @Test
    fun nesCureRunsOnTheDeviceSavesItsReviewAndUploadsIt() {
        val dev = Am300Device("AM300A:2123456789AB", 0x0103)
        connect(dev)
        link.clean()
        d.userAM300A()
        // A new Recorder for this test, registered before setReaderSender so it sees the first
        // echoes.
        val rec = Recorder()
        d.registerCommonListener(rec)
        d.setReaderSender(link, link)
        val vm = NesCureViewModel(CureReviewRepository(), CourseImageRepository())
        vm.init(Bundle().apply { putSerializable("key_cure_course", course("7a1c0f52-5d1e-4b8e-9a10-000000000001")) })
        vm.setCourseParamPre(vm.getCourseCureInfo().course)
        d.setStimulateValue(12, Channel.A, 0)
        pump { rec.values.contains(Channel.A to 12) }
        // The screen copies the value the device reports into the course, as here.
        vm.getCourseCureInfo().course.channelParam[0].stimulateVal = rec.values.last().second
        vm.startCure()
        pump { rec.stimulate.any { it != StimulateState.REST } }
        vm.handleFinish(true)
        val upload = await { server.records(phone, "treat").firstOrNull() }
        assertEquals("2123456789AB", upload.get("deviceSn").asString)
        assertEquals("TYPE_NMES", upload.get("moduleName").asString)
        val orderId = upload.get("orderId").asString
        val review = await { io { AppDatabase.getInstance().cureReviewDao().getCureReviewByCUUID(orderId) }.takeIf { it.uploadStatus == 1 } }
        // The review keeps the course's total length of 900 even though the cure is finished right
        // after stimulation begins.
        assertEquals(900, review.courseTotalLength)
        assertEquals(12, review.stimulus_A)
    }

    @Test
    fun uploadRefusedLeavesTheReviewQueued() = runBlocking(Dispatchers.IO) {
        // A token the server never issued makes it refuse the upload.
        AppConfig.setConfig("token", "expired")
        val image = CourseImage("img-9", "7a1c0f52-5d1e-4b8e-9a10-000000000001", "patient-1", mutableListOf(), 600, "2024-01-01 10:00:00", "2024-01-01 10:10:00", "", "")
        val review = CureReview("rev-9", "patient-1", "AM300A", "SN9", listOf("img-9"), 600, "2024-01-01 10:00:00", "2024-01-01 10:10:00",
            "2024-01-01 10:10:00", "TYPE_NMES", "神经肌肉电刺激", 10, 0, null, 0)
        CureReviewRepository().insert(review)
        CourseImageRepository().insert(image)
        SyncDataManager.uploadTreat(review)
        // uploadStatus stays 0, so the review is still queued for a later upload.
        assertEquals(0, AppDatabase.getInstance().cureReviewDao().getCureReviewByCUUID("rev-9").uploadStatus)
        assertTrue(server.records(phone, "treat").none { it.get("orderId").asString == "rev-9" })
    }

    @Test
    fun triggerCureStimulatesOnceTheEmgCrossesTheThreshold() {
        val dev = Am300Device("AM300A:2123456789AB", 0x0103)
        connect(dev)
        link.clean()
        d.userAM300A()
        d.setReaderSender(link, link)
        val trigger = course("7a1c0f52-5d1e-4b8e-9a10-000000000002")
        val info = CourseCureInfo(trigger)
        val handler = StimulateCureHandler(info)
        // Threshold type 1 and a threshold of 50 are set before startCure; the samples below sit
        // at 10 and 120, either side of 50.
        handler.setThresholdType(1)
        handler.setThreshold(50)
        handler.startCure()
        // initMachine takes the course's parameter list, 60 and ParamType.StimulateAndEMG; the
        // same list then goes to setCourseParam.
        d.initMachine(com.welsanex.vm.param.MachineParam(com.fennolor.am300a.helper.CureHelper.getParamList(trigger), 60,
            com.welsanex.vm.param.ParamType.StimulateAndEMG))
        d.setCourseParam(com.fennolor.am300a.helper.CureHelper.getParamList(trigger))
        d.setStimulateValue(15, Channel.A, 0)
        d.setStimulateValue(15, Channel.B, 0)
        // Both intensities must be echoed at 15 before start; that 15 comes back as the trigger's
        // trPower.
        pump { d.getParam(Channel.A)?.stimulateValue == 15 && d.getParam(Channel.B)?.stimulateValue == 15 }
        d.start()
        // Samples are fed only after the machine's EMG countdown has started.
        pump { d.getEmgCountDownTime() > 0 }
        // Base line first, then a contraction over the threshold. Each sample waits until the machine's
        // countdown, which the device's EMG frames tick on the reader's thread, has moved on.
        fun sample(emg: Float) {
            val countdown = d.getEmgCountDownTime()
            pump { d.getEmgCountDownTime() < countdown }
            handler.onEMGWave(emg, emg)
        }
        // 70 samples at 10 form the base line; the 40 at 120 then cross the threshold of 50.
        repeat(70) { sample(10f) }
        repeat(40) { sample(120f) }
        // Channel A and B were both due on the same sample: one AB trigger, marked once on each.
        assertEquals(1, info.emgData.value!!.stimulateList.size)
        assertEquals(15f, info.emgData.value!!.stimulateList[0].trPower)
        // The device's key log must also contain 0x93 before the test ends.
        pump { dev.keys().contains(0x93) }
    }

    @Test
    fun recordListShowsUnuploadedLocalRecordsOnce() {
        val review = CureReview("rev-7", "patient-1", "AM300A", "SN7", listOf(), 600, "2024-01-01 10:00:00", "2024-01-01 10:10:00",
            "2024-01-01 10:10:00", "TYPE_NMES", "神经肌肉电刺激", 10, 0, null, 0)
        io { CureReviewRepository().insert(review) }
        val vm = CureRecordViewModel(com.fennolor.am300a.db.local.DataRepository(), CourseImageRepository())
        var page: List<CureReview>? = null
        vm.mTreatRecordList.observeForever { page = it }
        // The first call includes local rows that are not yet uploaded, and rev-7 must appear
        // exactly once.
        vm.getTreatData(server = true)
        pump { page != null }
        assertEquals(1, page!!.count { it.cureReviewUUID == "rev-7" })
        // Reset so the pump waits for the next emission rather than the earlier list.
        page = null
        // A call with recordId "r-1" must not list rev-7 again.
        vm.getTreatData(recordId = "r-1", server = true)
        pump { page != null }
        assertEquals(0, page!!.count { it.cureReviewUUID == "rev-7" })
    }
}
