/*
 * Licence details for one device as plain mutable fields; every field starts at an empty string or
 * zero, so a new instance holds no nulls.
 */
package com.welsanex.user.entity

/** A device's SN licence as device/getInfoV2 answers it. */
class SnInfoBean {
    var name: String = ""
    var organizeId: String = ""
    var organizeName: String = ""
    var departmentsId: String = ""
    var departmentsName: String = ""
    var availableNumber: Int = 0
    var codeType: String = ""
    var cycle: String = ""
    var productStartTime: String = ""
    var productEndTime: String = ""
    var durationTime: Int = 0
    var isUpdate: Int = 0
    var daysRemaining: Long = 0
    var releaseMode: String = ""
    var status: String = ""
}
