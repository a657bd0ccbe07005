package com.fennolor.am300.data.entity

/**
 * 课程组实体
 */
class JsonCourseGroup {

    var CourseGrpUUID: String = ""
    var GroupName: String = ""
    var FunctionTypeID: Int = 0
    var IsOrdered: Int = 0
    var CourseNum: Int = 0
    var LengthMinute: Int = 0
    var IsPreseted: Int = 0
    var CreateDate: String = ""
    var UpdateTime: String = ""
    /**
     * Exposed as a read-only List. CourseNum is stored separately and is never derived from its
     * size.
     */
    var courseLine: List<String> = mutableListOf()
}
