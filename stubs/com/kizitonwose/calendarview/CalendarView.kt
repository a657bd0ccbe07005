// Stand-in for kizitonwose CalendarView 1.x (com.github.kizitonwose:CalendarView, not served): only what the app calls.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * A horizontally paged calendar. Each page holds up to maxRowCount weeks: with boundaries a page is
 * one month (its weeks, neighbouring days filling the first and last rows), without them the weeks
 * run on across months. Day cells are inflated from cv_dayViewResource and filled by dayBinder.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val dayViewResource = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "cv_dayViewResource", 0) ?: 0
    var daySize = Size(0, 0)
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    var maxRowCount = 6
        private set
    private var hasBoundaries = true
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.SUNDAY
    private var pages = listOf<CalendarMonth>()

    init {
        // Always horizontal and paged one month at a time; the library's orientation and
        // scroll-mode attributes are not read here.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = PageAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires on every settle, even when the same month stays shown, whereas the library
                // notifies only when the visible month changes.
                if (newState == SCROLL_STATE_IDLE) findFirstVisibleMonth()?.let { monthScrollListener?.invoke(it) }
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        rebuild()
    }

    /**
     * inDateStyle is ignored: each month's first row is always filled with the previous month's
     * days, as ALL_MONTHS does in the library.
     */
    fun updateMonthConfiguration(inDateStyle: InDateStyle = InDateStyle.ALL_MONTHS, maxRowCount: Int = this.maxRowCount, hasBoundaries: Boolean = this.hasBoundaries) {
        this.maxRowCount = maxRowCount
        this.hasBoundaries = hasBoundaries
        rebuild()
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun scrollToMonth(month: YearMonth) = scrollToPage(pages.indexOfFirst { it.yearMonth == month }, false)

    fun smoothScrollToMonth(month: YearMonth) = scrollToPage(pages.indexOfFirst { it.yearMonth == month }, true)

    fun scrollToDate(date: LocalDate) = scrollToPage(pages.indexOfFirst { p -> p.weekDays.any { w -> w.any { it.date == date && it.owner == DayOwner.THIS_MONTH } } }, false)

    fun findFirstVisibleMonth(): CalendarMonth? =
        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition().let { pages.getOrNull(if (it < 0) 0 else it) }

    private fun scrollToPage(index: Int, smooth: Boolean) {
        if (index < 0) return
        if (smooth) smoothScrollToPosition(index) else scrollToPosition(index)
        post { monthScrollListener?.invoke(pages[index]) }
    }

    private fun weekStart(date: LocalDate): LocalDate =
        date.minusDays(((date.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())

    private fun rebuild() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        val result = mutableListOf<CalendarMonth>()
        if (hasBoundaries) {
            var month = start
            while (month <= end) {
                val weeks = mutableListOf<List<CalendarDay>>()
                var day = weekStart(month.atDay(1))
                while (day <= month.atEndOfMonth()) {
                    weeks.add((0L..6L).map { d -> day.plusDays(d).let { CalendarDay(it, owner(it, month)) } })
                    day = day.plusWeeks(1)
                }
                weeks.chunked(maxRowCount).forEach { result.add(CalendarMonth(month, it)) }
                month = month.plusMonths(1)
            }
        } else {
            var day = weekStart(start.atDay(1))
            val weeks = mutableListOf<List<CalendarDay>>()
            while (day <= end.atEndOfMonth()) {
                weeks.add((0L..6L).map { d -> CalendarDay(day.plusDays(d), DayOwner.THIS_MONTH) })
                day = day.plusWeeks(1)
            }
            weeks.chunked(maxRowCount).forEach { result.add(CalendarMonth(YearMonth.from(it.first().first().date), it)) }
        }
        pages = result
        notifyCalendarChanged()
    }

    private fun owner(date: LocalDate, month: YearMonth) = when {
        date < month.atDay(1) -> DayOwner.PREVIOUS_MONTH
        date > month.atEndOfMonth() -> DayOwner.NEXT_MONTH
        else -> DayOwner.THIS_MONTH
    }

    private inner class PageAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(parent.width.takeIf { it > 0 } ?: LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }) {}

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val page = holder.itemView as LinearLayout
            page.removeAllViews()
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            pages[position].weekDays.forEach { week ->
                val row = LinearLayout(context)
                week.forEach { day ->
                    val cell = LayoutInflater.from(context).inflate(dayViewResource, row, false)
                    // An unset daySize keeps the cell's own layout size here, while the library's
                    // default makes each day a square one seventh of the calendar's width.
                    if (daySize.width > 0) cell.layoutParams = LinearLayout.LayoutParams(daySize.width, daySize.height)
                    val container = binder.create(cell)
                    binder.bind(container, day)
                    row.addView(cell)
                }
                page.addView(row)
            }
        }
    }
}
