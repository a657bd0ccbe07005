/*
 * Carries probe usage counts and a bar code through a Parcel: a presence-flagged usableTimes comes
 * first, then totalTimes, usedTimes and barCodeNum, read back in that order.
 */
package com.welsanex.user.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description:        探头信息
 */
data class ProbeInfo(var usableTimes: Int? = 0,
                     var totalTimes: String? = "",
                     var usedTimes: String? = "",
                     var barCodeNum: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null usableTimes writes only a single 0; otherwise the flag 1 is written inside let
        // and the value follows, so 3 gives 1 then 3.
        var int = 0
        usableTimes?.let {
            int = it
            parcel.writeInt(1)
        }
        parcel.writeInt(int)
        parcel.writeString(totalTimes)
        parcel.writeString(usedTimes)
        parcel.writeString(barCodeNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProbeInfo> {
            override fun createFromParcel(parcel: Parcel): ProbeInfo {
                // The value is read only after a non-zero flag, so 1 then 0 returns 0, not null.
                return ProbeInfo(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<ProbeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
