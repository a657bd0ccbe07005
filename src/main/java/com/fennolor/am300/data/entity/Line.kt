/*
 * Mutable holder pairing a unit id and a GraphUnit with a pause time.
 */
package com.fennolor.am300.data.entity

import com.fennolor.am300.ui.home.bean.GraphUnit

class Line {
    var unitId: Int = 0
    var binDataJson: GraphUnit = GraphUnit()
    var pauseTime = 0
}
