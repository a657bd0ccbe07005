/*
 * Holds mutable parameter values, nearly all as strings with only stimulateDelay as a float, and
 * implements Parcelable by writing one marker int, so values set on an instance are not carried
 * through a parcel.
 */
package com.fennolor.am300a.data

import android.os.Parcel
import android.os.Parcelable

class ReviewParam() : Parcelable {
    var channelType: String = ""
    var trPower: String = ""
    var frequency: String = ""
    var pulseWidth: String = ""
    var upDuration: String = ""
    var downDuration: String = ""
    var workDuration: String = ""
    var offDuration: String = ""
    var upperLimit: String = ""
    var threshold: String = ""
    var trWave: String = ""
    var stimulateDelay: Float = 0F
    var createTime: String = ""
    var lowerLimit: String = ""
    var PMRelax: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the marker 1 is written, and createFromParcel reads it and returns a default
        // ReviewParam.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ReviewParam> {
        override fun createFromParcel(source: Parcel): ReviewParam { source.readInt(); return ReviewParam() }
        override fun newArray(size: Int): Array<ReviewParam?> { return arrayOfNulls(size) }
    }
}
