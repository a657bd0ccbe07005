/*
 * Runs the module's cures, record list, device page and SN check against a ClinicServer shared by
 * the class and an Am300Device connected before each test. setUp points the config and HttpManager
 * at the server, adds a new account, seeds the courses, connects the device and gives the shared
 * link to the machine delegate, with the Recorder registered so tests can wait on what the device
 * echoes. io keeps Room work off the main thread, await polls until a value appears, and uploaded
 * and review find an upload and its local row. spasticRunning brings a cure to the running state
 * for two tests.
 */
package com.fennolor.am300a

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import clinic.ClinicServer
import com.fennolor.am300a.data.SyncDataManager
import com.fennolor.am300a.db.entities.CourseEmg
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.db.local.AppDatabase
import com.fennolor.am300a.db.local.DataRepository
import com.fennolor.am300a.db.local.UpdateManager
import com.fennolor.am300a.game.GameHandler
import com.fennolor.am300a.helper.SnHelper
import com.fennolor.am300a.repository.CourseImageRepository
import com.fennolor.am300a.repository.CureReviewRepository
import com.fennolor.am300a.ui.cure.viewmodel.GameViewModel
import com.fennolor.am300a.ui.cure.viewmodel.SpasticCureViewModel
import com.fennolor.am300a.ui.device.viewmodel.ConnectDevViewModel
import com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel
import com.fennolor.am300a.ui.record.viewmodel.TreatmentReviewViewModel
import com.lib.common.config.AppConfig
import com.lib.common.util.Http.HttpManager
import com.welsanex.ble.BleWrapper
import com.welsanex.game.GameInit
import com.welsanex.game.ipc.BinderProvider
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.regame.helper.GameState
import com.welsanex.vm.Recorder
import com.welsanex.vm.connect
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.link
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.StimulateState
import com.welsanex.vm.pump
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubs.device.Am300Device

/** The AM300A cures, records, device page and SN check through the module's view models and helpers. */
@RunWith(RobolectricTestRunner::class)
class Am300aCuresTest {
    companion object {
        /**
         * Created lazily; reading url starts it, which happens in the first setUp, and every later
         * test reuses that URL.
         */
        val server by lazy { ClinicServer() }
        val url by lazy { server.start() }
        /**
         * UUIDs of courses that checkUpdateCourse seeds in setUp; course() loads them from Room.
         */
        const val SPASTIC = "7a1c0f52-5d1e-4b8e-9a10-000000000003"
        const val GAME = "7a1c0f52-5d1e-4b8e-9a10-000000000004"
    }

    // One account a test: the server is shared by the class and keeps every upload.
    private val phone = "139" + (10000000 + (Math.random() * 89999999).toInt())
    /**
     * The part of the device name after the colon; uploads are expected to carry it as deviceSn.
     */
    private val sn = "2123456789AB"
    private val d = AM300BMachineDelegate.instance
    /**
     * Registered as the delegate's common listener; it gathers the values, stimulate states and
     * probe states the tests wait on.
     */
    private val rec = Recorder()
    private lateinit var dev: Am300Device

    @Before
    fun setUp() {
        App.context = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        AppConfig.setConfig(DelegateSharedPre.newBaseUrl, url)
        HttpManager.getInstance().init(url)
        server.addUser(phone, "pw123456")
        AppConfig.setConfig("token", server.issueToken(phone))
        AppConfig.setConfig("userId", "patient-1")
        io { UpdateManager().checkUpdateCourse() }
        dev = Am300Device("AM300A:$sn", 0x0103)
        // Connect and clean come before userAM300A and setReaderSender, so the delegate reads from
        // an empty link.
        connect(dev)
        link.clean()
        d.userAM300A()
        d.registerCommonListener(rec)
        d.setReaderSender(link, link)
    }

    @After
    fun tearDown() {
        d.onRelease(true)
        BleWrapper.disconnect()
    }

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * The !! fails the test at once with a NullPointerException if the seeded course is missing.
     */
    private fun course(uuid: String) = io { AppDatabase.getInstance().courseDao().getCourseByUUID(uuid)!! }

    /**
     * pump calls block until it returns non-null; that last value is returned.
     */
    private fun <T> await(block: () -> T?): T {
        var v: T? = null
        pump { v = block(); v != null }
        return v!!
    }

    /**
     * With no orderId the first treat upload for this account is taken; otherwise only the one
     * whose orderId matches.
     */
    private fun uploaded(orderId: String? = null) =
        await { server.records(phone, "treat").firstOrNull { orderId == null || it.get("orderId").asString == orderId } }

    /**
     * Waits until the local review row reaches uploadStatus 1, so both the server and the local
     * row reflect the upload.
     */
    private fun review(orderId: String) =
        await { io { AppDatabase.getInstance().cureReviewDao().getCureReviewByCUUID(orderId) }.takeIf { it.uploadStatus == 1 } }

    /** The spastic screen's steps: course on the machine, both intensities, then start. */
    private fun spasticRunning(): SpasticCureViewModel {
        // The steps follow the screen: init with the course, setCourseParamPre, then both
        // intensities are sent and waited for before being copied into the course's channel
        // parameters.
        val vm = SpasticCureViewModel(CourseImageRepository(), CureReviewRepository())
        vm.init(Bundle().apply { putSerializable("key_cure_course", course(SPASTIC)) })
        vm.setCourseParamPre(vm.courseCureInfo.course)
        d.setStimulateValue(12, Channel.A, 0)
        d.setStimulateValue(8, Channel.B, 0)
        // Waits for the device's echo of A at 12 and B at 8, so both values are on the machine
        // before startCure.
        pump { rec.values.contains(Channel.A to 12) && rec.values.contains(Channel.B to 8) }
        vm.courseCureInfo.course.channelParam[0].stimulateVal = 12
        vm.courseCureInfo.course.channelParam[1].stimulateVal = 8
        vm.startCure()
        // Any stimulate state other than REST shows the device has begun stimulating.
        pump { rec.stimulate.any { it != StimulateState.REST } }
        return vm
    }

    @Test
    fun spasticCureAlternatesOnTheDeviceSavesAndUploadsBothChannels() {
        val vm = spasticRunning()
        // handleFinish(true) ends the cure and starts the save and upload; uploaded then waits for
        // the server's record.
        vm.handleFinish(true)
        val upload = uploaded()
        assertEquals("TYPE_MIRROR", upload.get("moduleName").asString)
        assertEquals(sn, upload.get("deviceSn").asString)
        val review = review(upload.get("orderId").asString)
        // 12 and 8 are the values copied into channelParam before startCure.
        assertEquals(12, review.stimulus_A)
        assertEquals(8, review.stimulus_B)
    }

    @Test
    fun probeFallOffPausesTheRunningCure() {
        val vm = spasticRunning()
        // fallOff(1, 0) takes probe A off; the pump waits until the Recorder has seen A_OFF and
        // the view model reports a pause.
        dev.fallOff(1, 0)
        pump { rec.probes.any { it.probe == ProbeState.A_OFF } && vm.isPause() }
        // The intensity drops to zero on the channel that lost contact; the cure can go on after.
        assertEquals(0, vm.getCourseParamA()!!.stimulateValue)
        // A pause does not end the cure, so isCuring stays true.
        assertTrue(vm.isCuring())
    }

    @Test
    fun gameCureGetsEmgThroughTheBridgeAndTheReceiverSavesItsRecord() {
        // GameInit, the BinderProvider content provider and GameHandler.init are all set up before
        // the view model is made.
        GameInit.init(RuntimeEnvironment.getApplication())
        Robolectric.setupContentProvider(BinderProvider::class.java)
        GameHandler.init() // as GameActivity.startActivity does
        val vm = GameViewModel()
        vm.init(Bundle().apply { putSerializable("key_cure_course", course(GAME)) })
        // ACTION_OPEN_POWER reached GameBridgeReceiver: the machine streams EMG to the game.
        vm.mGameState.value = GameState.GAME_PLAYING
        // At least three samples are awaited so the EMG list sent with the result is not empty.
        pump { (vm.estimateDataA1.value?.size ?: 0) >= 3 }
        dev.fallOff(1, 0)
        pump { vm.probeStates.value?.probe == ProbeState.A_OFF }

        // ArrayList copies the samples, so any that arrive later do not change the list compared
        // with the uploaded file.
        val emg = ArrayList(vm.estimateDataA1.value!!)
        // The 80 passed in the result is checked later as the course image's gamePoint.
        vm.handleFinish(com.welsanex.game.data.GameResult(0, 0, 80, false, vm.course.courseName, vm.getCuredTime(true),
            vm.course.courseUUID, emg, "patient-1", vm.mThreshold.value!!, true, "2024-01-01 10:00:00"))
        val upload = uploaded()
        assertEquals("TYPE_MIRROR", upload.get("moduleName").asString)
        assertEquals("生物反馈游戏", upload.get("courseGroupName").asString)
        val review = review(upload.get("orderId").asString)
        val image = io { CourseImageRepository().getCourseImgByCUUID(review.courseImageUUIDList[0])!! }
        assertEquals(80, image.gamePoint)
        // The game's EMG goes up in the record file.
        val file = upload.getAsJsonArray("courseList")[0].asJsonObject.get("fileData").asString
        // fileData holds a URL on the clinic server; the record is fetched, parsed with Gson, and
        // its emgData.emgA must equal the copied samples in order.
        val record = com.google.gson.JsonParser.parseString(java.net.URL(file).readText()).asJsonObject
        assertEquals(emg, record.getAsJsonObject("emgData").getAsJsonArray("emgA").map { it.asFloat })
        // Reached only when every assertion above passes.
        GameHandler.destroy()
    }

    @Test
    fun recordListBringsServerRecordsBackForEmgReviewAndReCure() {
        val trigger = course("7a1c0f52-5d1e-4b8e-9a10-000000000002")
        // Every channel of the trigger course is set to 15, the value the listed record must
        // report as stimulus_A.
        trigger.channelParam.forEach { it.stimulateVal = 15 }
        val emgA = listOf(10f, 60f, 120f)
        val image = CourseImage("img-r", trigger.courseUUID, "patient-1", trigger.channelParam, 600, "2024-01-01 10:00:00",
            "2024-01-01 10:10:00", "", "50", courseEmg = listOf(CourseEmg("A", emgA), CourseEmg("B", listOf(1f, 2f, 3f))))
        val review = CureReview("rev-r", "patient-1", "AM300A", sn, listOf("img-r"), 600, "2024-01-01 10:00:00",
            "2024-01-01 10:10:00", "2024-01-01 10:10:00", trigger.courseType, trigger.courseName, 15, 15, null, 0)
        // The local record file is written before convertToRecordResult and uploadTreat, all on
        // Dispatchers.IO because Room and file access happen here.
        runBlocking(Dispatchers.IO) {
            CureReviewRepository().insert(review)
            CourseImageRepository().insert(image)
            // As the cure screens save it: the local record file, then the server's form.
            com.welsanex.kangfu.util.FileUtil.exportFile(com.fennolor.am300a.data.DataManager.getLocalRecordFilePath("img-r"),
                com.welsanex.kangfu.util.JsonUtil.toJsonOrError(image))
            SyncDataManager.convertToRecordResult(review, image)
            SyncDataManager.uploadTreat(review)
        }
        // Checked with no wait, so the upload must be complete by the time the blocking call
        // returns.
        assertTrue(server.records(phone, "treat").any { it.get("orderId").asString == "rev-r" })
        // The review file now comes from the server only; a refresh drops the uploaded local rows.
        java.io.File(com.fennolor.am300a.data.DataManager.getServerRecordFilePath("img-r")).delete()

        val vm = CureRecordViewModel(DataRepository(), CourseImageRepository())
        var page: List<CureReview>? = null
        vm.mTreatRecordList.observeForever { page = it }
        vm.getTreatData(refresh = true, server = true)
        // single fails if rev-r is listed twice, so a local and a server copy must not both
        // appear.
        val listed = await { page }.single { it.cureReviewUUID == "rev-r" }
        assertEquals("TYPE_EMG_STIM", listed.courseType)
        assertEquals(15, listed.stimulus_A)

        // EMG review (TreatmentReviewActivity) reads the downloaded record file.
        val reviewVm = TreatmentReviewViewModel(CourseImageRepository(), CureReviewRepository())
        reviewVm.recordId = listed.cureReviewUUID
        reviewVm.courseId = listed.courseImageUUIDList[0]
        // getTreatDetail returns LiveData; await waits for its first value, which carries the EMG
        // read from the downloaded file.
        val live = reviewVm.getTreatDetail()
        assertEquals(emgA, await { live.value }.emgData.emgA)
        // Re-cure finds the course by the record's name and type.
        assertEquals(trigger.courseUUID,
            io { AppDatabase.getInstance().courseDao().getCourseByNameAndType(listed.courseName!!, listed.courseType!!) }!!.courseUUID)
    }

    @Test
    fun devicePageReadsTheFirmwareVersionsAndTheServersOffer() {
        val vm = ConnectDevViewModel()
        // The listener is registered before getLocalVersion so the replies reach the view model;
        // the pump waits for both the hardware and software versions.
        vm.registerListener()
        vm.getLocalVersion()
        pump { vm.hvVersion.value != null && vm.svVersion.value != null }
        val hv = vm.hvVersion.value!!
        // Two releases: "999" for the device's hardware string and a higher "1000" for hv plus
        // "9", a different hardware string.
        server.addVersion(2, 7, "999", "9.9.9", softwareVersion = "999", hardwareVersion = hv)
        server.addVersion(2, 7, "1000", "10.0.0", softwareVersion = "1000", hardwareVersion = hv + "9")
        var offer: VersionInfo? = null
        // checkUpdate returns LiveData observed forever; await waits for its first offer.
        vm.checkUpdate().observeForever { offer = it }
        // The newest release for this hardware, not the newer one for other hardware.
        assertEquals("999", await { offer }.softwareVersion)
    }

    /**
     * checkSn runs inside runBlocking, so passed is true only if its callback ran before the call
     * returned.
     */
    private fun checkSn(activity: AppCompatActivity): Boolean {
        var passed = false
        runBlocking { SnHelper(activity).checkSn { passed = true } }
        return passed
    }

    @Test
    fun snWithNoUsesLeftIsRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A licence count of 1 lets the check pass; after it is set to 0 the same check fails.
        server.setSnLicence(sn, "N", 1)
        assertTrue(checkSn(activity))
        server.setSnLicence(sn, "N", 0)
        assertFalse(checkSn(activity))
        // idle runs the posted toast before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(com.lib.common.R.id.toast_tv)
        assertEquals(activity.getString(com.welsanex.am300a.R.string.am300a_connect_network), toast?.text.toString())
        // A refused check leaves BleWrapper's device in place.
        assertNotNull(BleWrapper.mydevice)
    }
}
