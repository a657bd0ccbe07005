package com.fennolor.am300.ui.home

import com.welsanex.home.AppApplication
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import com.fennolor.am300.ui.home.view.CureActivity
import com.fennolor.am300.ui.home.view.TriggerStimulateFragmentNew
import com.fennolor.am300.ui.home.view.AM300bMultiStimulateFragment
import com.fennolor.am300.ui.home.viewmodel.PostpartumVM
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubs.device.Am300Device
import java.time.Duration

/** The AM300B cure screens on the stand-in AM300B2: the postpartum dual-channel cure and the trigger stimulation screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class CureScreensTest {
    private val d = AM300BMachineDelegate.instance

    @After
    fun tearDown() {
        d.onRelease(true)
        BleWrapper.disconnect()
    }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private val app = RuntimeEnvironment.getApplication()
    private val phone = "137" + (10000000..99999999).random()
    private lateinit var server: ClinicServer
    private lateinit var dev: Am300Device
    private val rec = Recorder()

    @Before
    fun setUp() {
        App.context = app
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        server = TestClinic.start()
        AppConfig.setConfig("userId", server.addUser(phone, "pw"))
        AppConfig.setConfig("token", server.issueToken(phone))
        io { UpdateManager(app).checkUpdateCourse() }
        dev = Am300Device("AM300B:2123456789AB", 0x0310)
        connect(dev)
        link.clean()
        d.userAM300B2()
        d.setReaderSender(link, link)
        d.registerCommonListener(rec)
    }

    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.lib.common.R.id.toast_tv).text.toString()

    @Test
    fun dualChannelCureRunsOnTheDeviceAndSavesItsRecord() {
        // As the postpartum list does: a two-channel course, 20 minutes, posted sticky before the cure screen opens.
        val course: CourseImage = io { PostpartumVM().getCourse().first() }.first { it.courseId == 283 }
        assertEquals(2, course.unitParmList.size)
        postSticky(course.apply { lengthMinute = 20 })
        val activity = Robolectric.buildActivity(AM300bMultiCureActivity::class.java,
            Intent(app, AM300bMultiCureActivity::class.java)).setup().get()
        pump { activity.supportFragmentManager.fragments.any { it is AM300bMultiStimulateFragment } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AM300bMultiStimulateFragment>().single()
        val view = fragment.requireView()
        fun click(id: Int) = view.findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

        // A channel at 0 refuses the start.
        click(R.id.am300b_multi_stimulate_start)
        assertEquals("请先调节刺激强度", toast())
        assertTrue(d.isInit())
        // Both channels start at 0, so A and B are synced: each A step raises both on the device.
        assertTrue(view.findViewById<View>(R.id.am300b_multi_stimulate_cb).isSelected)
        for (level in 1..3) {
            Thread.sleep(550)   // the buttons take one tap in 500 ms
            click(R.id.am300b_multi_stimulate_a_add)
            pump { rec.values.containsAll(listOf(Channel.A to level, Channel.B to level)) }
        }
        assertEquals(listOf(3, 3), dev.levels.toList())

        click(R.id.am300b_multi_stimulate_start)
        pump { rec.states.lastOrNull() == CurrentCureState.START }
        // The course's 20 minutes run out on the machine's countdown; the screen then saves the record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21))
        pump { rec.states.last() == CurrentCureState.STOP }
        pump { server.records(phone, "treat").isNotEmpty() }
        val upload = server.records(phone, "treat").single()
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

    @Test
    fun triggerCourseAtMinimumStrengthDoesNotStart() {
        // A course group with one trigger course (stimulation released by the EMG threshold), as TrainActivity passes it.
        val group = CourseGroup("patient", "order-t", "group-t", "2024-01-01 10:00:00", null, "触发训练", 300, 2, 2,
            listOf(CourseItem("abba740d6bd84c58ac765ad8bf5d6abe", "触发电刺激", 300, 12, 1)), code = "00580001")
        val activity = Robolectric.buildActivity(CureActivity::class.java,
            Intent(app, CureActivity::class.java).putExtra("key_course", group)).setup().get()
        pump { activity.supportFragmentManager.fragments.any { it is TriggerStimulateFragmentNew && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TriggerStimulateFragmentNew>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))   // the course reaches the fragment 200 ms later
        fragment.requireView().findViewById<View>(R.id.tr_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先设置刺激强度", toast())
        assertTrue(d.isInit())
    }
}
