/*
 * Draws the chart's coordinate system: the two axes, x ticks with mm:ss labels that scroll with
 * the move controller, and y value labels with dashed grid lines. initParams sets up three paints
 * and works out the pixel spacing of ticks from the cs* bounds and label counts. draw clips to the
 * view bounds and then draws axes, x labels and y labels in that order. The x labels shift by
 * leftMoveIndex times emgXOffset, while the y labels stay fixed.
 */
package com.fennolor.am300.view

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.getTextHeight
import com.welsanex.kangfu.ui.widget.emgview.getTextWidth
import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.params.CSParams
import com.welsanex.kangfu.ui.widget.emgview.view.MoveView

import kotlin.math.abs
import kotlin.math.roundToInt

class CSView(emgView: EMGView, commonParams: CommonParams, moveController: BaseMoveController<out IMoveControllerView>)
    : MoveView<CSParams, BaseMoveController<out IMoveControllerView>>(emgView, commonParams, moveController) {

    /**
     * Solid paint for the axes and the x ticks.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Dashed paint for the horizontal grid lines between y labels.
     */
    private val mDashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Widths for one to four digits let drawYLabel right-align y labels by digit count. These
     * lazies are measured once, on first use, so later changes to the paint's text size do not
     * change them.
     */
    private val mText1Width: Float by lazy {
        getTextWidth(mTextPaint, "1")
    }

    private val mText2Width: Float by lazy {
        getTextWidth(mTextPaint, "10")
    }

    private val mText3Width: Float by lazy {
        getTextWidth(mTextPaint, "100")
    }

    private val mText4Width: Float by lazy {
        getTextWidth(mTextPaint, "1000")
    }

    private val mTimeTextWidth: Float by lazy {
        getTextWidth(mTextPaint, "00:00")
    }

    private val mNumberTextHeight: Float by lazy {
        getTextHeight(mTextPaint, "0")
    }

    override fun createParams(): CSParams = CSParams(this)

    override fun initParams() {
        super.initParams()
        mPaint.style = Paint.Style.STROKE
        mPaint.color = mParams.paintColor
        mPaint.strokeWidth = mParams.paintStorkWidth

        mDashedLinePaint.style = Paint.Style.STROKE
        mDashedLinePaint.color = mParams.paintColor
        // Dash pattern: 8 px drawn, then 10 px gap.
        mDashedLinePaint.pathEffect = DashPathEffect(floatArrayOf(8F, 10F, 8F, 10F), 0F)

        mTextPaint.color = mParams.textColor
        mTextPaint.textSize = mParams.textSize
        mTextPaint.strokeWidth = mParams.textStorkWidth

        // Pixel spacing per label, e.g. csTop 40, csBottom 440 and yLabelCnt 4 give yInterval 100.
        mParams.yInterval = (mParams.csBottom - mParams.csTop) / mParams.yLabelCnt
        mParams.xInterval = (mParams.csRight - mParams.csLeft) / mParams.xLabelCnt
    }

    override fun onDestroy() {

    }

    override fun reset() {

    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Clips everything to the view's own bounds before drawing.
        canvas.clipRect(
            mParams.left,
            mParams.top,
            mParams.right,
            mParams.bottom
        )
        drawCS(canvas)
        canvas.restore()
    }

    private fun drawCS(canvas: Canvas) {
        drawXYLine(canvas)
        drawXLabel(canvas)
        drawYLabel(canvas)
    }

    private fun drawXYLine(canvas: Canvas) {
        //x轴
        canvas.drawLine(
            mParams.csLeft,
            mParams.csBottom,
            mParams.csRight,
            mParams.csBottom,
            mPaint
        )

        //y轴
        canvas.drawLine(
            mParams.csLeft,
            mParams.csTop,
            mParams.csLeft,
            mParams.csBottom,
            mPaint
        )
    }


    private fun drawXLabel(canvas: Canvas) {
        canvas.save()
        // The clip starts at csLeft, so ticks scrolled past the y axis vanish instead of covering
        // the y labels, but text below csBottom stays visible.
        canvas.clipRect(
            mParams.csLeft,
            mParams.csTop,
            mParams.right,
            mParams.bottom
        )

        // Scrolled distance in pixels; the tick grid shifts left by this amount.
        val moveXOffSet = mMoveController.leftMoveIndex * mParams.emgXOffset
        // start position is truncated to whole pixels
        val beginStep: Float = (mParams.csLeft - moveXOffSet % mParams.xInterval).toInt().toFloat()
        // Example with xInterval 100 and offset 250: the first tick sits 50 px left of csLeft and
        // gets labelIndex 2 × xLabelInterval, the grid line at 200 px.
        val moveLabelXOffSet: Float = abs(moveXOffSet) / mParams.xInterval
        var labelIndex: Float = moveLabelXOffSet.toInt() * mParams.xLabelInterval
        var stepStart = beginStep
        // The limits reach one interval past each end, so a tick that is partly outside is still
        // drawn and its label can be moved back in.
        val leftLimit = mParams.csLeft - mParams.xInterval
        val rightLimit = mParams.csRight + mParams.xInterval
        while (stepStart < rightLimit) {
            if (stepStart > leftLimit) {
                // The tick labelled 0 is skipped because it lies on the y axis.
                if (labelIndex == 0f) {
                    stepStart += mParams.xInterval
                    labelIndex += mParams.xLabelInterval
                    continue
                }
                canvas.drawLine(
                    stepStart,
                    mParams.csBottom,
                    stepStart,
                    mParams.csBottom - mParams.labelHeight,
                    mPaint
                )
                if (mParams.showXLabelText) {
                    val xLabelTextOffset: Float =
                        if (stepStart + mParams.xInterval >= rightLimit) {
                            42F
                        } else {
                            0F
                        }
                    // labelIndex is shown as seconds in mm:ss, e.g. 125 gives "02:05". Minutes do
                    // not wrap, so 3600 gives "60:00".
                    val time = labelIndex.toInt()
                    val timeStr = String.format("%02d:%02d", time / 60, time % 60)
                    // Centred under the tick, with the baseline below csBottom by half a digit
                    // height plus 12 px and yPadding.
                    canvas.drawText(
                        timeStr,
                        stepStart - mTimeTextWidth / 2 - xLabelTextOffset,
                        mParams.csBottom + mNumberTextHeight / 2 + 12 + mParams.yPadding,
                        mTextPaint
                    )
                }
            }
            // Position and label always advance together, even for skipped ticks, so each label
            // stays tied to its grid line.
            stepStart += mParams.xInterval
            labelIndex += mParams.xLabelInterval
        }
        canvas.restore()
    }

    private fun drawYLabel(canvas: Canvas) {
        val endPointX = mParams.csRight
        val beginPointX = mParams.csLeft

        // The unit is drawn above the top of the y axis at its own text size. The size is then set
        // back, because the digit widths and heights are measured with this paint.
        if (mParams.yUnit.isNotEmpty()) {
            mTextPaint.textSize = mParams.yUnitTextSize
            val unitTextSize = getTextHeight(mTextPaint, mParams.yUnit)
            // The unit is right-aligned to the y axis. A unit of 5 or more characters moves 8 px
            // right instead.
            canvas.drawText(
                mParams.yUnit,
               if (mParams.yUnit.length < 5) beginPointX - getTextWidth(mTextPaint, mParams.yUnit)
                else beginPointX - getTextWidth(mTextPaint, mParams.yUnit) + 8F ,
                mParams.csTop - unitTextSize,
                mTextPaint
            )
            mTextPaint.textSize = mParams.textSize
        }

        // Starts at the x axis and moves up one yInterval per label, giving yLabelCnt + 1 labels.
        var stepStart = mParams.csBottom
        for (i in 0..mParams.yLabelCnt) {
            // No grid line at i == 0, where the solid x axis is, or where the position lands
            // exactly on csTop.
            if (i > 0 && stepStart != mParams.csTop) {
                canvas.drawLine(
                    beginPointX,
                    stepStart,
                    endPointX,
                    stepStart,
                    mDashedLinePaint
                )
            }
            // The product is rounded after multiplying, e.g. 2.5 gives 0, 3, 5, 8.
            val index = (i * mParams.yLabelInterval).roundToInt()
            // Width bucket by digit count. Negative values fall into the one-digit bucket.
            val labelTextWidth: Float = when {
                index < 10 -> mText1Width
                index in 10..99 -> mText2Width
                index in 100..999 -> mText3Width
                else -> mText4Width
            }
            val xOffset: Float = beginPointX - labelTextWidth
            // The bottom label is lifted 12 px and the top label lowered 12 px, so both sit inside
            // the axis span instead of being centred on its ends.
            val topEdge = if (i == 0) -12F
                          else if (i == mParams.yLabelCnt) +12F
                          else 0F
            // The label's right edge ends 5 px plus yPadding to the left of the y axis.
            canvas.drawText(
                "$index",
                xOffset - 5 - mParams.yPadding,
                stepStart + mNumberTextHeight / 2 + topEdge,
                mTextPaint
            )
            stepStart -= mParams.yInterval
        }
    }
}
