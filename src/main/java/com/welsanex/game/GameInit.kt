/*
 * Stores the context once and records whether the current process is the package's ":game"
 * process. It also sets ServiceManagerNative.SERVICE_CP_AUTH from the package name, and every
 * later call returns early.
 */
package com.welsanex.game

import android.annotation.SuppressLint
import android.content.Context
import com.lib.common.util.Util
import android.util.Log
import com.welsanex.game.ipc.ServiceManagerNative

object GameInit {

    @SuppressLint("StaticFieldLeak")
    lateinit var context: Context

    private var isStartUp = false
    var isGameProcess = false

    fun init(context: Context) {
        if (isStartUp)
            return
        Log.d("GameInit", "init")
        GameInit.context = context

        // For package com.example the game process name is "com.example:game".
        if (Util.getProcessName(context) == context.packageName + ":game")
            isGameProcess = true

        ServiceManagerNative.SERVICE_CP_AUTH = "${context.packageName}.game.service.BinderProvider"

        isStartUp = true
    }

}
