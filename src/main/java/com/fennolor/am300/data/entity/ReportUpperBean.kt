/*
 * ReportUpperBean pairs a report value with a nullable selection flag and round-trips both through
 * a Parcel.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ReportUpperBean(
        val upperValue: String,
        var isChoose: Boolean? = false// 当前报告是否选中
) : Parcelable {
    /**
     * isChoose reads a presence flag and then, when present, a 0 or 1 that becomes the Boolean.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt()?.let { if (it == 0) null else parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(upperValue)
        // false writes 1 then 0, true writes 1 then 1, and null writes only 0.
        parcel.writeInt(isChoose?.let { 1 } ?: 0)
        isChoose?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportUpperBean> {
        override fun createFromParcel(parcel: Parcel): ReportUpperBean {
            return ReportUpperBean(parcel)
        }

        override fun newArray(size: Int): Array<ReportUpperBean?> {
            return arrayOfNulls(size)
        }
    }

}
