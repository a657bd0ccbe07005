/*
 * Holds one question: its parent index, position, type, name, option texts and per-option scores,
 * and the chosen index, text and score. It can travel through a Parcel. writeToParcel writes every
 * field in constructor order, with a 0/1 flag before each nullable number.
 * CREATOR.createFromParcel consumes the same sequence, so the two methods must change together or
 * later fields will be read from the wrong offsets.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class TopicItem(
    var parentIndex: Int? = 0,
    var index: Int? = -1,
    var selectedIndex: Int? = -1,
    var selectedText: String? = null,
    var selectedScore: Float? = -1f,
    var name: String? = null,
    var type: Int? = 0,
    var selection: MutableList<String> = mutableListOf(),
    var scores: MutableList<Int> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val parentIndex = this.parentIndex
        if (parentIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentIndex)
        }
        val index = this.index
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
        parcel.writeString(selectedText)
        val selectedScore = this.selectedScore
        if (selectedScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(selectedScore)
        }
        // Like selectedText, name relies on writeString's own null handling rather than a flag.
        parcel.writeString(name)
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        // Only the option texts are written here, and createStringArrayList reads them back as a
        // new list.
        parcel.writeStringList(selection)
        // The scores are written as a count followed by each value. For example, scores [5, 3]
        // writes 2, 5, 3, and an empty list writes only 0.
        parcel.writeInt(scores.size)
        scores.forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopicItem> {
        override fun createFromParcel(parcel: Parcel): TopicItem {
            // Arguments are evaluated left to right, so the flag, value and string reads below
            // follow writeToParcel's order exactly.
            return TopicItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.createStringArrayList()!!,
                mutableListOf<Int>().apply {
                    // The count is read first and then that many ints are added. A count of zero
                    // yields an empty list.
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TopicItem?> {
            return arrayOfNulls(size)
        }
    }
}
