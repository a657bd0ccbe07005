/*
 * Tests the user module's view models and services over HTTP against one ClinicServer shared by
 * the whole class. setUp points both AppConfig's base URL and HttpManager at that server and picks
 * a random phone number, so each test works on an account of its own. Results are read with await,
 * which drains the main looper until a LiveData holds a value. awaitToast does the same for the
 * text in ToastUtil's custom toast view. Error-path tests check the server's refusal message in
 * that toast and that no result was posted.
 */
package com.welsanex.user

import android.os.Looper
import clinic.ClinicServer
import com.lib.common.config.AppConfig
import com.lib.common.helper.LocaleHelper
import com.lib.common.util.Http.HttpManager
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.module_common.util.MD5Util
import com.welsanex.user.dialog.FontResizeDialog
import com.welsanex.user.entity.GravidaInfo
import com.welsanex.user.entity.User
import com.welsanex.user.source.LoginRegisterService
import com.welsanex.user.source.UserInfoService
import com.welsanex.user.source.local.DataManager
import com.welsanex.user.source.remote.AppDatabase
import com.welsanex.user.util.DataRepository
import com.welsanex.user.util.PickerViewUtil
import com.welsanex.user.vm.AskQuestionViewModel
import com.welsanex.user.vm.ChangePwdViewModel
import com.welsanex.user.vm.ChatViewModel
import com.welsanex.user.vm.CompleteInfoViewModel
import com.welsanex.user.vm.LoginViewModel
import com.welsanex.user.vm.LogoutViewModel
import com.welsanex.user.vm.RegisterViewModel
import com.welsanex.user.vm.UserInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.graphics.Bitmap

/** The user module's jobs through its view models and data sources, against the clinic server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {

    companion object {
        // NewUrl reads the server address once per class loader, so one server serves every test here.
        val server by lazy { ClinicServer().also { it.start() } }
        /**
         * Every account in this class is created with this one hash, so signIn() with the default
         * argument always uses the right password.
         */
        private val md5 = MD5Util.encryptionString("abc123")
    }

    private var phone = ""

    @Before
    fun setUp() {
        AppConfig.setConfig(DelegateSharedPre.newBaseUrl, server.baseUrl)
        HttpManager.getInstance().init(server.baseUrl)
        // Math.random() * 89999999 truncates to 0..89999998; adding 10000000 gives
        // 10000000..99999998. That is always eight digits, so the phone is 11 digits starting with
        // 139.
        phone = "139" + (10000000 + (Math.random() * 89999999).toInt())
    }

    /**
     * It gives up after 15 s and returns false, so a missing toast fails assertTrue instead of
     * hanging.
     */
    private fun awaitToast(text: String): Boolean {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // ToastUtil shows its text in a custom view
            if (ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(com.lib.common.R.id.toast_tv)?.text == text) return true
            Thread.sleep(10)
        }
        return false
    }

    private fun signIn(password: String = md5): User? = signIn(phone, password)

    /**
     * The shared signIn stores the token and user id in AppConfig, so the calls that follow are
     * made as this user.
     */
    private fun registered(): User {
        server.addUser(phone, md5)
        return signIn()!!
    }

    @Test
    fun signInGivesTokenAndStoresTheUser() {
        // addUser returns the new account's id, which the login response must echo.
        val userId = server.addUser(phone, md5)
        val vm = LoginViewModel(LoginRegisterService(), DataRepository())
        vm.postLogin(phone, md5)
        val user = await(vm.userinfo)!!
        assertEquals(userId, user.userId)
        assertEquals(phone, user.mobilePhone)
        assertTrue(user.token.isNotEmpty())
        vm.saveUserInfo(user)
        // the save runs on IO: read until it has landed (each read waits briefly for its query's value)
        val end = System.currentTimeMillis() + 15000
        var stored: User? = null
        while (stored == null && System.currentTimeMillis() < end) { stored = await(DataRepository().getUserInfo(userId), 500); Thread.sleep(50) }
        assertEquals(phone, stored?.mobilePhone)
    }

    @Test
    fun registerWithSmsCodeThenSignIn() {
        val vm = RegisterViewModel(LoginRegisterService(), DataRepository())
        // The server keeps the code it issues per phone; smsCode reads it back for the register
        // call.
        vm.serverGetAuthCode(phone, "GET_REGISTER_CODE")
        assertNotNull(await(vm.authCode))
        vm.postRegister(phone, server.smsCode(phone)!!, md5)
        // RegisterViewModel's userinfo carries true on success, not a User.
        assertEquals(true, await(vm.userinfo))
        assertNotNull(signIn())
    }

    @Test
    fun resetPasswordWithSmsCode() {
        server.addUser(phone, md5)
        val vm = ChangePwdViewModel(LoginRegisterService(), DataRepository())
        vm.serverGetAuthCode(phone, "GET_MODPASS_CODE")
        await(vm.authCode)
        val newMd5 = MD5Util.encryptionString("new456")
        vm.postForgetPwd("1", phone, server.smsCode(phone)!!, newMd5)
        assertEquals(1, await(vm.status))
        // After the reset, the old hash is refused and only the new one signs in.
        assertNull(signIn(md5))
        assertNotNull(signIn(newMd5))
    }

    @Test
    fun chatSendAndList() {
        registered()
        val org = server.addService("org-1", "第一医院", "dep-1", "产科", "王医生", 30)
        val info = UserInfoViewModel(UserInfoService(), DataRepository())
        // Linking a clinic first gives the chat a recipient and puts the clinic's row in the chat
        // list.
        info.linkService(org)
        await(info.linkService)
        val vm = ChatViewModel(UserInfoService())
        vm.sendMsg("今天训练完成")
        assertEquals("今天训练完成", await(vm.sendMsg))
        vm.getChatList()
        val list = await(vm.listStart)!!
        // The system notices come first and the linked clinic second, so list[1] is the clinic's
        // chat.
        assertEquals(listOf("系统通知", "第一医院"), list.map { it.organizeName })
        vm.chatItem = list[1]
        vm.getChatDetail()
        val msgs = await(vm.chatMsgList)!!
        assertEquals("今天训练完成", msgs.single().msg)
        // The one message is the one just sent, marked as sent by this user.
        assertTrue(msgs.single().isSender)
    }

    @Test
    fun probeCodeBind() {
        registered()
        server.addProbeCode("P-0001", 10)
        val vm = CompleteInfoViewModel(UserInfoService(), DataRepository())
        vm.bindProbeCode("P-0001")
        assertEquals(10, await(vm.probeCodeData)?.usableTimes)
        // A direct service call confirms that the server itself records the binding, not only the
        // view model.
        assertEquals("P-0001", runBlocking { UserInfoService().findOwnProbeCode() }.data.barCodeNum)
    }

    @Test
    fun linkServiceThenItsCachedCopyWithExpiry() {
        val user = registered()
        val org = server.addService("org-2", "第二医院", "dep-2", "康复科", "张医生", 30)
        val vm = UserInfoViewModel(UserInfoService(), DataRepository())
        vm.verifyLinkService(org)
        assertEquals("第二医院", await(vm.verifyLinkService)?.data?.organizeName)
        vm.linkService(org)
        val rsp = await(vm.linkService)!!
        assertEquals(1, rsp.code)
        val cached = vm.cacheLinkServiceInfo(rsp.data)
        assertEquals(user.userId, cached.userId)
        // The Sync read runs on Dispatchers.IO, off the test thread that Robolectric runs as the
        // main thread.
        val fresh = runBlocking(Dispatchers.IO) { DataManager.getLinkServiceInfoSync() }!!
        assertEquals("org-2", fresh.organizeId)
        // With the 30-day service just linked, the expiry check must not be negative.
        assertTrue(com.welsanex.module_common.util.DateUtil.checkExpire(fresh.serverTime, fresh.serviceEndTime) >= 0)
    }

    @Test
    fun uploadReportPhotoListAndBind() {
        registered()
        // The clinic is linked straight through the service with empty strings for the other
        // arguments, so the report can be bound to it.
        server.addService("org-3", "第三医院", "dep-3", "产科", "赵医生", 30).let { org ->
            runBlocking { UserInfoService().linkService("", org, "") }
        }
        val pic = PickerViewUtil.bitmapToBase64(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val vm = UserInfoViewModel(UserInfoService(), DataRepository())
        vm.uploadReports(pic, 0)
        val uploaded = await(vm.reportsPicsInfos)!!
        // The picture URL must point at this server, where the upload was stored.
        assertTrue(uploaded.picUrl!!.startsWith(server.baseUrl))
        vm.getReports()
        assertEquals(uploaded.picId, await(vm.reportsPicsInfo)?.data?.single()?.picId)
        vm.bindingReport()
        assertEquals(1, await(vm.isbindok))
        // The bind is read back from the server's account record: the report now carries the
        // linked clinic's id.
        assertEquals("org-3", server.accounts[phone]!!.list("report").single().get("organizeId").asString)
    }

    @Test
    fun fontGradeIsStoredAndApplied() {
        val activity = Robolectric.buildActivity(FontResizeDialog::class.java).setup().get()
        val binding = activity.window.decorView
        val slider = binding.findViewById<com.welsanex.user.widget.FontResizeView>(R.id.font_resize_view)
        slider.setSliderGrade(3)
        runCatching { binding.findViewById<android.view.View>(R.id.tv_ok).performClick() } // /main/main is another area's route
        // Grade 3 is stored in config and maps to a font scale of 1.3. Whatever the click throws,
        // both must already hold.
        assertEquals(3, AppConfig.getConfigInt("font_grade", 1))
        assertEquals(1.3f, LocaleHelper.getFontScale(), 0.001f)
    }

    @Test
    fun accountCancellationRemovesTheAccount() {
        registered()
        val vm = LogoutViewModel(LoginRegisterService())
        vm.postLogout(phone)
        // Once the account is removed, sign-in returns null and the server's message appears as a
        // toast.
        assertEquals(true, await(vm.status))
        assertNull(signIn())
        assertTrue(awaitToast("账号不存在"))
    }

    // ---- error paths ----

    @Test
    fun wrongPasswordIsRefused() {
        server.addUser(phone, md5)
        assertNull(signIn(MD5Util.encryptionString("wrong")))
        assertTrue(awaitToast("密码错误"))
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val vm = RegisterViewModel(LoginRegisterService(), DataRepository())
        vm.serverGetAuthCode(phone, "GET_REGISTER_CODE")
        await(vm.authCode)
        // Picks a code that is sure to differ from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        val wrong = if (server.smsCode(phone) == "000000") "111111" else "000000"
        vm.postRegister(phone, wrong, md5)
        assertTrue(awaitToast("验证码错误"))
        assertNull(signIn())
    }

    @Test
    fun emptyQuestionIsRefusedWithTheServersMessage() {
        registered()
        val vm = AskQuestionViewModel(UserInfoService())
        vm.askQuestions("")
        assertTrue(awaitToast("内容不能为空"))
        // The server's message is shown and askMessageCode stays unset, so the refused question
        // posts no result.
        assertNull(vm.askMessageCode.value)
    }

    @Test
    fun snLicenceStaysInForce() {
        registered()
        // The SN reads are suspend and sync database calls, so they run on IO rather than on the
        // test thread.
        runBlocking(Dispatchers.IO) { snLicence() }
    }

    private suspend fun snLicence() {
        server.setSnLicence("SN-1", "N", 2)
        assertEquals(2, DataManager.getSnInfoSync("SN-1")!!.availableNumber)
        // a device the clinic has not licensed gets no free uses
        assertEquals(0, DataManager.getSnInfoSync("SN-UNKNOWN")!!.availableNumber)
        // The local database row holds the same count as the server, so getSnInfoSync writes what
        // it fetched.
        assertEquals(2, AppDatabase.instance.wxDao().getSnInfo("SN-1")!!.availableNumber)
    }
}
