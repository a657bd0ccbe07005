/*
 * Carries one page of message list data between Android components through a Parcel. writeToParcel
 * and CREATOR.createFromParcel must walk the same sequence: a presence-flagged pageNum, the
 * pageSize, week and totalSize strings, then a presence-flagged content list whose count comes
 * before the items. Each MessageItem is written and read inline by its own Parcel methods, so a
 * change in order on either side shifts every later read.
 */
package com.welsanex.user.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * description : 公共服务>>>消息列表
 */
data class MessageInterationBean(var pageNum: Int? = 0,
                                 var pageSize: String? = null,
                                 var week: String? = null,
                                 var totalSize: String? = null,
                                 var content: List<MessageItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written with a 0/1 presence flag before the value
        val num = pageNum
        if (num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(num)
        }
        parcel.writeString(pageSize)
        parcel.writeString(week)
        parcel.writeString(totalSize)
        val items = content
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many items to pull back, and an empty
            // list writes 1 then 0.
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageInterationBean> {
            override fun createFromParcel(parcel: Parcel): MessageInterationBean {
                // A flag of 0 yields null without a second read, while 1 then 5 yields 5.
                val num = if (parcel.readInt() == 0) null else parcel.readInt()
                val pageSize = parcel.readString()
                val week = parcel.readString()
                val totalSize = parcel.readString()
                var items: ArrayList<MessageItem>? = null
                // Null and empty lists stay distinct after the round trip.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    items = ArrayList(size)
                    for (i in 0 until size) {
                        items.add(MessageItem.CREATOR.createFromParcel(parcel))
                    }
                }
                return MessageInterationBean(num, pageSize, week, totalSize, items)
            }

            override fun newArray(size: Int): Array<MessageInterationBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
