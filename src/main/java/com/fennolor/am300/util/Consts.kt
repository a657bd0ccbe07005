/*
 * Shared constants: two type codes, a digit-and-dot pattern, and string keys for threshold,
 * stimulation and EMG alarm values.
 */
package com.fennolor.am300.util

object Consts {
    const val TYPE_CUSTOM=1
    const val TYPE_LOCAL=2

    /**
     * Matches empty text and strings with several dots as well as plain numbers.
     */
    const val REG_DIGIT_DOT="[0-9.]*"


    const val KEY_A_TH_VALUE="a_threshold_value"

    const val KEY_A_STIM_VALUE="a_stim_value"

    const val KEY_A_TH_MODE="a_threshold_mode"

    const val KEY_B_TH_VALUE="b_threshold_value"

    const val KEY_CLOSE_EMG_ALARM="close_emg_alarm"
    const val KEY_EMG_Upper_LIMIT_VALUE="emg_max_limit_value"
}
