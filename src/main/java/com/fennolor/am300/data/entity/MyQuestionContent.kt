/*
 * Holds one page of MyQuestion items with their paging numbers and parcels them. writeToParcel
 * writes the four paging fields as flag-value pairs, then the list size, then each item's fields
 * inline. createFromParcel reads back in that same order and rebuilds the list by calling
 * MyQuestion.CREATOR once per counted item. A change to the field order here or in MyQuestion must
 * be made on both the write side and the read side.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class MyQuestionContent(
    var pageNum: Int? = 0,
    var pageSize: Int? = 0,
    var totalSize: Int? = 0,
    var totalPages: Int? = 0,
    var content: MutableList<MyQuestion> = mutableListOf(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable number is written as a presence flag, followed by the value when present
        pageNum?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        pageSize?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        totalSize?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        totalPages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The count tells createFromParcel how many items follow; an empty list writes 0 and
        // nothing after it.
        parcel.writeInt(content.size)

        for (i in 0 until content.size) {
            // Items are written without any class header, so reading must go through
            // MyQuestion.CREATOR directly.
            content[i].writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyQuestionContent> {
        override fun createFromParcel(parcel: Parcel): MyQuestionContent {
            return MyQuestionContent(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { count ->
                    val list = mutableListOf<MyQuestion>()
                    // For example, a count of 2 calls createFromParcel twice, and each call
                    // consumes one item's fields from the shared parcel position.
                    for (i in 0 until count) {
                        list.add(MyQuestion.CREATOR.createFromParcel(parcel))
                    }
                    list
                })
        }

        override fun newArray(size: Int): Array<MyQuestionContent?> {
            return arrayOfNulls(size)
        }
    }
}
