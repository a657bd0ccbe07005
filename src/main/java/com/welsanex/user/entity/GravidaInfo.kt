/*
 * Holds a user's profile values, all as strings, and implements Parcelable so an instance can be
 * passed between Android components. writeToParcel and Creator.createFromParcel must handle the
 * nine fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.welsanex.user.entity

import android.os.Parcel
import android.os.Parcelable

data class GravidaInfo(

    var userId: String = "",

    var mobilePhone: String?,

    var week: String?,

    var labourWay: String?,

    var pregTime: String?,

    var womanType: String?,

    var weight: String?,

    var height: String?,

    var createdDate: String?

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(userId)
        writeString(mobilePhone)
        writeString(week)
        writeString(labourWay)
        writeString(pregTime)
        writeString(womanType)
        writeString(weight)
        writeString(height)
        writeString(createdDate)
    }

    class Creator : Parcelable.Creator<GravidaInfo> {
        /**
         * A null first string becomes "", which keeps userId non-null; the other eight fields stay
         * nullable.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            GravidaInfo(
                readString() ?: "",
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GravidaInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GravidaInfo> = Creator()
    }
}
