/*
 * Carries an optional index and score with a mutable list of Topic entries, and copies them
 * through an Android Parcel. writeToParcel and createFromParcel must handle the same fields in the
 * same order: the index flag and value, the score flag and value, the topic count, then each
 * topic's own fields.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Content (
    var index: Int? = 0,

    var score : Float? = -1f,

    var topics: MutableList<Topic> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag
        index?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        score?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)

        // The count tells the reader how many Topic records follow, because each one is written
        // inline with no separator.
        parcel.writeInt(topics.size)
        topics.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // A 0 flag yields null and reads no value, so a null written here comes back null
            // rather than as the defaults of 0 or -1f.
            val index = if (parcel.readInt() == 0) null else parcel.readInt()
            val score = if (parcel.readInt() == 0) null else parcel.readFloat()
            return Content(
                index,
                score,
                ArrayList<Topic>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        // Each topic reads from the shared parcel position, so this only stays in
                        // step if Topic reads its fields in the order it writes them.
                        val topic = Topic.createFromParcel(parcel)
                        add(topic)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
