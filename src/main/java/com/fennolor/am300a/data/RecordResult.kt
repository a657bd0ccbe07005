/*
 * Groups one record's nested data objects, a list of EstimateContent and an optional
 * EstimateReport into a mutable holder, whose Parcelable code writes one marker int and reads back
 * a default record.
 */
package com.fennolor.am300a.data

import android.os.Parcel
import android.os.Parcelable

const val DATA_VERSION = 14
class RecordResult() : Parcelable {

    var id: String = ""
    var overwrite: Boolean = true
    /**
     * New records start at DATA_VERSION (14) unless a caller assigns another value.
     */
    var dataVersion: Int = DATA_VERSION
    var estimateVersion: String = ""
    var patientInfo = PatientInfo()
    var caseHst = CaseHst()
    var caseReview = CaseReview()
    var emgData = EmgData()
    var estimateContent: List<EstimateContent> = listOf()
    var deviceInfo = DeviceInfo()
    var evaluateTime = ""
    /**
     * Stays null unless assigned, so readers must handle a missing report.
     */
    var estimateReport: EstimateReport? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RecordResult> {
        override fun createFromParcel(source: Parcel): RecordResult { source.readInt(); return RecordResult() }
        override fun newArray(size: Int): Array<RecordResult?> { return arrayOfNulls(size) }
    }
}
