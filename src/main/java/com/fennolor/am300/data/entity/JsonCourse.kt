/*
 * Holds one course record in mutable fields that default to zero or an empty string.
 */
package com.fennolor.am300.data.entity

/**
 * 课程实体
 */
class JsonCourse {

    var courseID: Int = 0
    var functionTypeID: Int = 0
    var courseUUID: String = ""
    /**
     * Same names as the key fields of JsonCourseUnit and JsonUnitParameter; nothing here checks
     * that they match.
     */
    var cosUnitUUID: String = ""
    var unitParmUUID: String = ""
    var courseName: String = ""
    var lenthInSec: Int = 0
    var isRelax: Int = 0
    var muscleType: Int = 0
    var pauseTime: Int = 0
    var aTH: Int = 0
    var aZoom: Int = 0
    var bTH: Int = 0
    var bZoom: Int = 0
    var isPreseted: Int = 0
    var isUsed: Int = 0
    var createDate: String = ""
    var updateTime: String = ""
    var name_zh: String = ""
    var name_ad: String = ""

}
