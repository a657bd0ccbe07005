/*
 * Holds one course-history record as mutable properties with defaults, and lets it pass through an
 * Android Parcel. The write and read sides are a pair: writeToParcel puts exactly one int, and
 * createFromParcel consumes exactly one int before building a new instance from the no-arg
 * constructor, so the two must change together to keep the parcel position aligned.
 */
package com.fennolor.am300a.data

import android.os.Parcel
import android.os.Parcelable

class CaseHst() : Parcelable {
    var casehstUUID: String = ""
    var courseGroupType: Int = 0
    var courseGroupUUID: String = ""
    var courseDuration: String = ""
    var courseName: String = ""
    var courseUUID: String = ""
    /**
     * courseIndex starts at 1, while the other Int properties start at 0.
     */
    var courseIndex: Int = 1
    var courseType: String = ""
    var courseGroupCode: String = ""
    var courseGroupName: String = ""
    var patientUUID: String = ""
    var score: String = ""
    var createDate: String = ""
    var updateTime: String = ""
    var prescriptionImgName: String = ""
    var prescriptionImgId: String = ""
    var recommended: Boolean = false
    var finished: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<CaseHst> {
        override fun createFromParcel(parcel: Parcel): CaseHst {
            parcel.readInt()
            return CaseHst()
        }

        override fun newArray(size: Int): Array<CaseHst?> {
            return arrayOfNulls(size)
        }
    }
}
