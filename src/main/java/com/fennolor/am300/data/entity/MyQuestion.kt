/*
 * Holds one MyQuestion record and flattens it into an Android Parcel. writeToParcel and
 * createFromParcel must stay in lockstep: two strings, then templateType as a flag-value pair,
 * then four strings, then both dates as Serializable objects. MyQuestionContent depends on this
 * exact layout because it writes and reads these items inline.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class MyQuestion(
    var id: String? = null,
    var templateId: String? = null,
    var templateType: Int? = null,
    var score: String? = null,
    var answerUrl: String? = null,
    var version: String? = null,
    var deviceSn: String? = null,
    var createTime: Date? = null,
    var updateTime: Date? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(templateId)
        // presence flag, followed by the value when present
        templateType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(score)
        parcel.writeString(answerUrl)
        parcel.writeString(version)
        parcel.writeString(deviceSn)
        // Dates go through Java serialization; a null date is written as null and read back as
        // null through the Date? cast.
        parcel.writeSerializable(createTime)
        parcel.writeSerializable(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyQuestion> {
        override fun createFromParcel(parcel: Parcel): MyQuestion {
            // Arguments are read in the order they were written. templateType reads a flag first
            // and reads the value only when the flag is nonzero: for example, 1,7 gives 7 and 0
            // gives null.
            return MyQuestion(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<MyQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
