// Stand-in for kizitonwose CalendarView 1.x (com.github.kizitonwose:CalendarView, not served): only what the app calls.
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

/** Which days of the neighbouring months fill a month's first row. */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH, NONE }

/** One day cell; owner tells whether it belongs to the shown month. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** One page of the calendar: its month and its rows of seven days. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
