/*
 * Converts between objects and JSON with a fresh Gson built on each call, both directions sharing
 * the date format and optional lenient mode.
 */
package com.welsanex.module_common.ext

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

fun Any.toJson(
    dateFormat: String = "yyyy-MM-dd HH:mm:ss",
    lenient: Boolean = false,
    excludeFields: List<String>? = null
): String {
    val builder = GsonBuilder().setDateFormat(dateFormat)
    if (lenient) builder.setLenient()

    // Exclusion matches on field name alone in any class, so excluding "id" drops every field
    // named id in nested objects too; a null or empty list skips this step.
    if (!excludeFields.isNullOrEmpty()) {
        builder.setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes?): Boolean =
                f != null && excludeFields.contains(f.name)

            override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
        })
    }
    return builder.create().toJson(this)
}

inline fun <reified T> String.toBean(
    dateFormat: String = "yyyy-MM-dd HH:mm:ss",
    lenient: Boolean = false,
): T {
    val builder = GsonBuilder().setDateFormat(dateFormat)
    if (lenient) builder.setLenient()

    val gson = builder.create()
    // The anonymous TypeToken subclass keeps the full reified type, so
    // "[...]".toBean<List<User>>() yields User elements rather than generic maps.
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}
