/*
 * Room type converters that store list fields as JSON text through JsonUtil and read them back.
 * Each revert passes a Gson TypeToken so the element type survives generic erasure. A null list is
 * written as an empty string, and any revert that gets null from JsonUtil returns an empty list.
 */
package com.fennolor.am300a.db.converter

import androidx.room.TypeConverter
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.CourseEmg
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CourseParam
import com.google.gson.reflect.TypeToken
import com.welsanex.kangfu.util.JsonUtil

class Converter {
    /**
     * Room picks this converter from the parameter and return types.
     */
    @TypeConverter
    fun courseParamConvert(params: List<CourseParam>?): String {
        return if (params != null) JsonUtil.toJson(params) else ""
    }

    @TypeConverter
    fun courseParamRevert(json: String): List<CourseParam> {
        // The anonymous TypeToken subclass captures List<CourseParam> as a full generic type.
        return JsonUtil.fromJson(json, object : TypeToken<List<CourseParam>>() {}.type) ?: emptyList()
    }

    @TypeConverter
    fun stringConvert(params: List<String>?): String {
        return if (params != null) JsonUtil.toJson(params) else ""
    }

    @TypeConverter
    fun stringRevert(json: String): List<String> {
        return JsonUtil.fromJson(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
    }

    @TypeConverter
    fun courseEmgRevert(json: String): List<CourseEmg> {
        return JsonUtil.fromJson(json, object : TypeToken<List<CourseEmg>>() {}.type) ?: emptyList()
    }

    @TypeConverter
    fun courseEmgConvert(params: List<CourseEmg>?): String {
        return if (params != null) JsonUtil.toJson(params) else ""
    }

    @TypeConverter
    fun courseImageRevert(json: String): List<CourseImage> {
        return JsonUtil.fromJson(json, object : TypeToken<List<CourseImage>>() {}.type) ?: emptyList()
    }

    @TypeConverter
    fun courseImageConvert(params: List<CourseImage>?): String {
        return if (params != null) JsonUtil.toJson(params) else ""
    }

    @TypeConverter
    fun courseConvert(params: Course?): String {
        return ""
    }

    @TypeConverter
    fun courseRevert(json: String): Course? {
        return null
    }
}
