/*
 * Holds one dated pair of muscle readings and flattens it to a Parcel as a nullable string
 * followed by two floats.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class DailCheckData(
    var date: String? = null,
    var fastMuscle:Float = 0f,
    var synthesisMuscle:Float = 0f
):Parcelable{
    /**
     * Reads date and then the two floats, in the order writeToParcel writes them. DailCheckBean
     * calls this once per list entry on its shared Parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeFloat(fastMuscle)
        parcel.writeFloat(synthesisMuscle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailCheckData> {
        override fun createFromParcel(parcel: Parcel): DailCheckData {
            return DailCheckData(parcel)
        }

        override fun newArray(size: Int): Array<DailCheckData?> {
            return arrayOfNulls(size)
        }
    }
}
