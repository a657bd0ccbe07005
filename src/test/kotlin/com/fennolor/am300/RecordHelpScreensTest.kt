/*
 * Robolectric screen tests run under AppApplication: the AM300B record tabs opening review and
 * detail screens, the video list fetching and playing a video, and the help grid opening knowledge
 * articles and the device manual. Each test runs the androidx-startup provider, starts a new
 * ClinicServer through TestClinic and signs in a random user in AppConfig. Screens are hosted in
 * MainActivity or built directly. tapRow waits until a RecyclerView row with the given text is
 * laid out, then clicks it, and started returns the Intent the activity launched next, so each
 * step is checked by the screen it opens.
 */
package com.fennolor.am300

import com.welsanex.home.AppApplication
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import clinic.ClinicServer
import clinic.TestClinic
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.manager.SyncDataManger
import com.fennolor.am300.ui.help.AM300BHelpFragment
import com.fennolor.am300.ui.help.CustomWebActivity
import com.fennolor.am300.ui.help.KnowledgeActivity
import com.fennolor.am300.ui.help.PdfActivity
import com.fennolor.am300.ui.help.VideoListActivity
import com.fennolor.am300.ui.help.VideoPlayActivity
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.record.view.AM300BRecordFragment
import com.fennolor.am300.ui.record.view.TrainRecordDetailActivity
import com.fennolor.am300.ui.record.view.TreatmentReviewActivity
import com.lib.common.config.AppConfig
import com.welsanex.module_common.util.UrlManager
import com.welsanex.vm.connect
import stubs.device.Am300Device
import java.io.File
import java.net.URLEncoder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The AM300B record tabs, the training videos and the help grid's knowledge page, on the clinic stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class RecordHelpScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ClinicServer
    private lateinit var userId: String

    @Before
    fun signIn() {
        App.context = app // as the start-up sets it
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close() // routes, BLE for the host, MainActivity
        // TestClinic stops the previous server and reuses its port, so the base URL the app
        // already holds stays valid across tests.
        server = TestClinic.start()
        val phone = "138" + (10000000..99999999).random()
        userId = server.addUser(phone, "pw")
        AppConfig.setConfig("token", server.issueToken(phone))
        AppConfig.setConfig("userId", userId)
    }

    /**
     * Polls up to 300 times, 25 ms apart (about 7.5 seconds), idling the main looper each round.
     * It returns the last check so callers can assert on it.
     */
    private fun until(check: () -> Boolean): Boolean {
        repeat(300) { if (check()) return true; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        return check()
    }

    private fun uid() = UUID.randomUUID().toString().replace("-", "")

    /**
     * MainActivity is set up to the resumed state. commitNow adds the fragment into
     * android.R.id.content, so its view exists once this returns.
     */
    private fun host(fragment: Fragment): AppCompatActivity =
        Robolectric.buildActivity(com.welsanex.home.view.MainActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /** Taps the row of the list under root whose text shows, once the list holds it. */
    private fun tapRow(root: View, id: Int, text: String) {
        val list = root.findViewById<RecyclerView>(id)
        // Only children attached to the list are searched, so a row outside the 1080 x 1920 area
        // is never found.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> v.hasText(text) }
        // Measuring and laying out the list on every poll binds rows for adapter data that arrived
        // since the last pass.
        assertTrue("row $text", until { list.measure(0, 0); list.layout(0, 0, 1080, 1920); row() != null })
        row()!!.performClick()
    }

    /**
     * Depth-first search of a view tree for a TextView whose text contains the given string. Other
     * leaf views never match.
     */
    private fun View.hasText(text: String): Boolean = when (this) {
        is android.widget.TextView -> this.text.contains(text)
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
        else -> false
    }

    /**
     * Waits for a launched Intent with peek, then consumes it, so consecutive calls return
     * consecutive launches.
     */
    private fun started(activity: AppCompatActivity): Intent {
        assertTrue(until { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Writes one type-2 record with code 00580001 and its wave file. The given module and group
     * names are the text the rows are found by on screen.
     */
    private fun record(moduleName: String, group: String): TreatRecord {
        val orderId = uid()
        val course = TreatDetail.Course().apply { courseId = uid(); courseName = "快肌训练"; time = 60; score = 80f; order = 1; fileName = "wv$orderId.json" }
        val record = TreatRecord().apply {
            this.orderId = orderId; recordId = uid(); userId = this@RecordHelpScreensTest.userId; createTime = "2024-03-01 10:00:00"
            finishedTime = createTime; courseGroupName = group; this.moduleName = moduleName; totalTime = 60; type = 2
            code = "00580001"; courseList = listOf(course)
        }
        val detail = TreatDetail().apply {
            this.orderId = orderId; recordId = record.recordId; userId = record.userId; createTime = record.createTime; updateTime = createTime
            finishedTime = createTime; deviceSn = "B2000001"; courseGroupName = group; totalTime = 60; this.moduleName = moduleName; courseList = listOf(course)
        }
        runBlocking(Dispatchers.IO) {
            DataManager.saveWaveData(orderId, "wv$orderId", RecordResult().apply { id = "wv$orderId"; emgData.emgA = listOf(2f, 8f, 4f) })
            DataManager.insertTreat(record, detail)
        }
        return record
    }

    @Test
    fun recordTabsListTheUploadedRecordsAndOpenTheirReviewAndDetail() {
        val custom = record("专业定制方案", "盆底肌定制训练")
        val recommend = record(app.getString(R.string.recommend_title), "盆底肌基础训练")
        // The tabs list records the server holds, so both are uploaded first and the wait lasts
        // until the upload LiveData turns true.
        val uploaded = SyncDataManger.uploadImmediately()
        assertTrue(until { uploaded.value == true })
        val screen = AM300BRecordFragment()
        val activity = host(screen)
        // The first tab lists the custom plans; a custom course is reviewed from the wave the clinic serves.
        tapRow(screen.requireView(), R.id.rc_evaluation, "专业定制方案")
        val review = started(activity)
        assertEquals(TreatmentReviewActivity::class.java.name, review.component!!.className)
        // The review screen receives the record's orderId under the key_record_order_id extra.
        assertEquals(custom.orderId, review.getStringExtra("key_record_order_id"))
        // The second tab lists every training; a recommended plan opens its detail.
        screen.requireView().findViewById<RadioButton>(R.id.rb2).performClick()
        // The second tab's fragment is found by the tag fragment_tag plus the button id. Its view
        // is awaited because the tab switch does not create it at once.
        assertTrue(until { screen.childFragmentManager.findFragmentByTag("fragment_tag${R.id.rb2}")?.view != null })
        val second = screen.childFragmentManager.findFragmentByTag("fragment_tag${R.id.rb2}")!!
        // Matches the row by the substring 推荐 of the module name it shows.
        tapRow(second.requireView(), R.id.rc_evaluation, "推荐")
        val detail = started(activity)
        assertEquals(TrainRecordDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(recommend.orderId, detail.getStringExtra("key_treat_order_id"))
    }

    @Test
    fun videoCategoryFetchesItsVideoAndPlaysIt() {
        // The server gets a video for the videoPelvicFloor type before the list opens. A play URL
        // ending in pelvic.mp4 shows the video was fetched for that category.
        server.setVideo("videoPelvicFloor", "2", "pelvic.mp4", ByteArray(64))
        val list = Robolectric.buildActivity(VideoListActivity::class.java).setup().get()
        tapRow(list.window.decorView, R.id.rv_video, app.getString(R.string.tv_title_video_pelvic_floor))
        val play = started(list)
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)
        assertEquals("videoPelvicFloor", play.getStringExtra("videotype"))
        // The play screen is built from the launched Intent itself, so it sees the same videotype
        // extra.
        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, play).setup().get()
        val url = player.findViewById<StandardGSYVideoPlayer>(R.id.gsy_vv).playUrl
        assertTrue(url, url.endsWith("pelvic.mp4"))
        server.setVideo("appIntro", "1", "intro.mp4", ByteArray(64))
        tapRow(list.window.decorView, R.id.rv_video, app.getString(R.string.tv_title_product_introduce))
        // The second tap shows that each row launches with its own videotype.
        assertEquals("appIntro", started(list).getStringExtra("videotype"))
    }

    @Test
    fun helpGridOpensTheClinicsKnowledgeArticles() {
        // The help grid is built from the server's app config, so the config is set before the
        // fragment is hosted.
        server.setAppConfig("""[{"code":"1003","selected":true,"childNode":[{"code":"100306","selected":true},{"code":"100304","selected":false}]}]""")
        server.addKnowledge("00580001", """{"title":"产后盆底康复","lecturerName":"王医生","introduction":"产后训练","contentUrl":"https://example.org/k1","videoLength":90}""")
        val help = AM300BHelpFragment()
        val activity = host(help)
        tapRow(help.requireView(), R.id.rv_content, app.getString(R.string.tv_title_knowledge))
        val knowledge = started(activity)
        assertEquals(KnowledgeActivity::class.java.name, knowledge.component!!.className)
        val page = Robolectric.buildActivity(KnowledgeActivity::class.java, knowledge).setup().get()
        tapRow(page.window.decorView, R.id.rv, "产后盆底康复")
        // Read without waiting: the click on the article has already started CustomWebActivity
        // with the article's contentUrl.
        val web = shadowOf(page).nextStartedActivity
        assertEquals(CustomWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.org/k1", web.getStringExtra(CustomWebActivity.WEB_URL))
    }

    @Test
    fun helpGridOpensTheManualOfTheConnectedDeviceTypeFromTheServer() {
        server.setAppConfig("""[{"code":"1003","selected":true,"childNode":[{"code":"100305","selected":true}]}]""")
        // Runs twice: first with no device connected, where AM300B-SApp.pdf is expected, then
        // after connecting the Am300Device built here, where AM300B-DApp.pdf is expected. Both
        // manuals live under the same server path.
        for ((device, manual) in listOf(null to "AM300B-SApp.pdf", Am300Device("AM300B:2123456789AB", 0x0310) to "AM300B-DApp.pdf")) {
            device?.let { connect(it) }
            val help = AM300BHelpFragment()
            val activity = host(help)
            tapRow(help.requireView(), R.id.rv_content, app.getString(R.string.tv_title_instructions))
            val open = started(activity)
            val url = open.getStringExtra(PdfActivity.KEY_PDF_URL)!!
            assertEquals("${TestClinic.url}/client/2022/0914/$manual", url)
            // The cache file name is the URL-encoded link under FILE_PATH. Deleting it first means
            // the check below sees a fresh download rather than a file left by the first pass.
            val cached = File(UrlManager.FILE_PATH + URLEncoder.encode(url))
            cached.delete()
            Robolectric.buildActivity(PdfActivity::class.java, open).setup()
            // The %PDF- prefix shows PDF bytes were stored, not an error body.
            assertTrue(until { cached.length() > 0 && cached.readText().startsWith("%PDF-") })
        }
    }
}
