/*
 * Provides lazily created Handlers for the main thread and for one named background HandlerThread,
 * plus inline helpers that post blocks to either.
 */
package com.welsanex.kangfu.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object HandlerUtil {
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    @JvmName("mainHandlerOf") fun getMainHandler() = mainHandler
    /**
     * The background thread starts only on first use of this property or postSecond.
     */
    val secondHandler by lazy { createThreadHandler("AM2000A") }

    /**
     * Each call starts a new HandlerThread whose looper keeps running, since nothing here quits
     * it.
     */
    fun createThreadHandler(name: String): Handler {
        val handlerThread = HandlerThread(name)
        handlerThread.start()
        return Handler(handlerThread.looper)
    }
}

inline fun postMain(crossinline block: () -> Unit) {
    HandlerUtil.mainHandler.post { block() }
}

inline fun postSecond(crossinline block: () -> Unit) {
    HandlerUtil.secondHandler.post { block() }
}
