/*
 * Extends BaseParams with guide preview settings: a lazily created, initially empty list of point
 * sequences, a base color, a separate color and width for the moving marker, and layout values
 * that start at zero.
 */
package com.welsanex.kangfu.ui.widget.emgview.params

import android.graphics.Color

import com.welsanex.kangfu.ui.widget.emgview.base.BaseParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView

open class GuidePreviewParams(view: IView<out IParams>) : BaseParams(view) {
    val guideGraphs: List<List<IUnitPoint>> by lazy {
        arrayListOf<List<IUnitPoint>>()
    }
    var color = Color.parseColor("#D3D3D3")
    var moveColor = Color.parseColor("#000000")
    var moveWidth = 10f
    var totalPoint = 0
    var rectHeight = 0f
    var paddingTop = 0f
}
