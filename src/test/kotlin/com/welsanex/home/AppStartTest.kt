/*
 * Walks the app's first start from the launch intent: splash, privacy consent, the guide pages,
 * sign-in against an in-process ClinicServer, and the four home tabs. A second launch then has to
 * go straight to the tabs. Each step reaches the next screen through next, which polls for the
 * activity the previous screen started and then builds it. The main looper is idled between clicks
 * so queued work runs. start registers the account on the server and creates the startup provider
 * before every run, and stop shuts the server down after it.
 */
package com.welsanex.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import clinic.ClinicServer
import com.welsanex.home.view.MainActivity
import com.welsanex.module_common.util.MD5Util
import com.welsanex.user.view.GuideActivity
import com.welsanex.user.view.LoginActivity
import com.welsanex.user.view.SplashActivity
import com.umeng.commonsdk.UMConfigure
import org.junit.After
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
 * The app as it starts on a phone: the manifest's application (the hot-fix entry handing over to
 * AppApplication), the start-up provider's initializers, the launcher activity, and the server
 * stand-in at the app's own default address (UrlManager.TEST_SERVER). Run alone, it is the
 * README's start command: it prints each screen shown and draws the last one to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SophixStubApplication::class)
class AppStartTest {
    private val server = ClinicServer()
    /**
     * The same number is registered on the server and typed into the login form, so the two must
     * match.
     */
    private val phone = "13900002222"

    @Before
    fun start() {
        server.start(8090)
        // The server stores MD5Util's hash of the password that the login form is given further
        // down.
        server.addUser(phone, MD5Util.encryptionString("abc123"))
        val app = RuntimeEnvironment.getApplication()
        // the manifest's start-up provider runs the initializers (routes, BLE, course catalogue)
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 15 seconds, idling the main looper each round and sleeping 10 ms between
     * rounds so background threads move on. It then asserts the started class and builds that
     * activity from the very Intent that was used. On timeout the intent stays null, so the class
     * assertion fails.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        val end = System.currentTimeMillis() + 15000
        while (intent == null && System.currentTimeMillis() < end) {
            idle()
            // Starts made through the application context are recorded on the application's
            // shadow, not the activity's, so both queues are checked.
            intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (intent == null) Thread.sleep(10)
        }
        assertEquals(type.name, intent?.component?.className)
        // setup drives the new activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get().also { shown(it) }
    }

    private fun shown(activity: Activity) = println("shown: ${activity.javaClass.name}")

    @Test
    fun startsFromTheLauncherThroughSignInToTheTabsThenStraightToThem() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest has to name the same stub application class that Config installs.
        assertEquals(SophixStubApplication::class.java.name, app.packageManager.getApplicationInfo(app.packageName, 0).className)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shown(splash)
        assertTrue("the hot-fix entry hands over to AppApplication", splash.application is AppApplication)
        idle()
        // The consent dialog exists only after the looper has run, and it is found by its tag.
        val privacy = splash.supportFragmentManager.findFragmentByTag("privacyDialog") as DialogFragment
        privacy.requireView().findViewById<View>(com.welsanex.user.R.id.tv_btn_agree).performClick()

        val guide = next(splash, GuideActivity::class.java)
        val pager = guide.findViewById<ViewPager2>(com.welsanex.user.R.id.viewpager_launcher)
        // Jumps to the last guide page with no smooth scroll, which is where the login button is
        // looked up.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        idle()
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.findViewById<View>(com.welsanex.user.R.id.tv_guide_login).performClick()

        val login = next(guide, LoginActivity::class.java)
        login.findViewById<EditText>(com.welsanex.user.R.id.et_login_phone_num).setText(phone)
        login.findViewById<EditText>(com.welsanex.user.R.id.et_login_pwd).setText("abc123")
        // Ticking remember-password is what the second launch depends on to skip sign-in.
        login.findViewById<View>(com.welsanex.user.R.id.ck_btn_rem_pwd).performClick()
        login.findViewById<View>(com.welsanex.user.R.id.tv_btn_login).performClick()

        val main = next(login, MainActivity::class.java)
        // Each tab click must leave exactly one visible fragment. Home comes last, so the screen
        // drawn afterwards is the home tab.
        for (tab in listOf(com.welsanex.modlue_home.R.id.tv_btn_record, com.welsanex.modlue_home.R.id.tv_btn_help,
                com.welsanex.modlue_home.R.id.tv_btn_account, com.welsanex.modlue_home.R.id.tv_btn_home)) {
            main.findViewById<View>(tab).performClick()
            idle()
            val visible = main.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(1, visible.size)
            println("tab: ${visible[0].javaClass.name}")
        }
        draw(main)
        // the analytics SDK, started after the consent on a background thread, has loaded and initialised
        val end = System.currentTimeMillis() + 15000
        // Polls for up to 15 seconds because the SDK initialises on a background thread.
        while (!UMConfigure.getInitStatus() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(UMConfigure.getInitStatus())

        // the next start: the remembered password goes straight to the tabs
        val again = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // next asserts the very next start is MainActivity, so any screen shown in between fails
        // the test.
        next(again, MainActivity::class.java)
    }

    private fun draw(activity: AppCompatActivity) {
        val view = activity.window.decorView
        // maxOf(…, 1) keeps createBitmap from throwing when the decor view has no size yet,
        // because a zero width or height is rejected.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The output folder is created first, since outputStream fails when the parent is missing.
        File("target").mkdirs()
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("drawn: target/app-start.png")
    }
}
