/*
 * Tests the checks that gate the cure screens against a local ClinicServer, first ProbeManager's
 * probe-code entitlement and then SymptomWarningActivity's once-a-day agreement. The run helper
 * drives Robolectric's main looper until a condition holds, so that dialogs and LiveData posted
 * from network calls can appear.
 */
package com.fennolor.am300.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import clinic.ClinicServer
import com.fennolor.am300.App
import com.fennolor.am300.R
import com.fennolor.am300.data.source.remote.HomeService
import com.fennolor.am300.manager.ProbeManager
import com.fennolor.am300.ui.home.view.CureActivity
import com.fennolor.am300.ui.home.view.SymptomWarningActivity
import com.lib.common.config.AppConfig
import com.lib.common.util.Http.HttpManager
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DelegateSharedPre
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The checks the cure screens are entered through: the probe entitlement (ProbeManager) and the once-a-day warning. */
@RunWith(RobolectricTestRunner::class)
class CureEntryRulesTest {
    /**
     * Backed by the stored "probeAvailable" flag, default false, so the test reads the value
     * ProbeManager leaves there.
     */
    private var probeAvailable by AppConfigSp("probeAvailable", false)

    /**
     * Blocks the test thread while a suspend call runs on the IO dispatcher.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun run(until: () -> Boolean) {
        // The deadline is in real time. After 20 s without the condition the check fails with
        // "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (!until()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round advances the main looper by 10 ms of virtual time. The 1 ms real sleep
            // lets background threads deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(1)
        }
    }

    /**
     * Searches the view tree recursively for a TextView whose whole text equals text. Partial
     * matches do not count.
     */
    private fun shown(view: View?, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shown(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun probeWithNoUsesLeftIsRefusedBeforeTheCure() {
        val app = RuntimeEnvironment.getApplication()
        // App.context is set before ProbeManager and HomeService run.
        App.context = app
        val server = ClinicServer()
        val url = server.start()
        AppConfig.setConfig(DelegateSharedPre.newBaseUrl, url)
        HttpManager.getInstance().init(url)
        // The user's number is "137" plus a random eight-digit number drawn for each run.
        val phone = "137" + (10000000..99999999).random()
        AppConfig.setConfig("userId", server.addUser(phone, "pw123456"))
        AppConfig.setConfig("token", server.issueToken(phone))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The flag is reset so that a value left by an earlier test cannot satisfy the assertions.
        probeAvailable = false

        server.addProbeCode("P-0", 0)
        // A code bound with 0 uses reports usableTimes 0.
        assertEquals(0, io { HomeService().postBindProbeCode("P-0") }.data.usableTimes)
        val refused = ProbeManager(activity).getOwnProbeCode()
        // Waits until the latest dialog shows the probe tips text.
        run { shown(ShadowDialog.getLatestDialog()?.window?.decorView, activity.getString(R.string.dialog_tips_probe)) }
        // A refusal leaves the LiveData unset, so the value is null rather than false.
        assertEquals(null, refused.value)
        assertFalse(probeAvailable)

        server.addProbeCode("P-3", 3)
        io { HomeService().postBindProbeCode("P-3") }
        val allowed = ProbeManager(activity).getOwnProbeCode()
        // A code with 3 uses makes the LiveData true and sets the stored flag.
        run { allowed.value == true }
        assertTrue(probeAvailable)
    }

    @Test
    fun warningIsAgreedToOnceADay() {
        val app = RuntimeEnvironment.getApplication()
        val cure = Intent(app, SymptomWarningActivity::class.java).putExtra(SymptomWarningActivity.cureType, SymptomWarningActivity.cure)
        val first = Robolectric.buildActivity(SymptomWarningActivity::class.java, cure).setup().get()
        // The first open that day starts nothing until the user agrees.
        assertNull(shadowOf(first).nextStartedActivity)
        first.findViewById<View>(R.id.tv_btn_agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CureActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        // Later that day the warning is passed straight through.
        val again = Robolectric.buildActivity(SymptomWarningActivity::class.java, cure).setup().get()
        // Once agreed, a second open the same day launches CureActivity at once and finishes
        // itself.
        assertEquals(CureActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }
}
