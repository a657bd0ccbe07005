package com.fennolor.am300.data.entity

/**
 * 课程实体
 */
class JsonCourse {

    var CourseID: Int = 0
    var FunctionTypeID: Int = 0
    var CourseUUID: String = ""
    /**
     * CosUnitUUID and UnitParmUUID use the same names as the key fields of JsonCourseUnit and
     * JsonUnitParameter.
     */
    var CosUnitUUID: String = ""
    var UnitParmUUID: String = ""
    var CourseName: String = ""
    var LenthInSec: Int = 0
    var IsRelax: Int = 0
    var MuscleType: Int = 0
    var PauseTime: Int = 0
    var ATH: Int = 0
    var AZoom: Int = 0
    var BTH: Int = 0
    var BZoom: Int = 0
    var IsPreseted: Int = 0
    var IsUsed: Int = 0
    var CreateDate: String = ""
    var UpdateTime: String = ""
    var Name_zh: String = ""
    var Name_ad: String = ""

}
