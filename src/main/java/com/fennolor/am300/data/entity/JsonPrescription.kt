package com.fennolor.am300.data.entity

/**
 * 处方实体
 */
class JsonPrescription {
    var PrescriptionUUID: String = ""
    var courseGroupLine: List<String> = mutableListOf()
    var PrescriptionType: Int = 0
    var PrescriptionName: String = ""
    var IsPreseted: Int = 0
    /**
     * Set on its own. Nothing here derives it from the size of courseGroupLine.
     */
    var GroupNum: Int = 0  //课程组数量
    var PrescriptionKey: String = ""
    var CreateDate: String = ""
    var UpdateTime: String = ""
}
