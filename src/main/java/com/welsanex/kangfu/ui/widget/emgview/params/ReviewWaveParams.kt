package com.welsanex.kangfu.ui.widget.emgview.params

import android.graphics.Color

import com.welsanex.kangfu.ui.widget.emgview.interfaces.IParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView

/**
 * Adds only touch-line and touch-text styling. All wave settings are inherited from WaveParams.
 */
class ReviewWaveParams(view: IView<out IParams>) : WaveParams(view) {
    /**
     * touch line paint color
     */
    var touchLinePaintColor = Color.parseColor("#9A9A9A")

    /**
     * touch line paint stork width
     */
    var touchLinePaintStorkWidth = 2f

    /**
     * touch text paint text size
     */
    var touchTextSize = 24f

    /**
     * touch text paint color
     */
    var touchTextPaintColor = Color.parseColor("#9A9A9A")
}
