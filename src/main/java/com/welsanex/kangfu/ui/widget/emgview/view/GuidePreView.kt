/*
 * Draws a compact overview strip beneath the chart: an outlined box as wide as the chart, a
 * vertical marker at the controller's preview step, and each guide graph as a filled polygon
 * scaled to fit the box. initParams must run before draw, because it sets the paint colours from
 * mParams and caches yRatio. draw then reads mMoveController.previewLeftMoveStep on every frame.
 */
package com.welsanex.kangfu.ui.widget.emgview.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.AutoMoveController_300B
import com.welsanex.kangfu.ui.widget.emgview.params.GuidePreviewParams

class GuidePreView(
    emgView: EMGView,
    commonParams: CommonParams,
    moveController: AutoMoveController_300B
) : MoveView<GuidePreviewParams, AutoMoveController_300B>(emgView, commonParams, moveController) {

    /**
     * Fill paint for the guide polygons; mPaintRect outlines the box and mPaintMove draws the
     * position marker at moveWidth.
     */
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mPaintRect = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mPaintMove = Paint(Paint.ANTI_ALIAS_FLAG)
    private var yRatio: Float = 0f
    private val guidePath: Path = Path()


    override fun createParams(): GuidePreviewParams {
        return GuidePreviewParams(this)
    }

    override fun initParams() {
        super.initParams()
        mPaint.run {
            style = Paint.Style.FILL
            color = mParams.color
        }

        mPaintRect.run {
            style = Paint.Style.STROKE
            color = mParams.color
        }

        mPaintMove.run {
            style = Paint.Style.FILL
            strokeWidth = mParams.moveWidth
            color = mParams.color
        }
        // Cached once here, so changes to rectHeight or the chart bounds are not seen until
        // initParams runs again.
        yRatio = getYPxRatio()
    }


    override fun draw(canvas: Canvas) {
        canvas.save()
        drawGuide(canvas)
        canvas.restore()
    }

    override fun reset() {
    }


    private fun drawGuide(canvas: Canvas) {
        val left = mParams.csLeft
        // The strip sits paddingTop below the chart's bottom edge and is rectHeight tall.
        val top = mParams.csBottom + mParams.paddingTop
        val right = mParams.csRight
        val bottom = top + mParams.rectHeight

        // Pixels per data point across the whole course; e.g. a 600 px wide box with totalPoint
        // 3000 gives 0.2 px per point.
        val xOffset = (right - left) / (mParams.totalPoint)
        canvas.drawRect(
            left,
            top,
            right,
            bottom,
            mPaintRect
        )

        val startX = left + mMoveController.previewLeftMoveStep * xOffset
        canvas.drawLine(
            startX,
            top,
            startX,
            bottom,
            mPaintMove
        )

        val totalSize = mParams.guideGraphs.size
        for (guideIndex in 0 until totalSize) {
            guidePath.reset()
            val list = mParams.guideGraphs[guideIndex]
            val listSize = list.size
            for (index in 0 until listSize) {
                val point = list[index]
                val newX = xOffset * point.xValue + left
                val newY = bottom - yRatio * point.yValue
                // The first point gets both moveTo and lineTo, and close() then joins the last
                // point back to it so the path fills as a polygon.
                if (index == 0) {
                    guidePath.moveTo(newX, newY)
                }
                guidePath.lineTo(newX, newY)
            }

            guidePath.close()
            canvas.drawPath(guidePath, mPaint)
        }
    }


    override fun onDestroy() {
    }


    /**
     * Works out to rectHeight / 100 whenever totalY is non-zero, so a yValue of 100 reaches the
     * top of the box; e.g. rectHeight 80 gives 0.8 px per unit.
     */
    private fun getYPxRatio(): Float {
        val totalY = mParams.csBottom - mParams.csTop
        val ratio = totalY / 100
        return mParams.rectHeight / totalY * ratio
    }
}
