/*
 * Typed reads and writes on one private SharedPreferences file, opened from App.context when the
 * bridge is built.
 */
package com.fennolor.am300a.util

import android.content.Context
import com.fennolor.am300a.App

/**
 * The SharedPreferences file [fileName] behind AM300ASp.
 */
class SpBridge(fileName: String) {
    private val sp = App.context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun getLong(name: String, default: Long) = sp.getLong(name, default)
    /**
     * The elvis operator turns the platform's nullable result into a non-null String.
     */
    fun getString(name: String, default: String) = sp.getString(name, default) ?: default
    fun getInt(name: String, default: Int) = sp.getInt(name, default)
    fun getBoolean(name: String, default: Boolean) = sp.getBoolean(name, default)

    fun <T> setValue(name: String, value: T) {
        with(sp.edit()) {
            // The runtime type picks the setter. For example, setValue("n", 3) stores an Int, and
            // getLong("n", 0) then throws ClassCastException. A Float or Double throws
            // IllegalArgumentException before anything is written.
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                else -> throw IllegalArgumentException("Unsupported type.")
            }
            apply()
        }
    }
}
