/*
 * Lets a suspend function obtained by reflection be called from coroutine code.
 */
package com.welsanex.kangfu.util

import java.lang.reflect.Method

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Appends the current continuation as the last argument, as a suspend method's JVM signature
 * expects. If the method returns COROUTINE_SUSPENDED, the caller suspends until the continuation
 * resumes; otherwise the value is returned directly.
 */
suspend fun Method.invokeSuspend(obj: Any?, vararg args: Any?): Any? {
    return suspendCoroutineUninterceptedOrReturn { cont ->
        invoke(obj, *args, cont)
    }
}

/**
 * Array form for callers that hold the arguments in an array; it spreads them into the vararg
 * version.
 */
@JvmName("invokeSuspendArray")
suspend fun invokeSuspend(method: Method, obj: Any?, args: Array<out Any?>): Any? = method.invokeSuspend(obj, *args)
