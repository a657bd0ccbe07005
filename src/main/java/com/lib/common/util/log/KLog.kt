/*
 * Thin wrappers over android.util.Log that accept null tags and messages.
 */
package com.lib.common.util.log

import android.util.Log

/**
 * The app's logger over android.util.Log; a null tag logs under "KLog".
 */
object KLog {
    private const val TAG = "KLog"

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        // A null msg prints as the text "null", through Kotlin's nullable toString.
        Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        Log.w(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, tr: Throwable? = null) {
        Log.e(tag ?: TAG, msg.toString(), tr)
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}
