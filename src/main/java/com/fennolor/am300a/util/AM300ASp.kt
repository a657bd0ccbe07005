/*
 * Delegates a property to one named key of the SpBridge store opened with "am300a".
 */
package com.fennolor.am300a.util

import kotlin.reflect.KProperty

class AM300ASp<T>(val name: String, private val defaultValue: T) {

    companion object {
        const val SP_LAST_UPPER_LIMIT = "sp_last_upper_limit"
    }

    private val sp = SpBridge("am300a")

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The typed getter follows the runtime type of defaultValue, so a null default or any type
        // other than Long, String, Int or Boolean throws on each read, while setValue passes the
        // value through without that check.
        return when (defaultValue) {
            is Long -> sp.getLong(name, defaultValue) as T
            is String -> sp.getString(name, defaultValue) as T
            is Int -> sp.getInt(name, defaultValue) as T
            is Boolean -> sp.getBoolean(name, defaultValue) as T
            else -> throw IllegalArgumentException("Unsupported type.")
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        sp.setValue(name, value)
    }
}
