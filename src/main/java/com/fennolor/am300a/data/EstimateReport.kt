/*
 * Holds mutable report values, including two editable string sets and several doctor strings, and
 * implements Parcelable by writing one marker int and reading back a fresh default instance.
 */
package com.fennolor.am300a.data

import android.os.Parcel
import android.os.Parcelable

class EstimateReport() : Parcelable {
    var score: Float = 0F
    var abdominalParticipation: String = ""
    var diseaseManual = ""
    /**
     * Each instance gets its own empty set, so adding to one report's set never changes another
     * report.
     */
    var diseaseSelected = mutableSetOf<String>()
    var suggestManual = ""
    var suggestSelected = mutableSetOf<String>()
    var annotation = ""
    var estimateType = 0
    var evaluateType = ""
    var department = ""
    var oxford = ""
    var estimateDoctor = ""
    var applyDoctor = ""
    var operateDoctor = ""
    var auditDoctor = ""
    var relaxationIndex = 0F

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EstimateReport> {
        override fun createFromParcel(source: Parcel): EstimateReport { source.readInt(); return EstimateReport() }
        override fun newArray(size: Int): Array<EstimateReport?> { return arrayOfNulls(size) }
    }
}
