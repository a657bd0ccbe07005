/*
 * Groups one evaluation record in a Parcelable bean: patient, case history and review, EMG data,
 * report, estimate items and device info.
 */
package com.fennolor.am300.ui.home.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Only the constructor is parcelled; the body properties come back with their defaults
@Parcelize
class RecordResult : Parcelable {
    var id: String = ""
    var overwrite: Boolean = true
    /**
     * Every new instance is stamped with DATA_VERSION, currently 14.
     */
    var dataVersion: Int = DATA_VERSION
    var patientInfo: PatientInfo = PatientInfo()
    var caseHst: CaseHst = CaseHst()
    var caseReview: CaseReview = CaseReview()
    var emgData: EmgData = EmgData()
    var evaluateTime: String = ""
    var estimateVersion: String = ""
    var estimateReport: EstimateReport = EstimateReport()
    var estimateContent: MutableList<EstimateContent> = arrayListOf()
    var deviceInfo: DeviceInfo = DeviceInfo()
}
