/*
 * Pairs a list of course groups with a prescription-changed flag.
 */
package com.fennolor.am300.data.entity

import com.fennolor.am300.data.db.CourseGroup

class TrainBean {

    var isChanged: Boolean = false // 处方是否发生变化
    var list: List<CourseGroup>? = null
}
