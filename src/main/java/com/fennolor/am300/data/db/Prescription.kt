/*
 * Models a prescription as a tree: a Prescription holds course-group images, and each group holds
 * course images, with step order and finished flags at both levels. Scalar fields default to empty
 * strings or zero, and lists to empty mutable lists, so a fresh instance holds no nulls.
 */
package com.fennolor.am300.data.db

class Prescription {
    var userId: String = ""
    var patientCaseId: String = ""
    var prescriptionId: String = ""
    var prescriptionName: String = ""
    var purpose: String = ""
    var prescriptionKey: String = ""
    var prescriptionImgId: String = ""
    var assessOrderId: String = ""
    var prescriptionType: Int = 0
    var groupNum: Int = 0
    var finished: Int = 0
    var ordered: Int = 0

    var preseted: Int = 0
    var deviceSn: String = ""
    var createTime: String = ""
    var updateTime: String = ""

    /**
     * Starts empty and is mutable, so callers can append groups in place.
     */
    var courseGrpImgList: MutableList<CourseGrpImg> = mutableListOf()

    var uploadStatus = 0


    class CourseImg {
        var lengthInSec: Int = 0
        var isFinished: Int = 0
        var stepOrder: Int = 0
        var courseImgId: String = ""
        var courseImageName: String = ""
        var courseId: String = ""
        var createTime: String = ""
        var updateTime: String = ""
    }

    /**
     * Keeps length both in minutes and in seconds as separate fields that are set independently.
     */
    class CourseGrpImg {
        var courseNum: Int = 0
        var lengthMinute: Int = 0
        var lengthInSec: Int = 0
        var isFinished: Int = 0
        var stepOrder: Int = 0
        var courseGrpImgId: String = ""
        var groupImgName: String = ""
        var courseGrpId: String = ""
        var orderId: String = ""
        var createTime: String = ""
        var updateTime: String = ""
        var courseImgList: MutableList<CourseImg> = mutableListOf()
    }
}
