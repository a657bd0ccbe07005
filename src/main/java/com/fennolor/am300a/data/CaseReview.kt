/*
 * Holds one review record, including a list of ReviewParam entries, and implements Parcelable the
 * same way: one int is written, one int is read, then a new default instance is returned.
 */
package com.fennolor.am300a.data

import android.os.Parcel
import android.os.Parcelable

class CaseReview() : Parcelable{
    var caseReviewUUID: String = ""
    var casehstUUID: String = ""
    var mark: String = ""
    var gamePoint: Float = 0f
    var emgType: String = ""
    var threshold: String = ""
    var devType: String = ""
    var courseTime: Int = 0
    /**
     * Starts as an empty ArrayList, so callers can add entries without a null check.
     */
    var reviewParam: MutableList<ReviewParam> = arrayListOf()
    var updateTime: String = ""
    var courseId: String = ""
    var courseImageId: String = ""
    var courseImageName: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<CaseReview> {
        override fun createFromParcel(parcel: Parcel): CaseReview {
            parcel.readInt()
            return CaseReview()
        }

        override fun newArray(size: Int): Array<CaseReview?> {
            return arrayOfNulls(size)
        }
    }
}
