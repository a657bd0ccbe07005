package com.fennolor.am300.ui.home

import com.welsanex.home.AppApplication
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import clinic.ClinicServer
import clinic.TestClinic
import com.fennolor.am300.App
import com.fennolor.am300.R
import com.fennolor.am300.data.db.CourseImage
import com.fennolor.am300.data.source.local.UpdateManager
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.CourseItem
import com.fennolor.am300.ui.home.view.AM300bMultiCureActivity
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.ui.home.bean.CustomTrain
import com.fennolor.am300.ui.home.view.CureActivity
import com.fennolor.am300.ui.home.view.CustomCureActivity
import com.fennolor.am300.ui.dialog.view.CourseParamSettingDialog
import com.fennolor.am300.ui.home.view.StimulateFragment
import com.fennolor.am300.ui.home.view.TriggerStimulateFragmentNew
import com.fennolor.am300.ui.home.view.AM300bMultiStimulateFragment
import com.fennolor.am300.ui.home.viewmodel.PostpartumVM
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lib.common.config.AppConfig
import com.lib.common.rx.postSticky
import com.welsanex.ble.BleWrapper
import com.welsanex.vm.Recorder
import com.welsanex.vm.connect
import com.welsanex.vm.keys
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.link
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.StimulateState
import com.welsanex.vm.pump
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubs.device.Am300Device
import com.fennolor.am300.game.GameHandler
import com.fennolor.am300.data.getMultiMedia
import com.fennolor.am300.ui.home.view.AM300bGameActivity
import com.welsanex.game.GameInit
import com.welsanex.game.ipc.BinderProvider
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import java.util.concurrent.LinkedBlockingQueue
import java.time.Duration

/** The AM300B cure screens on the stand-in AM300B2: the postpartum dual-channel cure and the trigger stimulation screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class CureScreensTest {
    private val d = AM300BMachineDelegate.instance

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        screens.clear()
        d.onRelease(true)
        BleWrapper.disconnect()
        Cocos2dxJavascriptJavaBridge.window.clear()
    }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private val app = RuntimeEnvironment.getApplication()
    private val phone = "137" + (10000000..99999999).random()
    private lateinit var server: ClinicServer
    private lateinit var dev: Am300Device
    private val rec = Recorder()
    private val screens = ArrayList<ActivityController<*>>()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()

    @Before
    fun setUp() {
        App.context = app
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        server = TestClinic.start()
        AppConfig.setConfig("userId", server.addUser(phone, "pw"))
        AppConfig.setConfig("token", server.issueToken(phone))
        io { UpdateManager(app).checkUpdateCourse() }
        plugIn(Am300Device("AM300B:2123456789AB", 0x0310)) { d.userAM300B2() }
    }

    private fun plugIn(device: Am300Device, address: String = "C0:11:22:33:44:55", controller: () -> Unit) {
        dev = device
        connect(dev, address)
        link.clean()
        controller()
        d.setReaderSender(link, link)
        d.registerCommonListener(rec)
    }

    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.lib.common.R.id.toast_tv).text.toString()

    /** Starts the course and lets its time run out on the machine's countdown; returns the record the screen uploaded. */
    private fun runOut(time: Duration, start: () -> Unit): JsonObject {
        start()
        pump { rec.states.lastOrNull() == CurrentCureState.START }
        shadowOf(Looper.getMainLooper()).idleFor(time)
        pump { rec.states.last() == CurrentCureState.STOP }
        pump { server.records(phone, "treat").isNotEmpty() }
        return server.records(phone, "treat").single()
    }

    @Test
    fun dualChannelCureRunsOnTheDeviceAndSavesItsRecord() {
        // As the postpartum list does: a two-channel course, 20 minutes, posted sticky before the cure screen opens.
        val course: CourseImage = io { PostpartumVM().getCourse().first() }.first { it.courseId == 283 }
        assertEquals(2, course.unitParmList.size)
        postSticky(course.apply { lengthMinute = 20 })
        val activity = open(AM300bMultiCureActivity::class.java)
        val fragment = activity.shown<AM300bMultiStimulateFragment>()
        val view = fragment.requireView()

        // A channel at 0 refuses the start.
        view.click(R.id.am300b_multi_stimulate_start)
        assertEquals("请先调节刺激强度", toast())
        assertTrue(d.isInit())
        // Both channels start at 0, so A and B are synced: each A step raises both on the device.
        assertTrue(view.findViewById<View>(R.id.am300b_multi_stimulate_cb).isSelected)
        for (level in 1..3) {
            view.tap(R.id.am300b_multi_stimulate_a_add)
            pump { rec.values.containsAll(listOf(Channel.A to level, Channel.B to level)) }
        }
        assertEquals(listOf(3, 3), dev.levels.toList())

        // The course's 20 minutes run out on the machine's countdown; the screen then saves the record.
        val upload = runOut(Duration.ofMinutes(21)) { view.click(R.id.am300b_multi_stimulate_start) }
        assertEquals("00580002", upload.get("code").asString)
        assertEquals(app.getString(R.string.am300b_postpartum), upload.get("moduleName").asString)
        assertEquals("2123456789AB", upload.get("deviceSn").asString)
        val saved = io { DataManager.cache.getTreatRecord(DataManager.userId, 2) }.single()
        assertEquals(upload.get("orderId").asString, saved.orderId)
        assertEquals(1200, saved.totalTime)
        // The record file carries both channels' parameters with the intensity used.
        val file = upload.getAsJsonArray("courseList")[0].asJsonObject.get("fileData").asString
        val record = JsonParser.parseString(java.net.URL(file).readText()).asJsonObject
        val params = record.getAsJsonObject("caseReview").getAsJsonArray("reviewParam").map { it.asJsonObject }
        assertEquals(listOf("A" to "3", "B" to "3"), params.map { it.get("channelType").asString to it.get("trPower").asString })
        assertEquals(course.courseImagenameZh, upload.getAsJsonArray("courseList")[0].asJsonObject.get("courseName").asString)
    }

    /**
     * The training screen's stimulation course (fast-twitch, type 10) as TrainActivity passes it, on CureActivity:
     * its parameter dialog opens first, where the strength is raised on the device and committed.
     */
    private fun stimulateCourse(level: Int): StimulateFragment =
        commitCourse(level, CourseItem("7497c3889a444fbbaf709ddbb736f1a1", "快肌训练", 60, 10, 1)).shown<StimulateFragment>()
            .also { pump { d.getParam(Channel.A)?.stimulateValue == level } }

    /** Opens CureActivity on a one-course group of [item] and commits [level] in its parameter dialog. */
    private fun commitCourse(level: Int, item: CourseItem): CureActivity {
        val group = CourseGroup("patient", "order-s", "group-s", "2024-01-01 10:00:00", null, item.courseName, item.time, 2, 2,
            listOf(item), code = "00580001")
        val activity = open(CureActivity::class.java, Intent(app, CureActivity::class.java).putExtra("key_course", group))
        val fm = activity.supportFragmentManager
        pump { fm.findFragmentByTag(CourseParamSettingDialog.DIALOG_TAG)?.view?.findViewById<View>(R.id.iv_add) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))   // the course reaches the fragment 200 ms later
        val dialog = fm.findFragmentByTag(CourseParamSettingDialog.DIALOG_TAG)!!.requireView()
        for (n in 1..level) {
            dialog.tap(R.id.iv_add)
            pump { rec.values.contains(Channel.A to n) }
        }
        dialog.click(R.id.btn_commit)
        return activity
    }

    /** Waits for the screen to show its [F] with its view, and returns it. */
    private inline fun <reified F : Fragment> FragmentActivity.shown(): F {
        pump { supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The +/- buttons take one tap per window (500 ms, 100 ms on the V3113) on Rx's real-time clock; the tap waits
     * twice that, so a loaded machine's late timer cannot swallow it.
     */
    private fun View.tap(id: Int, windowMs: Long = 500) {
        Thread.sleep(windowMs * 2)
        click(id)
    }

    @Test
    fun trainingCourseRunsOnTheDeviceAndSavesItsRecord() {
        val fragment = stimulateCourse(2)
        val view = fragment.requireView()
        assertEquals(2, dev.levels[0])
        assertEquals(50, dev.received.last { it[4] == 0x91 }[5])   // the catalogue's 50 Hz for the course
        assertEquals("2", view.findViewById<TextView>(R.id.stimulate_strength).text.toString())

        // A minute's course runs out on the machine's countdown; the group is saved and uploaded.
        // Run in landscape, its end asks for portrait, a change that recreates the screen for the
        // finish dialog however the phone is held.
        val activity = fragment.requireActivity()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val upload = runOut(Duration.ofSeconds(61)) { view.click(R.id.stimulate_start) }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertEquals("order-s", upload.get("orderId").asString)
        assertEquals("group-s", upload.get("courseGroupId").asString)
        assertEquals(app.getString(R.string.home_train), upload.get("moduleName").asString)
        val saved = io { DataManager.cache.getTreatRecord(DataManager.userId, 1) }.single()
        assertEquals("order-s", saved.orderId)
        assertEquals(60, saved.totalTime)
    }

    @Test
    fun fallOffDuringACurePausesItAtLevelZero() {
        val fragment = stimulateCourse(1)
        val view = fragment.requireView()
        view.click(R.id.stimulate_start)
        pump { rec.states.lastOrNull() == CurrentCureState.START }
        dev.fallOff(1, 0)   // probe A comes off
        pump { rec.states.last() == CurrentCureState.PAUSE }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0", view.findViewById<TextView>(R.id.stimulate_strength).text.toString())
        assertEquals("开始", view.findViewById<TextView>(R.id.stimulate_start).text.toString())
        assertTrue(fragment.requireActivity().supportFragmentManager.findFragmentByTag(R.string.media_probe_disabled.toString()) != null)
    }

    @Test
    fun customCourseRunsOnTheV3113AndUploadsItsRecord() {
        tearDown()
        plugIn(Am300Device("AM300B:1123456789AB", 0x3113), "C0:11:22:33:44:66") { d.useAM300B1(3113) }
        // As the custom course list does: the course, one minute long, with its custom training, posted sticky.
        val course = io { AppDatabase.getInstance().courseDao().getCourseById("43aaa64d47f0c6d04aa5abe88f59c807") }
        postSticky(course.apply { lengthMinute = 1; customTrain = CustomTrain("自定义训练", "", 1, 1) })
        val activity = open(CustomCureActivity::class.java, Intent(app, CustomCureActivity::class.java).putExtra("key_code", "00580001"))
        val view = activity.shown<StimulateFragment>().requireView()

        // The V3113 takes the level a second after the last tap and gives one pulse at it; + is locked until it rests.
        repeat(2) { view.tap(R.id.stimulate_add, 100) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        pump { dev.levels[0] == 2 && rec.stimulate.lastOrNull() == StimulateState.REST }
        assertEquals("2", view.findViewById<TextView>(R.id.stimulate_strength).text.toString())

        val upload = runOut(Duration.ofSeconds(61)) { view.click(R.id.stimulate_start) }
        assertEquals("43aaa64d47f0c6d04aa5abe88f59c807", upload.get("courseGroupId").asString)
        assertEquals(60, upload.get("totalTime").asInt)
        assertEquals("自定义训练", upload.get("moduleName").asString)
        assertEquals(upload.get("orderId").asString, io { DataManager.cache.getTreatRecord(DataManager.userId, 2) }.single().orderId)
    }

    @Test
    fun triggerCourseRunsToItsEndAndUploadsItsTriggers() {
        val view = commitCourse(2, CourseItem("abba740d6bd84c58ac765ad8bf5d6abe", "触发电刺激", 60, 12, 1))
            .shown<TriggerStimulateFragmentNew>().requireView()
        // The EMG runs under the threshold line; each stimulation it releases goes to the device at the committed level.
        val upload = runOut(Duration.ofSeconds(61)) { view.click(R.id.tr_start) }
        assertEquals("group-s", upload.get("courseGroupId").asString)
        val file = upload.getAsJsonArray("courseList")[0].asJsonObject.get("fileData").asString
        val emg = JsonParser.parseString(java.net.URL(file).readText()).asJsonObject.getAsJsonObject("emgData")
        assertTrue(emg.getAsJsonArray("emgA").size() > 500)
        // The minute holds three contractions (10 s each between 10 s pauses); each released one stimulation.
        assertEquals(3, emg.getAsJsonArray("trPowerA").size())
        assertTrue(dev.received.any { it[4] == 0x93 })
        assertEquals(2, dev.levels[0])
        assertEquals(60, io { DataManager.cache.getTreatRecord(DataManager.userId, 1) }.single().totalTime)
    }

    @Test
    fun customCourseOnTheB2TakesItsStrengthAndUploads() {
        val course = io { AppDatabase.getInstance().courseDao().getCourseById("43aaa64d47f0c6d04aa5abe88f59c807") }
        postSticky(course.apply { lengthMinute = 1; customTrain = CustomTrain("自定义训练", "", 1, 1) })
        val activity = open(CustomCureActivity::class.java, Intent(app, CustomCureActivity::class.java).putExtra("key_code", "00580001"))
        val view = activity.shown<StimulateFragment>().requireView()
        // Each tap steps the device's level; the screen shows the level the device reports, which the next tap steps on.
        for (level in 1..2) {
            view.tap(R.id.stimulate_add)
            pump { view.findViewById<TextView>(R.id.stimulate_strength).text.toString() == "$level" }
        }
        assertEquals(2, dev.levels[0])

        val upload = runOut(Duration.ofSeconds(61)) { view.click(R.id.stimulate_start) }
        assertEquals("43aaa64d47f0c6d04aa5abe88f59c807", upload.get("courseGroupId").asString)
        assertEquals(2, dev.levels[0])
    }

    @Test
    fun gameGetsTheEmgAndStoresAndUploadsItsScore() {
        GameInit.init(app)   // as the main screen does
        Robolectric.setupContentProvider(BinderProvider::class.java)   // the :game process's binder services
        val flown = LinkedBlockingQueue<String>()   // the EMG the game's script receives
        Cocos2dxJavascriptJavaBridge.window["onRecvFly"] = Cocos2dxJavascriptJavaBridge.ScriptFunction { flown.put(it[0]) }
        // As the multimedia list does: the standard game, one minute.
        GameHandler.init()   // as AM300bGameActivity.startActivity does
        val activity = open(AM300bGameActivity::class.java, Intent(app, AM300bGameActivity::class.java)
            .putExtra("key_media", getMultiMedia("c4f9fe78ea9a665088a409045d315333")!!.apply { time = 60 }))
        activity.findViewById<View>(R.id.btn_start).performClick()
        pump { flown.size >= 5 }
        assertTrue(dev.received.any { it[2] == 0x69 && it[4] == 0x81 })   // EMG on

        // The script reports the game's end with its score; the screen stores and uploads it.
        Cocos2dxJavascriptJavaBridge.callStaticMethod("com/welsanex/regame/helper/GameHelper", "game_GetStar_end", "120")
        pump { server.records(phone, "treat").isNotEmpty() }
        val upload = server.records(phone, "treat").single()
        assertEquals("c4f9fe78ea9a665088a409045d315333", upload.get("courseGroupId").asString)
        assertEquals(120f, upload.getAsJsonArray("courseList")[0].asJsonObject.get("score").asFloat)
        assertEquals(listOf(120), io { AppDatabase.getInstance().multiMediaRecordDao().getMultimediaByType(DataManager.userId, 3) }!!.map { it.score })
    }

    @Test
    fun triggerCourseAtMinimumStrengthDoesNotStart() {
        // A course group with one trigger course (stimulation released by the EMG threshold), as TrainActivity passes it.
        val group = CourseGroup("patient", "order-t", "group-t", "2024-01-01 10:00:00", null, "触发训练", 300, 2, 2,
            listOf(CourseItem("abba740d6bd84c58ac765ad8bf5d6abe", "触发电刺激", 300, 12, 1)), code = "00580001")
        val activity = open(CureActivity::class.java, Intent(app, CureActivity::class.java).putExtra("key_course", group))
        val fragment = activity.shown<TriggerStimulateFragmentNew>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))   // the course reaches the fragment 200 ms later
        fragment.requireView().findViewById<View>(R.id.tr_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先设置刺激强度", toast())
        assertTrue(d.isInit())
    }
}
