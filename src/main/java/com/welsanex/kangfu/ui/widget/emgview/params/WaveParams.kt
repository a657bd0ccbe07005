package com.welsanex.kangfu.ui.widget.emgview.params

import android.graphics.Color

import com.welsanex.kangfu.ui.widget.emgview.base.BaseParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView

/**
 * Open so ReviewWaveParams can extend it. The eight-digit shadow colour includes an alpha channel,
 * so the shadow draws translucent.
 */
open class WaveParams(view: IView<out IParams>) : BaseParams(view) {
    /**
     * visible
     */
    var visible = true

    /**
     * threshold Y
     */
    var thresholdY = 0f

    /**
     * wave paint color
     */
    var wavePaintColor = Color.parseColor("#48C3E3")

    /**
     * shadow paint color
     */
    var shadowPaintColor = Color.parseColor("#4DFFAAC1")

    /**
     * wave paint stork width
     */
    var wavePaintStorkWidth = 4f

    /**
     * threshold paint color
     */
    var thresholdPaintColor = Color.parseColor("#FF779D")

    /**
     * threshold paint stork width
     */
    var thresholdPaintStorkWidth = 2f

    /**
     * is show threshold line
     */
    var isShowTh = false

    /**
     * is show shadow
     */
    var isShowShadow = false

    /**
     * Starts at zero. It shares its name with the drawing start point in IMoveControllerView.
     */
    var courseTimePoint = 0
}
