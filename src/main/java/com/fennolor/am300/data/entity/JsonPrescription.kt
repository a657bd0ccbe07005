/*
 * Holds one prescription record with zero or empty defaults.
 */
package com.fennolor.am300.data.entity

/**
 * 处方实体
 */
class JsonPrescription {
    var prescriptionUUID: String = ""
    var courseGroupLine: List<String> = mutableListOf()
    var prescriptionType: Int = 0
    var prescriptionName: String = ""
    var isPreseted: Int = 0
    /**
     * Set on its own; nothing here keeps it equal to the size of courseGroupLine.
     */
    var groupNum: Int = 0  //课程组数量
    var prescriptionKey: String = ""
    var createDate: String = ""
    var updateTime: String = ""
}
