/*
 * Holds one unit parameter record; the channel values are kept as Strings, so any arithmetic needs
 * parsing first.
 */
package com.fennolor.am300.data.entity

/**
 * 单元参数实体
 */
class JsonUnitParameter {
    var unitParmUUID: String = ""
    var aFrequency: String = ""
    var aPulseWidth: String = ""
    var aUpTime: String = ""
    var aDownTime: String = ""
    var aTrWave: String = ""
    var bFrequency: String = ""
    var bPulseWidth: String = ""
    var bUpTime: String = ""
    var bDownTime: String = ""
    var bTrWave: String = ""
    var workTime: String = ""
    var offTime: String = ""
    /**
     * The only Int field; every other field is a String defaulting to empty.
     */
    var isUsed: Int = 0
    var createDate: String = ""
    var updateTime: String = ""
}
