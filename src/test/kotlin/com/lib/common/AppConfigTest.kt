/*
 * Checks that AppConfig returns Int, Long, Boolean and String values stored under separate keys,
 * and that storing null removes a key.
 */
package com.lib.common

import com.lib.common.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    @Test
    fun storesEachTypeAndNullRemoves() {
        AppConfig.setConfig("i", 3)
        AppConfig.setConfig("l", 4L)
        AppConfig.setConfig("b", true)
        AppConfig.setConfig("s", "x")
        assertEquals(3, AppConfig.getConfigInt("i", 0))
        assertEquals(4L, AppConfig.getConfigLong("l", 0))
        assertTrue(AppConfig.getConfigBoolean("b", false))
        assertEquals("x", AppConfig.getConfigString("s", ""))
        // After null is stored, the String getter returns the caller's default, so null removes
        // the key rather than being stored.
        AppConfig.setConfig("s", null)
        assertEquals("default", AppConfig.getConfigString("s", "default"))
    }
}
