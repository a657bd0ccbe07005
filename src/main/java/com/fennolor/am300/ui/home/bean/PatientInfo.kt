/*
 * Holds a mutable patient record whose fields default to empty strings or age 0, and is Parcelable
 * so it can be passed in an Android Bundle or Intent.
 */
package com.fennolor.am300.ui.home.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PatientInfo(
    var patientId: String = "",
    var name: String = "",
    var patientNo: String = "",
    var phone: String = "",
    var gender: String = "",
    var birthday: String = "",
    var age: Int = 0,
    var fertility: String = "",
    var deviceSn: String = "",
    var probeSn: String = ""
) : Parcelable
