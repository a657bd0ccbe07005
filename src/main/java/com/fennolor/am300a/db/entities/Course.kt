package com.fennolor.am300a.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "course")
data class Course(
    @PrimaryKey @ColumnInfo(name = "CourseUUID") val CourseUUID: String,
    @ColumnInfo(name = "CourseName") val CourseName: String,
    @ColumnInfo(name = "CourseType") val CourseType: String,
    @ColumnInfo(name = "CourseSubType") val CourseSubType: String,
    @ColumnInfo(name = "name_zh") val name_zh: String,
    @ColumnInfo(name = "name_ad") val name_ad: String,
    @ColumnInfo(name = "name_en") val name_en: String,
    @ColumnInfo(name = "ChannelParam") var ChannelParam: List<CourseParam>,
    @ColumnInfo(name = "CourseLength") var CourseLength: Int,
    @ColumnInfo(name = "CreateDate") val CreateDate: String,
    @ColumnInfo(name = "UpdateTime") val UpdateTime: String?,
    @ColumnInfo(name = "Mark") val Mark: String?,
    @ColumnInfo(defaultValue = "0", name = "Status") var Status: Int = 0,
    ) : Serializable {
    /**
     * copy() alone would share the ChannelParam elements. Here each CourseParam is copied too, so
     * editing the clone's params leaves this course unchanged.
     */
    fun clone_2(): Course {
        return copy(ChannelParam = cloneParam())
    }

    private fun cloneParam(): List<CourseParam> {
        val temp = mutableListOf<CourseParam>()
        for (param in ChannelParam) {
            temp.add(param.copy())
        }
        return temp
    }
}
