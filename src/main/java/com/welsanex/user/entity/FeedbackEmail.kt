/*
 * Holds one feedback entry of nullable strings and implements Parcelable, writing the four fields
 * in declaration order for Creator to read back in the same order.
 */
package com.welsanex.user.entity

import android.os.Parcel
import android.os.Parcelable

data class FeedbackEmail(
    var email: String? = null,
    var feedback: String? = null,
    var createdDate: String? = null,
    var mobilePhone: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(feedback)
        parcel.writeString(createdDate)
        parcel.writeString(mobilePhone)
    }


    class Creator : Parcelable.Creator<FeedbackEmail> {
        override fun createFromParcel(parcel: Parcel): FeedbackEmail {
            // readString may yield null, which fits the nullable properties, so nulls survive a
            // round trip unchanged.
            return FeedbackEmail(parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<FeedbackEmail?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackEmail> = Creator()
    }
}
