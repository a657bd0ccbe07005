package com.fennolor.am300.data.entity

/**
 * 课程配置文件实体
 */
class JsonCourseUnit {
    var CosUnitUUID: String = ""
    var CreateDate: String = ""
    var UpdateTime: String = ""
    /**
     * Held as one raw string and not parsed into fields here.
     */
    var BinDataJson : String = ""
}
