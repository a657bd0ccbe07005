/*
 * Defines integer codes, reached through the companion without an instance, for assessment and
 * exercise kinds, mostly split into EMG and pressure variants.
 */
package com.fennolor.am300.data.db

class EstimateType {
    companion object {
        const val FAST_EMG = 131

        const val FAST_PRESS = 132

        // 标准评估肌电
        const val STANDARD_EMG = 134

        // 标准评估压力
        const val STANDARD_PRESS = 133

        // 指检评估压力
        const val FINGER_CHECK_PRESS = 323

        // 术前锻炼，肌电
        const val PRE_ASSESSMENT_EMG = 335

        //术前锻炼，压力
        const val PRE_ASSESSMENT_PRESS = 336
    }
}
