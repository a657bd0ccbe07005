/*
 * Carries one course entry between Android components as a Parcelable: writeToParcel flattens its
 * five fields and the nested Creator rebuilds them in the same order.
 */
package com.fennolor.am300.data.db

import android.os.Parcel
import android.os.Parcelable

data class CourseUnit(
    val courseId: String,
    val courseName: String,
    val time: Int,
    val courseType: Int, // 类型
    val order: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the two strings first, then the three ints; createFromParcel must read them back in
     * exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(courseId)
        out.writeString(courseName)
        out.writeInt(time)
        out.writeInt(courseType)
        out.writeInt(order)
    }

    class Creator : Parcelable.Creator<CourseUnit> {
        /**
         * Each !! makes unparceling throw if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): CourseUnit {
            return CourseUnit(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CourseUnit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseUnit> = Creator()
    }
}
