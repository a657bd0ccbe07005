/*
 * Serves as the coroutine exception handler for report uploads, registered under the given key; it
 * only prints each uncaught exception's stack trace.
 */
package com.welsanex.user.vm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

//UploadReports出错
class UploadReportsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
