/*
 * Finishes a week/month height animation on the calendar held by RecordProvider. When collapsing
 * to week mode, it waits until the height has shrunk, then cuts the grid to one borderless row and
 * scrolls to provider.firstDate. When expanding, it scrolls back to the month held in
 * provider.currentMonth.
 */
package com.fennolor.am300.ui.home.adapter

import android.animation.Animator
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.yearMonth

class MonthWeekEndListener(private val monthToWeek: Boolean,private val provider: RecordProvider): Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        if (monthToWeek) {
            //周模式：只显示一行
            provider.calendarView!!.updateMonthConfiguration(
                inDateStyle = InDateStyle.ALL_MONTHS,
                maxRowCount = 1,
                hasBoundaries = false
            )
        }
        if (monthToWeek) {
            // This runs after the row change so the one-row layout already exists; firstDate is
            // the Sunday computed in RecordProvider.convert, which must have run first or the !!
            // throws.
            provider.calendarView!!.scrollToDate(provider.firstDate!!)

        } else {
            val firstDate = provider.currentMonth!!.atDay(1)
            val lastDate = provider.currentMonth!!.atEndOfMonth()
            if (firstDate.yearMonth == lastDate.yearMonth) {
                provider.calendarView!!.scrollToMonth(firstDate.yearMonth)
            } else {
                provider.calendarView!!.scrollToMonth(minOf(firstDate.yearMonth.next, provider.endMonth!!))
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
