package com.welsanex.kangfu.util

object Util {
    /** The system property (android.os.SystemProperties), or defaultValue when it is empty or can't be read. */
    fun getSystemProperties(key: String, defaultValue: String): String = try {
        val value = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
        if (value.isNullOrEmpty()) defaultValue else value
    } catch (e: Exception) {
        defaultValue
    }
}
