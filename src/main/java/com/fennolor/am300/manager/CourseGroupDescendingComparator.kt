/*
 * Sorts course groups by finishedTime from latest to earliest by passing the operands in swapped
 * order.
 */
package com.fennolor.am300.manager

import com.fennolor.am300.data.db.CourseGroup
import kotlin.comparisons.compareValues

class CourseGroupDescendingComparator : Comparator<CourseGroup> {
    override fun compare(o1: CourseGroup, o2: CourseGroup): Int {
        return compareValues(o2.finishedTime, o1.finishedTime)
    }
}
