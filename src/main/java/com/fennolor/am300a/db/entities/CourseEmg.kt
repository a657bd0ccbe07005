package com.fennolor.am300a.db.entities

/**
 * One channel's EMG values. Emg may be null.
 */
data class CourseEmg(
    val Channel: String,
    val Emg: List<Float>?
)
