/*
 * Holds one answered survey for a patient, with its answer contents and an upload flag, and makes
 * it Parcelable by hand. writeToParcel emits the fields in a fixed order, and the nested Creator
 * reads them back in exactly that order, since a Parcel carries no field names. Nullable
 * primitives are preceded by a presence marker, and the content list is preceded by its length.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class QuestionResult(
        var id: String? = null,
        var surveyId: String? = null,
        var surveyName: String? = null,
        var name: String? = null,
        var surveyCategory: Int? = 0,
        var surveyVersion: String? = null,
        var patientId: String? = null,
        var patientName: String? = null,
        var source: String? = null,
        var createTime: String? = null,
        var satisfaction: String? = null,
        var score: String? = null, //各项答案总分之和
        var content: MutableList<Content> = mutableListOf(),//问题内容
        var isUpload: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(surveyId)
        out.writeString(surveyName)
        out.writeString(name)
        // A leading 0 marks null, with no value following; otherwise 1 comes before the value, so
        // category 3 is written as 1, 3.
        if (surveyCategory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(surveyCategory!!)
        }
        out.writeString(surveyVersion)
        out.writeString(patientId)
        out.writeString(patientName)
        out.writeString(source)
        out.writeString(createTime)
        out.writeString(satisfaction)
        out.writeString(score)
        // The count goes first so the reader knows how many Content entries follow; each entry
        // must read back exactly what its own writeToParcel wrote, or every later field shifts.
        out.writeInt(content.size)
        for (con in content) {
            con.writeToParcel(out, flags)
        }
        if (isUpload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean becomes a marker plus 0 or 1: true is written as 1, 1; false as 1, 0;
            // null as just 0.
            out.writeInt(if (isUpload!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<QuestionResult> {
        override fun createFromParcel(parcel: Parcel): QuestionResult {
            // Kotlin evaluates the arguments left to right, which keeps these reads in the same
            // order as the writes above.
            return QuestionResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    MutableList(parcel.readInt()) {
                        Content.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuestionResult?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionResult> = Creator()
    }
}
