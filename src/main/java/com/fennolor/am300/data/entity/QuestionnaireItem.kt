/*
 * QuestionnaireItem is one section of a Questionnaire, holding its topics, and its parcel data is
 * written inline inside the parent's. The nullable index and type each go out as a presence flag
 * and then the value, and topics go out as a count followed by each Item's own parcel data.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireItem(
        var index: Int? = 0,
        var name: String? = null,
        var memo: String? = null,
        var type: Int? = 0,
        var equation: String? = null,
        var topics: MutableList<Item> = mutableListOf()
) : Parcelable {
    /**
     * Must mirror writeToParcel exactly: index flag and value, name, memo, type flag and value,
     * equation, topic count, then the topics.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            mutableListOf<Item>().apply { for (i in 0 until parcel.readInt())add(Item.CREATOR.createFromParcel(parcel)) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An index of 2 writes 1 and then 2. A null index writes only 0, which reads back as null.
        parcel.writeInt(index?.let { 1 } ?: 0)
        index?.let { parcel.writeInt(it) }
        parcel.writeString(name)
        parcel.writeString(memo)
        parcel.writeInt(type?.let { 1 } ?: 0)
        type?.let { parcel.writeInt(it) }
        parcel.writeString(equation)
        parcel.writeInt(topics.size)
        topics.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireItem> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireItem {
            return QuestionnaireItem(parcel)
        }

        override fun newArray(size: Int): Array<QuestionnaireItem?> {
            return arrayOfNulls(size)
        }
    }

}
