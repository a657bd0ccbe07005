/*
 * Checks common helper rules: number parsing that gives 0 for null or bad text, the mobile number
 * and password checks, font scale by grade, and IntTextWatcher keeping an EditText between 5 and
 * 100.
 */
package com.lib.common

import android.widget.EditText
import com.lib.common.helper.LocaleHelper
import com.lib.common.util.InfoVerify
import com.lib.common.util.ScopeTextWatcher
import com.lib.common.utils.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun numbersParseTolerantly() {
        assertEquals(12, Util.parseInt(" 12 "))
        assertEquals(0, Util.parseInt(null))
        // "1.5" gives 0 rather than being truncated to 1.
        assertEquals(0, Util.parseInt("1.5"))
        assertEquals(2.5f, Util.parseFloat("2.5"))
        assertEquals(0f, Util.parseFloat("x"))
    }

    @Test
    fun signInFieldsAreChecked() {
        assertTrue(InfoVerify.isValidMobiNumber("13812345678"))
        // Ten digits are rejected, and so is a number starting with 2.
        assertFalse(InfoVerify.isValidMobiNumber("1381234567"))
        assertFalse(InfoVerify.isValidMobiNumber("23812345678"))
        assertTrue(InfoVerify.checkPasspord("abc123"))
        // A space or a "!" makes the password invalid.
        assertFalse(InfoVerify.checkPasspord("abc 123!"))
    }

    @Test
    fun fontGradesScale() {
        assertEquals(1.15f, LocaleHelper.getFontScale(2))
        assertEquals(1.3f, LocaleHelper.getFontScale(3))
        // An unknown grade such as 9 falls back to scale 1.0.
        assertEquals(1.0f, LocaleHelper.getFontScale(9))
    }

    @Test
    fun intFieldIsClampedToItsRange() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        edit.addTextChangedListener(ScopeTextWatcher.IntTextWatcher(edit, 5, 100))
        // 150 is above the maximum of 100, so the text is rewritten to 100.
        edit.setText("150")
        assertEquals("100", edit.text.toString())
        edit.setText("05")
        // A leading zero is dropped, leaving "5".
        assertEquals("5", edit.text.toString())
        // A lone minus sign is replaced by the minimum, 5.
        edit.setText("-")
        assertEquals("5", edit.text.toString())
    }
}
