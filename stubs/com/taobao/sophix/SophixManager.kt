// Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.sophix, not served): only what the app
// calls. No patch service exists here, so a query loads no patch.
package com.taobao.sophix

import android.util.Log

class SophixManager private constructor() {
    fun queryAndLoadNewPatch() {
        Log.i("Sophix", "no patch service: no patch loaded")
    }

    companion object {
        private val instance = SophixManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
