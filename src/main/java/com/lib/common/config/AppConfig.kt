/*
 * A process-wide store on the "app_config" SharedPreferences file, with typed getters and one
 * setter that picks the type from the value.
 */
package com.lib.common.config

import android.content.Context
import android.content.SharedPreferences
import com.lib.common.BaseApplication

/**
 * The app's persistent key-value store.
 */
object AppConfig {
    /**
     * Looked up again on every use through BaseApplication, so each call needs the application to
     * be attached first.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE)

    @JvmStatic
    fun getConfigInt(name: String, default: Int): Int = sp.getInt(name, default)

    @JvmStatic
    fun getConfigLong(name: String, default: Long): Long = sp.getLong(name, default)

    @JvmStatic
    fun getConfigBoolean(name: String, default: Boolean): Boolean = sp.getBoolean(name, default)

    @JvmStatic
    fun getConfigString(name: String, default: String): String = sp.getString(name, default) ?: default

    /**
     * Stores the value under its own type; null removes the key.
     */
    @JvmStatic
    fun setConfig(name: String, value: Any?) {
        sp.edit().apply {
            when (value) {
                // Types with no case of their own fall to the else branch as text. For example, a
                // Double 2.5 is saved as the String "2.5", which only getConfigString can read.
                null -> remove(name)
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> putString(name, value.toString())
            }
        }.apply()
    }
}
