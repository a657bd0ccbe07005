/*
 * Plain holder for one course entry (owner, report, lock state, last date, course name, type,
 * time, file path and order) that also implements Parcelable so it can pass through an Android
 * Parcel, though only a fixed marker integer travels.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

class OldRecommendCure : Parcelable {
    var primaryID: Int = 0
    var userId: String = ""
    var reportId: Int = 0
    var lockState: Int = 0
    var lastDate: Long = 0
    var isShowDateTime: Boolean = false

    var courseName: String = ""
    var courseType: Int = 0
    var courseTime: Int = 20 * 60
    var filepath: String = ""
    var fileName: String = ""
    var orderNum: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the fields are not parcelled
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OldRecommendCure> = Creator()
    }

    class Creator : Parcelable.Creator<OldRecommendCure> {
        override fun createFromParcel(parcel: Parcel): OldRecommendCure {
            // The readInt consumes the one marker written by writeToParcel, and the returned
            // object keeps every default, for example courseTime 1200 (20 × 60).
            var c = OldRecommendCure().apply {
                parcel.readInt()
            }
            return c
        }

        override fun newArray(size: Int): Array<OldRecommendCure?> {
            return arrayOfNulls<OldRecommendCure>(size)
        }

    }
}
