/*
 * Holds one page of CourseGroupUnit entries along with its paging counters, and copies both
 * through an Android Parcel. The four counters are written first, then the unit count, then each
 * unit's own data. createFromParcel reads them back in that same sequence.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseGroup(

    val pageNum: Int,
    val totalPages: Int,
    val totalSize: Int,
    val pageSize: Int,
    val content: List<CourseGroupUnit>

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageNum)
        parcel.writeInt(totalPages)
        parcel.writeInt(totalSize)
        parcel.writeInt(pageSize)
        parcel.writeInt(content.size)
        content.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseGroup> {
        override fun createFromParcel(parcel: Parcel): CourseGroup {
            // Reading the counters into locals before building the list keeps the parcel position
            // in step with the write order.
            val pageNum = parcel.readInt()
            val totalPages = parcel.readInt()
            val totalSize = parcel.readInt()
            val pageSize = parcel.readInt()
            return CourseGroup(
                pageNum,
                totalPages,
                totalSize,
                pageSize,
                ArrayList<CourseGroupUnit>().apply {
                    // For an empty page the count is 0, so repeat runs zero times and an empty
                    // ArrayList is returned.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(CourseGroupUnit.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CourseGroup?> {
            return arrayOfNulls(size)
        }
    }
}
