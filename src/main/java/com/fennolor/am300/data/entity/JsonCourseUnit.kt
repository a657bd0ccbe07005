/*
 * Holds one course unit record; all four fields are Strings defaulting to empty.
 */
package com.fennolor.am300.data.entity

/**
 * 课程配置文件实体
 */
class JsonCourseUnit {
    var cosUnitUUID: String = ""
    var createDate: String = ""
    var updateTime: String = ""
    var binDataJson : String = ""
}
