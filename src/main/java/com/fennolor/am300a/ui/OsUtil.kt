/*
 * Holds a fixed device model string that every read returns.
 */
package com.fennolor.am300a.ui

object OsUtil {
    val deviceModel: String
        get() = "AM300A"
}
