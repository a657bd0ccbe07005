package com.fennolor.am300.data.entity

/**
 * 单元参数实体
 */
class JsonUnitParameter {
    var UnitParmUUID: String = ""
    /**
     * Frequency, pulse, timing and wave values are all kept as text, so any arithmetic needs an
     * explicit parse first.
     */
    var AFrequency: String = ""
    var APulseWidth: String = ""
    var AUpTime: String = ""
    var ADownTime: String = ""
    var ATrWave: String = ""
    var BFrequency: String = ""
    var BPulseWidth: String = ""
    var BUpTime: String = ""
    var BDownTime: String = ""
    var BTrWave: String = ""
    var WorkTime: String = ""
    var OffTime: String = ""
    var IsUsed: Int = 0
    var CreateDate: String = ""
    var UpdateTime: String = ""
}
