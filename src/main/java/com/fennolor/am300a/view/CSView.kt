/*
 * Draws the chart frame: a bottom and a left axis, dashed horizontal grid lines with numeric Y
 * labels and a unit caption, and X tick marks labelled as mm:ss times that scroll with the move
 * controller. initParams sets up the paints and derives the pixel spacing between labels, which
 * both label passes read from mParams. draw clips to the view's bounds, then draws the axes, the X
 * labels and the Y labels in that order.
 */
package com.fennolor.am300a.view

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
import com.welsanex.kangfu.ui.widget.emgview.view.MoveView
import kotlin.math.roundToInt

class CSView(emgView: EMGView, commonParams: CommonParams, moveController: BaseMoveController<out IMoveControllerView>) :
    MoveView<CSParams, BaseMoveController<out IMoveControllerView>>(emgView, commonParams, moveController) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mDashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * These widths and the height are measured once, on first access, at whatever text size
     * mTextPaint has at that moment. Later text size changes do not update them. drawYLabel picks
     * one by digit count so that numbers right-align against the left axis.
     */
    private val mText1Width by lazy {
        getTextWidth(mTextPaint, "1")
    }
    private val mText2Width by lazy {
        getTextWidth(mTextPaint, "10")
    }
    private val mText3Width by lazy {
        getTextWidth(mTextPaint, "100")
    }
    private val mText4Width by lazy {
        getTextWidth(mTextPaint, "1000")
    }
    private val mTimeTextWidth by lazy {
        getTextWidth(mTextPaint, "00:00")
    }
    private val mNumberTextHeight by lazy {
        getTextHeight(mTextPaint, "0")
    }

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
        mDashedLinePaint.pathEffect = DashPathEffect(
            floatArrayOf(8f, 10f, 8f, 10f),
            0f
        )

        mTextPaint.color = mParams.textColor
        mTextPaint.textSize = mParams.textSize
        mTextPaint.strokeWidth = mParams.textStorkWidth


        // Pixel spacing between adjacent labels. For example, a 400 px tall area with 4 labels
        // gives 100 px per step.
        mParams.yInterval = (mParams.csBottom - mParams.csTop) / mParams.yLabelCnt

        mParams.xInterval = (mParams.csRight - mParams.csLeft) / mParams.xLabelCnt
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(mParams.left, mParams.top, mParams.right, mParams.bottom)
        drawCS(canvas)
        canvas.restore()
    }

    private fun drawCS(canvas: Canvas) {
        drawXYLine(canvas)
        drawXLabel(canvas)
        drawYLabel(canvas)
    }

    private fun drawYLabel(canvas: Canvas) {
        //Y轴提示字
        val right = mParams.csRight
        val left = mParams.csLeft

        if(mParams.yUnit.isNotEmpty()){
            // The unit caption uses its own text size. The size is restored afterwards so that the
            // number labels are drawn at the normal size. The caption sits above csTop and ends at
            // the left axis, and captions of five or more characters shift 8 px right.
            mTextPaint.textSize = mParams.yUnitTextSize
            val height = getTextHeight(mTextPaint, mParams.yUnit)
            val width = getTextWidth(mTextPaint, mParams.yUnit)
            canvas.drawText(mParams.yUnit, if(mParams.yUnit.length < 5) left - width else left - width + 8f, mParams.csTop- height, mTextPaint)
            mTextPaint.textSize = mParams.textSize
        }

        // Walks upward from csBottom, one yInterval per label. Position 0 is the axis itself, so
        // it gets no dashed line, and neither does a line landing exactly on csTop.
        var y = mParams.csBottom
        (0..mParams.yLabelCnt).forEach { position ->
            if (position > 0 && y != mParams.csTop) {
                //画虚线y刻度
                canvas.drawLine(left, y, right, y, mDashedLinePaint)
            }

            // The product is rounded after multiplying. An interval of 2.5 gives the labels 0, 3,
            // 5, 8 and so on.
            val yLabelText = (mParams.yLabelInterval * position).roundToInt()
            val labelX = left - when {
                yLabelText < 10 -> mText1Width
                yLabelText in 10..99 -> mText2Width
                yLabelText >= 1000 -> mText4Width
                else -> mText3Width
            }
            // Raises the bottom label and lowers the top label by 12 px, pulling both inward.
            // Other labels are centred on their line.
            val labelY = when {
                position == 0 -> {-12f}
                position == mParams.yLabelCnt -> { 12f }
                else -> {0f}
            }

            canvas.drawText(
                "" + yLabelText,
                labelX - 5 - mParams.yPadding,
                y + mNumberTextHeight / 2 + labelY,
                mTextPaint
            )

            y -= mParams.yInterval

            // Because forEach is inline, this return leaves drawYLabel itself, and it is reached
            // only on the last position.
            if(position == mParams.yLabelCnt){
                return
            }
        }

    }

    private fun drawXLabel(canvas: Canvas) {
        canvas.save()
        // Clips horizontally to the chart so that ticks scrolled past either edge are hidden.
        // Vertically the clip extends down to the view's bottom so that the time labels below the
        // axis stay visible.
        canvas.clipRect(mParams.csLeft, mParams.csTop, mParams.csRight, mParams.bottom)
        // The first tick sits left of csLeft by the scroll distance in pixels modulo the tick
        // spacing, and timeText is that tick's time. For example, leftMoveIndex 130, emgXOffset 2
        // and xInterval 100 give 260 px, so x = csLeft - 60 and timeText = 2 × xLabelInterval.
        var x =
            (mParams.csLeft - (mMoveController.leftMoveIndex * mParams.emgXOffset) % mParams.xInterval).toInt()
                .toFloat()
        var timeText =
            ((Math.abs(mMoveController.leftMoveIndex * mParams.emgXOffset) / mParams.xInterval).toInt() * mParams.xLabelInterval).toFloat()

        val left = mParams.csLeft - mParams.xInterval
        val right = mParams.csRight + mParams.xInterval
        while (x < right) {
            // A tick whose time is zero is skipped, so nothing is drawn over the left axis.
            if (x > left && 0f != timeText) {
                val startY = mParams.csBottom
                val stopY = mParams.csBottom - mParams.labelHeight.toFloat()
                canvas.drawLine(x, startY, x, stopY, mPaint)

                if (mParams.showXLabelText) {
                    // The value is treated as seconds and truncated, and minutes are not wrapped,
                    // so 3725 gives 62:05.
                    val time = timeText.toInt()
                    val second = time % 60
                    val minutes = time / 60
                    canvas.drawText("%02d:%02d".format(minutes, second),
                            x - mTimeTextWidth / 2,
                            mParams.csBottom.toFloat() + mNumberTextHeight / 2 + 12 + mParams.yPadding,
                            mTextPaint)
                }
            }

            x += mParams.xInterval
            timeText += mParams.xLabelInterval
        }
        canvas.restore()
    }

    private fun drawXYLine(canvas: Canvas) {
        val startY = mParams.csBottom
        val stopY = mParams.csTop
        val startX = mParams.csLeft
        val stopX = mParams.csRight

        //下轴
        canvas.drawLine(startX, startY, stopX, startY, mPaint)
        //左轴
        canvas.drawLine(startX, stopY, startX, startY, mPaint)


    }

    override fun onDestroy() {

    }

    override fun reset() {

    }
}
