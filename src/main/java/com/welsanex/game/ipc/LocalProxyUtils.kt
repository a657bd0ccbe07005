package com.welsanex.game.ipc

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

object LocalProxyUtils {
    /** An [type] that forwards every call to [base] (a local service or a binder proxy); null without a base. */
    @Suppress("UNCHECKED_CAST")
    fun <T> genProxy(type: Class<T>, base: Any?): T? {
        base ?: return null
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            try {
                method.invoke(base, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as T
    }
}
