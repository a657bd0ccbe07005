// Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.sophix, not served): only what the app
// calls. No patch service exists here, so initialising loads nothing and a query loads no patch.
package com.taobao.sophix

import android.content.Context
import android.util.Log

class SophixManager private constructor() {
    fun interface PatchLoadStatusListener {
        fun onLoad(mode: Int, code: Int, info: String, handlePatchVersion: Int)
    }

    private var listener: PatchLoadStatusListener? = null

    fun setContext(context: Context) = this

    fun setAppVersion(version: String) = this

    fun setSecretMetaData(idSecret: String, appSecret: String, rsaSecret: String) = this

    fun setEnableDebug(debug: Boolean) = this

    fun setEnableFullLog() = this

    fun setPatchLoadStatusStub(listener: PatchLoadStatusListener) = apply { this.listener = listener }

    fun initialize() {
        Log.i("Sophix", "no patch service: running the installed code")
    }

    fun queryAndLoadNewPatch() {
        Log.i("Sophix", "no patch service: no patch loaded")
    }

    companion object {
        private val instance = SophixManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
