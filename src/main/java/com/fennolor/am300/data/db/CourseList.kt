/*
 * Immutable record of a course order: ids, timestamps, group name, total time and a list of
 * CourseUnit entries, parcelled field by field. writeToParcel and createFromParcel must keep the
 * same order: five strings, totalTime, the list size, then each unit as written by CourseUnit
 * itself.
 */
package com.fennolor.am300.data.db

import android.os.Parcel
import android.os.Parcelable

data class CourseList (

     val orderId:String

    ,val createTime:String

    ,val finishedTime:String

    ,val courseGroupId:String

    ,val courseGroupName:String

    ,val totalTime:Int

    ,val courseList: ArrayList<CourseUnit>


) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(createTime)
        dest.writeString(finishedTime)
        dest.writeString(courseGroupId)
        dest.writeString(courseGroupName)
        dest.writeInt(totalTime)
        // The size goes before the units so the reader knows how many CourseUnit records follow; a
        // list of 3 writes 3, then three units.
        dest.writeInt(courseList.size)
        for (courseUnit in courseList) {
            courseUnit.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR: Parcelable.Creator<CourseList>  {
        override fun createFromParcel(parcel: Parcel): CourseList = with(parcel) {
            // The !! throws NullPointerException if a null string is read, so every string
            // property must be non-null when written.
            val orderId = readString()!!
            val createTime = readString()!!
            val finishedTime = readString()!!
            val courseGroupId = readString()!!
            val courseGroupName = readString()!!
            val totalTime = readInt()
            val listSize = readInt()
            val list = ArrayList<CourseUnit>(listSize)
            for (i in 0 until listSize) {
                // Each unit is read from the same parcel, moving its position past that unit's
                // data before the next read.
                list.add(CourseUnit.CREATOR.createFromParcel(parcel))
            }
            CourseList(orderId, createTime, finishedTime, courseGroupId, courseGroupName, totalTime, list)
        }

        override fun newArray(size: Int): Array<CourseList?> {
            return arrayOfNulls(size)
        }
    }


}
