package com.fennolor.am300a.db.entities

import java.io.Serializable

/**
 * description : 常规疗程参数
 */
data class CourseParam(
        val Type: String?,
        var WorkTime: Int,
        var RelaxTime: Int,
        var Frequency: Int,
        var PulseWidth: Int,
        var UpTime: Float,
        var DownTime: Float,
        var TrWave: String,
        var StimulateVal: Int,
        var StimulateDelay: Float,
        var Channel: String? = "A"
) : Serializable
