/*
 * Pairs a user id with an integer total, defaulting to empty and zero.
 */
package com.fennolor.am300.data.db

class DailyCheckTotal {
    var userId: String = ""
    var total: Int = 0
}
