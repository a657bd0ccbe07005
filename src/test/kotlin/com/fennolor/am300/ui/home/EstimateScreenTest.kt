/*
 * Drives the assessment screen end to end under Robolectric. open points the saved base URL and
 * HttpManager at a freshly started ClinicServer, connects the Am300Device through the shared link,
 * and launches EstimateActivity with an estimate_type extra. run moves the main looper's clock on
 * while the device's EMG frames arrive on another thread. The first test follows the course to its
 * finish dialog and reads the sticky result handed to ReportActivity; the second times the probe
 * tip.
 */
package com.fennolor.am300.ui.home

import com.welsanex.home.AppApplication
import android.content.Intent
import android.os.Looper
import android.view.View
import clinic.ClinicServer
import com.fennolor.am300.R
import com.fennolor.am300.event.EstimateResultEvent
import com.fennolor.am300.ui.home.view.EstimateActivity
import com.fennolor.am300.ui.home.view.ReportActivity
import com.lib.common.config.AppConfig
import com.lib.common.rx.RxBus
import com.lib.common.util.Http.HttpManager
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.vm.connect
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.link
import com.welsanex.vm.pump
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.device.Am300Device
import java.time.Duration

/** The EMG assessment screen (EstimateActivity with its pelvic fragment) against the stand-in device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class EstimateScreenTest {
    /**
     * The delegate that open configures and tearDown releases with onRelease(true), so its state
     * does not reach the next test.
     */
    private val d = AM300BMachineDelegate.getInstance()
    private val dev = Am300Device("AM300B:2123456789AB", 0x0310)

    @After
    fun tearDown() {
        d.onRelease(true)
        BleWrapper.disconnect()
    }

    private fun open(type: Int): EstimateActivity {
        // Every media source gets a 100 ms length and no preparation delay, so the shadow player
        // can prepare and finish the voice cues.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val url = ClinicServer().start()
        AppConfig.setConfig(DelegateSharedPre.newBaseUrl, url)
        HttpManager.getInstance().init(url)
        connect(dev)
        // The link is cleared after connect and before setReaderSender, so the delegate starts
        // reading from an empty link.
        link.clean()
        d.userAM300B2()
        d.setReaderSender(link, link)
        val intent = Intent(RuntimeEnvironment.getApplication(), EstimateActivity::class.java).putExtra("estimate_type", type)
        return Robolectric.buildActivity(EstimateActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper's clock in steps of one EMG sample until the condition holds. */
    private fun run(until: () -> Boolean) {
        // The limit is 120 s of real time, not looper time; each pass adds 100 ms of looper time,
        // and the 1 ms sleep lets the device's thread deliver frames.
        val end = System.currentTimeMillis() + 120_000
        while (!until()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(1)
        }
    }

    @Test
    fun pelvicAssessmentCollectsTheDevicesEmgAndHandsItToTheReport() {
        val activity = open(113)
        activity.findViewById<View>(R.id.tr_start).performClick()
        // Countdown dialog, then the 377 s course counted down by the EMG samples, with its voice cues.
        val finishTag = R.string.tv_estimate_train_process_finished.toString()
        // The dialog's tag is the string resource id turned into text, the same value used on the
        // next line to fetch it.
        run { activity.supportFragmentManager.findFragmentByTag(finishTag) != null }
        val finish = activity.supportFragmentManager.findFragmentByTag(finishTag) as CommonDialog2
        finish.requireView().findViewById<View>(com.welsanex.module_common.R.id.dialog_positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ReportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        // removeStickyEvent returns the result and also clears it, so no later test sees it.
        val result = RxBus.INSTANCE.removeStickyEvent(EstimateResultEvent::class.java)
        assertEquals(377, result.time)
        // 10 samples a second over the whole course; the device's wave runs 0 to 190.0 uV on A, half on B.
        val wave = result.emgViewStyle.waveData
        // 377 s at 10 samples a second is 3770; the range allows five samples either way.
        assertTrue("${wave.size}", wave.size in 3765..3775)
        assertEquals(190f, wave.maxOrNull())
        assertEquals(95f, result.emgViewStyle.waveDataB.maxOrNull())
        assertTrue(result.data.first.isNotEmpty())
    }

    @Test
    fun probeFallOffShowsTheTipOnlyAfterThreeSeconds() {
        val activity = open(113)
        val tip = activity.findViewById<View>(R.id.tv_probe_tip)
        // fallOff(1, 0) takes probe A off and leaves B on; pump waits until the delegate reports
        // A_OFF.
        dev.fallOff(1, 0)
        pump { d.getProbeState().probe == ProbeState.A_OFF }
        // 2800 ms is under the three seconds, so the tip stays hidden; the next 300 ms reaches
        // 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800))
        assertTrue(tip.visibility != View.VISIBLE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, tip.visibility)
        // Back on: the tip goes at once.
        dev.fallOff(0, 0)
        pump { d.getProbeState().probe == ProbeState.AB_ON }
        // No looper time passes here, so the tip must be hidden as soon as both probes read on.
        assertTrue(tip.visibility != View.VISIBLE)
    }
}
