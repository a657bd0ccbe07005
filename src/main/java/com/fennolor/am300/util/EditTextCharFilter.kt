package com.fennolor.am300.util

import android.text.InputFilter
import android.text.Spanned

//input filter to limit the number of characters being entered
//This is because EditText counts Hans and English characters as the same length, while a Hans character is counted as two here
class EditTextCharFilter(private val maxLength: Int) : InputFilter {

    //Statistically digital (byte) length. return value is the byte length of the string
    fun calculateLength(c: CharSequence, english: Boolean): Int {
        // Characters up to 0xFF count 0.5 and others count 1. With english set, the total doubles.
        // For example, "ab中" gives 2, or 4 when english is set.
        var len = 0.0
        for (i in 0 until c.length) {
            val tmp = c[i].code
            len += if (tmp.and(0xFFFF) <= 0xFF) {
                0.5
            } else {
                1.0
            }
        }
        if (english) {
            len *= 2
        }
        //Rounds the value to the nearest integer
        return Math.round(len).toInt()
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {

        dest.let { destSeq ->

            var destCount = 0
            var index = 0
            // Counts dest outside the replaced range, where characters up to 0xFF count 1 and others count 2.
            // The loop stops at the first character past maxLength, leaving index one past it.
            while (destCount <= maxLength && index < destSeq.length) {
                val tmp = destSeq[index].code
                destCount += if (index++ in dstart until dend) {
                    0
                } else if (tmp.and(0xFFFF) <= 0xFF) {
                    1
                } else {
                    2
                }
            }
            if (destCount > maxLength) {
                return ""
            }

            var sourceCount = 0
            var sourceIndex = start

            // Adds the source from start onward. For example, with maxLength 4, dest "ab"
            // and source "中文", the count reaches 6 at sourceIndex 2.
            while ((destCount + sourceCount) <= maxLength && sourceIndex < end) {
                val tmp = source[sourceIndex++].code
                sourceCount += if (tmp.and(0xFFFF) <= 0xFF) {
                    1
                } else {
                    2
                }
            }

            if ((destCount + sourceCount) > maxLength) {
                // Keeps the source up to the character that overflowed, so the example above
                // yields "中".
                var keep = sourceIndex - 1
                if (keep > start && Character.isHighSurrogate(source[keep - 1])) keep--
                return source.subSequence(start, keep)
            }

        }
        // Within the limit: accept the input unchanged
        return null
    }
}
