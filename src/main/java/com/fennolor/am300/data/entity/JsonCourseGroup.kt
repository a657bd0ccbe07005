/*
 * Holds one course group record with zero or empty defaults.
 */
package com.fennolor.am300.data.entity

/**
 * 课程组实体
 */
class JsonCourseGroup {

    var courseGrpUUID: String = ""
    var groupName: String = ""
    var functionTypeID: Int = 0
    var isOrdered: Int = 0
    var courseNum: Int = 0
    var lengthMinute: Int = 0
    var isPreseted: Int = 0
    var createDate: String = ""
    var updateTime: String = ""
    /**
     * Typed as a read-only List, so changing it means assigning a new list.
     */
    var courseLine: List<String> = mutableListOf()
}
