/*
 * Opens every AM300B screen, dialog and popup in turn and collects what each one shows wrong.
 * Setup registers a random user on a local TestClinic server, stores its id and token in
 * AppConfig, runs the course update, and links a stub AM300 device to the machine delegate. Each
 * entry in the list returns a root view, which is then settled and drawn as a snapshot. The root
 * is also checked for blank controls, empty lists and layout faults, using per-screen order,
 * hidden and overlay rules. The entries run in list order and some depend on earlier ones:
 * report_phase and report_filter use report, course_params uses cure, multi_cure_params uses
 * multi, and record_review reads the record that record_detail stores.
 */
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
import com.fennolor.am300.ui.home.view.AM300bGameActivity
import com.fennolor.am300.ui.home.view.AM300bMultiCureActivity
import com.fennolor.am300.ui.home.view.VideoCourseActivity
import com.fennolor.am300.ui.home.adapter.GuideDialog
import com.fennolor.am300.ui.home.adapter.ParamSetDialog
import com.fennolor.am300.ui.home.viewmodel.PostpartumVM
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.dialog.view.CourseParamSettingDialog
import com.fennolor.am300.ui.dialog.view.LinkServiceGuideDialog
import com.fennolor.am300.ui.help.CustomWebActivity
import com.fennolor.am300.ui.help.PdfActivity
import com.fennolor.am300.ui.record.view.TrainRecordDetailActivity
import com.fennolor.am300.ui.record.view.TreatmentReviewActivity
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.data.getMultiMedia
import com.fennolor.am300.game.GameHandler
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.receiver.GameBridgeReceiver
import com.welsanex.game.data.GameResult
import com.welsanex.regame.GameFragment
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.view.TipsPop
import com.fennolor.am300a.ui.cure.view.GameActivity
import com.lib.common.rx.postSticky
import com.welsanex.game.GameInit
import com.welsanex.game.ipc.BinderProvider
import kotlinx.coroutines.flow.first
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import screens.blankControls
import screens.draw
import screens.emptyLists
import screens.layoutFaults
import stubs.device.Am300Device

/** The AM300B screens, dialogs and lists, opened as the app opens them: each shows every control and draws its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, qualifiers = "w360dp-h740dp-xhdpi")
class Am300bScreensShownTest {
    /**
     * The application Robolectric built from AppApplication; intents and the popup shadow are made
     * from it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The process-wide machine delegate; it is wired to the stub link in the test and released in
     * tearDown.
     */
    private val d = AM300BMachineDelegate.instance

    @After
    fun tearDown() {
        // Releasing the delegate and disconnecting BLE after each test keeps the link state from
        // carrying over into other tests in the same process.
        d.onRelease(true)
        BleWrapper.disconnect()
    }

    /**
     * Forty rounds of idling the main looper with a 25 ms sleep give background work about a
     * second of wall time to post its results, and each idle runs what it posted.
     */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Controllers of the screens opened so far; open() destroys them before building the next one.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** Opens the screen after closing those opened before, as the user leaves one screen for the next. */
    private fun open(cls: Class<out AppCompatActivity>, intent: Intent = Intent(app, cls)): AppCompatActivity {
        // Delayed posts left by the previous screen run while it is still alive, before it is
        // destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))   // what the screen left posted
        // Each earlier screen goes through pause, stop and destroy, and the list is emptied.
        opened.onEach { it.pause().stop().destroy() }.clear()
        // also() records the controller before setup(), so a screen whose setup throws is still
        // destroyed by the next open().
        return Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()
    }

    /**
     * Hosts the fragment in a freshly opened MainActivity.
     */
    private fun host(fragment: Fragment): View {
        // commitNow() makes the fragment's view exist before requireView() below.
        open(MainActivity::class.java).supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /**
     * Opens a plain AppCompatActivity as the host, lets the lambda show its dialog fragment, and
     * settles before reading the dialog's window.
     */
    private fun dialog(show: (AppCompatActivity) -> DialogFragment): View = show(open(AppCompatActivity::class.java)).let {
        settle()
        // requireDialog() throws if the fragment has not created its dialog, which runCatching
        // below turns into a reported line.
        it.requireDialog().window!!.decorView
    }

    /**
     * Builds the CureActivity intent with a one-item CourseGroup under "key_course". Only the
     * item's type and id vary between callers: type 10 for stimulate_cure and course_list, and
     * type 12 for trigger_cure.
     */
    private fun course(type: Int, id: String) = Intent(app, CureActivity::class.java).putExtra("key_course",
        CourseGroup("patient", "order", "group", "2024-01-01 10:00:00", null, "训练", 60, 2, 2, listOf(CourseItem(id, "训练", 60, type, 1)), code = "00580001"))

    /** A finished recommended training with one course and its wave, stored as the cure screen leaves it. */
    private fun record(user: String): TreatDetail {
        // The course's id, order o1 and record r1 are the keys that record_review passes in its
        // intent.
        val course = TreatDetail.Course().apply { courseId = "c1"; courseName = "快肌训练"; time = 60; score = 80f; order = 1; fileName = "wv1.json" }
        // createTime is set first because updateTime, finishedTime and the record below copy it.
        val detail = TreatDetail().apply {
            orderId = "o1"; recordId = "r1"; userId = user; createTime = "2024-03-01 10:00:00"; updateTime = createTime
            finishedTime = createTime; deviceSn = "B2000001"; courseGroupName = "盆底肌基础训练"; prescriptionName = courseGroupName; totalTime = 60; moduleName = "推荐"; courseList = listOf(course)
        }
        // The record repeats the detail's ids, user, time, group name and course list, so the two
        // describe the same training.
        val record = TreatRecord().apply { orderId = "o1"; recordId = "r1"; userId = detail.userId; createTime = detail.createTime; finishedTime = createTime
            courseGroupName = detail.courseGroupName; moduleName = "推荐"; totalTime = 60; type = 2; code = "00580001"; courseList = listOf(course) }
        runBlocking(Dispatchers.IO) {
            // A three-sample channel-A wave is saved under order o1 with id wv1, matching the
            // course's "wv1.json" file name.
            DataManager.saveWaveData("o1", "wv1", RecordResult().apply { id = "wv1"; emgData.emgA = listOf(2f, 8f, 4f) })
            // Both writes finish on the IO dispatcher before runBlocking returns, so the record
            // screens find them.
            DataManager.insertTreat(record, detail)
        }
        return detail
    }

    /**
     * Runs the action that opens a popup, settles, and returns the content of the latest popup the
     * application shadow saw.
     */
    private fun popup(open: () -> Unit): View { open(); settle(); return shadowOf(app).latestPopupWindow.contentView }

    /**
     * One test runs all the screens and collects every problem, so a single failure message lists
     * them all.
     */
    @Test
    fun eachScreenShowsItsControlsAndDrawsItsRows() {
        App.context = app
        // Every media source reports a 100 ms duration and no preparation delay, so players on
        // these screens can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        val server = TestClinic.start()
        // Builds an 11-digit number: "136" plus a random 8-digit part, so each run signs up a new
        // user on the server.
        val phone = "136" + (10000000..99999999).random()
        val userId = server.addUser(phone, "pw")
        // The stored user id and token make the screens act for the new server user; the same
        // userId is used to query the game records.
        AppConfig.setConfig("userId", userId)
        AppConfig.setConfig("token", server.issueToken(phone))
        AppConfig.setConfig("username", phone) // as the sign-in stores it
        // The course update runs to completion on the IO dispatcher before any screen opens.
        runBlocking(Dispatchers.IO) { UpdateManager(app).checkUpdateCourse() }
        // Connects the stub device by name and address; the returned device is listed in the
        // picker's rows.
        val device = connect(Am300Device("AM300B:2123456789AB", 0x0310))
        link.clean()
        d.userAM300B2()
        // The delegate both reads from and sends through the same link.
        d.setReaderSender(link, link)

        // These are assigned by earlier entries and read by later ones; reading one before its
        // entry has run throws, and runCatching reports that as a line.
        lateinit var multi: AppCompatActivity
        lateinit var report: AppCompatActivity
        lateinit var cure: AppCompatActivity
        // Each pair is a snapshot name and a lambda that opens the screen and returns its root
        // view; the lambdas run in list order.
        val screens: List<Pair<String, () -> View>> = listOf(
            "device_page" to { host(HomeDevDetailFragment()) },
            "postpartum" to { host(AM300bPostpartumFragment()) },
            "anorectum" to { host(AM300bAnorectumFragment()) },
            "device_picker" to { dialog { a -> DeviceListDialog().also { it.show(a.supportFragmentManager, "deviceDialog"); settle(); it.refreshData(List(12) { n -> Bluetooth("AM300B-$n", device, -50 - n) }) } } },
            "connected_device" to { open(ConnectDev2Activity::class.java).window.decorView },
            "assessment" to { open(AssessmentHomeActivity::class.java).window.decorView },
            "symptom_warning" to { open(SymptomWarningActivity::class.java).window.decorView },
            "estimate_questions" to { open(EstimateQuestionActivity::class.java).window.decorView },
            "report" to {
                // Posted sticky before the report opens, so the screen can take the event on
                // creation: 377 as its first value, 3770 samples of 20f, and three empty lists.
                RxBus.INSTANCE.postSticky(EstimateResultEvent(377, EmgViewStyle().apply { waveData = ArrayList(List(3770) { 20f }) },
                    Triple(mutableListOf(), mutableListOf(), mutableListOf())))
                // Kept for report_phase and report_filter, which act on this same screen.
                report = open(ReportActivity::class.java)
                report.window.decorView
            },
            "report_phase" to { // a tapped phase is the only one checked
                // The tap below must move the group's checked button to item 02 and uncheck item
                // 01; check() throws with its message otherwise.
                val group = report.findViewById<android.widget.RadioGroup>(com.fennolor.am300.R.id.tv_item_group)
                report.findViewById<View>(com.fennolor.am300.R.id.tv_item_02).performClick()
                check(group.checkedRadioButtonId == com.fennolor.am300.R.id.tv_item_02 &&
                    !report.findViewById<android.widget.RadioButton>(com.fennolor.am300.R.id.tv_item_01).isChecked) { "phases checked apart from their group" }
                report.window.decorView
            },
            "report_filter" to { popup { report.findViewById<View>(com.fennolor.am300.R.id.tv_upper_pop_choose).performClick() } },
            "training" to { open(TrainActivity::class.java).window.decorView },
            "training_completed" to { // 已完成 turns the page
                // The TrainActivity opened by the training entry is the last controller still
                // held.
                val training = opened.last().get() as AppCompatActivity
                training.findViewById<View>(com.fennolor.am300.R.id.rb_train_completed).performClick()
                settle()
                // Page index 1 is the second page of the pager.
                check(training.findViewById<androidx.viewpager2.widget.ViewPager2>(com.fennolor.am300.R.id.viewPager).currentItem == 1) { "已完成 did not turn the page" }
                training.window.decorView
            },
            "stimulate_cure" to { cure = open(CureActivity::class.java, course(10, "7497c3889a444fbbaf709ddbb736f1a1")); cure.window.decorView },
            "course_params" to { cure.supportFragmentManager.fragments.filterIsInstance<CourseParamSettingDialog>().single().requireDialog().window!!.decorView },
            "trigger_cure" to { open(CureActivity::class.java, course(12, "abba740d6bd84c58ac765ad8bf5d6abe")).window.decorView },
            "cure_finish" to { dialog { a -> TrainCureFinishDialog.newInstance(1, 3).also { it.show(a.supportFragmentManager) } } },
            "custom_training" to { open(CustomTrainActivity::class.java).window.decorView },
            "postpartum_custom" to { // the 24 courses the code lists, stored as the catalogue import stores a course (the seed holds 283 and 3031)
                // Twenty-two ids are added to the two courses the seed already holds. Each added
                // course is course 283, read from function type 15, given its own id, UUID and
                // image name.
                runBlocking(Dispatchers.IO) { AppDatabase.getInstance().courseDao().run { insert(listOf(284, 285, 298, 291, 295, 294, 300, 301, 290, 3030, 293, 299, 286, 287, 288, 289, 292, 296, 302, 303, 3032, 3033)
                    .map { id -> getCourseByFunctionTypeID(15).first { it.courseId == 283 }.apply { courseId = id; courseUUID = "postpartum-$id"; courseImagenameAd = "产后课程$id" } }) } }
                open(AM300bPostpartumCustomActivity::class.java).window.decorView
            },
            "games" to { open(MultiMediaActivity::class.java).window.decorView },
            "game_records" to { // twenty finished games, stored as the game screen stores each through the bridge
                // Twenty results, with scores 10 through 29, go through the receiver as the game
                // screen sends them.
                repeat(20) { n -> GameBridgeReceiver().onReceive(app, Intent(GameBridgeReceiver.ACTION_FINISH_GAME).putExtra(GameBridgeReceiver.KEY_GAME_RESULT,
                    GameResult(index = 0, maxScore = 0, score = 10 + n, isGroup = false, name = "放松游戏", time = 60, courseId = "c4f9fe78ea9a665088a409045d315333", aEmg = listOf(1f)))) }
                // Polls up to 400 times at 25 ms, about ten seconds, until at least twenty records
                // exist for the user; the entry fails with "games not stored" otherwise.
                check((1..400).any { Thread.sleep(25); runBlocking(Dispatchers.IO) { AppDatabase.getInstance().multiMediaRecordDao().getAll(userId) }.size >= 20 }) { "games not stored" }
                open(MultiMediaRecordActivity::class.java).window.decorView
            },
            "game" to {
                // Sets up the game engine, its binder content provider and the game handler before
                // the game screen opens.
                GameInit.init(app); Robolectric.setupContentProvider(BinderProvider::class.java); GameHandler.init()
                open(AM300bGameActivity::class.java, Intent(app, AM300bGameActivity::class.java).putExtra("key_media", getMultiMedia("c4f9fe78ea9a665088a409045d315333")!!.apply { time = 60 })).also { a ->
                    settle()   // the game's view fills what it is given, as the engine's surface does on a device
                    // single() fails unless exactly one GameFragment is present; its view is
                    // stretched to the window height.
                    a.supportFragmentManager.fragments.filterIsInstance<GameFragment>().single().requireView().minimumHeight = a.window.decorView.height
                }.window.decorView
            },
            "game_a" to {
                // The am300a module has its own UpdateManager and database, so its catalogue is
                // imported separately.
                runBlocking(Dispatchers.IO) { com.fennolor.am300a.db.local.UpdateManager().checkUpdateCourse() }
                // !! makes the entry fail at once if the course is missing after the import.
                val course = runBlocking(Dispatchers.IO) { com.fennolor.am300a.db.local.AppDatabase.getInstance().courseDao().getCourseByUUID("7a1c0f52-5d1e-4b8e-9a10-000000000004")!! }
                GameHandler.init()
                open(GameActivity::class.java, Intent(app, GameActivity::class.java).putExtra("key_cure_course", course)).window.decorView
            },
            "multi_cure_guide" to {
                // Course 283 from the postpartum view model, with a 20-minute length, is posted
                // sticky for the multi-cure screen to pick up.
                postSticky(runBlocking(Dispatchers.IO) { PostpartumVM().getCourse().first() }.first { it.courseId == 283 }.apply { lengthMinute = 20 })
                multi = open(AM300bMultiCureActivity::class.java)
                settle()
                // The guide dialog opens with the screen; single() fails if there is none or more
                // than one.
                multi.supportFragmentManager.fragments.filterIsInstance<GuideDialog>().single().requireDialog().window!!.decorView
            },
            "multi_cure_params" to {
                // dismissNow() removes the guide synchronously before the set button is tapped.
                multi.supportFragmentManager.fragments.filterIsInstance<GuideDialog>().single().dismissNow()
                multi.findViewById<View>(com.fennolor.am300.R.id.am300b_multi_stimulate_set).performClick()
                settle()
                // The tap must produce exactly one ParamSetDialog; its window is the view checked.
                multi.supportFragmentManager.fragments.filterIsInstance<ParamSetDialog>().single().requireDialog().window!!.decorView
            },
            "link_service_guide" to { dialog { a -> LinkServiceGuideDialog.newInstance(0, a.window.decorView).also { it.show(a.supportFragmentManager) } } },
            "tips" to { popup { val a = open(AppCompatActivity::class.java); TipsPop(a).setDestText("提示").showPopupWindow(a.window.decorView) } },
            "course_list" to { popup { open(CureActivity::class.java, course(10, "7497c3889a444fbbaf709ddbb736f1a1")).findViewById<View>(com.fennolor.am300.R.id.tv_title).performClick() } },
            "record_detail" to { val r = record(userId); open(TrainRecordDetailActivity::class.java, Intent(app, TrainRecordDetailActivity::class.java)
                .putExtra(TrainRecordDetailActivity.KEY_TREAT_RECORD_ID, r.recordId).putExtra(TrainRecordDetailActivity.KEY_TREAT_ORDER_ID, r.orderId)
                .putExtra(TrainRecordDetailActivity.KEY_MODULE_NAME, "推荐")).window.decorView },
            "record_review" to { open(TreatmentReviewActivity::class.java, Intent(app, TreatmentReviewActivity::class.java).putExtra("key_course_id", "c1")
                .putExtra("key_record_id", "r1").putExtra("key_record_order_id", "o1")).window.decorView },
            "video_course" to { open(VideoCourseActivity::class.java, Intent(app, VideoCourseActivity::class.java).putExtra(VideoCourseActivity.KEY_TYPE, 1)).window.decorView },
            "pdf" to { open(PdfActivity::class.java, Intent(app, PdfActivity::class.java).putExtra(PdfActivity.KEY_PDF_TITLE, "说明书")
                .putExtra(PdfActivity.KEY_PDF_URL, "${TestClinic.url}/client/2022/0914/AM300B-DApp.pdf")).window.decorView },
            "web" to { open(CustomWebActivity::class.java, Intent(app, CustomWebActivity::class.java).putExtra(CustomWebActivity.WEB_TITLE, "知识")
                .putExtra(CustomWebActivity.WEB_URL, "${TestClinic.url}/")).window.decorView },
        )
        // what each screen reads first to last: title, content (each label by its value), then the actions
        val order = mapOf(
            "device_page" to listOf("item_trend", "ck_com_muscle", "chart"),
            "estimate_questions" to listOf("tv_question_content", "tv_btn_no", "tv_btn_yes", "estimate_question_submit"),
            "symptom_warning" to listOf("tv_symptom_w_header", "tv_btn_agree"),
            "stimulate_cure" to listOf("am300b_tv_title", "stimulate_label", "stimulate_minus", "stimulate_strength", "stimulate_add", "stimulate_start"),
            "trigger_cure" to listOf("tv_title", "tr_stimulate_label", "tr_stimulate_minus", "tr_stimulate_show", "tr_stimulate_add", "tr_start"),
            "cure_finish" to listOf("tv_title", "tv_times_title", "tv_evaluation_title", "ll_great", "et_message", "btn_complete"),
            "game_a" to listOf("tv_course_name", "fl_container", "btn_start"),
            "game" to listOf("tv_course_name", "fl_containers", "tv_emg_a", "et_cure_time", "btn_start", "btn_stop"),
            "game_records" to listOf("tl_media", "tv_grade", "tv_time", "rv_data"),
            "device_picker" to listOf("img_scanRefresh", "rv_data", "textView"),
            "postpartum_custom" to listOf("custom_course_tb", "am300b_postpartum_course_rv"),
            "record_review" to listOf("tv_course_name", "tv_review_detail", "tv_review_title_a", "emg_view", "tv_review_title_b", "emg_view_channel_b"),
        )
        // states that show only once the course runs or the EMG crosses its threshold; the records' no-data view while there are records
        val hidden = mapOf("stimulate_cure" to listOf("stimulate_state_tv"), "trigger_cure" to listOf("am300b_tv_threshold_over_tip", "tr_stimulate_state"),
            "game_records" to listOf("cl_empty", "img_no_data_bg", "img_no_data", "btn_game_history_jump"))
        // the link-service guide is a full-screen overlay: the row's snapshot and its button over the window's dim, no words
        val overlays = setOf("link_service_guide")
        // the game records' rows after the fifth carry no rank badge: the adapter clears its picture
        val unranked = mapOf("game_records" to "iv_game_history_number")
        // Every screen is tried: a throwing entry becomes "name: exception", a clean screen gives
        // null and is dropped, and any other screen lists its problems.
        val blank = screens.mapNotNull { (name, show) ->
            val root = runCatching(show).getOrElse { return@mapNotNull "$name: $it" }
            // Settling again lets the opened screen finish loading before it is drawn and checked.
            settle()
            // Each screen's snapshot is named "am300b_" followed by its entry name.
            draw(root, "am300b_$name")
            (blankControls(root).filter { it != unranked[name] } + emptyLists(root) + layoutFaults(root, order[name].orEmpty(), hidden[name].orEmpty(), name !in overlays)).takeIf { it.isNotEmpty() }?.let { "$name: $it" }
        }
        // Comparing against the empty string prints every failing screen, one per line, in the
        // failure message.
        assertEquals("", blank.joinToString("\n"))
    }
}
