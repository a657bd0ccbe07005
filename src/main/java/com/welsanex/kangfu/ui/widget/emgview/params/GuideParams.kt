/*
 * Extends BaseParams with guide drawing settings: a lazily created, initially empty list of point
 * sequences, a base color and a stimulate color, and two integer indexes that start at zero.
 */
package com.welsanex.kangfu.ui.widget.emgview.params

import android.graphics.Color

import com.welsanex.kangfu.ui.widget.emgview.base.BaseParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView

open class GuideParams(view: IView<out IParams>) : BaseParams(view) {
    val guideGraphs: List<List<IUnitPoint>> by lazy {
        arrayListOf<List<IUnitPoint>>()
    }
    var color = Color.parseColor("#D3D3D3")
    var stimulateColor = Color.parseColor("#F9C77C")
    var graphIndex = 0
    var soundIndex = 0
}
