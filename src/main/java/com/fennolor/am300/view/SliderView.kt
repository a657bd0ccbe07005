/*
 * Draws a horizontal scroll strip below the chart area and lets the user drag its thumb to scroll
 * the review controller. The background spans csLeft to csRight. The thumb's width is the share of
 * totalPoint that fits on one screen, and its left edge follows the controller's leftMoveIndex. A
 * touch-down on the thumb enables dragging, each move event turns the horizontal pixel change into
 * a point count passed to the controller, and an up or cancel event ends the drag.
 */
package com.fennolor.am300.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.BaseParams
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView
import com.welsanex.kangfu.ui.widget.emgview.view.MoveView

class SliderView(
    emgView: EMGView,
    commonParams: CommonParams,
    moveController: ReviewMoveController
) :
    MoveView<SliderView.SliderParams, ReviewMoveController>(
        emgView,
        commonParams,
        moveController
    ) {

    private val mPaintRect = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mPaintMove = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Finger x from the previous down or move event, so each move reports only the change since
     * the last event.
     */
    private var lastX = 0f

    /**
     * 滑块可移动
     */
    private var canMove = false

    private var moveSpeed = 200 / 600f

    override fun createParams(): SliderParams {
        return SliderParams(this)
    }

    override fun initParams() {
        super.initParams()
        mPaintRect.style = Paint.Style.FILL
        mPaintRect.color = mParams.bgColor
        mPaintMove.style = Paint.Style.FILL
        mPaintMove.color = mParams.sliderColor
        // Points per pixel of chart width, times three; for example 600 points on one screen over
        // 200 px gives 9.
        moveSpeed =
            (mParams.totalPointOfOneScreen / (mParams.csRight - mParams.csLeft) * 3)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        drawGuide(canvas)
        canvas.restore()
    }

    private fun drawGuide(canvas: Canvas) {
        val left = mParams.csLeft
        val top = mParams.csBottom + mParams.paddingTop
        val right = mParams.csRight
        val bottom = top + mParams.rectHeight
        //画背景
        val rectEverPoint = (right - left) / mParams.totalPoint
        canvas.drawRect(left, top, right, bottom, mPaintRect)
        // The thumb width is one screen's worth of points in pixels; with 500 points at 0.2 px
        // each it is 100 px wide.
        var leftMove = rectEverPoint * mParams.totalPointOfOneScreen
        var leftPoint = (left + (mMoveController.leftMoveIndex * rectEverPoint))
        // Keeps the thumb inside the strip: with right at 1000 and a 100 px thumb, its left edge
        // stops at 900 however large leftMoveIndex gets.
        if (leftPoint > (right - leftMove)) leftPoint = (right - leftMove)
        //画滑块
        canvas.drawRect(leftPoint, top, (leftPoint + leftMove), bottom, mPaintMove)
    }

    override fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                //判断是否点中滑块
                val left = mParams.csLeft
                val top = mParams.csBottom + mParams.paddingTop
                val right = mParams.csRight
                val bottom = top + mParams.rectHeight
                // Repeats the thumb geometry from drawGuide so the hit test matches what was
                // drawn; the two calculations have to change together.
                val rectEverPoint = (right - left) / mParams.totalPoint
                var leftMove = rectEverPoint * mParams.totalPointOfOneScreen
                var leftPoint = (left + (mMoveController.leftMoveIndex * rectEverPoint))
                if (leftPoint > (right - leftMove)) leftPoint = (right - leftMove)
                val newLeftPoint = leftPoint
                val newRightMove = leftPoint + leftMove
                //竖坐标计算落点位置
                if (top - 20 <= (event.y) && (event.y) <= bottom + 20) {
                    //横坐标计算落点位置
                    if (newLeftPoint <= (event.x) && (event.x) <= newRightMove) {
                        // Dragging is enabled only when the touch falls horizontally within the
                        // thumb and vertically within 20 px above or below the strip.
                        canMove = true
                    }
                }

            }
            MotionEvent.ACTION_MOVE -> {
                if (canMove) {
                    //真实作用滑动区域
                    val left = mParams.csLeft
                    val right = mParams.csRight
                    val rectWidth = (right - left)
                    // The finger position is clamped to the strip, so dragging past either end
                    // adds no further movement.
                    val realX = when {
                        (event.x) < left -> left
                        (event.x) > right -> right
                        else -> (event.x)
                    }
                    // For example, a 50 px drag on a 1000 px strip with 5000 points moves 250
                    // points; dragging left gives a negative value.
                    val move = ((realX - lastX) / rectWidth) * mParams.totalPoint
                    mMoveController.move(move)
                    lastX = realX
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                lastX = 0f
                canMove = false
            }
        }
    }

    override fun reset() {
    }

    override fun onDestroy() {
    }

    /**
     * paddingTop is the gap between the chart bottom and the strip, and rectHeight is the strip's
     * height.
     */
    class SliderParams(view: IView<out IParams>) : BaseParams(view) {
        var bgColor = Color.parseColor("#D3D3D3")
        var sliderColor = Color.parseColor("#A4D76F")
        var paddingTop: Float = 0f
        var rectHeight: Float = 0f
        var totalPoint = 0 //控制器有多少数据点，这样才方便计算滑动
    }
}
