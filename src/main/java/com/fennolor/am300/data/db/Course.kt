/*
 * Holds one course's training settings plus image, unit and parameter metadata as mutable fields,
 * and makes the class both Parcelable and Serializable. The parcel form carries no field values:
 * writeToParcel writes a single int, and createFromParcel reads it and returns a new default
 * Course. A Course passed through a Parcel therefore arrives with every field at its declared
 * default, such as lengthMinute 5 and finished -1.
 */
package com.fennolor.am300.data.db

import android.os.Parcel
import android.os.Parcelable
import com.fennolor.am300.ui.home.bean.CustomTrain
import java.io.Serializable

class Course() : Parcelable, Serializable {
    var courseId = 0
    var courseItem: CourseItem? = null
    var functionTypeValue = 0
    var muscleType = 0
    var aZoom = 0
    var aTh = 0
    var bZoom = 0
    var bTh = 0

    var pauseTime = 0
    var preseted = 0
    var relax = 0
    var stepOrder = 0
    var customTrain: CustomTrain? = null
    var courseUUID = ""
    var lengthMinute = 5
    var finished = -1

    var courseImageCreateTime = ""
    var courseImageUpdateTime = ""
    var courseImagenameZh = ""
    var courseImagenameAd = ""
    var courseImagenameEn = ""
    var cosUnitId = ""
    var binDataJson = ""
    var cosUnitCreateTime = ""
    var cosUnitUpdateTime = ""
    var unitParmId = ""
    var unitParmList: List<CourseParam> = ArrayList()
    var unitParmCreateTime = ""
    var unitParmUpdateTime = ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Course> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Writes only the int 1; none of the fields declared above are written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<Course> {
        override fun newArray(size: Int): Array<Course?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): Course {
            // Consumes the int written by writeToParcel so the parcel position stays aligned for
            // anything read after this Course.
            source.readInt()
            return Course()
        }
    }
}
