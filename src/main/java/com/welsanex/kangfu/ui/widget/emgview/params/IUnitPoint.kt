/*
 * Describes a point by three mutable floats; both guide parameter classes keep lists of these
 * points.
 */
package com.welsanex.kangfu.ui.widget.emgview.params

interface IUnitPoint {
    var xValue: Float
    var yValue: Float
    var xFarPoint: Float
}
