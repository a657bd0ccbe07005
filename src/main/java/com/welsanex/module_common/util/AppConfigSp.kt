/*
 * Property delegate that reads and writes a named AppConfig entry, choosing the typed getter from
 * the runtime type of the default value. Only Int, Long, Boolean and String defaults can be read,
 * and any other type throws on read.
 */
package com.welsanex.module_common.util

import com.lib.common.config.AppConfig
import kotlin.reflect.KProperty

/**
 * 缓存代理
 */
class AppConfigSp<T>(val name: String, private val default: T) {

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Int -> AppConfig.getConfigInt(name, default)
        is Long -> AppConfig.getConfigLong(name, default)
        is Boolean -> AppConfig.getConfigBoolean(name, default)
        is String -> AppConfig.getConfigString(name, default)
        else -> throw IllegalArgumentException("Unsupported type.")
    } as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        AppConfig.setConfig(name, value)
    }
}
