package com.fennolor.am300.ui.home.adapter

import android.view.View
import com.fennolor.am300.databinding.ItemCalendarDayBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer

/**
 * Holds one day cell's view binding for the dayBinder to fill.
 */
class DayViewContainer (view: View) : ViewContainer(view) {
    // Will be set when this container is bound. See the dayBinder.
    lateinit var day: CalendarDay
    /**
     * Bound once per cell view and reused each time the cell is rebound to another day.
     */
    val calendarBinding = ItemCalendarDayBinding.bind(view)
}
