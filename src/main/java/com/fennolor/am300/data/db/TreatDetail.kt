/*
 * Holds one treatment entry of a user: order, record, device and course group ids, times, and the
 * nested Course items with scores and file data.
 */
package com.fennolor.am300.data.db

import java.io.Serializable

class TreatDetail {
    var userId = ""
    var orderId = ""
    var createTime = ""
    var prescriptionName = ""

    var sort = 0
    var totalTime = 0

    var updateTime = ""

    var courseGroupName = ""
    var recordId = ""
    var deviceSn = ""
    var courseGroupId = ""

    var moduleName = ""
    var finishedTime = ""

    var courseList: List<Course> = mutableListOf()
    var doctorEvaluation = "" //模块对应的医生评分

    /**
     * Only orderId decides equality, so two entries with equal order ids count as one in a set or
     * as a map key.
     */
    override fun equals(other: Any?): Boolean {
        return other is TreatDetail && this.orderId == other.orderId
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    class Course : Serializable {
        var courseType = 0
        var score = 0f
        var time = 0
        var courseId = ""
        var courseName = ""
        var order = 0

        var fileName = ""
        var fileData = ""
        var version = "14"
    }
}
