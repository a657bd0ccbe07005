package com.welsanex.module_common.util

import com.lib.common.BaseApplication
import com.lib.common.config.AppConfig

/**
 * Where the app's server and its local files are.
 */
object UrlManager {
    /**
     * The server of the test environment (app_ev 2, chosen in TestSettingActivity): this machine.
     */
    const val TEST_SERVER = "http://127.0.0.1:8090"

    /**
     * The address every endpoint starts from, without a trailing slash: the one stored under
     * newBaseUrl, or the test server in the test environment or when none is stored.
     */
    @JvmStatic
    fun getServerAddress(): String =
        if (AppConfig.getConfigInt(DelegateSharedPre.app_ev, 0) == 2) TEST_SERVER
        else AppConfig.getConfigString(DelegateSharedPre.newBaseUrl, TEST_SERVER)

    val login get() = getServerAddress() + "/pendi/login"
    val serverGetAuthCode get() = getServerAddress() + "/getPendiVerifyCode"
    val register get() = getServerAddress() + "/pendi/regiter"
    val serverForgetPassword get() = getServerAddress() + "/ModifyPassword"
    val wxBindUser get() = getServerAddress() + "/pendi/bindUser"
    val logoutServlet get() = getServerAddress() + "/LogoutServlet"
    val updateUserInfo get() = getServerAddress() + "/pendi/updateUserInfo"
    val getAppUserInfo get() = getServerAddress() + "/pendi/getAppUserInfo"

    fun getUrlVideo() = getServerAddress() + "/api/rehab/v1/patient/video/info"

    private val root: String
        get() = BaseApplication.getInstance().getExternalFilesDir("")!!.absolutePath + "/AM300/"

    /** Record and EMG files, by user and record. */
    val DATA_PATH: String
        get() = root + "data/"

    /** Downloaded documents such as the PDF manuals. */
    val FILE_PATH: String
        get() = root + "file/"
}
