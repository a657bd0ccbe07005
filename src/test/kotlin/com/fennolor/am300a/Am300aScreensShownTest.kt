/*
 * Drives the app's screens under Robolectric at one phone-sized configuration, collecting layout
 * problems into the shared faults list instead of failing at the first one, and asserting once at
 * the end of each test that the list is empty. The first test starts a local clinic server, stores
 * a token, downloads courses and connects a fake device. It then walks the home tab, course lists,
 * warning and cure screens, device pages, the paged records list and a review. Next it stores
 * training and assessment records and visits the AM300BRecordFragment tabs, help, questionnaires,
 * videos and product page. The second test opens each older activity by class name under the older
 * application class. Every visit goes through look, which idles the main looper, draws the view
 * and appends its blank controls, empty lists and order or window faults.
 */
package com.fennolor.am300a

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import clinic.TestClinic
import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300a.data.SyncDataManager
import com.fennolor.am300a.db.entities.CourseEmg
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.db.local.AppDatabase
import com.fennolor.am300a.db.local.UpdateManager
import com.fennolor.am300a.repository.CourseImageRepository
import com.fennolor.am300a.repository.CureReviewRepository
import com.fennolor.am300a.ui.course.view.Am300aCourseFragment
import com.fennolor.am300a.ui.course.view.CourseTypeActivity
import com.fennolor.am300a.ui.course.view.SymptomWarningActivity
import com.fennolor.am300a.ui.device.view.ConnectDevActivity
import com.fennolor.am300a.ui.dialog.DeviceListDialog
import com.fennolor.am300a.ui.dialog.TriggerParamsDialog
import com.fennolor.am300a.ui.record.view.Am300aRecordFragment
import com.welsanex.am300a.R
import com.fennolor.am300.R as B
import com.lib.common.config.AppConfig
import com.lib.common.rx.RxBus
import com.welsanex.module_common.entity.DeviceType
import com.welsanex.module_common.entity.HomeDev
import com.welsanex.ble.BleWrapper
import com.welsanex.ble.Bluetooth
import com.welsanex.home.AppApplication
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
import screens.layoutFaults
import screens.pull
import screens.windowRect
import stubs.device.Am300Device
import java.time.Duration
import com.fennolor.am300.App as Am300bApp
import com.fennolor.am300.application.App as OlderApp

/** Each AM300A screen, the AM300B records, help and questionnaires, and the older screens, drawn as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class Am300aScreensShownTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance of the class for each test method, so faults from one test
     * never reach the other test's final assertEquals.
     */
    private val faults = mutableListOf<String>()

    /** Status lines the code empties on purpose while there is nothing to report (probe on, cure not running), and the
     *  record rows' lines a row of its kind leaves empty (the score off a game, the assessment's unused time line). */
    private val statusLines = listOf("tv_workstatus", "tv_channel_status", "tv_trainProbe", "tv_stimulateProbe", "tv_triggerProbe",
        "tv_media_score", "tv_finshtime")

    /**
     * The machine delegate and BleWrapper are reached statically, and the first test wires them to
     * the fake device's link. Releasing them after each test keeps that connection from outliving
     * the test.
     */
    @After
    fun tearDown() {
        AM300BMachineDelegate.instance.onRelease(true)
        BleWrapper.disconnect()
    }

    /**
     * Advances the main looper through 2 seconds of fake time in 20 steps of 100 ms. A 10 ms real
     * sleep between steps gives database and network work on other threads time to post its
     * results back before the next step runs.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

    /** What each screen reads first to last: head, each channel's name by its − value + row, then the actions. */
    private val order = mapOf(
        "a-cure-TYPE_NMES" to listOf("layout_head", "tv_a", "layout_adjust_value_a", "tv_b", "layout_adjust_value_b", "electrity_btn_start"),
        "a-cure-TYPE_SPASTIC" to listOf("layout_head", "tv_a_intensity_title", "layout_adjust_value_a", "tv_b_intensity_title", "layout_adjust_value_b", "btn_start"),
        "a-cure-TYPE_EMG_STIM" to listOf("layout_head", "tv_a", "layout_adjust_value_a", "tv_b", "layout_adjust_value_b", "btn_start"),
        "a-record-detail-Am300aParamDialog" to listOf("am300a_dialog_param_name", "am300a_dialog_cure_time", "am300a_dialog_param_channel_a", "am300a_dialog_param_channel_b"),
        // the AM300B record rows: the record's name, its details, then 详情
        "b-records-rb1" to listOf("item_custom_title", "tv_treatment_duration", "item_custom_detail"),
        "b-records-rb2" to listOf("item_custom_title", "tv_treatment_duration", "item_custom_detail"),
        "b-records-rb3" to listOf("item_custom_title", "item_custom_tips", "tv_treatment_duration", "item_custom_detail"),
    )

    /** Draws the view as shown and notes its blank controls, empty lists, controls out of the window or out of order. */
    private fun look(name: String, root: View) {
        // Settles posted layout and data work first, so the checks see the screen as it ends up,
        // not as it was first inflated.
        idle()
        draw(root, name)
        // Names in statusLines are removed before reporting, so they never count as blank. A
        // screen with no entry in order passes an empty order to layoutFaults.
        faults += (blankControls(root) - statusLines).map { "$name: blank $it" } + emptyLists(root).map { "$name: empty list $it" } +
            layoutFaults(root, order[name].orEmpty()).map { "$name: $it" }
    }

    /** Looks at the activity (or the fragment's view in it) and at each dialog it shows. */
    private fun look(name: String, activity: Activity, fragment: Fragment? = null) {
        // Idling first lets dialogs shown from onResume or from posted work be added to the
        // fragment manager before it is scanned.
        idle()
        // With a fragment, only that fragment's view is checked, not the hosting MainActivity
        // around it. Each dialog gets its own name, for example "a-record-detail" plus
        // "-Am300aParamDialog", which is the key that selects its order in the map.
        look(name, fragment?.requireView() ?: activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().filterIsInstance<DialogFragment>()
            .forEach { d -> d.dialog?.window?.decorView?.let { look("$name-${d.javaClass.simpleName}", it) } }
    }

    /** Taps the view [id] in each row of the list [list] under [root]. */
    private fun tapRows(root: View, list: Int, id: Int) {
        // childCount counts only rows currently attached, not every adapter item, so only
        // on-screen rows are tapped. Rows without [id] are skipped by the safe call. Idling after
        // each tap settles whatever that tap opens.
        val rows = root.findViewById<RecyclerView>(list)
        (0 until rows.childCount).forEach { rows.getChildAt(it).findViewById<View>(id)?.performClick(); idle() }
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so the
     * returned activity is already resumed and laid out.
     */
    private fun <A : Activity> open(cls: Class<A>, extras: Bundle? = null): A =
        Robolectric.buildActivity(cls, Intent(app, cls).apply { extras?.let(::putExtras) }).setup().get()

    /**
     * Opens an intent an app screen asked to start, as captured by nextStartedActivity. The intent
     * must name an explicit component, or the !! throws.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /**
     * Hosts the fragment in a fresh MainActivity, adding it over android.R.id.content. commitNow
     * makes the fragment's view exist before the caller's requireView.
     */
    private fun host(fragment: Fragment): AppCompatActivity =
        open(com.welsanex.home.view.MainActivity::class.java).also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /**
     * Runs the block on the IO dispatcher and blocks until it returns, so database and repository
     * calls stay off the main thread yet finish before the next step.
     */
    private fun io(block: () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Reads a course the update check stored; the !! fails the test when the uuid was not among
     * the downloaded courses.
     */
    private fun course(uuid: String) = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().courseDao().getCourseByUUID(uuid)!! }

    /**
     * The extras SymptomWarningActivity is opened with: the serialised course under
     * key_cure_course and the type string under courseType.
     */
    private fun cure(uuid: String, type: String) = Bundle().apply { putSerializable("key_cure_course", course(uuid)); putString("courseType", type) }

    /** A stored record of the course, with its EMG, as a cure screen leaves it. */
    private fun record(uuid: String, id: String = "rev-$uuid"): CureReview {
        // The course is read so the image carries its channelParam and the review carries its type
        // and name.
        val c = course(uuid)
        // The image holds EMG traces for two channels: A with 10, 60, 120 and B with 1, 2, 3.
        val image = CourseImage("img-$id", uuid, "patient-1", c.channelParam, 600, "2024-01-01 10:00:00", "2024-01-01 10:10:00",
            "", "50", courseEmg = listOf(CourseEmg("A", listOf(10f, 60f, 120f)), CourseEmg("B", listOf(1f, 2f, 3f))))
        // The review links its image by courseImageUUID, the same id the image is stored under
        // below.
        val review = CureReview(id, "patient-1", "AM300A", "2123456789AB", listOf(image.courseImageUUID), 600,
            "2024-01-01 10:00:00", "2024-01-01 10:10:00", "2024-01-01 10:10:00", c.courseType, c.courseName, 12, 8, null, 0)
        io {
            CureReviewRepository().insert(review)
            CourseImageRepository().insert(image)
            // Runs after both inserts so SyncDataManager.uploadTreat has this record to send
            // later.
            SyncDataManager.convertToRecordResult(review, image)
        }
        return review
    }

    @Test
    @Config(application = AppApplication::class)
    fun am300aAndAm300bScreensShowEveryControlAndListRow() {
        // Screens from both app modules open in this test, so both static contexts are set to the
        // same application.
        App.context = app
        Am300bApp.context = app
        // The !! fails the test if the startup provider is not registered for this package. The
        // client is closed straight away.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        // Every MediaPlayer source reports a 100 ms duration and no preparation delay, so video
        // and sound screens can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val server = TestClinic.start()
        // "137" plus a random 8-digit number gives an 11-digit phone number that differs between
        // runs, registered with the server on the next line.
        val phone = "137" + (10000000..99999999).random()
        val userId = server.addUser(phone, "pw")
        // The token is stored in AppConfig, where the HTTP layer reads it for each request, as
        // HttpManagerTest checks.
        AppConfig.setConfig("token", server.issueToken(phone))
        AppConfig.setConfig("userId", "patient-1")
        server.setAppConfig("""[{"code":"1101","selected":true,"childNode":[{"code":"110101","selected":true},{"code":"110102","selected":true},{"code":"110103","selected":true}]}]""")
        // Fetches courses from the clinic into the local database; course(uuid) and the course
        // lists below depend on this having finished.
        io { UpdateManager().checkUpdateCourse() }
        val device = connect(Am300Device("AM300A:2123456789AB", 0x0103))
        link.clean()
        AM300BMachineDelegate.instance.userAM300A()
        // The delegate is set to the AM300A mode before it is handed the link, which serves as
        // both its reader and its sender.
        AM300BMachineDelegate.instance.setReaderSender(link, link)

        val nmes = "7a1c0f52-5d1e-4b8e-9a10-000000000001"
        val trigger = "7a1c0f52-5d1e-4b8e-9a10-000000000002"
        // The home tab's device card names the device as it opens this page.
        RxBus.INSTANCE.postSticky(HomeDev(DeviceType.AM300A, app.getString(com.welsanex.modlue_home.R.string.home_nerve), path = "/AM300A/HOME"))
        val home = Am300aCourseFragment()
        look("a-home", host(home), home)
        // TYPE_MIRROR is only listed here; no cure screen below opens one.
        for (type in listOf("TYPE_NMES", "TYPE_EMG_STIM", "TYPE_MIRROR"))
            look("a-courses-$type", open(CourseTypeActivity::class.java, Bundle().apply { putString("courseType", type) }))
        // Each course goes from warning to agree to whatever activity the warning then starts. The
        // cure screen's class is therefore read from nextStartedActivity, never named here.
        for ((uuid, type) in listOf(nmes to "TYPE_NMES", "7a1c0f52-5d1e-4b8e-9a10-000000000003" to "TYPE_SPASTIC", trigger to "TYPE_EMG_STIM")) {
            val warning = open(SymptomWarningActivity::class.java, cure(uuid, type))
            look("a-warning-$type", warning)
            warning.findViewById<View>(R.id.tv_btn_agree).performClick()
            val screen = open(shadowOf(warning).nextStartedActivity)
            look("a-cure-$type", screen)
            if (type == "TYPE_EMG_STIM") { // its parameter dialog picks the EMG upper limit from a drop-down list
                (screen as FragmentActivity).supportFragmentManager.fragments.first { it is TriggerParamsDialog }.requireView()
                    .findViewById<View>(R.id.tv_upper_limit).performClick()
                // The drop-down is a PopupWindow, not a dialog fragment, so look(activity) never
                // reaches it. Its content view is taken from Robolectric's latest popup instead.
                look("a-cure-upper-limits", shadowOf(app).latestPopupWindow.contentView)
            }
        }
        look("a-device", open(ConnectDevActivity::class.java))
        // The AM300A device picker (nothing in the app opens it; the home's connect action uses module_common's).
        val picker = DeviceListDialog().also { it.show(open(com.welsanex.home.view.MainActivity::class.java).supportFragmentManager, "deviceDialog") }
        // Idling lets show() commit, so the dialog exists before refreshData and the dialog!!
        // below.
        idle()
        // One scan result, at signal -50, gives the picker's list a row to show.
        picker.refreshData(listOf(Bluetooth("AM300A", device, -50)))
        look("a-device-list", picker.dialog!!.window!!.decorView)
        // These two records plus the four on the repeat line make six, so a first page of 4 leaves
        // 2 for the next page.
        record(nmes)
        val emgReview = record(trigger)
        // six records sent by the upload queue: the records tab pages them from the clinic, 4 a page
        repeat(4) { record(nmes, "rev-$it") }
        // Uploads all six before the records tab is created, so its first page request already
        // finds them on the clinic.
        runBlocking(Dispatchers.IO) { SyncDataManager.uploadTreat() }
        val records = Am300aRecordFragment()
        val host = host(records)
        look("a-records", host, records)
        // a pull up at the list's end loads the next page
        val recordRows = records.requireView().findViewById<RecyclerView>(R.id.rv_coursetype)
        // Scrolling to the last loaded row puts the list at its end, where the following pull asks
        // for the next page.
        recordRows.scrollToPosition(recordRows.adapter!!.itemCount - 1)
        idle()
        pull(records.requireView().findViewById(R.id.sr_record), -400f)
        idle()
        // Checked by count rather than by look: fewer than 6 rows means the second page never
        // arrived.
        if (recordRows.adapter!!.itemCount < 6) faults += "a-records: ${recordRows.adapter!!.itemCount} records after a pull at the end"
        look("a-records-more", host, records)
        // Tapping each visible row's detail opens the parameter dialog. The next look checks it as
        // a-record-detail-Am300aParamDialog.
        tapRows(records.requireView(), R.id.rv_coursetype, R.id.item_custom_detail)
        look("a-record-detail", host, records)
        // Opens the review with the trigger course's record, the one stored with EMG traces.
        val review = open(com.fennolor.am300a.ui.record.view.TreatmentReviewActivity::class.java,
            Bundle().apply { putSerializable("key_review", emgReview) })
        idle()
        // Tapped before look, so the screen is checked after the tap has taken effect.
        review.findViewById<View>(R.id.tv_more_params).performClick()
        look("a-review", review)
        // the colour key: each channel's name on the line of its own square
        fun middle(id: Int) = windowRect(review.findViewById(id)).centerY()
        for ((square, name) in listOf(R.id.view_a to R.id.view_a_text, R.id.view_b to R.id.view_b_text))
            if (Math.abs(middle(square) - middle(name)) > 2) faults += "a-review: ${app.resources.getResourceEntryName(name)} off its square's line"

        // AM300B: record tabs, help, questionnaires and their answers, videos, product pages.
        // rows in each record tab, stored as a finished training (训练, 推荐训练) and an assessment leave them
        runBlocking(Dispatchers.IO) {
            // Two types with four records each give eight training rows, with orderIds b1-0 to
            // b2-3, all distinct.
            for (type in 1..2) repeat(4) { i ->
                val record = TreatRecord().apply { orderId = "b$type-$i"; recordId = orderId; this.userId = "patient-1"; finishedTime = "2024-03-0${i + 1} 10:00:00"
                    createTime = finishedTime; prescriptionName = "盆底肌基础训练"; courseGroupName = prescriptionName; moduleName = "推荐"; totalTime = 600; this.type = type; code = "00580001" }
                com.fennolor.am300.manager.DataManager.insertTreat(record, TreatDetail().apply { orderId = record.orderId; recordId = orderId; this.userId = record.userId })
            }
        }
        // Four assessment rows, ids a-0 to a-3, for the third tab.
        repeat(4) { i -> com.fennolor.am300.manager.DataManager.insertAssessRecord(AssessRecord().apply {
            orderId = "a-$i"; recordId = orderId; this.userId = "patient-1"; courseName = "盆底肌评估"; finishedTime = "2024-03-0${i + 1} 11:00:00"; time = 600; fileName = "a-$i.json" }) }
        val bRecords = com.fennolor.am300.ui.record.view.AM300BRecordFragment()
        val bHost = host(bRecords)
        // Each tab is clicked and then looked at under its entry name, for example b-records-rb3,
        // which selects that tab's row order from order.
        for (tab in listOf(B.id.rb1, B.id.rb2, B.id.rb3)) {
            bRecords.requireView().findViewById<View>(tab).performClick()
            look("b-records-${app.resources.getResourceEntryName(tab)}", bHost, bRecords)
        }
        val help = com.fennolor.am300.ui.help.AM300BHelpFragment()
        look("b-help", host(help), help)
        val questions = open(com.fennolor.am300.ui.questionnaire.view.QuestionnaireActivity::class.java)
        look("b-questionnaires", questions)
        // Each tapped row queues the start of a questionnaire activity without opening it.
        tapRows(questions.window.decorView, B.id.rv_question, B.id.context_item_question)
        // each questionnaire, the 22 questions of 生活质量问卷 among them
        generateSequence { shadowOf(questions).nextStartedActivity }.forEachIndexed { i, it -> look("b-question-$i", open(it)) }
        look("b-question-result", open(com.fennolor.am300.ui.questionnaire.view.QuestionResultActivity::class.java,
            Bundle().apply { putString("scoure", "12"); putString("template_Type", "1") }))
        look("b-my-questions", open(com.fennolor.am300.ui.questionnaire.view.MyQuestionListActivity::class.java))
        look("b-videos", open(com.fennolor.am300.ui.help.VideoListActivity::class.java))
        look("b-product", open(com.fennolor.am300.ui.help.WebViewActivity::class.java, Bundle().apply { putString("videotype", "productinfo") }))
        // One assertion at the end reports every screen's faults together in a single failure.
        assertEquals(emptyList<String>(), faults)
    }

    @Test
    @Config(application = OlderApp::class)
    fun olderScreensShowEveryControl() {
        // Clears any process-wide handler installed earlier in the run, so uncaught exceptions go
        // to the thread group's default handling.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // commit, not apply, writes userId u1 and the account synchronously, before the first
        // older screen reads them.
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit()
            .putString("userId", "u1").putString("accountStr", "13800000000").commit()
        // Simple class names, each resolved under com.fennolor.am300.ui below.
        val older = listOf("TreatmentPlanActivity", "RecureListActivity", "CountdownShadeActivity", "NoviciateActivity",
            "PelvicfloorTrainActivity", "FeedbackTrainActivity", "StimulateActivity", "TriggerStimulateActivity",
            "RecureShadeListActivity", "ProductIntroductActivity", "ForgetPasswordActivity",
            "WxBindActivity", "PersonInfoActivity")
        // A stored recording (a guide file stands for it), named as the older screens store them: date, time, category 82, type 0001.
        java.io.File(com.fennolor.am300.model.IURL.EMG_SRC_DIR + "/u1/2024-01-01 10-00-00 820001").apply { parentFile.mkdirs() }
            .writeBytes(app.resources.openRawResource(B.raw.guide_020001).readBytes())
        // Class.forName with asSubclass fails the test at once if a name is missing or is not an
        // activity.
        for (name in older) look("old-$name", open(Class.forName("com.fennolor.am300.ui.$name").asSubclass(Activity::class.java)))
        val records = open(com.fennolor.am300.ui.RecordListActivity::class.java).also { look("old-RecordListActivity", it) }
        // Clicks the list's second visible row, at position 1. The activity this click starts is
        // opened next.
        records.findViewById<android.widget.ExpandableListView>(B.id.expandableListView).run { performItemClick(getChildAt(1), 1, 0) }
        look("old-ReplayEMGActivity", open(shadowOf(records).nextStartedActivity))
        val help = com.fennolor.am300.ui.fragment.HelpFragment()
        // The older help fragment is hosted in a plain AppCompatActivity rather than MainActivity.
        look("old-HelpFragment", Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, help).commitNow() }, help)
        assertEquals(emptyList<String>(), faults)
    }
}
