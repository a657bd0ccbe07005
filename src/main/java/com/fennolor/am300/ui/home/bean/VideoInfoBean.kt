/*
 * Parcelable record of a version, url and status that is written and read by hand.
 * createFromParcel reads the fields in the same order writeToParcel writes them, so the two must
 * change together.
 */
package com.fennolor.am300.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoInfoBean(
    var version: String? = null,
    var url: String? = null,
    var status: Int = 0
) : Parcelable {

    /**
     * The write order (version, url, status) must match the reads in createFromParcel; null
     * strings pass through writeString as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(url)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoInfoBean> {
        override fun createFromParcel(parcel: Parcel): VideoInfoBean {
            return VideoInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
