/*
 * Holds one page of content items plus paging counts and lets Android pass it through a Parcel.
 * The Parcel constructor and writeToParcel must handle the fields in exactly the same order,
 * because a Parcel stores no field names. CREATOR is what the platform calls to rebuild the object
 * from that stream.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class EvaluationRecordBean(
    var pageNum: Int? = 0,
    var pageSize: Int? = 0,
    var totalSize: String? = null,
    var totalPages: Int? = 0,
    var content: List<ContentItem>? = null
):Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The item count comes right after the presence flag. Each item is rebuilt by
            // ContentItem's own creator, so its layout must match what ContentItem.writeToParcel
            // writes.
            val size = parcel.readInt()
            val list = ArrayList<ContentItem>(size)
            for (i in 0 until size) {
                list.add(ContentItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pageNum?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        pageSize?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // No presence flag here, because writeString and readString carry null themselves.
        parcel.writeString(totalSize)
        totalPages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Writes the flag, then the count, then each item inline, so two items give 1, 2, item0,
        // item1.
        content?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (e in it) {
                e.writeToParcel(parcel,flags)
            }
        } ?: parcel.writeInt(0)


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvaluationRecordBean> {
        override fun createFromParcel(parcel: Parcel): EvaluationRecordBean {
            return EvaluationRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<EvaluationRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
