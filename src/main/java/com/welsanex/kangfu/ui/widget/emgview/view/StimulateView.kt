/*
 * Draws shaded stimulation bands behind the EMG wave, one filled rectangle per recorded sample
 * range. Ranges are added through addStimulateArea in sample units. Each draw converts them to
 * pixels with emgXOffset and shifts them left by the controller's leftMoveIndex so they scroll
 * with the wave. Each band is cut off at the controller's current wave x so it never runs ahead of
 * the drawn signal.
 */
package com.welsanex.kangfu.ui.widget.emgview.view

import android.graphics.Canvas
import android.graphics.Paint

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.AutoMoveController
import com.welsanex.kangfu.ui.widget.emgview.params.StimulateParams

class StimulateView(emgView: EMGView,
                    commonParams: CommonParams,
                    moveController: AutoMoveController
) : MoveView<StimulateParams, AutoMoveController>(emgView, commonParams, moveController) {

    private val mStimulateArea = ArrayList<StimulateArea>()
    private var mPaint: Paint =  Paint(Paint.ANTI_ALIAS_FLAG)
    override fun createParams(): StimulateParams = StimulateParams(this)

    override fun initParams() {
        super.initParams()
        mPaint.style = Paint.Style.FILL
        mPaint.color = mParams.color
    }

    override fun draw(canvas: Canvas) {
        drawStimulate(canvas)
    }

    private fun drawStimulate(canvas: Canvas) {
        if (mStimulateArea.isNotEmpty()){
            canvas.save()
            canvas.clipRect(mParams.csLeft, mParams.csTop, mParams.right, mParams.bottom)
            // Pixels already scrolled off: leftMoveIndex 30 with emgXOffset 2 gives 60, so an area
            // starting at sample 100 lands at csLeft + 200 - 60 = csLeft + 140.
            val width = mMoveController.leftMoveIndex * mParams.emgXOffset
            for(index in (mStimulateArea.size - 1) downTo (0)){
                val item = mStimulateArea[index]
                val left = mParams.csLeft + item.start * mParams.emgXOffset - width
                val right = left + (item.stop - item.start) * mParams.emgXOffset
                // Walks from newest to oldest and stops at the first band ending left of the chart
                // edge, which assumes bands were added in increasing start order.
                if (right <= mParams.csLeft) break
                // 刺激区域不超过当前波形的绘制位置
                val currentWaveX = mMoveController.getCurrentWaveX()
                val areaRight = if (right > currentWaveX) currentWaveX else right
                if (left < areaRight) {
                    canvas.drawRect(left, mParams.csTop, areaRight, mParams.csBottom, mPaint)
                }
            }
            canvas.restore()
        }
    }

    fun addStimulateArea(start:Float, stop: Float){
        mStimulateArea.add(StimulateArea(start=start, stop = stop))
    }

    override fun reset() {

    }

    override fun onDestroy() {

    }

    data class StimulateArea(var start: Float = 0f,var stop: Float = 0f)
}
