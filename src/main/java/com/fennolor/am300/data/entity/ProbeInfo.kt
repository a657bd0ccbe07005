/*
 * Carries probe usage counts and a barcode value between Android components by flattening them
 * into a Parcel and rebuilding them through CREATOR.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ProbeInfo  (var usableTimes: Int = -2,  // 可使用次数
                       var totalTimes: String? = "", // 可使用总次数
                       var usedTimes: String? = "", // 已使用次数
                       var barCodeNum: String? = "" // 条形码数字
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in declaration order, and createFromParcel reads them back in that
        // same order, so any field that is added or reordered must change both sides.
        out.writeInt(this.usableTimes)
        out.writeString(this.totalTimes)
        out.writeString(this.usedTimes)
        out.writeString(this.barCodeNum)
    }

    class Creator : Parcelable.Creator<ProbeInfo> {
        override fun createFromParcel(parcel: Parcel): ProbeInfo {
            return ProbeInfo(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Gives the typed array that the Parcelable framework asks for when unparcelling arrays;
         * every slot starts as null.
         */
        override fun newArray(size: Int): Array<ProbeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProbeInfo> = Creator()
    }
}
