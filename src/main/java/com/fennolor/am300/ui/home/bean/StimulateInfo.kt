package com.fennolor.am300.ui.home.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only start and stop can be reassigned. trWave is a plain String, so nothing here limits it to
 * the listed wave names.
 */
@Parcelize
data class StimulateInfo(
    var start: Int,

    /**
     * 拮抗肌间起始放松时间
     */
    var stop: Int,

    /**
     * 功率百分比
     */
    val trPower: Float,

    /**
     * 频率：单位 Hz
     */
    val frequency: Float,

    /**
     * 脉宽，单位毫秒
     */
    val pulseWidth: Float,

    /**
     * 上升斜率，单位秒
     */
    val upDuration: Float,

    /**
     * 下降斜率，单位秒
     */
    val downDuration: Float,

    /**
     * 刺激时间
     */
    val workDuration: Float,

    /**
     * 休息时间
     */
    val restDuration: Float,

    /**
     * J1波形：
    正弦波：sine
    方波：square
    三角波：triangle
    梯形波：trapezoid

    J2：默认linear，不支持更改

    (5)trWave：
    四方波：fourSquare
    三方波：threeSquare
    两方波：doubleSquare
     */
    val trWave: String
) : Parcelable
