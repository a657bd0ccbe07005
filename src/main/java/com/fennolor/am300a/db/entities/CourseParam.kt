package com.fennolor.am300a.db.entities

import java.io.Serializable

/**
 * description : 常规疗程参数
 */
data class CourseParam(
        val type: String?,
        var workTime: Int,
        var relaxTime: Int,
        var frequency: Int,
        var pulseWidth: Int,
        var upTime: Float,
        var downTime: Float,
        var trWave: String,
        var stimulateVal: Int,
        var stimulateDelay: Float,
        var channel: String? = "A"
) : Serializable
