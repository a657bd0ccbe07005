package com.welsanex.user

import clinic.ClinicServer
import com.lib.common.config.AppConfig
import com.lib.common.util.Http.HttpManager
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.module_common.util.MD5Util
import com.welsanex.user.entity.GravidaInfo
import com.welsanex.user.entity.User
import com.welsanex.user.source.UserInfoService
import com.welsanex.user.util.DataRepository
import com.welsanex.user.vm.UserInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile save, in a JVM of its own: the user database is opened once per process, on the application of the
 * test that first uses it.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    private val server = ClinicServer().also { it.start() }
    private val phone = "13900003333"
    private val md5 = MD5Util.encryptionString("abc123")

    @Before
    fun setUp() {
        AppConfig.setConfig(DelegateSharedPre.newBaseUrl, server.baseUrl)
        HttpManager.getInstance().init(server.baseUrl)
    }

    private fun registered(): User {
        server.addUser(phone, md5)
        return signIn(phone, md5)!!
    }

    @Test
    fun profileSaveReachesServerAndLocalStore() {
        val user = registered()
        user.name = "李华"; user.height = "165"; user.weight = "55"; user.sex = "F"
        val vm = UserInfoViewModel(UserInfoService(), DataRepository())
        vm.postUserInfo(user, GravidaInfo(user.userId, phone, "3", "EUTHOCIA", "1", "GRAVIDA", "55", "165", ""))
        assertEquals("李华", await(vm.userinfo)?.name)
        vm.getAppUserInfo(phone)
        assertEquals("EUTHOCIA", await(vm.maternityBean)?.rehabInfo?.labourWay)
        val end = System.currentTimeMillis() + 15000
        var stored: User? = null
        // the profile is written to Room from the view model's scope; read again until it is there (a read before
        // the write answers null, so each read waits briefly)
        while (stored?.name != "李华" && System.currentTimeMillis() < end) { stored = await(DataRepository().getUserInfo(user.userId), 500); Thread.sleep(50) }
        assertEquals("165", stored?.height)
    }
}
