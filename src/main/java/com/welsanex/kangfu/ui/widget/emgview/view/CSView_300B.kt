/*
 * Draws the coordinate frame for this chart variant. It paints solid axes, short solid ticks along
 * the bottom with minute:second labels that scroll with the move controller, and dashed horizontal
 * grid lines with numeric labels plus an optional unit caption. initParams must run first, because
 * it configures the three paints and writes the truncated yInterval and xInterval into mParams,
 * which every draw step reads. Text keeps the paint's default left alignment, so label positions
 * subtract full or half widths to line up with axes and ticks. yPadding pushes the X labels down
 * and the Y labels left.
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

class CSView_300B(emgView: EMGView, commonParams: CommonParams,
                  moveController: BaseMoveController<out IMoveControllerView>)
    : MoveView<CSParams, BaseMoveController<out IMoveControllerView>>(emgView, commonParams, moveController) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mDashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * These sizes are measured once, on first access, at the text size mTextPaint holds at that
     * moment, and they are not updated afterwards.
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
        // textAlign stays at Paint's default LEFT, so each drawText x below is the left edge of
        // the string.
        mTextPaint.strokeWidth = mParams.textStorkWidth

        // Intervals are truncated to three decimal places
        mParams.run {
            yInterval = (((csBottom - csTop) / yLabelCnt * 1000).toInt() / 1000f)
            // The X span is shortened by endLabelLimitTime * 10 * emgXOffset before dividing. For
            // example, a width of 600 with endLabelLimitTime 2, emgXOffset 1.5 and xLabelCnt 6
            // gives (600 - 30) / 6 = 95.0. Truncation turns 100 / 3 into 33.333.
            xInterval = (((csRight - csLeft - endLabelLimitTime * 10 * emgXOffset) / xLabelCnt * 1000).toInt() / 1000f)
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
            // This is the scroll offset in pixels, and its remainder against xInterval is cut to
            // whole pixels. With xInterval 95 and moveDistance 200.7, the walk starts at csLeft -
            // 10 and labelSum is 2 * xLabelInterval.
            val moveDistance = mParams.emgXOffset * mMoveController.leftMoveIndex
            var xIntervalSum = mParams.csLeft - (moveDistance % mParams.xInterval).toInt()
            var labelSum = ((Math.abs(moveDistance) / mParams.xInterval).toInt()) * mParams.xLabelInterval

            // Ticks run from one interval left of csLeft up to csRight inclusive, so a tick lying
            // exactly on csRight is drawn, and so is the zero tick.
            val leftMinLimit = mParams.csLeft - mParams.xInterval
            val rightMinLimit = mParams.csRight

            while (xIntervalSum <= rightMinLimit) {
                if (xIntervalSum >= leftMinLimit) {
                    // Each tick is a solid stroke labelHeight tall, rising from the X axis rather
                    // than crossing the whole frame.
                    drawLine(xIntervalSum.toFloat(), mParams.csBottom, xIntervalSum.toFloat(), mParams.csBottom - mParams.labelHeight, mPaint)
                    if (mParams.showXLabelText) {
                        // Keep the last label inside the right edge
                        val textX = when {
                            // For example, with mTimeTextWidth 40 and csRight 500, a centred label
                            // on a tick at 490 would end at 510, so the text starts at 460
                            // instead.
                            mTimeTextWidth / 2 + xIntervalSum >= rightMinLimit -> {
                                rightMinLimit - mTimeTextWidth
                            }
                            else -> {
                                xIntervalSum - mTimeTextWidth / 2
                            }
                        }
                        // A label whose left edge would fall at or before x = 0 is not drawn.
                        if (textX > 0) {
                            // The count is printed as minutes and seconds, so 75 becomes 01:15,
                            // and yPadding is added below the axis.
                            drawText(String.format("%02d:%02d", labelSum.toInt() / 60, labelSum.toInt() % 60),
                                    textX.toFloat(), mParams.csBottom + mNumberTextHeight / 2 + 12 + mParams.yPadding, mTextPaint)
                        }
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

            // The caption's right edge meets the Y axis, and units of five or more characters move
            // 8 px right. The paint size is restored afterwards for the numbers.
            if (mParams.yUnit.isNotEmpty()) {
                mTextPaint.textSize = mParams.yUnitTextSize
                val yUnitTextHeight = getTextHeight(mTextPaint, mParams.yUnit)
                val yUnitX = if (mParams.yUnit.length < 5) {
                    startY - getTextWidth(mTextPaint, mParams.yUnit)
                } else {
                    startY - getTextWidth(mTextPaint, mParams.yUnit) + 8f
                }
                val yUnitY = mParams.csTop - yUnitTextHeight
                drawText(mParams.yUnit, yUnitX, yUnitY, mTextPaint)
                mTextPaint.textSize = mParams.textSize
            }

            if (mParams.yLabelCnt < 0) {
                return
            }
            // Labels go from csBottom upward, yLabelCnt + 1 of them. The X axis gets no dashed
            // line, and the top line is skipped only when the accumulated yAxisY equals csTop
            // exactly.
            for (i in 0..mParams.yLabelCnt) {
                if (i > 0 && yAxisY != mParams.csTop) {
                    drawLine(startY, yAxisY, maxWidth, yAxisY, mDashedLinePaint)
                }
                val yLabelVal = (i * mParams.yLabelInterval).roundToInt()
                // The width is chosen by digit count, so values below 10, negatives included, use
                // the width of a single digit.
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
                // The full width is subtracted because of left alignment, so the label ends at the
                // axis before the 5 px and yPadding shifts are applied.
                val textX = startY - textWidth
                // Shift the first and last labels so they stay clear of the axis ends
                val textYOffset = when (i) {
                    (0) -> {
                        -12
                    }
                    mParams.yLabelCnt -> {
                        12
                    }
                    else -> {
                        0
                    }
                }
                // The baseline sits half a digit height below the grid line to centre the text.
                // The end offset then applies: i = 0 moves up 12 px and i = yLabelCnt moves down
                // 12 px. When yLabelCnt is 0, only the i = 0 branch is used.
                val textY = mNumberTextHeight / 2 + yAxisY + textYOffset
                drawText("${yLabelVal}", (textX - 5 - mParams.yPadding).toFloat(), textY, mTextPaint)
                yAxisY -= mParams.yInterval
            }
        }
    }

    override fun onDestroy() {

    }

    override fun reset() {

    }

}
