package com.welsanex.module_common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Text for a date chosen in a picker. */
object DateUtilPicker {
    fun date2String(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
