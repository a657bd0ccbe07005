/*
 * Two stateless helpers. selectDate builds and shows a time picker whose selection goes straight
 * to the caller's listener. bitmapToBase64 compresses a bitmap to JPEG at quality 90 and
 * Base64-encodes the bytes with NO_WRAP, so the string has no line breaks.
 */
package com.welsanex.user.util

import android.app.Activity
import android.graphics.Bitmap
import android.util.Base64
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.io.ByteArrayOutputStream

object PickerViewUtil {

    /** A year-month-day picker (birthdays). */
    fun selectDate(activity: Activity, listener: OnTimeSelectListener) {
        TimePickerBuilder(activity, listener).build().show()
    }

    /** The picture as JPEG in Base64, as report/save takes it. */
    fun bitmapToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
