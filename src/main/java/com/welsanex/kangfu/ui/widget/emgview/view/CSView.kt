/*
 * Draws the coordinate frame of the EMG chart onto a Canvas. It paints two solid axes, dashed
 * vertical grid lines with minute:second labels that scroll with the move controller, and dashed
 * horizontal grid lines with numeric labels plus an optional unit caption. initParams must run
 * before draw, because it sets up the three paints and writes yInterval and xInterval into
 * mParams, which every drawing step reads. draw clips to the view bounds, then paints the axes,
 * the X labels and the Y labels in that order.
 */
package com.welsanex.kangfu.ui.widget.emgview.view

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.getTextHeight
import com.welsanex.kangfu.ui.widget.emgview.getTextWidth
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.params.CSParams
import kotlin.math.roundToInt

class CSView(emgView: EMGView, commonParams: CommonParams,
             moveController: BaseMoveController<out IMoveControllerView>)
    : MoveView<CSParams, BaseMoveController<out IMoveControllerView>>(emgView, commonParams, moveController) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mDashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * These sizes are measured once, on first access, at the text size mTextPaint holds at that
     * moment, so a later change to mParams.textSize is not picked up.
     */
    private val mText1Width by lazy { getTextWidth(mTextPaint, "1") }

    private val mText2Width by lazy { getTextWidth(mTextPaint, "10") }

    private val mText3Width by lazy { getTextWidth(mTextPaint, "100") }

    private val mText4Width by lazy { getTextWidth(mTextPaint, "1000") }

    private val mTimeTextWidth by lazy { getTextWidth(mTextPaint, "00:00") }

    private val mNumberTextHeight by lazy { getTextHeight(mTextPaint, "0") }

    override fun createParams(): CSParams {
        return CSParams(this)
    }

    override fun initParams() {
        super.initParams()

        mPaint.style = Paint.Style.STROKE
        mPaint.color = mParams.paintColor
        mPaint.strokeWidth = mParams.paintStorkWidth

        mDashedLinePaint.style = Paint.Style.STROKE
        mDashedLinePaint.color = mParams.paintColor
        mDashedLinePaint.pathEffect = DashPathEffect(floatArrayOf(8f, 10f, 8f, 10f), 0f)

        mTextPaint.color = mParams.textColor
        mTextPaint.textSize = mParams.textSize
        // With CENTER alignment, the x passed to drawText is the middle of the string, and the
        // label offsets below depend on that.
        mTextPaint.textAlign = Paint.Align.CENTER

        // Grid spacing splits the frame evenly, so a frame 400 px tall with yLabelCnt 4 gives a
        // yInterval of 100.
        mParams.run {
            yInterval = (csBottom - csTop) / yLabelCnt
            xInterval = (csRight - csLeft) / xLabelCnt
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.run {
            save()
            clipRect(mParams.left, mParams.top, mParams.right, mParams.bottom)
            drawCS(this)
            restore()
        }
    }

    private fun drawCS(canvas: Canvas) {
        drawXYLine(canvas)
        drawXLabel(canvas)
        drawYLabel(canvas)
    }

    private fun drawXYLine(canvas: Canvas) {
        canvas.run {
            //X轴
            drawLine(mParams.csLeft, mParams.csBottom, mParams.csRight, mParams.csBottom, mPaint)
            //Y轴
            drawLine(mParams.csLeft, mParams.csTop, mParams.csLeft, mParams.csBottom, mPaint)
        }
    }

    private fun drawXLabel(canvas: Canvas) {
        canvas.run {
            save()
            // The clip starts at csLeft, so grid lines scrolled past the Y axis are hidden.
            clipRect(mParams.csLeft, mParams.csTop, mParams.right, mParams.bottom)
            // This is the scroll offset in pixels, and its remainder against xInterval shifts the
            // first line left. For example, xInterval 50 and moveDistance 120 start the walk at
            // csLeft - 20, with labelSum at 2 * xLabelInterval.
            val moveDistance = mParams.emgXOffset * mMoveController.leftMoveIndex
            var xIntervalSum = mParams.csLeft - moveDistance % mParams.xInterval
            var labelSum = ((Math.abs(moveDistance) / mParams.xInterval).toInt()) * mParams.xLabelInterval

            // The walk runs one interval past each edge, so a partly visible line is still drawn
            // while scrolling.
            val leftMinLimit = mParams.csLeft - mParams.xInterval
            val rightMinLimit = mParams.csRight + mParams.xInterval

            while (xIntervalSum < rightMinLimit) {
                // A label value of zero is skipped, so the Y axis itself gets no dashed line and
                // no 00:00 text.
                if (xIntervalSum > leftMinLimit && labelSum != 0.0f) {
                    drawLine(xIntervalSum, mParams.csBottom, xIntervalSum, mParams.csTop, mDashedLinePaint)
                    if (mParams.showXLabelText) {
                        // labelSum is printed as minutes and seconds, so 75 becomes 01:15, and the
                        // text sits 12 px plus half a digit height below csBottom.
                        drawText(String.format("%02d:%02d", labelSum.toInt() / 60, labelSum.toInt() % 60),
                                xIntervalSum, mParams.csBottom + mNumberTextHeight / 2 + 12, mTextPaint)
                    }
                }
                xIntervalSum += mParams.xInterval
                labelSum += mParams.xLabelInterval
            }
            restore()
        }
    }

    private fun drawYLabel(canvas: Canvas) {
        canvas.run {
            val maxWidth = mParams.csRight

            var startY = mParams.csLeft
            var yAxisY = mParams.csBottom

            // The unit caption uses its own text size, and the size is put back afterwards because
            // the same paint also draws the numbers.
            if (mParams.yUnit.isNotEmpty()) {
                mTextPaint.textSize = mParams.yUnitTextSize
                val yUnitTextHeight = getTextHeight(mTextPaint, mParams.yUnit)
                // The caption's right edge meets the Y axis, and units of five or more characters
                // move 8 px right.
                val yUnitX = if (mParams.yUnit.length < 5) {
                    startY - getTextWidth(mTextPaint, mParams.yUnit) / 2f
                } else {
                    startY - getTextWidth(mTextPaint, mParams.yUnit) / 2f + 8f
                }
                val yUnitY = mParams.csTop - yUnitTextHeight
                drawText(mParams.yUnit, yUnitX, yUnitY, mTextPaint)
                mTextPaint.textSize = mParams.textSize
            }

            if (mParams.yLabelCnt < 0) {
                return
            }

            // The inclusive range draws yLabelCnt + 1 labels from csBottom upward, and i = 0 is
            // the X axis, so its dashed line is left out.
            for (i in 0..mParams.yLabelCnt) {
                if (i > 0) {
                    drawLine(startY, yAxisY, maxWidth, yAxisY, mDashedLinePaint)
                }
                // The product is rounded after multiplying, so 2.5 gives 0, 3, 5, 8 and so on.
                val yLabelVal = (i * mParams.yLabelInterval).roundToInt()
                // The width is chosen by digit count, so any value below 10, negatives included,
                // uses the width of a single digit.
                val textWidth = run {
                    if (yLabelVal < 10) {
                        mText1Width
                    } else if (yLabelVal in 10..99) {
                        mText2Width
                    } else if (yLabelVal >= 1000) {
                        mText4Width
                    } else {
                        mText3Width
                    }
                }
                // With center alignment, this puts the label's right edge on the axis, and
                // drawText then moves it 5 px further left.
                val textX = startY - textWidth / 2f
                // Adding half a digit height centres the text vertically on its grid line.
                val textY = mNumberTextHeight / 2 + yAxisY
                drawText("${yLabelVal}", textX - 5, textY, mTextPaint)
                yAxisY -= mParams.yInterval
            }
        }
    }

    /**
     * This is empty because the class holds only paints and cached sizes.
     */
    override fun onDestroy() {

    }

    override fun reset() {

    }

}
