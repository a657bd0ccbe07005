/*
 * Pins the common utils' outputs to fixed inputs: durations and dates, server times, age and
 * expiry, file export and read-back, the password hash and nickname transcoding, and a
 * builder-made popup. The server-time test changes the JVM default zone and restores it in
 * finally, so later tests see the zone they started with. File work stays under a TemporaryFolder
 * rule that JUnit deletes after each test.
 */
package com.welsanex.module_common

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.welsanex.module_common.popupwindow.CommonPopupWindow
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.util.DateUtil
import com.welsanex.module_common.util.EncodingUtil
import com.welsanex.module_common.util.FileUtil
import com.welsanex.module_common.util.MD5Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun durationsAndDatesAreFormatted() {
        // 75 s is 1 min 15 s. 1200 s stays as 20 minutes because hours are shown only with the
        // flag.
        assertEquals("01:15", DateFormatUtil.timeFormat(75))
        assertEquals("20:00", DateFormatUtil.timeFormat(1200))
        // 3725 s is 1 h 2 min 5 s once hours are asked for. 415 s is 6 min 55 s, and 4500 s is 1 h
        // 15 min.
        assertEquals("01:02:05", DateFormatUtil.timeFormat(3725, true))
        assertEquals("6分55秒", DateFormatUtil.timeRecordFormat(415))
        assertEquals("1小时15分钟", DateFormatUtil.formatSecondToHourMinute(4500))
        val midnight = DateFormatUtil.string2Milliseconds("2024-05-01", "yyyy-MM-dd")
        assertEquals("2024-05-01 00:00:00", DateFormatUtil.formatTimeYMDMS(midnight))
        // Empty text parses to 0 rather than throwing.
        assertEquals(0L, DateFormatUtil.string2Milliseconds("", "yyyy-MM-dd"))
    }

    @Test
    fun serverTimesAreFixedToLocalText() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            // Without a zone the text is kept as local time. With Z it is UTC and gains 8 hours in
            // a UTC+8 zone, and an explicit +08:00 already matches that zone.
            assertEquals("2024-05-01 08:30:00", DateUtil.fixServerTime("2024-05-01T08:30:00.000"))
            assertEquals("2024-05-01 16:30:00", DateUtil.fixServerTime("2024-05-01T08:30:00.000Z"))
            assertEquals("2024-05-01 08:30:00", DateUtil.fixServerTime("2024-05-01T08:30:00+08:00"))
        } finally {
            TimeZone.setDefault(zone)
        }
        // null gives an empty string.
        assertEquals("", DateUtil.fixServerTime(null))
        assertEquals("1990-05-01", DateUtil.transformDateString("1990-05-01 00:00:00", "yyyy-MM-dd", "yyyy-MM-dd"))
    }

    @Test
    fun ageCountsFullYears() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val birthday = Calendar.getInstance().apply { add(Calendar.YEAR, -30) }
        // A birthday exactly 30 years back counts as 30. One day later it has not yet come round
        // this year, so it counts as 29.
        assertEquals(30, DateUtil.getAge(format.format(birthday.time)))
        birthday.add(Calendar.DAY_OF_MONTH, 1)
        assertEquals(29, DateUtil.getAge(format.format(birthday.time)))
        // Empty text gives age 0.
        assertEquals(0, DateUtil.getAge(""))
    }

    @Test
    fun serviceExpiryIsMeasuredFromServerTime() {
        val day = 24 * 3600 * 1000L
        // The result is the second time minus the first, in milliseconds: two and a half days
        // apart gives day × 5 / 2.
        assertEquals(day * 5 / 2, DateUtil.checkExpire("2024-05-01 00:00:00", "2024-05-03 12:00:00"))
        // A first time later than the second gives a negative value, and so does an empty first
        // time.
        assertTrue(DateUtil.checkExpire("2024-05-04 00:00:00", "2024-05-03 12:00:00") < 0)
        assertTrue(DateUtil.checkExpire("", "2000-01-01") < 0)
        // An empty second time gives Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, DateUtil.checkExpire("2024-05-01 00:00:00", ""))
    }

    @Test
    fun filesAreExportedReadAndDeleted() {
        val file = File(tmp.root, "a/b/record.json")
        // The first export creates the missing a/b folders. The second writes the same file by
        // parent and name.
        FileUtil.exportFile(file, "{}")
        FileUtil.exportFile(file.parent!!, "record.json", "{\"id\":1}")
        // Only the second content is read back, so exporting replaces the file instead of
        // appending to it.
        assertEquals("{\"id\":1}", FileUtil.readFile(file.path))
        FileUtil.delFile(file.path)
        assertFalse(FileUtil.isFileExists(file.path))
        // A missing file reads as an empty string.
        assertEquals("", FileUtil.readFile(file.path))
    }

    @Test
    fun passwordHashAndNicknameTranscoding() {
        // MD5("123456") = e10adc39…883e, its first two characters moved to the end
        assertEquals("0adc3949ba59abbe56e057f20f883ee1", MD5Util.encryptionString("123456"))
        // Empty input hashes to null.
        assertNull(MD5Util.encryptionString(""))
        // Builds the garbled form by reading UTF-8 bytes as ISO-8859-1. Transcoding restores it,
        // and already-correct text, including a non-ASCII Latin letter, comes back unchanged.
        val garbled = String("微信用户".toByteArray(Charsets.UTF_8), Charsets.ISO_8859_1)
        assertEquals("微信用户", EncodingUtil.transcoding(garbled, "UTF-8"))
        assertEquals("微信用户", EncodingUtil.transcoding("微信用户", "UTF-8"))
        assertEquals("Zoë", EncodingUtil.transcoding("Zoë", "UTF-8"))
    }

    @Test
    fun popupFillsItsViewAndShowsUnderTheAnchor() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The anchor is put into the content view so the drop-down has a window to attach to.
        val anchor = TextView(activity).also { activity.setContentView(FrameLayout(activity).apply { addView(it) }) }
        var popupText: TextView? = null
        val popup = CommonPopupWindow.Builder(activity).setContentView(R.layout.dialog_countdown)
            .setViewParams(200, 100).setOutsideTouchable(true)
            .setOnViewListener { holder, _ -> popupText = holder.getView(R.id.tv_countdown) }
            .build()
        // The view listener runs during build and gets the same view that the content holds.
        assertEquals(popup.contentView.findViewById<TextView>(R.id.tv_countdown), popupText)
        popup.showAsDropDown(anchor)
        // Lets the show finish on the main looper before it is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(popup.isShowing && popup.isOutsideTouchable)
        popup.dismiss()
        assertFalse(popup.isShowing)
    }
}
