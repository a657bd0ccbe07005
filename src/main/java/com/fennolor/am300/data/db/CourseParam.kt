/*
 * Holds one channel's stimulation parameters, all as strings, and supports shallow copying through
 * clone, which conversionCourseImage uses to duplicate parameter lists. Its Parcelable form writes
 * and reads a single int.
 */
package com.fennolor.am300.data.db

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CourseParam : Parcelable, Cloneable, Serializable {
    /**
     * Object.clone copies the field references; since every field is an immutable String, the copy
     * can be changed without touching the original.
     */
    public override fun clone(): CourseParam {
        return super.clone() as CourseParam
    }

    var channel: String = ""

    var frequency: String = ""

    var fulseWidth: String = ""

    var upTime: String = ""

    var downTime: String = ""

    var workTime: String = ""

    var offTime: String = ""

    var trWave: String = ""

    var trPower: String = ""


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR: Parcelable.Creator<CourseParam>  {

        override fun createFromParcel(source: Parcel): CourseParam {
            return CourseParam(source)
        }

        override fun newArray(size: Int): Array<CourseParam?> {
            return arrayOfNulls(size)
        }
    }

    constructor() {

    }

    private constructor(source: Parcel) : this() {
        source.readInt()
    }

}
