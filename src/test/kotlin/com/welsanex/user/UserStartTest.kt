/*
 * Checks the app's start paths under Robolectric. It covers the guide pager's last page, the
 * splash routing for a consented first run and for a finished guide, and the forced return to
 * login when the test clinic server answers a request with 405. The app's state is set through
 * preference-backed delegated properties on the same keys the app reads. Asynchronous results are
 * awaited by polling with the main looper idled: await for a LiveData value and awaitStarted for
 * the next activity started anywhere in the application.
 */
package com.welsanex.user

import com.welsanex.home.AppApplication
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import clinic.TestClinic
import com.lib.common.config.AppConfig
import com.lib.common.util.Http.HttpManager
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.module_common.util.MD5Util
import com.welsanex.user.entity.Guide
import com.welsanex.user.http.TokenInterceptor
import com.welsanex.user.source.LoginRegisterService
import com.welsanex.user.source.UserInfoService
import com.welsanex.user.util.DataRepository
import com.welsanex.user.view.GuideActivity
import com.welsanex.user.view.LoginActivity
import com.welsanex.user.view.SplashActivity
import com.welsanex.user.view.adapter.GuideAdapter
import com.welsanex.user.vm.ChatViewModel
import com.welsanex.user.vm.LoginViewModel
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** App start: the first-run guide, the splash routing and the 405 forced re-login. */
@RunWith(RobolectricTestRunner::class)
class UserStartTest {

    /**
     * Each property is delegated to AppConfigSp under the key given. Writing one here changes the
     * stored flag the app's code reads, and reading it shows what the app wrote.
     */
    private var isAppInitialized by AppConfigSp("isAppInitialized", false)
    private var isAgreePrivacyLogin by AppConfigSp("isAgreePrivacyLogin", false)
    private var remberpwd by AppConfigSp(DelegateSharedPre.remberpwd, false)
    private var passwordStr by AppConfigSp("passwordStr", "")

    /**
     * Polls for up to 15 s, idling the main looper every 10 ms. It returns as soon as the value is
     * non-null, or whatever the value is at the deadline, which may be null.
     */
    private fun <T> await(live: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 15000
        while (live.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return live.value
    }

    /**
     * Watches the application's record of started activities rather than one activity's, since the
     * 405 handling starts the screen from outside any activity under test.
     */
    private fun awaitStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Each call to nextStartedActivity takes the oldest intent off the queue, so the first
            // start seen is returned.
            app.nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun expiredSessionAnswered405OpensLoginAndForgetsThePassword() {
        val server = TestClinic.start()
        // As InitApplication does: the user module's interceptor joins every request
        HttpManager.getInstance().addInterceptor(TokenInterceptor())
        val phone = "13900001111"
        // The same MD5 string is both the password the server stores and the one posted, so the
        // sign-in matches.
        val md5 = MD5Util.encryptionString("abc123")
        server.addUser(phone, md5)
        val login = LoginViewModel(LoginRegisterService(), DataRepository())
        login.postLogin(phone, md5)
        val user = await(login.userinfo)!!
        // The token is stored as a signed-in session would store it, so the next request carries
        // it.
        AppConfig.setConfig("token", user.token)
        remberpwd = true
        passwordStr = "abc123"
        // Clears any start queued before this point, so awaitStarted can only return a start
        // caused by the 405.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        server.expireSessions(phone)
        // Any request suffices once the sessions are expired; the message count request is the one
        // that draws the 405.
        ChatViewModel(UserInfoService()).getMessageCount()

        val intent = awaitStarted()
        assertNotNull("a POST answered 405 opens the login screen", intent)
        assertEquals(LoginActivity::class.java.name, intent!!.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // the flag is cleared on the request's thread right after the screen is started
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s because the flag is cleared on another thread after the start that
        // was already observed.
        while (remberpwd && System.currentTimeMillis() < end) Thread.sleep(10)
        assertFalse("the remembered password no longer skips login", remberpwd)
    }

    @Test
    fun guideLastPageMarksTheAppInitializedAndOpensLogin() {
        isAppInitialized = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The guide adapter is tested inside a bare AppCompatActivity, with a ViewPager2 as the
        // whole content view.
        val pager = ViewPager2(activity)
        activity.setContentView(pager)
        val adapter = GuideAdapter()
        adapter.setNewInstance(mutableListOf(
            Guide(R.mipmap.ic_guide_first, R.string.tv_title_guide_1, R.string.tv_msg_guide_1),
            Guide(R.mipmap.ic_guide_third, R.string.tv_title_guide_3, R.string.tv_msg_guide_3)
        ))
        pager.adapter = adapter
        shadowOf(Looper.getMainLooper()).idle()
        // On the first of the two pages the login button exists but is not shown.
        assertFalse(pager.findViewById<android.view.View>(R.id.tv_guide_login).isShown)

        // Moving without smooth scrolling lets one idle bind position 1, so its view holder is
        // ready to be found.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's first child is its internal RecyclerView, which gives the view holder bound
        // at position 1.
        val login = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView)
            .findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.tv_guide_login)
        assertTrue(login.isShown)
        login.performClick()

        // The click on the last page's button sets isAppInitialized, starts LoginActivity and
        // finishes the hosting activity.
        assertTrue(isAppInitialized)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(application = AppApplication::class) // the splash is a Hilt screen
    fun splashAfterConsentSendsFirstRunToTheGuideThenToLogin() {
        // The splash is run with the server started, so any request it makes has a server to
        // answer it.
        TestClinic.start()
        isAgreePrivacyLogin = true
        isAppInitialized = false
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With consent given and isAppInitialized false, the splash goes to the guide and finishes
        // itself.
        assertEquals(GuideActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
        assertTrue(first.isFinishing)

        // guide done, no remembered password
        isAppInitialized = true
        remberpwd = false
        val next = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(next).nextStartedActivity.component?.className)
    }
}
