/*
 * Wraps an optional list of DailCheckData and a total for Parcel transfer, writing a marker for
 * whether the list exists before writing the list itself.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class DailCheckBean(
    var data: List<DailCheckData>? = null,
    var total:Int,
):Parcelable {
    /**
     * The first int is the presence flag: 0 yields a null list, and any other value is followed by
     * a count and that many DailCheckData. total is read last, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        (if (parcel.readInt() == 0) null else arrayListOf<DailCheckData>().apply { List(parcel.readInt()) { add(DailCheckData(parcel)) } }),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null list writes 0 and then total, while two items write 1, 2, both
        // items, then total.
        if (data == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(data!!.size)
            data!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailCheckBean> {
        override fun createFromParcel(parcel: Parcel): DailCheckBean {
            return DailCheckBean(parcel)
        }

        override fun newArray(size: Int): Array<DailCheckBean?> {
            return arrayOfNulls(size)
        }
    }
}
