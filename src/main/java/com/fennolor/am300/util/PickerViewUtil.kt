package com.fennolor.am300.util

import android.app.Activity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object PickerViewUtil {

    private const val DAY = "yyyy-MM-dd"

    private fun calendar(day: String): Calendar =
        Calendar.getInstance().apply { time = SimpleDateFormat(DAY, Locale.getDefault()).parse(day)!! }

    /** Each day from start to end ("yyyy-MM-dd", both included) as "MM.dd", the self-check chart's x labels. */
    fun getBetweenDate(start: String, end: String): List<String> {
        val label = SimpleDateFormat("MM.dd", Locale.getDefault())
        val day = calendar(start)
        val last = calendar(end)
        val days = mutableListOf<String>()
        while (!day.after(last)) {
            days.add(label.format(day.time))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    /** A day picker opened on date ("yyyy-MM-dd"), up to maxDate ("yyyy-MM-dd", today when not given). */
    fun selectDate(activity: Activity?, listener: OnTimeSelectListener, date: String, maxDate: String? = null) {
        TimePickerBuilder(activity, listener)
            .setDate(calendar(date))
            .setRangDate(null, maxDate?.let { calendar(it) })
            .build().show()
    }
}
