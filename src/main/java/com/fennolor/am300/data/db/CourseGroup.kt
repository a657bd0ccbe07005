/*
 * Holds one course group of an order, with its list of course items, and passes it between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order: six strings, three ints, a count-prefixed CourseItem list, an int flag, two
 * strings and a final int. Equality and hashing use only orderId, replacing the data-class
 * versions, so groups from the same order compare equal.
 */
package com.fennolor.am300.data.db

import android.os.Parcel
import android.os.Parcelable

data class CourseGroup(
    val userId: String,
    val orderId: String,
    val courseGroupId: String,
    val createTime: String,
    var finishedTime: String?,
    val courseGroupName: String,
    val totalTime: Int,
    var status: Int,
    val type: Int,
    val courseList: List<CourseItem>,
    val isOld: Boolean = false,
    val code: String,
    val prescriptionName: String = "",
    val stepOrder: Int = 0
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (other !is CourseGroup) {
            return false
        }
        return orderId == other.orderId
    }

    override fun hashCode(): Int = orderId.hashCode()

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseGroup> = Creator()
    }

    class Creator : Parcelable.Creator<CourseGroup> {
        override fun createFromParcel(parcel: Parcel): CourseGroup {
            // The !! calls throw a NullPointerException if a non-null string slot holds null;
            // finishedTime is the only string read without one.
            return CourseGroup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                ArrayList<CourseItem>().apply {
                    // Reads the count first, then one CourseItem per entry; a count of 2 gives two
                    // createFromParcel calls on the same parcel.
                    repeat(parcel.readInt()) { add(CourseItem.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CourseGroup>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(orderId)
        parcel.writeString(courseGroupId)
        parcel.writeString(createTime)
        parcel.writeString(finishedTime)
        parcel.writeString(courseGroupName)
        parcel.writeInt(totalTime)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeInt(courseList.size)
        courseList.forEach { it.writeToParcel(parcel, flags) }
        // Writes true as 1 and false as 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isOld) 1 else 0)
        parcel.writeString(code)
        parcel.writeString(prescriptionName)
        parcel.writeInt(stepOrder)
    }
}
