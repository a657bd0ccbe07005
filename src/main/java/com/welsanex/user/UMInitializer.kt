/*
 * Initializes the Umeng SDK at app startup through androidx.startup, off the main thread, and then
 * passes a custom flag bundle to the crash SDK.
 */
package com.welsanex.user

import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import com.uc.crashsdk.export.CrashApi
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UMInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // create returns before initialization finishes, because the work runs on an IO coroutine
        // in a new scope that nothing owns.
        CoroutineScope(Dispatchers.IO).launch {
            initUM(
                context, false,
                "YOUR_UMENG_APP_KEY"
            )
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }

    private fun initUM(
        context: Context, isDebug: Boolean, appkey: String
    ) {
        // Logging follows isDebug, which create passes as false.
        UMConfigure.setLogEnabled(isDebug)
        // 参数2 ：设置appkey
        UMConfigure.init(
            context, appkey, "", UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        var bundle = Bundle().apply {
            putBoolean("mCallNativeDefaultHandler", true)
        }
        CrashApi.getInstance().updateCustomInfo(bundle)
    }

}
