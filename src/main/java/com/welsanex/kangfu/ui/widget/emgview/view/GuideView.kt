/*
 * Draws guide curves over the live chart as filled polygons. They are clipped to the chart
 * rectangle and shifted horizontally by the controller's leftMoveIndex, so they scroll with the
 * waveform. Any graph whose x range lies wholly outside the visible window is skipped before a
 * path is built.
 */
package com.welsanex.kangfu.ui.widget.emgview.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.params.GuideParams

/**
 * 诱导曲线
 */
class GuideView(
    emgView: EMGView,
    commonParams: CommonParams,
    moveController: BaseMoveController<out IMoveControllerView>
) : MoveView<GuideParams, BaseMoveController<out IMoveControllerView>>(
    emgView,
    commonParams,
    moveController
) {
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mGuideGraphIndex: Int = 0
    private val guidePath = Path()

    override fun createParams(): GuideParams {
        return GuideParams(this)
    }

    override fun initParams() {
        super.initParams()
        mPaint.apply {
            style = Paint.Style.FILL
            color = mParams.color
        }
        // Scales ratio in place by csMaxY / 100, so each call to initParams multiplies it again;
        // e.g. ratio 2 with csMaxY 300 becomes 6.
        mParams.ratio = mParams.ratio * (mParams.csMaxY / 100)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(
            mParams.csLeft,
            mParams.csTop,
            mParams.csRight,
            mParams.csBottom
        )
        drawGuide(canvas)
        canvas.restore()
    }

    override fun reset() {

    }


    private fun drawGuide(canvas: Canvas) {
        mParams.guideGraphs.forEachIndexed { _, list ->
            run {
                // Finds the graph's smallest and largest x, which the visibility test below
                // compares against the window.
                var min = Int.MAX_VALUE.toFloat()
                var max = 0F
                list.forEach {
                    run {
                        if (it.xValue < min) {
                            min = it.xValue
                        }

                        if (it.xValue > max) {
                            max = it.xValue
                        }
                    }
                }

                // Draws only when the graph overlaps leftMoveIndex through leftMoveIndex +
                // totalPointOfOneScreen; e.g. with leftMoveIndex 100 and 300 points per screen, a
                // graph spanning x 50..120 is drawn and one spanning 410..500 is not.
                if (!(max < mMoveController.leftMoveIndex)
                    && !(min > mMoveController.leftMoveIndex + mParams.totalPointOfOneScreen)
                ) {
                    guidePath.reset()

                    val listSize = list.size
                    for (index in 0 until listSize) {
                        val point = list[index]
                        // x is measured from the window's left edge, so a fractional leftMoveIndex
                        // shifts the curve by less than one point.
                        val newX =
                            mParams.csLeft + (point.xValue - mMoveController.leftMoveIndex) * mParams.emgXOffset

                        val newY = mParams.csBottom - mParams.ratio * point.yValue

                        if (index == 0) {
                            guidePath.moveTo(newX, newY)
                        }

                        guidePath.lineTo(newX, newY)
                    }


                    // Closing joins the last point to the first, so the filled area is bounded.
                    guidePath.close()
                    canvas.drawPath(guidePath, mPaint)
                }
            }
        }
    }


    override fun onDestroy() {

    }
}
