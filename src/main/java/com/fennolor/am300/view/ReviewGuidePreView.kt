/*
 * Draws a preview strip beneath the chart area. The strip shows every guide graph as a filled
 * shape scaled across all totalPoint points. A stroked slider box marks the span of points that
 * one screen shows, and the user can drag it to scroll. The slider's position comes from
 * mMoveController.leftMoveIndex, and dragging sends point offsets back through
 * mMoveController.move, so the next draw places the box at the new index. initParams must run
 * before drawing, because it sets the paints and yRatio.
 */
package com.fennolor.am300.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.params.GuidePreviewParams
import com.welsanex.kangfu.ui.widget.emgview.view.MoveView

/**
 * 预览波形图
 */
class ReviewGuidePreView(
    emgView: EMGView,
    commonParams: CommonParams,
    moveController: ReviewMoveController
) : MoveView<GuidePreviewParams, ReviewMoveController>(emgView, commonParams,  moveController) {
    //实体Paint
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //边框Paint
    private val mPaintRect = Paint(Paint.ANTI_ALIAS_FLAG)
    //滑块Paint
    private val mPaintMove = Paint(Paint.ANTI_ALIAS_FLAG)

    //预览图路径
    private val guidePath = Path()

    //滑块的,触摸开始位置
    private var lastX = 0F

    //能不能滑动
    private var canMove = false

    /**
     * y轴刻度 和 像素的比率
     */
    private var yRatio = 0F

    //一个像素等于多少个绘点单位
    private var moveSpeed = 1 / 3F

    override fun createParams(): GuidePreviewParams = GuidePreviewParams(this)

    override fun initParams() {
        super.initParams()
        mPaint.style = Paint.Style.FILL
        mPaint.color = mParams.color
        mPaintRect.style = Paint.Style.STROKE
        mPaintRect.color = mParams.color
        mPaintMove.style = Paint.Style.STROKE
        mPaintMove.strokeWidth = mParams.moveWidth
        mPaintMove.color = mParams.moveColor
        // yRatio is fixed here from the current params, so a later change to rectHeight only shows
        // after initParams runs again.
        yRatio = getYPxRatio()
        moveSpeed = mParams.totalPointOfOneScreen /(mParams.csRight-mParams.csLeft)*3
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        drawGuide(canvas)
        canvas.restore()
    }

    /**
     * 绘制引导图
     */
    private fun drawGuide(canvas: Canvas) {
        // The strip spans csLeft to csRight, sits paddingTop below csBottom and is rectHeight
        // tall. onTouchEvent repeats this geometry and the slider math, so the two must change
        // together.
        val left = mParams.csLeft
        val top =
            mParams.csBottom + mParams.paddingTop
        val right = mParams.csRight
        val bottom = top + mParams.rectHeight

        //波形图左右拖动的步长 = (R-L) / 总共点数
        val xRatio = (right - left) / mParams.totalPoint
        //画矩形框
        canvas.drawRect(left, top, right, bottom, mPaintRect)
        //画图形的轮廓
        mParams.guideGraphs.forEachIndexed { index, iPoints ->
            guidePath.reset()
            // Each point maps its xValue through xRatio. For example, csLeft 0, csRight 600 and
            // totalPoint 3000 give 0.2 px per point, so xValue 1000 lands at x 200.
            iPoints.forEachIndexed { index, iPoint ->
                //画波形
                val x = iPoint.xValue * xRatio + left
                // y rises from the strip bottom by yValue * yRatio. With rectHeight 60, yRatio is
                // 0.6, so yValue 50 sits 30 px above the bottom and yValue 100 reaches the top.
                val y = bottom - iPoint.yValue * yRatio
                if (index == 0) {
                    guidePath.moveTo(x, y)
                }
                guidePath.lineTo(x, y)
            }
            // Closing the path lets the FILL paint shade the area inside each graph's outline.
            guidePath.close()
            canvas.drawPath(guidePath, mPaint)
        }
        //画移动条
        val moveWidth =
            mParams.totalPointOfOneScreen *xRatio
        //左边开始画
        var moveLeft = left + mMoveController.leftMoveIndex * xRatio
        //最大的右偏移
        val maxRightOffset = right - moveWidth
        // This keeps the slider inside the strip. With the numbers above, totalPointOfOneScreen
        // 500 gives a 100 px slider; leftMoveIndex 2800 would put it at 560, so it is pinned at
        // 500.
        if (moveLeft > maxRightOffset) {
            moveLeft = maxRightOffset
        }
        val moveRight = moveLeft + moveWidth

        canvas.drawRect(
            moveLeft, top, moveRight, bottom,
            mPaintMove
        )
    }

    /**
     * Returns pixels per y unit for the preview. The numHeight factors cancel and leave rectHeight
     * / 100: for example, 60 / 400 * 4 = 0.6. This holds as long as csBottom differs from csTop.
     */
    private fun getYPxRatio(): Float {
        //y坐标的高度 （ 去除了顶部和底底部空间的）以像素(px)为单位
        val numHeight = mParams.csBottom - mParams.csTop
        return mParams.rectHeight / numHeight * (numHeight / 100)
    }

    override fun reset() {

    }

    override fun onDestroy() {

    }

    /**
     * 手指按在滑块上才能滑动，滑动时移动波形和刻度
     */
    override fun onTouchEvent(event: MotionEvent) {
        // A drag only scrolls when it began on the slider. canMove carries that decision from
        // ACTION_DOWN to the later ACTION_MOVE events, and UP or CANCEL clears it.
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastX = 0F
                canMove = false
            }

            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                //滑动条的y轴
                val top = mParams.csBottom + mParams.paddingTop
                ////滑动条的x轴左边开始位置
                val left = mParams.csLeft
                ////滑动条的x轴右边结束位置
                val right = mParams.csRight
                //滑动条的y轴下边结束位置
                val bottom = top + mParams.rectHeight

                //波形图左右拖动的步长 = (R-L) / 总共点数
                val xRatio = (right - left) / mParams.totalPoint

                val moveWidth = mParams.totalPointOfOneScreen * xRatio
                var moveLeft = left + mMoveController.leftMoveIndex * xRatio
                val maxRightOffset = right - moveWidth
                if (moveLeft > maxRightOffset) {
                    moveLeft = maxRightOffset
                }
                val moveRight = moveLeft + moveWidth

                // The hit test uses the same clamped rectangle that drawGuide paints, so a touch
                // matches what is on screen even when the slider is pinned at the right edge.
                if (event.y in top..bottom) {
                    //如果点击在滑块上才会继续
                    if (event.x in moveLeft..moveRight) {
                        canMove = true
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (!canMove) {
                    return
                }
                // The pixel change becomes a point change by its share of the strip width. A 30 px
                // drag over a 600 px strip with totalPoint 3000 moves 150 points.
                val leftOffset = mParams.csLeft
                //滑动条的x轴右边结束位置
                val right = mParams.csRight

                //滑动条总长度
                val rectWidth = right - leftOffset
                //触摸位置，限制在滑动条范围内
                var x = event.x

                // Clamping to the strip's x range means that dragging past either end adds no more
                // offset.
                if (x < leftOffset) {
                    //左边最大偏移
                    x = leftOffset
                } else if (x > right) {
                    //右边最大偏移
                    x = right
                }
                //滑动的位移
                val offset = x - lastX

                //按照比例计算偏移点数
                val pointIndexOffset = mParams.totalPoint * (offset / rectWidth)
                //滑动
                mMoveController.move(pointIndexOffset)

                // Keeping the clamped x makes each offset relative to the previous event, so the
                // moves add up without counting any distance twice.
                lastX = x
            }
        }
    }
}
