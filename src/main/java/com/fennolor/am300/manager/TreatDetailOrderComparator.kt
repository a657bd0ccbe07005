/*
 * Orders courses ascending by their order field, and compareValues places a null order before any
 * non-null one.
 */
package com.fennolor.am300.manager

import com.fennolor.am300.data.db.TreatDetail

import kotlin.comparisons.compareValues

class TreatDetailOrderComparator : Comparator<TreatDetail.Course> {

    override fun compare(
        o1: TreatDetail.Course,
        o2: TreatDetail.Course
    ): Int {
        return compareValues(o1.order, o2.order)
    }

}
