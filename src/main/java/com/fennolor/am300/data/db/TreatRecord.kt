/*
 * Holds one treatment record of a user with course group, timing, courses and upload status; the
 * module name and course list are nullable and may be absent.
 */
package com.fennolor.am300.data.db

import java.io.Serializable

class TreatRecord : Serializable {
    var userId = ""
    var orderId = ""
    var recordId = ""
    var createTime = ""
    var prescriptionName = ""

    var moduleName: String? = null
    var courseList: List<TreatDetail.Course>? = null

    var sort = 0
    var totalTime = 0
    var courseGroupId = ""
    var courseGroupName = ""
    var finishedTime = ""

    var recommend = 0

    var uploadStatus = 0//0：未上传 1：上传成功

    var type = 0

    var isOld = false //是否是旧数据

    var code = "00580001"


    /**
     * Equality and hash use orderId alone, as in TreatDetail.
     */
    override fun equals(other: Any?): Boolean {
        return other is TreatRecord && this.orderId == other.orderId
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }
}
