/*
 * Holds one assessment record as mutable Serializable fields with empty, zero or false defaults.
 * Equality and hashing use only orderId, so two records with the same orderId count as one in sets
 * and as map keys, whatever their other fields hold.
 */
package com.fennolor.am300.data.db

import java.io.Serializable

class AssessRecord : Serializable {
    var courseType = 0
    var isOld = false
    var score = 0f
    var time = 0
    var totalTime = 0
    var uploadStatus = 0
    var userId = ""
    var recordId = ""
    var orderId = ""
    var createTime = ""
    var updateTime = ""
    var finishedTime = ""
    var deviceSn = ""
    var courseGroupId = ""
    var courseGroupName = ""
    var courseId = ""
    var courseName = ""
    var fileName = ""
    var fileData = ""
    var fileVersion = "14"
    var reportName = ""
    var reportData = ""
    var reportVersion = ""
    var arithmeticVersion = ""
    var assessResult = ""
    var prescriptionId = ""

    override fun equals(other: Any?): Boolean {
        if (other !is AssessRecord) {
            return false
        }
        return orderId == other.orderId
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }
}
