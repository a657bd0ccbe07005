/*
 * Carries a page of TreatmentItem records with paging details, week and total size, and parcels
 * them. Nullable pageNum and content are each preceded by a 0/1 presence int, because writeInt
 * cannot encode null. Items are written inline, and createFromParcel reads them back by calling
 * TreatmentItem.CREATOR directly in the same order.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class TreatmentRecordBean(
    var pageNum: Int? = 0,
    var pageSize: String? = null,
    var week: String? = null,
    var totalSize: String? = null,
    var content: List<TreatmentItem>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, pageNum = 3 writes 1 then 3, while null writes only 0.
        if (pageNum == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(pageNum!!)
        }
        dest.writeString(pageSize)
        dest.writeString(week)
        dest.writeString(totalSize)
        // A null list writes only 0. An empty list writes 1 then size 0 and reads back as an empty
        // list, not null.
        if (content == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(content!!.size)
            for (i in 0 until content!!.size){
                // Each item's fields go straight into the stream with no per-item marker, so a
                // null item has no encoding.
                content!![i].writeToParcel(dest, flags)
            }
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentRecordBean> = object : Parcelable.Creator<TreatmentRecordBean> {
            override fun createFromParcel(source: Parcel?): TreatmentRecordBean {
                // The marker is read first, and the second readInt happens only when the marker is
                // nonzero.
                val pageNum: Int? = if (source!!.readInt() == 0) null else source.readInt()
                val pageSize: String? = source.readString()
                val week: String? = source.readString()
                val totalSize: String? = source.readString()
                var contents: MutableList<TreatmentItem>? = null
                if (source.readInt() != 0) {
                    val size:Int = source.readInt()
                    // The list is sized up front from the written count.
                    contents = ArrayList(size)
                    for (i in 0 until size) {
                        contents.add(TreatmentItem.CREATOR.createFromParcel(source))
                    }
                }

                return TreatmentRecordBean(
                    pageNum,
                    pageSize,
                    week,
                    totalSize,
                    contents

                )
            }
            override fun newArray(size: Int): Array<TreatmentRecordBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
