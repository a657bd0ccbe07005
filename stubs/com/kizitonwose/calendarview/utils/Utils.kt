// Stand-in for kizitonwose CalendarView 1.x (com.github.kizitonwose:CalendarView, not served): only what the app calls.
package com.kizitonwose.calendarview.utils

import java.time.YearMonth

/** A day cell's size in pixels. */
data class Size(val width: Int, val height: Int)

val YearMonth.next: YearMonth get() = plusMonths(1)

val YearMonth.previous: YearMonth get() = minusMonths(1)

val java.time.LocalDate.yearMonth: YearMonth get() = YearMonth.of(year, month)
