/*
 * Holds one question-and-reply message entry and parcels it as eight strings. writeToParcel and
 * createFromParcel must keep the same field order, because the reader passes each readString
 * straight into the constructor by position. MessageInterationBean also writes and reads these
 * entries inline inside its own Parcel.
 */
package com.welsanex.user.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * description : 公共服务>>>消息列表item
 */
data class MessageItem(var id: String? = null,
                       var questions: String? = null,
                       var reply: String? = null,
                       var userId: String? = null,
                       var userName: String? = null,
                       var createTime: String? = null,
                       var replyTime: String? = null,
                       var status: String? = null
                         ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(questions)
        parcel.writeString(reply)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(createTime)
        parcel.writeString(replyTime)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageItem> {
            override fun createFromParcel(parcel: Parcel): MessageItem {
                // The arguments map by position to id, questions, reply, userId, userName,
                // createTime, replyTime and status, and null strings come back as null because
                // writeString and readString carry nulls.
                return MessageItem(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<MessageItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
