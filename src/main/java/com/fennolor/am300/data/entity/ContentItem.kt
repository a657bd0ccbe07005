/*
 * Holds one record's names, IDs, times, sort position and score, and copies them field by field
 * through an Android Parcel.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ContentItem(
    var prescriptionName: String? = null,
    var totalTime: Int = 0,
    var finishedTime: String? = null,
    var orderId: String? = null,
    var recordId: String? = null,
    var moduleName: String? = null,
    var sort: Int = 0,
    var score: Float = 0f,
    var courseGroupName: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields go out in constructor order, and createFromParcel reads them by position, so
        // adding or reordering a field must change both methods together.
        parcel.writeString(prescriptionName)
        parcel.writeInt(totalTime)
        parcel.writeString(finishedTime)
        parcel.writeString(orderId)
        parcel.writeString(recordId)
        parcel.writeString(moduleName)
        parcel.writeInt(sort)
        parcel.writeFloat(score)
        parcel.writeString(courseGroupName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            // The arguments are read in the exact order they were written. writeString and
            // readString carry null, so the nullable strings survive the round trip, while the Int
            // and Float fields are always present.
            return ContentItem(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
