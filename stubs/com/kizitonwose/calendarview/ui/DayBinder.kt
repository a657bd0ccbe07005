// Stand-in for kizitonwose CalendarView 1.x (com.github.kizitonwose:CalendarView, not served): only what the app calls.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

/** Makes a container for a day cell's view and fills it for a day. */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}

/** Holds a day cell's view. */
open class ViewContainer(val view: View)
