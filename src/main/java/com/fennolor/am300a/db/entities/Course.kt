package com.fennolor.am300a.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Status defaults to 0 both in Kotlin and in the column schema, so rows inserted without it read
 * back as 0.
 */
@Entity(tableName = "course")
data class Course(
    @PrimaryKey @ColumnInfo(name = "CourseUUID") val courseUUID: String,
    @ColumnInfo(name = "CourseName") val courseName: String,
    @ColumnInfo(name = "CourseType") val courseType: String,
    @ColumnInfo(name = "CourseSubType") val courseSubType: String,
    @ColumnInfo(name = "name_zh") val name_zh: String,
    @ColumnInfo(name = "name_ad") val name_ad: String,
    @ColumnInfo(name = "name_en") val name_en: String,
    @ColumnInfo(name = "ChannelParam") var channelParam: MutableList<CourseParam>,
    @ColumnInfo(name = "CourseLength") var courseLength: Int,
    @ColumnInfo(name = "CreateDate") val createDate: String,
    @ColumnInfo(name = "UpdateTime") val updateTime: String?,
    @ColumnInfo(name = "Mark") val mark: String?,
    @ColumnInfo(defaultValue = "0", name = "Status") var status: Int = 0,
    ) : Serializable {
    /**
     * A plain copy() would share the channelParam list, so this gives the clone its own list.
     */
    fun clone_2(): Course {
        return copy(channelParam = cloneParam())
    }

    /**
     * Builds a new list from each element's copy(), so adding or replacing params in the clone
     * leaves the original untouched.
     */
    private fun cloneParam(): MutableList<CourseParam> {
        val temp = mutableListOf<CourseParam>()
        for (param in channelParam) {
            temp.add(param.copy())
        }
        return temp
    }
}
