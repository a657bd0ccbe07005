/*
 * Mutable pair of start and end times, both held as strings.
 */
package com.fennolor.am300.event

data class DailySearch(var starttime: String, var endtime: String)
