/*
 * Per-view drawing parameters: the geometry is read live from the shared CommonParams on each
 * access, while emgXOffset and ratio are filled in by the owning view. notifyParamsChanged hands
 * control back to that view so it can recompute them.
 */
package com.welsanex.kangfu.ui.widget.emgview.base

import com.welsanex.kangfu.ui.widget.emgview.interfaces.IParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView

/**
 * description: view绘制所必须的参数信息，与IView双向连接
 * 其中具体包含了各种变换因子的计算，如: 时间轴、波形的线性变换因子
 */
open class BaseParams(val view: IView<out IParams>) : IParams {
    private val commonParams = view.commonParams
    var emgXOffset: Float = 0f
    val left get() = commonParams.left  // x坐标轴左偏移量
    val top get() = commonParams.top    // y坐标轴上偏移量
    val right get() = commonParams.right    // x坐标轴右偏移量
    val bottom get() = commonParams.bottom  // y坐标轴下偏移量
    val csPaddingLeft get() = commonParams.csPaddingLeft
    val csPaddingTop get() = commonParams.csPaddingTop
    val csPaddingRight get() = commonParams.csPaddingRight
    val csPaddingBottom get() = commonParams.csPaddingBottom
    val oneScreenTime get() = commonParams.oneScreenTime
    /**
     * The coordinate-system bounds are the outer bounds shrunk by the paddings, e.g. left 10 with
     * csPaddingLeft 40 gives csLeft 50.
     */
    val csLeft get() = left+csPaddingLeft
    val csTop get() = top+csPaddingTop
    val csRight get() = right-csPaddingRight
    val csBottom get() = bottom-csPaddingBottom
    /**
     * Ten points per unit of oneScreenTime, so the default of 30 gives 300 points per screen.
     */
    val totalPointOfOneScreen get() = oneScreenTime*10
    val csMaxY get() = commonParams.csMaxY
    var ratio = 0f
    var endLimitPoint = 20

    override fun notifyParamsChanged() {
        view.onParamsChanged()
    }
}
