/*
 * Backs Kotlin properties with the shared preferences file named default, storing the entry under
 * name. The runtime type of default on reads, or of value on writes, picks the typed getter or
 * putter. javaGetValue and javaSetValue give the same access without delegate syntax.
 */
package com.fennolor.am300.util

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

class Preference<T>(
        val context: Context,
        val name: String,
        val default: T
) {
    /**
     * Opened on first access, so building a Preference does not touch storage.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("default", Context.MODE_PRIVATE)
    }
    fun javaGetValue():T{
        return findPreference(name,default)
    }
    fun javaSetValue(value:T){
        putPreference(name,value)
    }
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(name, value)


    @Suppress("UNCHECKED_CAST")
    private fun findPreference(name: String, default: T): T = with(prefs) {
        // For example, a default of 0 selects getInt. A null default or any unlisted type throws.
        // A stored value of a different type makes SharedPreferences throw ClassCastException.
        val res: Any = when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> throw IllegalArgumentException("This type can be saved into Preferences")
        }
        res as T
    }

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    private fun putPreference(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("This type can't be saved into Preferences")
        }.apply()
    }
}
