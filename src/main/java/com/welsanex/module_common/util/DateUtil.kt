package com.welsanex.module_common.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    private fun parse(time: String?, pattern: String): Date? =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(time!!) }.getOrNull()

    private fun parseTime(time: String?): Date? = parse(time, DATE_TIME) ?: parse(time, "yyyy-MM-dd")

    fun getCurrentDateTime(pattern: String = DATE_TIME): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /**
     * Server time as "yyyy-MM-dd HH:mm:ss": the 'T' separator and milliseconds dropped, and a time
     * with a zone ("Z", "+08:00", "+0800") turned into the phone's local time. Null gives "".
     */
    fun fixServerTime(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        val text = time.trim().replace('T', ' ')
        if (text.length <= 19) return text
        val zone = text.substring(19).replace(Regex("^\\.\\d*"), "").replace("Z", "+0000").replace(":", "")
        if (zone.isEmpty()) return text.substring(0, 19)
        val date = parse(text.substring(0, 19) + zone, "yyyy-MM-dd HH:mm:ssZ") ?: return text
        return SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(date)
    }

    /** Full years from birthday ("yyyy-MM-dd...") to today; 0 when it can't be read. */
    fun getAge(birthday: String?): Int {
        val birth = Calendar.getInstance().apply { time = parse(birthday, "yyyy-MM-dd") ?: return 0 }
        val now = Calendar.getInstance()
        val age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        val dayOf = { c: Calendar -> c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH) }
        return if (dayOf(now) < dayOf(birth)) age - 1 else age
    }

    /**
     * Milliseconds from serverTime (the phone's clock if absent) to endTime: negative once expired,
     * Long.MAX_VALUE when there is no end time.
     */
    fun checkExpire(serverTime: String?, endTime: String?): Long {
        val end = parseTime(endTime) ?: return Long.MAX_VALUE
        return end.time - (parseTime(serverTime)?.time ?: System.currentTimeMillis())
    }

    /** The date re-written in targetPattern, or as given when it doesn't match srcPattern. */
    fun transformDateString(date: String?, srcPattern: String = DATE_TIME, targetPattern: String): String {
        val parsed = parse(date, srcPattern) ?: return date ?: ""
        return SimpleDateFormat(targetPattern, Locale.getDefault()).format(parsed)
    }

    fun convertOtherFormat(date: String?, srcPattern: String, targetPattern: String): String =
        transformDateString(date, srcPattern, targetPattern)

    fun date2String(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** date ("" for today, else in pattern) moved by months, in pattern. */
    fun getDistanceDateByMonth(months: Int, pattern: String, date: String): String {
        val c = Calendar.getInstance().apply { parse(date, pattern)?.let { time = it } }
        c.add(Calendar.MONTH, months)
        return date2String(c.time, pattern)
    }
}
