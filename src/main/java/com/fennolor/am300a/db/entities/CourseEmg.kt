/*
 * Pairs a channel string with a nullable list of Float values.
 */
package com.fennolor.am300a.db.entities

data class CourseEmg(
    val channel: String,
    val emg: List<Float>?
)
