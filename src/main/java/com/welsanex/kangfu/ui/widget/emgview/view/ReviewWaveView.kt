/*
 * Renders recorded EMG samples and their threshold series for playback review. The view scrolls
 * horizontally under a ReviewMoveController and supplies that controller with the course length
 * and screen width through IMoveControllerView. setData replaces both series. draw clips to the
 * chart, draws both series as polylines starting at the controller's leftMoveIndex, and then
 * overlays a touch cursor. Touch events place the cursor and rebuild the text lines for time, EMG
 * value and threshold at that sample. onTouchEvent and drawTouch are synchronized on the instance,
 * so the cursor and its text list do not change while the text is being drawn.
 */
package com.welsanex.kangfu.ui.widget.emgview.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.getTextHeight
import com.welsanex.kangfu.ui.widget.emgview.getTextWidth
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.params.ReviewWaveParams

/**
 * 用于回顾的View
 */
class ReviewWaveView(
    emgView: EMGView,
    commonParams: CommonParams,
    moveController: ReviewMoveController
) : MoveView<ReviewWaveParams, ReviewMoveController>(emgView, commonParams, moveController),
    IMoveControllerView {

    private val mData: ArrayList<Float> by lazy { ArrayList<Float>() }
    private val mThreshold: ArrayList<Float> by lazy { ArrayList<Float>() }

    //真实波形的的画笔
    private val mWavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //按压View之后的竖线画笔
    private val mTouchLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //按压文字的画笔
    private val mTouchTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //阈值线的画笔
    private val mThresholdPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //阈值数据的推算轨迹
    private val mThresholdPath = Path()
    //通过Path每次画线
    private val mLinePath = Path()
    //按压辅助线显示的文字
    private var mTouchTextList: ArrayList<String> = arrayListOf()
    //是否可以按压
    private var mCanTouch: Boolean = false

    /**
     * Cursor x in pixels; release sets it to -1, which hides the cursor because drawTouch draws
     * only when it is non-negative.
     */
    private var mTouchX: Float = 0F

    override fun createParams(): ReviewWaveParams {
        return ReviewWaveParams(this)
    }

    override fun initParams() {
        super.initParams()
        mWavePaint.run {
            style = Paint.Style.STROKE
            color = mParams.wavePaintColor
            strokeWidth = mParams.wavePaintStorkWidth
        }

        mThresholdPaint.run {
            style = Paint.Style.STROKE
            color = mParams.thresholdPaintColor
            strokeWidth = mParams.thresholdPaintStorkWidth
        }

        mTouchLinePaint.run {
            style = Paint.Style.STROKE
            color = mParams.touchLinePaintColor
            strokeWidth = mParams.touchLinePaintStorkWidth
        }

        mTouchTextPaint.run {
            style = Paint.Style.FILL
            color = mParams.touchTextPaintColor
            textSize = mParams.touchTextSize
            textAlign = Paint.Align.LEFT
        }
    }

    override fun draw(canvas: Canvas) {
        if (mParams.visible) {
            canvas.run {
                save()
                clipRect(
                    mParams.csLeft,
                    mParams.csTop,
                    mParams.csRight,
                    mParams.csBottom
                )

                //绘制真实的波形
                drawWave(this)
                //显示按压之后的提示文字
                drawTouch(this)
                restore()
            }
        }
    }


    private fun drawWave(canvas: Canvas) {
        val dataSize = mData.size
        val leftIndex = mMoveController.leftMoveIndex.toInt()
        val rightIndex = leftIndex + mParams.totalPointOfOneScreen

        // Shifts the start left by the fractional part of leftMoveIndex so scrolling is smooth;
        // e.g. leftMoveIndex 12.4 gives leftIndex 12 and 12.4 % 12 = 0.4, so startX = csLeft - 0.4
        // * emgXOffset, which falls just outside the clip.
        var startX: Float = if (leftIndex <= 0) {
            mParams.csLeft - mMoveController.leftMoveIndex * mParams.emgXOffset
        } else {
            mParams.csLeft - (mMoveController.leftMoveIndex % leftIndex) * mParams.emgXOffset
        }
        // A missing sample falls back to the chart's bottom, the same as a value of zero.
        var startY = if (dataSize > leftIndex) getNewY(mData[leftIndex]) else mParams.csBottom

        val thresholdSize = mThreshold.size
        var tmStartX = startX
        val tmStartY =
            if (thresholdSize > leftIndex) getNewY(mThreshold[leftIndex]) else mParams.csBottom

        mLinePath.reset()
        mLinePath.moveTo(startX, startY)

        mThresholdPath.reset()
        mThresholdPath.moveTo(tmStartX, tmStartY)


        //x轴偏移是逐渐相同的
        (leftIndex + 1..rightIndex).forEach {
            if (it < dataSize) {
                startX += mParams.emgXOffset
                startY = getNewY(mData[it])
                mLinePath.lineTo(startX, startY)
            }

            if (it < thresholdSize) {
                tmStartX += mParams.emgXOffset
                val y = getNewY(mThreshold[it])
                mThresholdPath.lineTo(tmStartX, y)
            }
        }
        canvas.drawPath(mLinePath, mWavePaint)
        canvas.drawPath(mThresholdPath, mThresholdPaint)
    }

    /**
     *显示按压后的信息
     */
    @Synchronized
    private fun drawTouch(canvas: Canvas) {
        //绘制竖直辅助线和信息文字
        if (mTouchX >= 0) {
            canvas.drawLine(
                mTouchX,
                mParams.csTop,
                mTouchX,
                mParams.csBottom,
                mTouchLinePaint
            )

            // The list is empty only before the first touch, because handleTouch always adds the
            // time line.
            if (mTouchTextList.isEmpty()) {
                return
            }
            //显示每条信息之间距离间距
            val touchTextPadding = 10F
            //显示信息距离边框的左右间距
            val touchTextMagin = 5F
            //不同的信息间距
            var lineSpace = 0F
            //左边距
            var tmpX = 0F
            // Text starts 20 px below the chart top, and each line is spaced by the height of one
            // sample glyph plus 10 px.
            var tmpY = mParams.csTop + touchTextMagin * 4
            val textHeight = getTextHeight(mTouchTextPaint, "哈")
            var maxWidth = 0F
            mTouchTextList.forEach {
                val textWidth = getTextWidth(mTouchTextPaint, it)
                if (maxWidth < textWidth) {
                    maxWidth = textWidth
                }
            }

            // Moves the text block to the cursor's left when it would pass csRight; e.g. with
            // csRight 800, the cursor at 760 and the widest line at 100 px, 760 + 5 + 100 = 865 >
            // 800, so the text starts at 655.
            tmpX = if ((mTouchX + touchTextMagin + maxWidth) > mParams.csRight) {
                mTouchX - touchTextMagin - maxWidth
            } else {
                mTouchX + touchTextMagin
            }
            mTouchTextList.forEach {
                canvas.drawText(it, tmpX, lineSpace + tmpY + textHeight, mTouchTextPaint)
                lineSpace += textHeight + touchTextPadding
            }
        }
    }


    /**
     * Maps a raw value to screen y, rising from csBottom by ratio pixels per unit.
     */
    private fun getNewY(data: Float): Float {
        return mParams.csBottom - data * mParams.ratio
    }


    /**
     * 设置回顾页面数据信息
     */
    fun setData(data: List<Float>, threshold: List<Float>) {
        // Copies both series into this view's own lists; the two series may differ in length.
        mData.clear()
        mThreshold.clear()
        mData.addAll(data)
        mThreshold.addAll(threshold)
    }

    override fun reset() {
    }


    override fun onDestroy() {
        // Clears only the EMG samples; the threshold list keeps its contents.
        mData.clear()
    }

    /**
     * This getter and the two below give the controller the course length, the visible point count
     * and the end limit from the params.
     */
    override fun acquireCourseTimePoint(): Int {
        return mParams.courseTimePoint
    }

    override fun acquireTotalPointOfOneScreen(): Int {
        return mParams.totalPointOfOneScreen
    }

    override fun acquireEndLimitPoint(): Int {
        return mParams.endLimitPoint
    }


    @Synchronized
    override fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                //只有在坐标系区域内按下才开始显示
                if (x >= mParams.csLeft && x <= mParams.csRight && y >= mParams.csTop && y <= mParams.csBottom) {
                    mCanTouch = true
                    mTouchX = x
                    handleTouch()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mCanTouch = false
                mTouchX = -1F
            }

            MotionEvent.ACTION_MOVE -> {
                if (mCanTouch) {
                    var x = event.x
                    // After a press has started inside the chart, dragging outside it clamps the
                    // cursor to the chart's left or right edge.
                    if (x < mParams.csLeft) {
                        x = mParams.csLeft
                    } else if (x > mParams.csRight) {
                        x = mParams.csRight
                    }
                    mTouchX = x
                    handleTouch()
                }
            }
        }
    }


    /**
     * 处理按压触发事件
     */
    private fun handleTouch() {
        mTouchTextList.clear()
        // Converts the cursor x to a fraction of the chart width and then to a sample index in the
        // visible window; e.g. a cursor at the midpoint with 600 points per screen and
        // leftMoveIndex 1200.5 gives 1500.5, which truncates to 1500.
        val p = (mTouchX - mParams.csLeft) / (mParams.csRight - mParams.csLeft)
        val index =
            (mParams.totalPointOfOneScreen * p + mMoveController.leftMoveIndex).toInt()

        // Counts the index in tenths of a second, so index 725 is 72 s and shows as 01:12.
        val minutes = index / 10 / 60
        val seconds = index / 10 % 60
        val timeString =
            "时间:${String.format("%02d", minutes)}:${String.format("%02d", seconds)}"
        mTouchTextList.add(timeString)

        // Each value line is added only when the index falls inside that series, so the time line
        // can appear alone.
        if (index < mData.size) {
            val emgString = "肌电值:${mData[index].toInt()}"
            mTouchTextList.add(emgString)
        }

        if (index < mThreshold.size) {
            val thresholdString = "触发阈值:${mThreshold[index].toInt()}"
            mTouchTextList.add(thresholdString)
        }
    }
}
