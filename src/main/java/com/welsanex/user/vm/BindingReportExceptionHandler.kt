/*
 * A coroutine exception handler, registered under the key passed in, that only prints the stack
 * trace of an uncaught exception and changes no state.
 */
package com.welsanex.user.vm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BindingReportExceptionHandler(key: CoroutineExceptionHandler.Key):CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.printStackTrace()
    }

}
