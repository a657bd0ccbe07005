/*
 * Prepares the calendar before a week/month height animation runs: when expanding to month mode it
 * switches to six rows with month boundaries at the start, so the full grid is in place while the
 * view grows.
 */
package com.fennolor.am300.ui.home.adapter

import android.animation.Animator
import com.kizitonwose.calendarview.model.InDateStyle

class MonthWeekStartListener(private val monthToWeek: Boolean,private val provider: RecordProvider):Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        if (!monthToWeek) {
            provider.calendarView!!.updateMonthConfiguration(
                inDateStyle = InDateStyle.ALL_MONTHS,
                maxRowCount = 6,
                hasBoundaries = true
            )
        }
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
