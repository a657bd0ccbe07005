/*
 * Holds one set of mutable measurement values, reference strings, integer states and a score with
 * text, and implements Parcelable by writing only one marker int, so an instance read from a
 * parcel has every property at its default.
 */
package com.fennolor.am300a.data

import android.os.Parcel
import android.os.Parcelable

class EstimateContent() : Parcelable {
    var stepType: Int = 0
    var emgAvgValue: Float = 0F
    var emgReference: String = ""
    var emgState: Int = 0
    var variationValue: Float = 0F
    var variationReference: String = ""
    var variationState: Int = 0
    var upTime: Float = 0F
    var upReference: String = ""
    var upstate: Int = 0
    var downTimme: Float = 0F
    var downReference: String = ""
    var downState: Int = 0
    var evaluateScore: Float = 0F
    var evaluateContent: String = ""
    var evaluateLevel: String = ""
    var levelContent: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No property is written here, and createFromParcel must read exactly this one int.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EstimateContent> {
        override fun createFromParcel(source: Parcel): EstimateContent { source.readInt(); return EstimateContent() }
        override fun newArray(size: Int): Array<EstimateContent?> { return arrayOfNulls(size) }
    }
}
