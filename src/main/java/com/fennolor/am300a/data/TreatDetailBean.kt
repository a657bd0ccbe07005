/*
 * Holds the detail of one treatment order: the order's identifying fields, plus a list of courses,
 * each with its order, score, duration and file data.
 */
package com.fennolor.am300a.data

class TreatDetailBean {
    var totalTime: Int = 0
    var orderId = ""
    var createTime = ""
    var finishedTime = ""
    var courseGroupId = ""
    var courseGroupName = ""
    var deviceSn = ""
    var moduleName = ""
    /**
     * Starts as an empty list, not null.
     */
    var courseList: List<CourseBean> = ArrayList()

    class CourseBean {
        var courseType = 0
        var order = 0
        var score = 0F
        var time = 0 // 时长 s
        var courseId = ""
        var courseName = ""
        var fileName = ""
        var fileData = ""
        var version = ""
    }
}
