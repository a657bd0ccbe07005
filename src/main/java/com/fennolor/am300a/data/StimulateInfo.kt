package com.fennolor.am300a.data

/**
 * Only start and stop are var; both are offsets in seconds.
 */
data class StimulateInfo(
    var start: Int, // 此组刺激开始的位置，单位秒
    var stop: Int, // 此组刺激结束的位置，单位秒
    val trPower: Float, // 刺激强度
    val frequency: Float, // 刺激频率 hz
    val pulseWidth: Float, // 脉宽
    val upDuration: Float,
    val downDuration: Float,
    val workDuration: Float,
    val restDuration: Float,
    val trWave: String, // 刺激波形
)
