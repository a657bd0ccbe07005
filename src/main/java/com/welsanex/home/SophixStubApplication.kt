/*
 * Stub application that configures hot-patching before the real app runs. In attachBaseContext it
 * gives SophixManager the app version and secret metadata, then initializes it. The nested class,
 * marked with SophixEntry, names AppApplication as the real application.
 */
package com.welsanex.home

import android.content.Context
import com.taobao.sophix.SophixApplication
import com.taobao.sophix.SophixEntry
import com.taobao.sophix.SophixManager

class SophixStubApplication : SophixApplication() {
    private val IDSECRET = "YOUR_SOPHIX_ID_SECRET"
    private val APPSECRET = "YOUR_SOPHIX_APP_SECRET"
    private val RSASECRET = "YOUR_SOPHIX_RSA_SECRET"

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        initSophix()
    }

    private fun initSophix() {
        var appVersion = "0.0.0" //应用版本号，用于补丁版本匹配
        // If the package lookup throws, the exception is dropped and the version stays "0.0.0".
        try {
            appVersion = this.packageManager.getPackageInfo(this.packageName, 0).versionName
        } catch (e: Exception) {
        }
        // Each setter returns the manager, so the settings chain together, and initialize() comes
        // last so that it sees all of them.
        SophixManager.getInstance().setContext(this)
            .setAppVersion(appVersion)
            .setSecretMetaData(IDSECRET, APPSECRET, RSASECRET)
            .setEnableDebug(false)
            .setEnableFullLog()
            .setPatchLoadStatusStub { mode, code, info, handlePatchVersion -> }
            .initialize()
    }

    // Sophix entry that points to the real application class
    @SophixEntry(AppApplication::class)
    internal class RealApplicationStub
}
