@file:JvmName("ExtensionsKt")

package com.fennolor.am300.util

import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

//get daysOfWeek ordered by the default Locale
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    // DayOfWeek.values() starts at MONDAY with ordinal 0. With SUNDAY first, the rotation gives
    // SUN, MON … SAT.
    var daysOfWeek = DayOfWeek.values()
    // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
    if (firstDayOfWeek != DayOfWeek.MONDAY) {
        val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
        val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        daysOfWeek = rhs + lhs
    }
    return daysOfWeek
}
