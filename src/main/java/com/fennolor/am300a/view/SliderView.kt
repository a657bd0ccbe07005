/*
 * Draws a horizontal scrollbar under the chart and lets the user drag it to scroll the review. The
 * track spans the chart's width and stands for totalPoint points. The thumb's width and position
 * are the visible screen and leftMoveIndex scaled to that track. Touch handling repeats the same
 * geometry to decide whether a press landed on the thumb, then turns horizontal drag distance into
 * point offsets passed to ReviewMoveController.move.
 */
package com.fennolor.am300a.view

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

class SliderView(emgView: EMGView, commonParams: CommonParams, moveController: ReviewMoveController) : MoveView<SliderView.SliderParams, ReviewMoveController>(emgView, commonParams, moveController) {
    private var mPaintRect = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mPaintMove = Paint(Paint.ANTI_ALIAS_FLAG)

    private var canMove = false
    private var lastX = 0f
    private var moveSpeed = 1f/3f

    override fun createParams(): SliderParams {
        return SliderParams(this)
    }

    override fun initParams() {
        super.initParams()
        mPaintRect.style = Paint.Style.FILL
        mPaintRect.color = mParams.bgColor

        mPaintMove.style = Paint.Style.FILL
        mPaintMove.color = mParams.sliderColor

        moveSpeed = mParams.totalPointOfOneScreen / (mParams.csRight - mParams.csLeft) * 3
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        drawGuide(canvas)
        canvas.restore()
    }

    private fun drawGuide(canvas: Canvas) {
        val csLeft = mParams.csLeft
        val csTop = mParams.csBottom + mParams.paddingTop
        val csRight = mParams.csRight

        val csBottom = csTop + mParams.rectHeight

        // step is pixels per point. For example, a 1000 px track with totalPoint 5000 gives 0.2
        // px, so a 500-point screen makes a 100 px thumb. A leftMoveIndex of 4800 (960 px) is then
        // clamped to 900 so that the thumb stays inside the track.
        val step = (csRight - csLeft) / mParams.totalPoint
        canvas.drawRect(csLeft, csTop, csRight, csBottom, mPaintRect)
        val w = mParams.totalPointOfOneScreen * step

        var moveLeft = csLeft + mMoveController.leftMoveIndex * step
        if(moveLeft > csRight - w){
            moveLeft = csRight - w
        }
        val moveRight = moveLeft + w
        canvas.drawRect(moveLeft, csTop, moveRight, csBottom, mPaintMove)
    }

    override fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                val csLeft = mParams.csLeft
                val csTop = mParams.csBottom + mParams.paddingTop
                val csRight = mParams.csRight

                val csBottom = csTop + mParams.rectHeight

                val step = (csRight - csLeft) / mParams.totalPoint
                val w = mParams.totalPointOfOneScreen * step

                var moveLeft = csLeft + mMoveController.leftMoveIndex * step
                if(moveLeft > csRight - w){
                    moveLeft = csRight - w
                }
                val moveRight = moveLeft + w

                // Dragging is armed only when the press lands on the thumb; a press elsewhere
                // leaves canMove unchanged.
                if(event.y in csTop..csBottom && event.x in moveLeft..moveRight){
                    canMove = true
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                lastX = 0f
                canMove = false
            }

            MotionEvent.ACTION_MOVE -> {
                if(canMove){
                    val csLeft = mParams.csLeft
                    val csRight = mParams.csRight
                    val w = csRight - csLeft

                    // The pointer is clamped to the track, so dragging past an end stops scrolling
                    // instead of overshooting.
                    val x = when{
                        event.x < csLeft -> csLeft
                        event.x > csRight -> csRight
                        else -> event.x
                    }

                    // Drag distance is taken as a fraction of the track and scaled to points. With
                    // a 1000 px track and totalPoint 5000, a 10 px drag moves 50 points.
                    val dx = (x - lastX) / w

                    mMoveController.move(dx * mParams.totalPoint)

                    lastX = x
                }
            }
        }
    }

    override fun reset() {
    }

    override fun onDestroy() {
    }


    class SliderParams : BaseParams{
        constructor(emgView: IView<out IParams>) : super(emgView)

        /**
         * These are the gap between csBottom and the track, the track's height, and the number of
         * points the full track represents. The colours are the default track and thumb fills.
         */
        var paddingTop = 0f
        var rectHeight = 0f
        var totalPoint = 0
        var bgColor = Color.parseColor("#D3D3D3")
        var sliderColor = Color.parseColor("#A4D76F")
    }
}
