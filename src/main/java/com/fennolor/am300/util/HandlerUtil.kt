/*
 * Holds a lazily created main-thread Handler and a lazily created Handler that runs on its own
 * background HandlerThread.
 */
package com.fennolor.am300.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object HandlerUtil {
    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    val secondHandler: Handler by lazy {
        createThreadHandler("AM2000A")
    }


    fun createThreadHandler(name: String): Handler {
        val handerThread = HandlerThread(name)
        // The thread must be started before its looper is read; each call starts a new thread.
        handerThread.start()
        return Handler(handerThread.looper)
    }


}
