/*
 * Robolectric tests covering treatment records read back from the server, questionnaire upload and
 * review, the PDF manual download, the game bridge receiver and the WeChat sign-in callback. One
 * lazily started ClinicServer is shared by the class. Before each test a random user is signed in
 * by writing the base URL, token and userId into AppConfig. Results come through LiveData, RxBus
 * sticky events or the server's stored records, and until and await poll for them while idling the
 * main looper. The WeChat tests start a WeChatServer and put its API into WxModel.wxApi before
 * WXEntryActivity handles a SendAuth response.
 */
package com.fennolor.am300

import android.content.Intent
import android.os.Looper
import org.robolectric.annotation.Config
import com.welsanex.user.view.ChangePasswordActivity
import android.widget.EditText
import android.view.View
import androidx.lifecycle.LiveData
import clinic.ClinicServer
import com.alibaba.android.arouter.launcher.ARouter
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.data.entity.Content
import com.fennolor.am300.data.entity.QuestionResult
import com.fennolor.am300.data.entity.Questionnaire
import com.fennolor.am300.data.entity.Topic
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.manager.SyncDataManger
import com.fennolor.am300.receiver.GameBridgeReceiver
import com.fennolor.am300.ui.help.PdfActivity
import com.fennolor.am300.ui.home.bean.CureMultiMediaEvent
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.questionnaire.view.QuestionDetailActivity
import com.fennolor.am300.ui.questionnaire.viewmodel.MyQuestionListModelView
import com.fennolor.am300.ui.questionnaire.viewmodel.QuestionDetialViewModel
import com.fennolor.am300.ui.record.viewmodel.TreatmentRecordViewModel
import com.fennolor.am300.ui.record.viewmodel.TreatmentReviewViewModel
import com.fennolor.am300.wxapi.WXEntryActivity
import com.fennolor.am300.wxapi.WxModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lib.common.config.AppConfig
import com.lib.common.rx.RxBus
import com.lib.common.util.Http.HttpManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welsanex.game.data.GameResult
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.util.UrlManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import wechat.WeChatServer
import java.io.File
import java.io.InputStreamReader
import java.net.URLEncoder
import java.util.UUID

/** Records, questionnaires, help manuals, the game bridge and the WeChat callback, against the clinic and WeChat stand-ins. */
@RunWith(RobolectricTestRunner::class)
class RecordsQuestionnairesHelpGamesWechatJobsTest {
    /**
     * Started on the first read of url and shared by every test in the class. The random phones
     * keep each test's server records apart.
     */
    companion object {
        private val server = ClinicServer()
        private val url by lazy { server.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var phone: String
    private lateinit var userId: String

    @Before
    fun signIn() {
        App.context = app // as the start-up sets it
        AppConfig.setConfig(DelegateSharedPre.newBaseUrl, url)
        HttpManager.getInstance().init(url)
        phone = "139" + (10000000..99999999).random()
        userId = server.addUser(phone, "pw")
        AppConfig.setConfig("token", server.issueToken(phone))
        AppConfig.setConfig("userId", userId)
    }

    /**
     * Polls up to 300 times, 25 ms apart, idling the main looper each round. It returns the last
     * check so callers can assert on it.
     */
    private fun until(check: () -> Boolean): Boolean {
        repeat(300) { if (check()) return true; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        return check()
    }

    /**
     * Waits for a non-null value and returns null if none arrives within the poll.
     */
    private fun <T> await(data: LiveData<T>): T? { until { data.value != null }; return data.value }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun uid() = UUID.randomUUID().toString().replace("-", "")

    @Test
    fun treatmentListFromTheServerOpensItsDetailAndReview() {
        val orderId = uid()
        val course = TreatDetail.Course().apply { courseId = uid(); courseName = "快肌训练"; time = 60; score = 80f; order = 1; fileName = "wv$orderId.json" }
        val record = TreatRecord().apply {
            this.orderId = orderId; recordId = uid(); userId = this@RecordsQuestionnairesHelpGamesWechatJobsTest.userId; createTime = "2024-03-01 10:00:00"
            finishedTime = createTime; courseGroupName = "盆底肌基础训练"; moduleName = "推荐治疗方案"; totalTime = 60; type = 2
            code = "00580001"; courseList = listOf(course)
        }
        val detail = TreatDetail().apply {
            this.orderId = orderId; recordId = record.recordId; userId = record.userId; createTime = record.createTime; updateTime = createTime
            finishedTime = createTime; deviceSn = "B2000001"; courseGroupName = record.courseGroupName; totalTime = 60
            moduleName = record.moduleName ?: ""; courseList = listOf(course)
        }
        io {
            DataManager.saveWaveData(orderId, "wv$orderId", RecordResult().apply { id = "wv$orderId"; emgData.emgA = listOf(2f, 8f, 4f) })
            DataManager.insertTreat(record, detail)
        }
        // The record is uploaded first because the list and the detail below are read from the
        // server.
        assertTrue(await(SyncDataManger.uploadImmediately())!!)
        // The list is read back from the server; the local wave file is gone, so the review downloads it.
        File(DataManager.getRecordFilePath(orderId, "wv$orderId")).delete()
        // Asks for up to 10 rows with code 00580001 and type 2. The new record is picked out by
        // its orderId.
        val list = await(TreatmentRecordViewModel().postPatientList("", 10, true, "00580001", 2))!!
        val row = list.single { it.orderId == orderId }
        val review = TreatmentReviewViewModel().apply { recordId = row.recordId; recordOrderId = orderId }
        val served = await(review.getTreatDetail())!!
        assertEquals(listOf("快肌训练"), served.courseList.map { it.courseName })
        val c = served.courseList[0]
        // The review fetches the wave by the file name without .json and the course's fileData.
        // With the local file deleted, the 2, 8, 4 samples must come from the server.
        val wave = await(review.getWaveData(orderId, c.fileName.replace(".json", ""), c.fileData, c))!!
        assertEquals(listOf(2f, 8f, 4f), wave.emgData.emgA)
    }

    /**
     * Parses the questionnaire template stored in the app's assets under the given id.
     */
    private fun template(id: String): Questionnaire =
        Gson().fromJson(InputStreamReader(app.assets.open("$id.json")), Questionnaire::class.java)

    @Test
    fun questionnaireAnswersAreUploadedListedAndReviewedOnTheirOwnItems() {
        val q = template("ca920d12d5ed5d11991c3dbaf566b614")
        val items = QuestionDetailActivity().getTopic(q)
        assertEquals(5, items.size) // two topics of 3 and 2 items, flattened
        // Answers 0..4 in order, one content entry per flattened item, as the commit button uploads them.
        val result = QuestionResult(id = uid(), surveyId = q.id, name = q.name, surveyCategory = q.category, score = "12.5")
        // Content carries the topic index (parentIndex) and Topic carries the item index; the
        // review maps each answer back to its item by these indexes.
        items.forEachIndexed { i, item ->
            result.content.add(Content(item.parentIndex, item.scores[i].toFloat(), mutableListOf(Topic(item.index, i, item.selection[i], item.scores[i].toFloat()))))
        }
        // The answers travel as a JSON string in fileData. The saved row reports templateType 1,
        // as sent here.
        val json = JsonObject().apply {
            addProperty("id", result.id); addProperty("score", result.score); addProperty("createTime", "2024-03-01 10:00:00")
            addProperty("updateTime", "2024-03-01 10:00:00"); addProperty("deviceSn", ""); addProperty("fileName", uid())
            addProperty("fileData", Gson().toJson(result)); addProperty("templateVersion", "2"); addProperty("templateFile", "")
            addProperty("templateType", "1")
        }
        val upload = QuestionDetialViewModel(DataManager.homeService)
        upload.UploadQuestionResult(json)
        // isok turning true means the server accepted the answers.
        assertTrue(await(upload.isok)!!)

        val mine = MyQuestionListModelView(DataManager.homeService)
        // Page 1 with up to 50 entries. This user has uploaded only the one questionnaire, so
        // single() holds.
        mine.getMyQuestion(JsonObject().apply { addProperty("pageNum", 1); addProperty("pageSize", 50) })
        val saved = await(mine.detialBean)!!.single()
        assertEquals("12.5", saved.score)
        assertEquals(1, saved.templateType)

        val review = QuestionDetialViewModel(DataManager.homeService)
        // answerUrl leads to the stored answers, which come back into resultBeans.
        review.getMyQuestionJson(saved.answerUrl!!)
        val back = await(review.resultBeans)!!
        // The template is reloaded by the answer's surveyId, and getTopic fills each item's
        // selectedIndex and selectedScore from the returned answers.
        val shown = QuestionDetailActivity().getTopic(template(back.surveyId!!), back)
        // Items of the second topic show their own answers, not the first topic's.
        assertEquals(listOf(0, 1, 2, 3, 4), shown.map { it.selectedIndex })
        assertEquals(listOf(0f, 1f, 2f, 3f, 4f), shown.map { it.selectedScore })
    }

    @Test
    fun questionnaireUploadRefusedWithoutASessionReportsFailure() {
        // An expired token makes the server refuse. isok then turns false and nothing is stored
        // for this phone.
        AppConfig.setConfig("token", "expired")
        val upload = QuestionDetialViewModel(DataManager.homeService)
        upload.UploadQuestionResult(JsonObject().apply { addProperty("id", uid()); addProperty("score", "1") })
        assertFalse(await(upload.isok)!!)
        assertTrue(server.records(phone, "question").isEmpty())
    }

    @Test
    fun pdfManualIsDownloadedCachedAndShown() {
        // A minimal PDF body. The cache file reaching exactly this length shows the whole download
        // was written.
        val pdf = "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".toByteArray()
        val link = server.addFile("AM300B-DApp.pdf", pdf, "application/pdf")
        val cached = File(UrlManager.FILE_PATH + URLEncoder.encode(link))
        cached.delete()
        val activity = Robolectric.buildActivity(PdfActivity::class.java, Intent(app, PdfActivity::class.java)
            .putExtra(PdfActivity.KEY_PDF_TITLE, "使用说明").putExtra(PdfActivity.KEY_PDF_URL, link)).setup().get()
        assertTrue(until { cached.exists() && cached.length() == pdf.size.toLong() })
        assertFalse(activity.isFinishing)
        // No CommonDialog fragment means the error dialog was not shown.
        assertFalse(activity.supportFragmentManager.fragments.any { it is CommonDialog })
    }

    @Test
    fun pdfManualThatCannotBeFetchedShowsTheErrorAndKeepsNoFile() {
        // A path the server does not serve. The activity is expected to show a CommonDialog and
        // keep no cache file.
        val link = "$url/files/missing/AM300B-SApp.pdf"
        val cached = File(UrlManager.FILE_PATH + URLEncoder.encode(link))
        val activity = Robolectric.buildActivity(PdfActivity::class.java, Intent(app, PdfActivity::class.java)
            .putExtra(PdfActivity.KEY_PDF_URL, link)).setup().get()
        assertTrue(until { activity.supportFragmentManager.fragments.any { it is CommonDialog } })
        assertFalse(cached.exists())
    }

    @Test
    fun finishedGameIsStoredAndUploadedThroughTheBridge() {
        // A finished single-game result with a 30-second time, a score of 42 and three EMG
        // samples.
        val result = GameResult(index = 1, maxScore = 10, score = 42, isGroup = false, name = "爆发力游戏", time = 30,
            courseId = "eeaf61f1b3e531c1dc86e94edae0aef0", aEmg = listOf(1f, 2f, 3f))
        // onReceive is called directly, with no broadcast, and the result is passed as an extra.
        GameBridgeReceiver().onReceive(app, Intent(GameBridgeReceiver.ACTION_FINISH_GAME).putExtra(GameBridgeReceiver.KEY_GAME_RESULT, result))
        // The bridge stores the game as a treatment and sends it on its own; the test only waits
        // for the server to hold it.
        assertTrue(until { server.records(phone, "treat").isNotEmpty() })
        val sent = server.records(phone, "treat").single()
        assertEquals("爆发力游戏", sent.get("courseGroupName").asString)
        val course = sent.getAsJsonArray("courseList")[0].asJsonObject
        assertEquals(30, course.get("time").asInt)
        assertEquals(42f, course.get("score").asFloat)
        val stored = io { DataManager.cache.getTreatRecord(userId, 2) }.single()
        assertEquals(30, stored.totalTime)
        // The game score is also stored in the user's multimedia record table.
        assertEquals(listOf(42), io { AppDatabase.getInstance().multiMediaRecordDao().getAll(userId) }.map { it.score })
        // The wave file is found by the course's fileName without .json and holds the game's aEmg
        // samples.
        val wave = await(DataManager.getWaveData(stored.orderId, stored.courseList!![0].fileName.removeSuffix(".json"), "", null))!!
        assertEquals(listOf(1f, 2f, 3f), wave.emgData.emgA)
    }

    @Test
    fun groupGameExitTellsTheCureWhetherItFinished() {
        // Clears any sticky CureMultiMediaEvent left by an earlier test, so the event read below
        // comes from this exit.
        RxBus.INSTANCE.removeStickyEvent(CureMultiMediaEvent::class.java)
        GameBridgeReceiver().onReceive(app, Intent(GameBridgeReceiver.ACTION_EXIT_GAME)
            .putExtra(GameBridgeReceiver.KEY_IS_GROUP, true).putExtra(GameBridgeReceiver.KEY_GAME_CURE_FINISH, true))
        assertTrue(RxBus.INSTANCE.getStickyEvent(CureMultiMediaEvent::class.java)!!.finish)
    }

    /**
     * Installs a listener that records the login outcome, then hands WXEntryActivity a SendAuth
     * response with the code. The tests below expect 0 on success and 1 on failure.
     */
    private fun wechatSignIn(wechat: WeChatServer, code: String): Int? {
        var outcome: Int? = null
        WXEntryActivity.callbckListener = object : WXEntryActivity.IWxCallback {
            override fun onWxLoginCallback(success: Int) { outcome = success }
        }
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        activity.onResp(SendAuth.Resp().apply { this.code = code })
        until { outcome != null }
        return outcome
    }

    /**
     * The WeChatServer uses the app's id and secret. Its start() result replaces WxModel.wxApi, so
     * the app's WeChat calls go to it.
     */
    private fun wechatServer() = WeChatServer(WxModel.APP_ID, WxModel.APP_SECRET).also { WxModel.wxApi = it.start() }

    @Test
    fun wechatCallbackSignsInTheBoundAccount() {
        // runCatching lets the test go on if ARouter.init throws.
        runCatching { ARouter.init(app) }
        val wechat = wechatServer()
        val union = "u" + uid()
        // Binds the union id to the test phone through the server's bindUser endpoint before the
        // callback runs.
        OkHttpClient().newCall(Request.Builder().url("$url/pendi/bindUser")
            .post(FormBody.Builder().add("mobilePhone", phone).add("unionid", union).build()).build()).execute().close()
        // Clearing the token means the last check can only pass if the WeChat sign-in stored a new
        // one.
        AppConfig.setConfig("token", "")
        assertEquals(0, wechatSignIn(wechat, wechat.authorize(union, "小芳")))
        // The user module's own database holds the signed-in user's WeChat info, with the same
        // token the app config now has.
        val user = io { com.welsanex.user.source.remote.AppDatabase.instance.wxDao().getUserInfo(userId) }
        assertNotNull(user)
        assertEquals(union, user!!.unionid)
        assertEquals(user.token, AppConfig.getConfigString("token", ""))
        wechat.stop()
    }

    @Test
    fun wechatCallbackWithAUsedCodeFailsWithoutSigningIn() {
        val wechat = wechatServer()
        val code = wechat.authorize("u" + uid(), "小芳")
        // Spending the code here first makes the callback's own exchange of it fail.
        WxModel().getToken(code) // the code is spent
        AppConfig.setConfig("token", "")
        assertEquals(1, wechatSignIn(wechat, code))
        assertEquals("", AppConfig.getConfigString("token", ""))
        wechat.stop()
    }

    @Test
    @Config(application = com.welsanex.home.AppApplication::class) // the phone binding is a Hilt screen
    fun wechatCallbackForAnUnboundAccountBindsAPhoneAndSignsIn() {
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close() // routes
        val wechat = wechatServer()
        val union = "u" + uid()
        AppConfig.setConfig("token", "")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { code = wechat.authorize(union, "小芳") })
        // An unbound union id leads to the phone binding screen, reached through the next started
        // Intent.
        assertTrue(until { shadowOf(entry).peekNextStartedActivity() != null })
        val bind = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        bind.findViewById<EditText>(R.id.et_chg_pwd_phone_num).setText(phone)
        bind.findViewById<View>(R.id.tv_btn_verify_code).performClick()
        // Tapping verify makes the server issue an SMS code, which the test reads back from the
        // server.
        assertTrue(until { server.smsCode(phone) != null })
        bind.findViewById<EditText>(R.id.et_chg_pwd_verify_code).setText(server.smsCode(phone))
        bind.findViewById<View>(R.id.tv_btn_next_step).performClick()
        // signed in: the session stored, the tabs asked for (ARouter) and the binding closed
        assertTrue(until { bind.isFinishing })
        // The server account for the phone now carries the union id.
        assertEquals(union, server.accounts[phone]!!.user.get("unionid").asString)
        assertTrue(AppConfig.getConfigString("token", "").isNotEmpty())
        wechat.stop()
    }
}
