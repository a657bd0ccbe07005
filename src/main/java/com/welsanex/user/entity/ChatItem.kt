/*
 * Describes one chat list entry and makes it Parcelable: writeToParcel stores type, organize id
 * and name, last message, its time and unread count in a fixed order, and Creator reads them back
 * in that same order.
 */
package com.welsanex.user.entity

import android.os.Parcel
import android.os.Parcelable

data class ChatItem(
        val type: Int, //1 系统（如产康管家）  2 科室  3 问诊历史
        var organizeId: String,
        var organizeName: String,
        var lastMsg: String,
        var lastMsgTime: String,
        var unread: Int
) : Parcelable {
    companion object {
        const val TYPE_SYSTEM = 1
        const val TYPE_CURRENT_ORGANIZE = 2
        const val TYPE_HISTORY_ORGANIZE = 3
        const val TYPE_HISTORY = 4
        @JvmField
        val CREATOR: Parcelable.Creator<ChatItem> = Creator()
    }
    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel, or every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(organizeId)
        parcel.writeString(organizeName)
        parcel.writeString(lastMsg)
        parcel.writeString(lastMsgTime)
        parcel.writeInt(unread)

    }


    class Creator : Parcelable.Creator<ChatItem> {
        override fun createFromParcel(parcel: Parcel): ChatItem {
            // The !! holds for parcels from writeToParcel, which writes only non-null strings.
            return ChatItem(parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<ChatItem?> {
            return arrayOfNulls(size)
        }

    }

}
