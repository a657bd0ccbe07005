/*
 * Converts a string list to and from JSON array text with Gson; the TypeToken supplies the generic
 * List<String> type for parsing.
 */
package com.fennolor.am300.data.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringConverters {
    fun stringToObject(value: String): List<String> {
        return Gson().fromJson(
            value,
            object : TypeToken<List<String>>() {}.type)
    }

    fun objectToString(list: List<String>): String {
        return Gson().toJson(list)
    }
}
