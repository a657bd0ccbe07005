package com.welsanex.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import clinic.ClinicServer
import clinic.userRoutes
import com.welsanex.home.SophixStubApplication
import com.welsanex.imgpicker.ImageListActivity
import com.welsanex.module_common.util.MD5Util
import com.welsanex.upgrade.dialog.UpdateDialog
import com.welsanex.user.dialog.PicMultipleSelectDialog
import com.welsanex.user.source.UserInfoService
import com.welsanex.user.view.CompleteInfoActivity
import com.welsanex.user.view.SplashActivity
import com.welsanex.user.view.TestSettingActivity
import com.welsanex.user.view.interaction.MessageInteractionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import screens.blankControls
import screens.draw
import screens.emptyLists
import screens.layoutFaults
import screens.pull
import screens.windowRect
import java.io.File
import com.welsanex.modlue_home.R as H

/**
 * The sign-in, account and shell screens from the launcher on: each one (and each dialog it shows) is drawn to
 * target/screens and shows every control with a word or a shape, and every list its rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SophixStubApplication::class, qualifiers = "w360dp-h740dp-xhdpi")
class UserScreensShownTest {
    private val phone = "13900005555"
    private val gaps = linkedMapOf<String, List<String>>()
    private val seen = mutableSetOf<Any>()
    // lines the code fills from the record and leaves empty when it has none (last device state, last message time,
    // the common dialog's tip when the dialog holds a view instead)
    private val dataLines = setOf("item_dev_last_state", "tv_date", "dialog_tips")

    // what each screen reads first to last: title, content (each name before its details), then the actions
    private val order = mapOf(
        "splash-dialog0" to listOf("tv_tile", "tv_btn_agree"),
        "mine" to listOf("tv_tab_name", "iv_user_info", "tv_user_name"),
        "mine-link-confirm-dialog0" to listOf("dialog_title", "dialog_container", "dialog_negative", "dialog_positive"),
        "mine-bind-dialog0" to listOf("dialog_first_step", "dialog_second_step", "et_ProbeCode_Dialog", "dialog_positive"),
        "chat-list" to listOf("tv_title", "tv_last_msg"),
        "chat-older" to listOf("tv_time", "tv_msg", "et_input"),
        "messages-asked" to listOf("rv_messageinteraction", "tv_btn_askquestions"),
        "complete-info" to listOf("tv_tab_name", "cl_user_name", "cl_weeks_after", "tv_btn_next_step"),
    )
    // marks that show only when the code finds them so (a newer version)
    private val hidden = mapOf("about" to listOf("tv_new_symbol_app_version"))

    private fun idle(ms: Long = 400) {
        val end = System.currentTimeMillis() + ms
        do { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(10) } while (System.currentTimeMillis() < end)
    }

    /** Draws the activity's window and each dialog newly shown over it; notes their blank controls and empty lists. */
    private fun look(name: String, activity: Activity): Activity {
        idle()
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && seen.add(it) }
        for ((n, root) in listOf(name to activity.window.decorView) + dialogs.mapIndexed { i, d -> "$name-dialog$i" to d.window!!.decorView }) {
            draw(root, n)
            (blankControls(root) - dataLines + emptyLists(root).map { "list:$it" } + layoutFaults(root, order[n].orEmpty(), hidden[n].orEmpty())).takeIf { it.isNotEmpty() }?.let { gaps[n] = it }
        }
        return activity
    }

    /** The activity [from] (or the app) started last, opened and looked at. */
    private fun next(from: Activity, name: String): Activity {
        var intent: Intent? = null
        val end = System.currentTimeMillis() + 15000
        while (intent == null && System.currentTimeMillis() < end) {
            idle(10)
            intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        val type = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return look(name, Robolectric.buildActivity(type, intent).setup().get())
    }

    private fun open(type: Class<out Activity>, name: String, intent: Intent = Intent()) =
        look(name, Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get())

    private fun until(done: () -> Boolean) { val end = System.currentTimeMillis() + 15000; while (!done() && System.currentTimeMillis() < end) idle(50) }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

    @Test
    fun everyScreenShowsItsControlsAndItsRows() {
        // at the app's default address (UrlManager.TEST_SERVER): NewUrl reads it once, at the app's start
        val server = ClinicServer().apply { start(8090) }
        server.addUser(phone, MD5Util.encryptionString("abc123"))
        val service = server.addService("org-1", "第一医院", "dep-1", "产科", "王医生", 30)
        server.addProbeCode("P-0001", 10)
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()

        val splash = open(SplashActivity::class.java, "splash", app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        splash.findViewByIdIn("privacyDialog", R.id.tv_btn_agree).performClick()
        val guide = next(splash, "guide")
        val pager = guide.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager_launcher)
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        look("guide-last", guide)
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.findViewById<View>(R.id.tv_guide_login).performClick()

        val login = next(guide, "login")
        login.tap(R.id.tv_btn_register); next(login, "register")
        login.tap(R.id.tv_btn_fgt_pwd); next(login, "forgot-password")
        open(TestSettingActivity::class.java, "test-setting")
        login.findViewById<EditText>(R.id.et_login_phone_num).setText(phone)
        login.findViewById<EditText>(R.id.et_login_pwd).setText("abc123")
        login.tap(R.id.tv_btn_login)

        val main = next(login, "home")
        main.tap(H.id.tv_btn_account); look("mine", main)
        // link a clinic service: the QR scan answered with the clinic's code, confirmed; then its info and the report upload
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        main.tap(R.id.tv_link_service)
        shadowOf(main).let { it.receiveResult(it.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", service)) }
        answer(main, "关联确认", "mine-link-confirm", R.id.dialog_positive)
        answer(main, "关联成功", "mine-linked", R.id.dialog_positive)
        main.tap(R.id.tv_link_service)
        answer(main, "关联信息", "mine-link-info", R.id.dialog_negative)
        fun upload() = (main as FragmentActivity).supportFragmentManager.findFragmentByTag("reportPic")?.view
        // the add tile's picture loads through Glide off the main thread
        until { upload()?.findViewById<ImageView>(R.id.iv_image)?.drawable != null }
        // two pictures chosen and sent: the stand-in takes the first (the uploads start one main-looper task each), then refuses
        val photos = (1..2).map { File(app.cacheDir, "report$it.jpg").apply { outputStream().use { o -> Bitmap.createBitmap(IntArray(6400) { Color.rgb(120, 170, 220) }, 80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o) } }.path }
        (main as FragmentActivity).supportFragmentManager.findFragmentByTag("reportPic")!!.onActivityResult(PicMultipleSelectDialog.REQUESTCODE, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", ArrayList(photos)))
        upload()!!.findViewById<View>(R.id.dialog_negative).performClick()
        fun stored() = server.records(phone, "report").isNotEmpty()
        for (task in 1..20) if (!stored()) { shadowOf(Looper.getMainLooper()).runOneTask()
            val end = System.currentTimeMillis() + 5000; while (!stored() && System.currentTimeMillis() < end) Thread.sleep(20) }
        server.auth("/api/rehab/v1/patient/report/save") { ClinicServer.fail(101, "上传失败") }
        val tiles = upload()!!.findViewById<RecyclerView>(R.id.rv_image)
        until { tiles.children.count { it.findViewById<View>(R.id.iv_dialog_fail).isShown } == 1 && tiles.children.all { it.findViewById<ImageView>(R.id.iv_image).drawable != null } }
        server.userRoutes()
        look("mine-report-upload", main)
        // on each picture the ✕ stands apart from the tick and from 上传失败, and the mask covers the picture
        fun box(t: View, id: Int) = windowRect(t.findViewById(id))
        val marks = tiles.children.flatMap { t -> listOf(R.id.iv_dialog_uploaded, R.id.iv_dialog_fail, R.id.iv_dialog_mask).filter { t.findViewById<View>(it).isShown }.map { m ->
            app.resources.getResourceEntryName(m) + if (m == R.id.iv_dialog_mask) " off iv_image".takeIf { box(t, m) != box(t, R.id.iv_image) }.orEmpty()
                else " on iv_dialog_close".takeIf { Rect.intersects(box(t, m), box(t, R.id.iv_dialog_close)) }.orEmpty() } }.toList()
        if (marks.sorted() != listOf("iv_dialog_fail", "iv_dialog_mask", "iv_dialog_uploaded")) gaps["mine-report-marks"] = marks
        upload()!!.findViewById<View>(R.id.iv_dialog_closeupload).performClick()
        main.tap(R.id.iv_ProbeCode_Scan); look("mine-bind", main)
        for ((row, name) in listOf(R.id.cl_container_item_person_info to "profile", R.id.cl_container_item_change_pwd to "change-password",
                R.id.cl_container_item_logout to "logout", R.id.cl_container_font_resize to "font-resize")) { main.tap(row); next(main, name) }
        main.tap(R.id.cl_container_item_about_us)
        val about = next(main, "about")
        about.tap(R.id.tv_private); next(about, "privacy")
        about.tap(R.id.cl_product_info); next(about, "product")
        repeat(15) { server.doctorSay(phone, "第${it + 1}条留言") }
        main.tap(R.id.iv_message)
        val chats = next(main, "chat-list")
        // the system notices, then the linked clinic's chat
        val chatRows = chats.findViewById<RecyclerView>(R.id.rv)
        until { chatRows.childCount > 1 }
        val chat = (0..1).map { chatRows.findViewHolderForAdapterPosition(it)!!.itemView.performClick(); next(chats, "chat-$it") }.last()
        // a pull down at the top of the chat loads its older page above the first 10 messages; the input row stays in the window
        val older = chat.findViewById<RecyclerView>(R.id.rv)
        until { older.adapter!!.itemCount >= 10 }
        pull(older, 400f)
        until { older.adapter!!.itemCount > 10 }
        look("chat-older", chat)
        if (older.adapter!!.itemCount <= 10) gaps["chat-older"] = listOf("no older page")
        main.tap(R.id.btn_change_account); look("mine-change-account", main)

        val messages = open(MessageInteractionActivity::class.java, "messages")
        messages.tap(R.id.tv_btn_askquestions)
        val ask = next(messages, "ask")
        ask.findViewById<EditText>(R.id.et_question_content).setText("训练后有些酸胀，正常吗？")
        ask.tap(R.id.tv_btn_askquestions)
        until { ask.isFinishing }
        // with the one asked there, two pages of questions: the second loads on a pull up at the list's end
        runBlocking { repeat(19) { UserInfoService().postAskQuestions("第${it + 2}个问题：产后三个月开始盆底肌训练，每次训练后小腹和腰部都有些酸胀，休息一晚才缓解，这样正常吗？要减小强度吗？") } }
        val answered = open(MessageInteractionActivity::class.java, "messages-asked")
        val asked = answered.findViewById<RecyclerView>(R.id.rv_messageinteraction)
        until { asked.childCount > 0 }
        pull(answered.findViewById(R.id.sr_message_refresh), -400f)
        until { asked.adapter!!.itemCount > 10 }
        look("messages-asked", answered)
        asked.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.cl_message_context).performClick()
        next(answered, "reply")
        // as RegisterActivity leaves them before it opens the profile completion
        com.lib.common.config.AppConfig.setConfig("accountStr", phone); com.lib.common.config.AppConfig.setConfig("passwordStr", "abc123")
        open(CompleteInfoActivity::class.java, "complete-info")
        open(ImageListActivity::class.java, "image-list")
        for (type in 1..2) // the app update, then the firmware update
            open(UpdateDialog::class.java, "update-$type", Intent().putExtra("key_type", type).putExtra("key_show_version", "2.0.0").putExtra("key_change_log", "修复问题"))

        assertEquals(emptyMap<String, List<String>>(), gaps)
    }

    /** Waits for the common dialog titled [title], looks at it and taps its [button]. */
    private fun answer(activity: Activity, title: String, name: String, button: Int) {
        until { commonDialog(activity as FragmentActivity, title) != null }
        look(name, activity)
        commonDialog(activity as FragmentActivity, title)!!.findViewById<View>(button).performClick()
    }

    private fun Activity.findViewByIdIn(tag: String, id: Int): View =
        (this as FragmentActivity).supportFragmentManager.findFragmentByTag(tag).let { (it as DialogFragment).requireView().findViewById(id) }
}
