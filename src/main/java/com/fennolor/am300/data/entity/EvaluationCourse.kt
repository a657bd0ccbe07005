/*
 * Mutable holder for a course's id, LenthInSec, CourseUUID and CosLine list, each starting at a
 * zero or empty default.
 */
package com.fennolor.am300.data.entity

class EvaluationCourse {
    var CourseID:Int = 0
    var LenthInSec:Int = 0
    var CourseUUID:String = ""
    var CosLine: List<Line> = mutableListOf()
}
