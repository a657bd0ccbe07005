/*
 * Room type converters that store lists of course, course-parameter, treatment-detail and
 * prescription image objects as JSON text in one column and rebuild them on read. Each list type
 * has a Convert/Revert pair. Convert serialises through JsonUtil.toJson, and Revert parses with a
 * Gson TypeToken and falls back to an empty ArrayList.
 */
package com.fennolor.am300.data.source.converter

import androidx.room.TypeConverter
import com.fennolor.am300.data.db.CourseItem
import com.fennolor.am300.data.db.CourseParam
import com.fennolor.am300.data.db.Prescription
import com.fennolor.am300.data.db.TreatDetail
import com.google.gson.reflect.TypeToken
import com.lib.common.util.JsonUtil
import java.lang.reflect.Type

class DbConverter {

    @TypeConverter
    fun courseParamConvert(params: List<CourseParam>?): String {
        // A null list is written as an empty string, not SQL NULL, so null comes back from the
        // Revert side as an empty list.
        return if (params != null) JsonUtil.toJson(params) else ""
    }

    @TypeConverter
    fun courseParamRevert(json: String?): List<CourseParam> {
        // The anonymous TypeToken subclass keeps the CourseParam element type at runtime despite
        // erasure, so Gson builds CourseParam objects instead of generic maps.
        val type: Type = object : TypeToken<List<CourseParam>>(){}.type
        // A null column is parsed as an empty string, and any null parse result becomes an empty
        // mutable list, so callers get a non-null list.
        return JsonUtil.fromJson(json ?: "", type) ?: ArrayList()
    }

    @TypeConverter
    fun courseItemConvert(params: List<CourseItem>?): String {
        return if (params != null) JsonUtil.toJson(params) else ""
    }

    @TypeConverter
    fun courseItemRevert(json: String?): List<CourseItem> {
        val type: Type = object : TypeToken<List<CourseItem>>(){}.type
        return JsonUtil.fromJson(json ?: "", type) ?: ArrayList()
    }

    @TypeConverter
    fun treatDetailItemConvert(params: List<TreatDetail.Course>?): String {
        return if (params != null) JsonUtil.toJson(params) else ""
    }

    @TypeConverter
    fun treatDetailItemRevert(json: String?): List<TreatDetail.Course> {
        val type: Type = object : TypeToken<List<TreatDetail.Course>>(){}.type
        return JsonUtil.fromJson(json ?: "", type) ?: ArrayList()
    }

    @TypeConverter
    fun prescriptionCourseGrpImgConvert(params: List<Prescription.CourseGrpImg>?): String {
        return if (params != null) JsonUtil.toJson(params) else ""
    }

    @TypeConverter
    fun prescriptionCourseGrpImgRevert(json: String?): List<Prescription.CourseGrpImg> {
        val type: Type = object : TypeToken<List<Prescription.CourseGrpImg>>(){}.type
        return JsonUtil.fromJson(json ?: "", type) ?: ArrayList()
    }

    @TypeConverter
    fun prescriptionCourseImgConvert(params: List<Prescription.CourseImg>?): String {
        return if (params != null) JsonUtil.toJson(params) else ""
    }

    @TypeConverter
    fun prescriptionCourseImgRevert(json: String?): List<Prescription.CourseImg> {
        val type: Type = object : TypeToken<List<Prescription.CourseImg>>(){}.type
        return JsonUtil.fromJson(json ?: "", type) ?: ArrayList()
    }
}
