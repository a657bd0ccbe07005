/*
 * Saves and reads single values in one private SharedPreferences file, opened from the application
 * instance the first time this object is used. put picks the typed setter from the runtime type of
 * the value. get picks the typed getter from the type of the default it is given.
 */
package com.fennolor.am300.util

import android.content.Context

import com.lib.common.BaseApplication

object SPUtil {

    private const val FILE_NAME = "AM300B_SP"
    private val sp = BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun put(key: String, obj: Any?) {
        val editor = sp.edit()
        when(obj) {
            is Boolean -> editor.putBoolean(key, obj)
            is Float -> editor.putFloat(key, obj)
            is Int -> editor.putInt(key, obj)
            is Long -> editor.putLong(key, obj)
            // A null value deletes the key instead of storing anything.
            null -> editor.remove(key)
            else -> editor.putString(key, obj.toString())
        }
        editor.apply()
    }

    fun get(key: String, defaultObj: Any?):Any? {
        return when(defaultObj) {
            is String -> sp.getString(key, defaultObj)
            is Boolean -> sp.getBoolean(key, defaultObj)
            is Float -> sp.getFloat(key, defaultObj)
            is Int -> sp.getInt(key, defaultObj)
            is Long -> sp.getLong(key, defaultObj)
            else -> null
        }
    }
}
