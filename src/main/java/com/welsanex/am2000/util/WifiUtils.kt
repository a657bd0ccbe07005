/*
 * Converts an RSSI reading into a level: 1 for 0 to -50, stepping down to 4 for -100; any positive
 * or weaker value gives 5.
 */
package com.welsanex.am2000.util

object WifiUtils {
    fun getLevel(rssi: Int): Int {
        return if (rssi <= 0 && rssi >= -50) {
            1
        } else if (rssi < -50 && rssi >= -70) {
            2
        } else if (rssi < -70 && rssi >= -80) {
            3
        } else if (rssi < -80 && rssi >= -100) {
            4
        } else {
            5
        }
    }
}
