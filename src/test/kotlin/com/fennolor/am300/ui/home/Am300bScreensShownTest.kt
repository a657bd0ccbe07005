package com.fennolor.am300.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import clinic.TestClinic
import com.fennolor.am300.App
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.CourseItem
import com.fennolor.am300.data.source.local.UpdateManager
import com.fennolor.am300.event.EstimateResultEvent
import com.fennolor.am300.ui.dialog.view.TrainCureFinishDialog
import com.fennolor.am300.ui.home.bean.EmgViewStyle
import com.fennolor.am300.ui.home.view.AM300bAnorectumFragment
import com.fennolor.am300.ui.home.view.AM300bPostpartumCustomActivity
import com.fennolor.am300.ui.home.view.AM300bPostpartumFragment
import com.fennolor.am300.ui.home.view.AssessmentHomeActivity
import com.fennolor.am300.ui.home.view.ConnectDev2Activity
import com.fennolor.am300.ui.home.view.CureActivity
import com.fennolor.am300.ui.home.view.CustomTrainActivity
import com.fennolor.am300.ui.home.view.EstimateQuestionActivity
import com.fennolor.am300.ui.home.view.HomeDevDetailFragment
import com.fennolor.am300.ui.home.view.MultiMediaActivity
import com.fennolor.am300.ui.home.view.MultiMediaRecordActivity
import com.fennolor.am300.ui.home.view.ReportActivity
import com.fennolor.am300.ui.home.view.SymptomWarningActivity
import com.fennolor.am300.ui.home.view.TrainActivity
import com.lib.common.config.AppConfig
import com.lib.common.rx.RxBus
import com.welsanex.ble.BleWrapper
import com.welsanex.ble.Bluetooth
import com.welsanex.home.AppApplication
import com.welsanex.home.view.MainActivity
import com.welsanex.module_common.ble.DeviceListDialog
import com.welsanex.vm.connect
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.link
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import screens.blankControls
import screens.draw
import screens.emptyLists
import stubs.device.Am300Device

/** The AM300B screens, dialogs and lists, opened as the app opens them: each shows every control and draws its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class Am300bScreensShownTest {
    private val app = RuntimeEnvironment.getApplication()
    private val d = AM300BMachineDelegate.instance

    @After
    fun tearDown() {
        d.onRelease(true)
        BleWrapper.disconnect()
    }

    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun open(cls: Class<out AppCompatActivity>, intent: Intent = Intent(app, cls)): AppCompatActivity =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun host(fragment: Fragment): View {
        open(MainActivity::class.java).supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    private fun dialog(show: (AppCompatActivity) -> DialogFragment): View = show(open(AppCompatActivity::class.java)).let {
        settle()
        it.requireDialog().window!!.decorView
    }

    private fun course(type: Int, id: String) = Intent(app, CureActivity::class.java).putExtra("key_course",
        CourseGroup("patient", "order", "group", "2024-01-01 10:00:00", null, "训练", 60, 2, 2, listOf(CourseItem(id, "训练", 60, type, 1)), code = "00580001"))

    @Test
    fun eachScreenShowsItsControlsAndDrawsItsRows() {
        App.context = app
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        val server = TestClinic.start()
        val phone = "136" + (10000000..99999999).random()
        AppConfig.setConfig("userId", server.addUser(phone, "pw"))
        AppConfig.setConfig("token", server.issueToken(phone))
        AppConfig.setConfig("username", phone) // as the sign-in stores it
        runBlocking(Dispatchers.IO) { UpdateManager(app).checkUpdateCourse() }
        val device = connect(Am300Device("AM300B:2123456789AB", 0x0310))
        link.clean()
        d.userAM300B2()
        d.setReaderSender(link, link)

        val screens: List<Pair<String, () -> View>> = listOf(
            "device_page" to { host(HomeDevDetailFragment()) },
            "postpartum" to { host(AM300bPostpartumFragment()) },
            "anorectum" to { host(AM300bAnorectumFragment()) },
            "device_picker" to { dialog { a -> DeviceListDialog().also { it.show(a.supportFragmentManager, "deviceDialog"); settle(); it.refreshData(listOf(Bluetooth("AM300B", device, -50))) } } },
            "connected_device" to { open(ConnectDev2Activity::class.java).window.decorView },
            "assessment" to { open(AssessmentHomeActivity::class.java).window.decorView },
            "symptom_warning" to { open(SymptomWarningActivity::class.java).window.decorView },
            "estimate_questions" to { open(EstimateQuestionActivity::class.java).window.decorView },
            "report" to {
                RxBus.INSTANCE.postSticky(EstimateResultEvent(377, EmgViewStyle().apply { waveData = ArrayList(List(3770) { 20f }) },
                    Triple(mutableListOf(), mutableListOf(), mutableListOf())))
                open(ReportActivity::class.java).window.decorView
            },
            "training" to { open(TrainActivity::class.java).window.decorView },
            "stimulate_cure" to { open(CureActivity::class.java, course(10, "7497c3889a444fbbaf709ddbb736f1a1")).window.decorView },
            "trigger_cure" to { open(CureActivity::class.java, course(12, "abba740d6bd84c58ac765ad8bf5d6abe")).window.decorView },
            "cure_finish" to { dialog { a -> TrainCureFinishDialog.newInstance(1, 3).also { it.show(a.supportFragmentManager) } } },
            "custom_training" to { open(CustomTrainActivity::class.java).window.decorView },
            "postpartum_custom" to { open(AM300bPostpartumCustomActivity::class.java).window.decorView },
            "games" to { open(MultiMediaActivity::class.java).window.decorView },
            "game_records" to { open(MultiMediaRecordActivity::class.java).window.decorView },
        )
        val blank = screens.mapNotNull { (name, show) ->
            val root = runCatching(show).getOrElse { return@mapNotNull "$name: $it" }
            settle()
            draw(root, "am300b_$name")
            (blankControls(root) + emptyLists(root)).takeIf { it.isNotEmpty() }?.let { "$name: $it" }
        }
        assertEquals("", blank.joinToString("\n"))
    }
}
