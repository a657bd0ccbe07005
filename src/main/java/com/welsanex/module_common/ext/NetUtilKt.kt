/*
 * Turns BaseResp results into exceptions and runs request blocks that report any failure by toast
 * on the main thread.
 */
package com.welsanex.module_common.ext

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.welsanex.module_common.BaseResp
import com.lib.common.util.ToastUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun getError(rsp: BaseResp<*>): CustomHttpException? {
    return if (rsp.code == null || rsp.code != 1) {
        // Only code 1 counts as success. Code 150 with a message yields that message, 405 yields
        // an empty message, and any other code, including null, yields the generic server-error
        // text.
        val message = if (rsp.code in 100..199 && !TextUtils.isEmpty(rsp.message)) {
            rsp.message
        } else if (rsp.code != 405) {
            "服务器异常"
        } else {
            ""
        }
        CustomHttpException(message)
    } else {
        null
    }
}

/** getError in the forms the callers write: rsp.error and rsp.getError(). */
val BaseResp<*>.error: CustomHttpException? @JvmName("errorOf") get() = getError(this)

@JvmName("getErrorOf") fun BaseResp<*>.getError() = getError(this)

inline fun <T, R> tryResponse(liveData: MutableLiveData<T>?, block: () -> R) {
    try {
        block()
    } catch (e: Throwable) {
        // Cancellation is rethrown so coroutine cancellation still propagates instead of being
        // shown as a network error.
        if (e is CancellationException) throw e
        // A new Main-dispatcher scope runs the toast and the LiveData value assignment, since
        // setValue must run on the main thread; it is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            val message = if (e is CustomHttpException) {
                e.message ?: ""
            } else {
                "网络异常，请检查网络连接"
            }
            ToastUtil.showMsg(message)
            // Setting null lets observers of the LiveData react to the failure.
            liveData?.value = null
        }
    }
}

/**
 * This overload is the same as the one above without a LiveData to clear; the block's result is
 * discarded in both.
 */
inline fun <R> tryResponse(block: () -> R) {
    try {
        block()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        CoroutineScope(Dispatchers.Main).launch {
            val message = if (e is CustomHttpException) {
                e.message ?: ""
            } else {
                "网络异常，请检查网络连接"
            }
            ToastUtil.showMsg(message)
        }
    }
}
