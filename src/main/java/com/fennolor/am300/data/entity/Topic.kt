/*
 * Holds one question's answer: its position, the chosen option's index, text and score. It can be
 * passed between Android components inside a Parcel. writeToParcel writes the fields in a fixed
 * order and puts an int flag before each nullable number. CREATOR.createFromParcel reads them back
 * in the same order, so any change to the order or flags must be made in both.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Topic(
    var index: Int? = -1,
    var selectedIndex: Int? = -1,
    var selectedText: String? = null,
    var selectedScore: Float? = -1f
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val index = this.index
        // For example, index 3 writes the ints 1 and 3, while a null index writes only 0.
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        val selectedIndex = this.selectedIndex
        if (selectedIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedIndex)
        }
        // writeString stores null itself, so no presence flag precedes the text.
        parcel.writeString(selectedText)
        val selectedScore = this.selectedScore
        if (selectedScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(selectedScore)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            // Kotlin evaluates these arguments left to right, so each flag is read before its
            // value, and the reads match the write order.
            return Topic(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null
            )
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }

}
