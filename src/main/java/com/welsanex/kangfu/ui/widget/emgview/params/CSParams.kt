package com.welsanex.kangfu.ui.widget.emgview.params

import android.graphics.Color

import com.welsanex.kangfu.ui.widget.emgview.base.BaseParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView

class CSParams(view: IView<out IParams>) : BaseParams(view) {
    /**
     * x interval
     */
    var xInterval = 0f

    /**
     * y interval
     */
    var yInterval = 0f

    /**
     * x padding
     */
    var xPadding = 0f

    /**
     * y padding
     */
    var yPadding = 0f

    /**
     * y label cnt
     */
    var yLabelCnt = 10

    /**
     * x label cnt
     */
    var xLabelCnt = 6

    /**
     * if show x label text
     */
    var showXLabelText = true

    /**
     * paint color
     */
    var paintColor = Color.parseColor("#BDCCD4")

    /**
     * paint stork width
     */
    var paintStorkWidth = 2f

    /**
     * text size
     */
    var textSize = 14f

    /**
     * text color
     */
    var textColor = Color.BLACK

    /**
     * text stork width
     */
    var textStorkWidth = 2f

    /**
     * y unit
     */
    var yUnit = ""

    /**
     * y unit text size
     */
    var yUnitTextSize = 12f

    /**
     * label height
     */
    var labelHeight = 10f

    /**
     * Subtracted from oneScreenTime before the x labels are spaced.
     */
    var endLabelLimitTime = 0

    /**
     * yLabelCnt must not be zero, since it is the divisor here.
     */
    val yLabelInterval get() = csMaxY / yLabelCnt

    /**
     * The difference becomes Float before dividing, so the fraction is kept. For example, 1000
     * with no limit and 6 labels gives 166.67f, not 166.
     */
    val xLabelInterval get() = (oneScreenTime - endLabelLimitTime).toFloat() / xLabelCnt
}
