/*
 * Holds a course group's settings as mutable properties with defaults, plus lists of course ids
 * and Course objects. Parcelling writes one int and the private Parcel constructor reads that int
 * back, so a parcelled instance comes back through the no-arg constructor with default values.
 */
package com.fennolor.am300.data.db

import android.os.Parcel
import android.os.Parcelable

class CourseGroupOriginal : Parcelable {

    var functionTypeId = 0
    var ordered = 0
    var stepOrder = 0
    var courseGrpId = ""
    var preset = 1

    var finished = 2
    var groupName = ""
    var mark = ""
    var lengthMinute = 20
    var courseNum = ""
    var lengthInSec = ""
    var createTime = ""
    var updateTime = ""
    var orderId = ""
    var courseIds: List<String> = ArrayList()
    var courseList: List<Course> = ArrayList()


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * The companion is named CREATOR so Android's Parcelable machinery finds it as the class's
     * static CREATOR field.
     */
    companion object CREATOR: Parcelable.Creator<CourseGroupOriginal>  {

        override fun createFromParcel(source: Parcel): CourseGroupOriginal {
            return CourseGroupOriginal(source)
        }

        override fun newArray(size: Int): Array<CourseGroupOriginal?> {
            return arrayOfNulls(size)
        }
    }

    constructor() {

    }

    private constructor(source: Parcel) : this() {
        source.readInt()
    }
}
