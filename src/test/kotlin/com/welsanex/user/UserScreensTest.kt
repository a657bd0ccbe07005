/*
 * Drives the user module's screens under Robolectric against a test clinic server. Each test
 * starts from a freshly signed-in account, opens a screen, clicks through its dialogs and answers
 * the activities it starts by hand, then checks the server's records, the views or the stored
 * config. Every wait goes through until, which idles the main looper between polls. dialog builds
 * on it to assert that a titled common dialog appears. mine builds MainActivity and switches to
 * the account tab to reach MineFragment, which three of the tests start from.
 */
package com.welsanex.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import clinic.ClinicServer
import clinic.TestClinic
import com.lib.common.config.AppConfig
import com.welsanex.home.AppApplication
import com.welsanex.home.view.MainActivity
import com.welsanex.user.dialog.PicGetterDialog
import com.welsanex.user.entity.User
import com.welsanex.user.source.remote.AppDatabase
import com.welsanex.user.dialog.PicMultipleSelectDialog
import com.welsanex.user.source.UserInfoService
import com.welsanex.user.view.LoginActivity
import com.welsanex.user.view.MineFragment
import com.welsanex.user.view.UserInfoActivity
import com.welsanex.user.view.interaction.MessageInteractionActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The user module's Hilt screens: from the Mine tab sign out, link a clinic service by QR and upload report photos;
 * the profile's avatar crop; the messages Q&A list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class UserScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "13900004444"
    private lateinit var server: ClinicServer
    private lateinit var user: User

    @Before
    fun signedIn() {
        // Acquiring the client forces the startup provider to be created, so its initializers run
        // before any screen is built. The !! fails the setup outright if that provider is not
        // registered.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close() // routes, BLE
        // The server has to be running before the account is added and the sign-in is posted, so
        // these three steps keep this order.
        server = TestClinic.start()
        server.addUser(phone, "pw")
        // The !! turns a failed sign-in into a setup error instead of a null user reaching the
        // tests.
        user = signIn(phone, "pw")!!
        // Granted for every test, so code that checks the camera permission finds it already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun until(check: () -> Boolean): Boolean {
        // Polls up to 600 times, idling the main looper and sleeping 25 ms between checks, so
        // about 15 s of sleep in all before giving up.
        repeat(600) { if (check()) return true; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        // One last check after the loop, so a condition that turns true during the final idle
        // still counts.
        return check()
    }

    private fun mine(): MineFragment {
        // setup takes MainActivity through create, start and resume, so its views exist before the
        // tab is clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(com.welsanex.modlue_home.R.id.tv_btn_account).performClick()
        // Idling lets the fragment transaction started by the click commit; single then fails if
        // there is no MineFragment or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** The shown common dialog titled [title], once it shows. */
    private fun dialog(activity: FragmentActivity, title: String): View {
        assertTrue("dialog $title", until { commonDialog(activity, title) != null })
        // until only reports success, so the view is looked up a second time to return it.
        return commonDialog(activity, title)!!
    }

    @Test
    fun signOutOpensTheSignInScreen() {
        val mine = mine()
        mine.requireView().findViewById<View>(R.id.btn_change_account).performClick()
        dialog(mine.requireActivity(), "提示！").findViewById<View>(R.id.dialog_positive).performClick()
        val next = shadowOf(mine.requireActivity()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The default differs from the expected value, so the assertion cannot pass on the default
        // alone.
        assertEquals("", AppConfig.getConfigString("token", "x"))
        assertTrue(mine.requireActivity().isFinishing)
    }

    @Test
    fun scannedClinicServiceIsConfirmedAndLinked() {
        // addService returns the id that the scanner result carries below; the other arguments are
        // the details the screens show.
        val org = server.addService("org-9", "第九医院", "dep-9", "产科", "周医生", 30)
        val mine = mine()
        val activity = mine.requireActivity()
        mine.requireView().findViewById<View>(R.id.tv_link_service).performClick()
        // The link click starts a scan for a result. The test answers that request itself with a
        // SCAN_RESULT extra holding the service id.
        val scan = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", org))
        val confirm = dialog(activity, "关联确认")
        assertEquals("第九医院", confirm.findViewById<TextView>(R.id.tv_hospital).text.toString())
        confirm.findViewById<TextView>(R.id.dialog_positive).also { assertEquals("关联", it.text.toString()) }.performClick()
        dialog(activity, "关联成功")
        assertEquals("第九医院", mine.requireView().findViewById<TextView>(R.id.tv_link_service).text.toString())
    }

    @Test
    fun twoReportPhotosAreUploadedBoundAndReported() {
        val org = server.addService("org-8", "第八医院", "dep-8", "产科", "吴医生", 30)
        // Links the service on the server before the tab opens, so MineFragment loads an already
        // linked state. The wait below covers its asynchronous load.
        runBlocking { UserInfoService().linkService("", org, "") }
        val mine = mine()
        val activity = mine.requireActivity()
        val link = mine.requireView().findViewById<TextView>(R.id.tv_link_service)
        assertTrue(until { link.text.toString() == "第八医院" })
        link.performClick()
        dialog(activity, "关联信息").findViewById<TextView>(R.id.dialog_negative).also { assertEquals("上传报告", it.text.toString()) }.performClick()
        // Idling commits the upload dialog's fragment, so the lookup by the tag reportPic can find
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val upload = activity.supportFragmentManager.findFragmentByTag("reportPic") as PicMultipleSelectDialog
        // Writes two real 8x8 JPEG files into the cache dir, so the upload has files to read;
        // their paths are what the picker would return.
        val photos = (1..2).map { i ->
            File(app.cacheDir, "report$i.jpg").also { f -> f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }.path
        }
        // the picker's answer: the chosen photos' paths
        upload.onActivityResult(PicMultipleSelectDialog.REQUESTCODE, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", ArrayList(photos)))
        upload.requireView().findViewById<View>(R.id.dialog_negative).performClick()
        dialog(activity, "上传成功")
        // The server's per-account report list must hold exactly the two uploads, each bound to
        // the linked service's id.
        val reports = server.accounts[phone]!!.list("report")
        assertEquals(2, reports.size)
        assertTrue(reports.all { it.get("organizeId").asString == org })
    }

    @Test
    fun avatarFromTheGalleryIsCroppedAndShown() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Stores the signed-in user in the local database, where the profile screen reads it. The
        // runBlocking call waits for the insert on the IO dispatcher to finish before the screen
        // opens.
        runBlocking(Dispatchers.IO) { AppDatabase.instance.wxDao().insertUser(user) } // as the sign-in stores it
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        info.findViewById<View>(R.id.btn_change_head_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click shows a PicGetterDialog fragment. Its dialog's gallery entry starts the
        // gallery request that is answered below.
        info.supportFragmentManager.fragments.filterIsInstance<PicGetterDialog>().single().dialog!!.findViewById<View>(R.id.gallery_tv).performClick()
        val photo = File(app.cacheDir, "photo.jpg").also { f -> f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // Answers the gallery request with the photo's file URI. The screen then starts the crop
        // for a result, which is read back as the next started activity.
        shadowOf(info).receiveResult(shadowOf(info).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(info).nextStartedActivityForResult.intent
        // Building uCrop's activity from that intent checks that the crop screen opens with its
        // title set.
        val ucrop = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        assertEquals("裁剪图片", ucrop.findViewById<TextView>(com.yalantis.ucrop.R.id.toolbar_title).text.toString())
        // uCrop's cropper is native (not on the JVM): its answer, the crop written to the output asked for
        val out = UCrop.getOutput(crop)!!
        photo.copyTo(File(out.path!!), true)
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        // The avatar path is stored under the user's id plus _userhead and must equal the crop
        // output's path.
        assertEquals(out.path, AppConfig.getConfigString(user.userId + "_userhead", ""))
    }

    @Test
    fun questionListIsFilledOnOpening() {
        // The question is posted before the screen opens, so the list's first load already holds
        // it.
        runBlocking { UserInfoService().postAskQuestions("产后多久可以训练？") }
        val screen = Robolectric.buildActivity(MessageInteractionActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_messageinteraction)
        // Exactly one item: the list is filled from the server on opening, with the one question
        // posted above.
        assertTrue(until { list.adapter!!.itemCount == 1 })
    }
}
