/*
 * Holds one course review, linked to its case history by casehstUUID, with a game score, course
 * time, image reference and a ReviewParam list that starts empty. As with CaseHst, the nested
 * Creator published as CREATOR reads back exactly the one int that writeToParcel writes.
 */
package com.fennolor.am300.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

class CaseReview() :Parcelable {
    var caseReviewUUID:String = ""
    var casehstUUID:String = ""
    var updateTime: String = ""
    var courseId: String = ""
    var gamePoint: Float = 0.0f
    var courseTime = 0
    var courseImageId = ""
    var courseImageName = ""
    var reviewParam: List<ReviewParam> = ArrayList<ReviewParam>()
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<CaseReview> {
        override fun createFromParcel(source: Parcel): CaseReview {
            source.readInt()
            return CaseReview();
        }

        override fun newArray(size: Int): Array<CaseReview?> {
            return arrayOfNulls<CaseReview>(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaseReview> = Creator()
    }

}
