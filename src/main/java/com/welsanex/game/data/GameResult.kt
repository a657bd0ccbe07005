/*
 * Holds the result of one game round and makes it Parcelable so it can be passed between
 * processes. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same types, or every later field is read wrong. The nullable aEmg list is written as a
 * flag int, 0 for null and 1 otherwise, followed by its size and each float.
 */
package com.welsanex.game.data

import android.os.Parcel
import android.os.Parcelable

data class GameResult(
    var index: Int = 0,
    var maxScore: Int = 0,
    var score: Int = 0,
    var isGroup: Boolean = false,
    var name: String = "",
    var time: Int = 0,
    var courseId: String = "",
    var aEmg: List<Float>? = null,
    var patientUUID: String = "",
    var threshold: String = "",
    var isFinished: Boolean = true,
    var createTime: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null
        else mutableListOf<Float>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readFloat())
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(maxScore)
        parcel.writeInt(score)
        parcel.writeInt(if (isGroup) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(time)
        parcel.writeString(courseId)
        aEmg?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parcel.writeFloat(it) }
        } ?: parcel.writeInt(0)
        parcel.writeString(patientUUID)
        parcel.writeString(threshold)
        parcel.writeInt(if (isFinished) 1 else 0)
        parcel.writeString(createTime)
    }

    /**
     * 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameResult> {
        override fun createFromParcel(parcel: Parcel): GameResult {
            return GameResult(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<GameResult?> {
            return arrayOfNulls(size)
        }
    }
}
