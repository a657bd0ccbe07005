/*
 * Describes one course inside a group (id, name, time, type and order) and flattens it to a Parcel
 * as two strings followed by three ints.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseGroups(
    val courseId:String,
    val courseName:String,
    val time:Int,
    val courseType:Int,
    val order:Int
):Parcelable{
    /**
     * Reads in the same order that writeToParcel writes. CourseGroupUnit calls this directly on
     * its shared Parcel, so each instance consumes exactly its five values and leaves the position
     * at the next entry.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(courseId)
            writeString(courseName)
            writeInt(time)
            writeInt(courseType)
            writeInt(order)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseGroups> {
        override fun createFromParcel(parcel: Parcel): CourseGroups {
            return CourseGroups(parcel)
        }

        override fun newArray(size: Int): Array<CourseGroups?> {
            return arrayOfNulls(size)
        }
    }
}
