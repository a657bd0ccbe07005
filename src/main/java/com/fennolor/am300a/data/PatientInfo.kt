/*
 * Holds mutable patient fields, all strings except the integer age, and implements Parcelable with
 * a single marker int, so none of these fields survive a trip through a parcel.
 */
package com.fennolor.am300a.data

import android.os.Parcel
import android.os.Parcelable

class PatientInfo() : Parcelable {

    var patientId: String = ""
    var name: String = ""
    var patientNo: String = ""
    var phone: String = ""
    var gender: String = ""
    var birthday: String = ""
    var age: Int = 0
    var fertility: String = ""
    var deviceSn: String = ""
    var probeSn: String = ""
    var disease: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PatientInfo> {
        /**
         * Reads the marker written by writeToParcel before returning a default instance.
         */
        override fun createFromParcel(source: Parcel): PatientInfo { source.readInt(); return PatientInfo() }
        override fun newArray(size: Int): Array<PatientInfo?> { return arrayOfNulls(size) }
    }
}
