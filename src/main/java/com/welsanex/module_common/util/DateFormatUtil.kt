package com.welsanex.module_common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Times as the screens and records show them. Durations are in seconds; record times are
 * "yyyy-MM-dd HH:mm:ss" in the phone's time zone.
 */
object DateFormatUtil {

    private fun format(pattern: String, date: Date) = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun getCurTimeString(): String = format("yyyy-MM-dd HH:mm:ss", Date())

    val curTimeString: String @JvmName("curTimeString") get() = getCurTimeString()

    fun getCurrentTime(): String = getCurTimeString()

    fun getCurTimeMills(): Long = System.currentTimeMillis()

    fun getCurrentTimeToYMD(): String = dateToString2(Date())

    val currentTimeToYMD: String @JvmName("currentTimeToYMD") get() = getCurrentTimeToYMD()

    fun dateToString2(date: Date): String = format("yyyy-MM-dd", date)

    fun formatTimeYMD(millis: Long): String = format("yyyy-MM-dd", Date(millis))

    fun formatTimeYMDMS(millis: Long): String = format("yyyy-MM-dd HH:mm:ss", Date(millis))

    /** Start of the given time in milliseconds, or 0 when the text doesn't match the pattern. */
    fun string2Milliseconds(time: String, pattern: String): Long =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(time)!!.time }.getOrDefault(0L)

    /** Clock text: "mm:ss" (minutes not wrapped), or "HH:mm:ss" with showHour. */
    fun timeFormat(time: Int, showHour: Boolean = false): String = if (showHour) {
        String.format(Locale.US, "%02d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60)
    } else {
        String.format(Locale.US, "%02d:%02d", time / 60, time % 60)
    }

    /** Record duration, e.g. 415 gives "6分55秒". */
    fun timeRecordFormat(time: Int): String = String.format(Locale.US, "%d分%02d秒", time / 60, time % 60)

    /** Course length in whole minutes, e.g. 600 gives "10分钟". */
    fun timeFormatUnit(time: Int): String = "${time / 60}分钟"

    /** e.g. 4500 gives "1小时15分钟", 1200 gives "20分钟". */
    fun formatSecondToHourMinute(time: Int): String =
        if (time >= 3600) "${time / 3600}小时${time % 3600 / 60}分钟" else "${time / 60}分钟"
}
