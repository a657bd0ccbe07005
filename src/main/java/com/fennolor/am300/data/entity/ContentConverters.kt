/*
 * Converts between a JSON array string and a Content list using Gson.
 */
package com.fennolor.am300.data.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContentConverters {
    fun stringToObject(value: String): List<Content> {
        // The anonymous TypeToken keeps the generic element type, so Gson builds Content objects.
        val listType = object : TypeToken<List<Content>>() {}.type
        return Gson().fromJson(value, listType)
    }

    fun objectToString(list: List<Content>): String {
        return Gson().toJson(list)
    }
}
