/*
 * Holds version numbers for course, course unit and unit parameter data, each defaulting to zero.
 */
package com.fennolor.am300.data.source.local

data class DbConfig(
    var course_version: Float = 0F,
    var course_unit_version: Float = 0F,
    var unit_parameter_version: Float = 0F
)
