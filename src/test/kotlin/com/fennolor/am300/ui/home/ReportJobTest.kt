/*
 * Checks that ReportActivity scores a sticky assessment result, lists it, and uploads both the
 * assessment and its prescription. ShadowPdfDocument replaces PdfDocument for the run: each
 * started page gets a bitmap whose canvas takes the report's drawing, and writeTo emits those
 * pages as PNG images. The test seeds a fresh account and the course catalogue on TestClinic,
 * posts a synthetic 377 s session, builds the activity, then polls the server with until before
 * checking the rows, the uploaded fields and the EMG view after rebinding.
 */
package com.fennolor.am300.ui.home

import com.welsanex.home.AppApplication
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.os.Looper
import clinic.TestClinic
import com.fennolor.am300.App
import com.fennolor.am300.data.source.local.UpdateManager
import com.fennolor.am300.event.EstimateResultEvent
import com.fennolor.am300.ui.home.adapter.ReportAdapter
import com.fennolor.am300.ui.home.bean.EmgViewStyle
import com.fennolor.am300.ui.home.view.ReportActivity
import com.lib.common.config.AppConfig
import com.lib.common.rx.RxBus
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.OutputStream
import java.time.Duration

/** Robolectric has no PDF writer: pages are drawn on bitmaps and written out as PNG. */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Bitmaps in the order their pages were started; neither finishPage nor close removes them.
     */
    private val pages = mutableListOf<Bitmap>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).also { pages += it }
        // The Page is built by reflection around a Canvas over the new bitmap, so whatever the
        // report draws on the page lands in that bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)), ClassParameter.from(PdfDocument.PageInfo::class.java, info))
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {}

    @Implementation
    fun writeTo(out: OutputStream) { pages.forEach { it.compress(Bitmap.CompressFormat.PNG, 100, out) } }

    @Implementation
    fun close() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, shadows = [ShadowPdfDocument::class])
class ReportJobTest {

    private fun until(check: () -> Boolean): Boolean {
        // At most 400 rounds of 25 ms of looper time plus 25 ms of sleep, about 10 s of each; one
        // last check after the final round decides the result.
        repeat(400) { if (check()) return true; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); Thread.sleep(25) }
        return check()
    }

    /** 377 s at 10 Hz of a strong pelvic floor: low rest, quick bursts, composite and slow holds, low rest. */
    private fun strongSession() = ArrayList((0 until 3770).map { i ->
        val t = i / 10.0
        when {
            // t runs from 0.0 to 376.9 s; before 67 s and from 312 s on, the rest level is 2.0,
            // 2.1 or 2.2 as i % 3 cycles.
            t < 67 || t >= 312 -> 2f + (i % 3) * 0.1f
            // A burst of 60 during the first second of each 6 s cycle: t = 67.5 gives 60, t = 70
            // gives 2.
            t < 132 -> if ((t - 67) % 6 < 1) 60f else 2f
            // From 132 s to 242 s the hold runs 50.0 to 51.5; from 242 s to 312 s it runs 45.0 to
            // 46.5.
            t < 242 -> 50f + (i % 4) * 0.5f
            else -> 45f + (i % 4) * 0.5f
        }
    })

    @Test
    fun assessmentIsScoredShownAndUploadedWithItsPrescription() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        val server = TestClinic.start()
        // A random eight-digit tail gives each run its own account, so the server records read
        // below belong to this run.
        val phone = "139" + (10000000..99999999).random()
        val userId = server.addUser(phone, "pw")
        AppConfig.setConfig("token", server.issueToken(phone))
        AppConfig.setConfig("userId", userId)
        // the catalogue holds a plan for each key; "no symptom chosen, normal resting tone, score >= 60" gives L21
        runBlocking(Dispatchers.IO) { UpdateManager(app).checkUpdateCourse() }

        // Posted sticky before the activity is built, so ReportActivity finds the result when it
        // starts; the Triple holds three empty lists.
        RxBus.INSTANCE.postSticky(EstimateResultEvent(377, EmgViewStyle().apply { waveData = strongSession() },
            Triple(mutableListOf(), mutableListOf(), mutableListOf())))
        val screen = Robolectric.buildActivity(ReportActivity::class.java).setup()
        val activity = screen.get()

        // Both uploads finish asynchronously; until returns false if either record is still
        // missing once its rounds run out.
        assertTrue(until { server.records(phone, "assess").isNotEmpty() && server.records(phone, "prescription").isNotEmpty() })
        val shown = (activity.mBinding.reportRv.adapter as ReportAdapter).data
        assertEquals(listOf(1, 2, 5), shown.map { it.itemType }) // no symptoms row
        val report = shown[0].report
        assertTrue("score ${report.estimateReport.score}", report.estimateReport.score >= 80f)

        val assess = server.records(phone, "assess").single()
        // The uploaded score is the report's Float turned to text, so both must come from one
        // value.
        assertEquals(report.estimateReport.score.toString(), assess.get("score").asString)
        assertEquals("继续保持", assess.get("assessResult").asString)
        assertEquals("盆底肌评估", assess.get("courseName").asString)
        assertTrue(assess.get("fileData").asString.isNotEmpty()) // the report's JSON went with it

        val plan = server.records(phone, "prescription").single()
        assertEquals("L21", plan.get("prescriptionKey").asString)
        // The prescription carries the assessment's orderId, which ties the two uploads together.
        assertEquals(assess.get("orderId").asString, plan.get("assessOrderId").asString)

        // Bound again, the wave row keeps one set of layers: axes, wave and touch.
        repeat(2) { activity.mBinding.reportRv.adapter!!.notifyDataSetChanged(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val emg = activity.findViewById<EMGView>(com.fennolor.am300.R.id.am300b_estimate_report_emg_a)
        // mViews is read by reflection; three entries after two rebinds shows that binding again
        // adds no layers.
        assertEquals(3, ReflectionHelpers.getField<List<*>>(emg, "mViews").size)
        screen.destroy() // drops the sticky result
    }
}
