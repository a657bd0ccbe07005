/*
 * Questionnaire holds a questionnaire's descriptive fields and its ordered sections, and
 * round-trips them through an Android Parcel. writeToParcel and the Parcel constructor must use
 * the same field order, so any change to one must be made in the other too.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Questionnaire(
        var id: String? = null,
        var name: String? = null,
        var category: Int? = 0,
        var applicability: MutableList<String> = mutableListOf(),
        var version: String? = null,
        var description: String? = null,
        var memo: String? = null,
        var satisfaction: String? = null,
        var equation: String? = null,
        var content: MutableList<QuestionnaireItem> = mutableListOf()
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. For category, a flag of 0 gives null;
     * otherwise the next int is the value, so 1 followed by 3 gives category 3.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            mutableListOf<QuestionnaireItem>().apply { for (i in 0 until parcel.readInt())add(QuestionnaireItem.CREATOR.createFromParcel(parcel)) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // A nullable Int is written as a presence flag and then, only when present, the value
        // itself.
        parcel.writeInt(category?.let { 1 } ?: 0)
        category?.let { parcel.writeInt(it) }
        parcel.writeStringList(applicability)
        parcel.writeString(version)
        parcel.writeString(description)
        parcel.writeString(memo)
        parcel.writeString(satisfaction)
        parcel.writeString(equation)
        // The count tells the reader how many times to call QuestionnaireItem.CREATOR, since the
        // item data follows inline with no separators.
        parcel.writeInt(content.size)
        content.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable framework can find it when rebuilding a
     * Questionnaire.
     */
    companion object CREATOR : Parcelable.Creator<Questionnaire> {
        override fun createFromParcel(parcel: Parcel): Questionnaire {
            return Questionnaire(parcel)
        }

        override fun newArray(size: Int): Array<Questionnaire?> {
            return arrayOfNulls(size)
        }
    }

}
