/*
 * Carries one course-group order with its list of CourseGroups and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the scalar fields, then the list size, then
 * each CourseGroups through that class's own writeToParcel. The Parcel constructor, reached
 * through CREATOR, reads the values back in exactly that order, so the two sides must change
 * together.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseGroupUnit(
    val orderId: String,
    val createTime: String,
    val finishedTime: String?,
    val courseGroupId: String,
    val courseGroupName: String,
    val totalTime: Int,
    val status: Int,
    val courseList: List<CourseGroups>
):Parcelable {
    /**
     * Reads fields in write order, then rebuilds the list by reading the count n and then n nested
     * CourseGroups from the same Parcel; for example, a count of 3 consumes three entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        arrayListOf<CourseGroups>().apply { List(parcel.readInt()) { add(CourseGroups(parcel)) } }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(orderId)
            writeString(createTime)
            writeString(finishedTime)
            writeString(courseGroupId)
            writeString(courseGroupName)
            writeInt(totalTime)
            writeInt(status)
            writeInt(courseList.size)
            courseList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseGroupUnit> {
        override fun createFromParcel(parcel: Parcel): CourseGroupUnit {
            return CourseGroupUnit(parcel)
        }

        override fun newArray(size: Int): Array<CourseGroupUnit?> {
            return arrayOfNulls(size)
        }
    }
}
