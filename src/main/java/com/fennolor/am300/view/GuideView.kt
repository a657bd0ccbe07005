/*
 * Draws guide shapes as filled polygons over the chart area. Each graph's x values are sample
 * indices, mapped to pixels from leftMoveIndex and emgXOffset. Each y value is scaled by ratio
 * above csBottom. Graphs entirely outside the current screen window are skipped, and the rest are
 * clipped to the cs* bounds.
 */
package com.fennolor.am300.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.params.GuideParams
import com.welsanex.kangfu.ui.widget.emgview.view.MoveView

class GuideView(emgView: EMGView, commonParams: CommonParams, moveController: BaseMoveController<out IMoveControllerView>) :
    MoveView<GuideParams, BaseMoveController<out IMoveControllerView>>(emgView, commonParams, moveController) {
    /**
     * One Path is reused for every graph and reset before each one.
     */
    private var guidePath: Path
    var mGuideGraphIndex: Int = 0
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        guidePath = Path()
    }

    override fun createParams(): GuideParams {
        return GuideParams(this)
    }

    override fun initParams() {
        super.initParams()
        mPaint.style = Paint.Style.FILL
        mPaint.color = mParams.color

        // Scales ratio by csMaxY / 100, e.g. ratio 2 with csMaxY 500 gives 10, so yValue 10 draws
        // 100 px above csBottom.
        mParams.ratio = (mParams.ratio * (mParams.csMaxY / 100)).toFloat()
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // The clip keeps polygons inside the axes when they are partly scrolled out.
        canvas.clipRect(
            mParams.csLeft,
            mParams.csTop,
            mParams.csRight,
            mParams.csBottom
        )
        drawGuide(canvas)
        canvas.restore()
    }

    private fun drawGuide(canvas: Canvas) {
        mPaint.setColor(mParams.color)
        for (guideGraph in mParams.guideGraphs) {
            // An empty graph keeps minX at Int.MAX_VALUE and maxX at 0, so the range check below
            // skips it in all but extreme windows.
            var minX: Float = Int.MAX_VALUE.toFloat()
            var maxX = 0F
            for (point in guideGraph) {
                if (point.xValue < minX) {
                    minX = point.xValue
                }
                if (point.xValue > maxX) {
                    maxX = point.xValue
                }
            }
            // The visible window is leftMoveIndex up to leftMoveIndex + totalPointOfOneScreen.
            // With 100 and 500, a graph spanning 550..700 is drawn, but one spanning 650..700 is
            // skipped.
            if (maxX < mMoveController.leftMoveIndex || minX > mMoveController.leftMoveIndex + mParams.totalPointOfOneScreen) {
                continue
            }
            guidePath.reset()
            val size = guideGraph.size

            for (i in 0 until size) {
                val point = guideGraph[i]
                // Example: csLeft 40, xValue 120, leftMoveIndex 100 and emgXOffset 2 give x = 80.
                val x = mParams.csLeft + (point.xValue - mMoveController.leftMoveIndex) * mParams.emgXOffset
                val y = mParams.csBottom - (point.yValue * mParams.ratio)
                // The first point starts the path. The lineTo to that same point adds nothing
                // visible.
                if (i == 0) {
                    guidePath.moveTo(x, y)
                }
                guidePath.lineTo(x, y)
            }
            // Closing joins the last point back to the first, so the fill covers the enclosed
            // area.
            guidePath.close()
            canvas.drawPath(guidePath, mPaint)
        }
    }

    override fun onDestroy() {

    }

    override fun reset() {

    }

}
