/*
 * Pairs a muscle type and unit id with their graph data.
 */
package com.fennolor.am300.data.entity

import com.fennolor.am300.ui.home.bean.GraphUnit

class UnitLine {
    var MuscleType = 0
    var unitId = 0
    var binDataJson: GraphUnit = GraphUnit()
}
