/*
 * Parcelable record of one multimedia entry for a user, with defaults so it can be built empty;
 * writeToParcel and the nested Creator must stay in step.
 */
package com.fennolor.am300.data.db

import android.os.Parcel
import android.os.Parcelable

data class MultiMediaRecord(
    var recordUUID: String = "",
    var userId: String = "",
    var time: String = "",
    var type: Int = 0,
    var score: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three strings then two ints; createFromParcel reads them in this same order, so
     * reordering either side mixes up the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recordUUID)
        out.writeString(userId)
        out.writeString(time)
        out.writeInt(type)
        out.writeInt(score)
    }

    class Creator : Parcelable.Creator<MultiMediaRecord> {
        override fun createFromParcel(parcel: Parcel): MultiMediaRecord {
            // Each !! throws if a string is read back as null, even though the constructor's
            // defaults are empty strings.
            return MultiMediaRecord(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MultiMediaRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiMediaRecord> = Creator()
    }

}
