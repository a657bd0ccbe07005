/*
 * Links an EMGView and the shared CommonParams to one lazily created params object. onCreate
 * registers those params with CommonParams and computes the scale factors. A later
 * CommonParams.notifyParamsChanged comes back through BaseParams to onParamsChanged, which
 * recomputes them.
 */
package com.welsanex.kangfu.ui.widget.emgview.base

import android.content.Context
import android.view.MotionEvent
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView

/**
 * description: 具体绘制管理类，每个图形都对应一个具体的绘制管理
 */
abstract class BaseView<P : BaseParams>(emgView: EMGView, commonParams: CommonParams) : IView<P> {
    override val commonParams: CommonParams
    protected val mContext: Context
    protected val mEmgView: EMGView
    protected val mParams: P by lazy { createParams() }

    init {
        mEmgView = emgView
        mContext = emgView.context
        this.commonParams = commonParams
    }

    override fun onTouchEvent(event: MotionEvent) {
        super.onTouchEvent(event)
    }

    override fun onCreate() {
        commonParams.addViewParams(mParams)
        initParams()
    }

    /**
     * E.g. a 600-pixel-wide area over 300 points gives emgXOffset 2, and a 500-pixel-high area
     * with csMaxY 1000 gives ratio 0.5 pixels per unit.
     */
    open fun initParams() {
        //用于计算跟随X轴移动的点的位置的间隙的计算
        //其中:坐标系宽度／一屏的点数
        mParams.emgXOffset = (mParams.csRight - mParams.csLeft) / mParams.totalPointOfOneScreen
        // 其中画布的高度／可以允许的最大值
        mParams.ratio = (mParams.csBottom-mParams.csTop)/mParams.csMaxY
    }

    override fun onParamsChanged() {
        initParams()
    }

    override val params: P
        get() = mParams

    protected abstract fun createParams():P
}
