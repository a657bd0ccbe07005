/*
 * Draws a recorded signal and its threshold as two polylines inside the chart area, scrolled by
 * the review move controller. setData replaces both series. Each draw starts at the point under
 * leftMoveIndex and spans one screen of points, mapping values to pixels with mParams.ratio. The
 * view also hands its params' point counts to the controller through IMoveControllerView.
 */
package com.fennolor.am300a.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.params.WaveParams
import com.welsanex.kangfu.ui.widget.emgview.view.MoveView

class ReviewWaveView(emgView: EMGView, commonParams: CommonParams, moveController: ReviewMoveController) :
    MoveView<WaveParams, ReviewMoveController>(emgView, commonParams, moveController), IMoveControllerView {
    private val mData: MutableList<Float> by lazy { ArrayList<Float>() }
    private val mThreshold: MutableList<Float> by lazy { ArrayList<Float>() }
    private val mWavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mThresholdPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mThresholdPath = Path()
    private val mLinePath = Path()

    override fun createParams(): WaveParams {
        return WaveParams(this)
    }

    override fun initParams() {
        super.initParams()
        mWavePaint.style = Paint.Style.STROKE
        mWavePaint.color = mParams.wavePaintColor
        mWavePaint.strokeWidth = mParams.wavePaintStorkWidth

        mThresholdPaint.style = Paint.Style.STROKE
        mThresholdPaint.color = mParams.thresholdPaintColor
        mThresholdPaint.strokeWidth = mParams.thresholdPaintStorkWidth
    }

    override fun draw(canvas: Canvas) {
        if(mParams.visible){
            canvas.save()
            canvas.clipRect(mParams.csLeft, mParams.csTop, mParams.csRight, mParams.csBottom)
            drawWave(canvas)
            canvas.restore()
        }
    }

    private fun drawWave(canvas: Canvas) {
        val initX: Float
        var startY: Float
        var screenData: Int
        var screenThreshold: Int
        val endIndex: Int

        val size = mData.size
        // The integer part of leftMoveIndex is the first point shown. Both series use the same
        // index, so they stay aligned sample for sample.
        screenData = mMoveController.leftMoveIndex.toInt()
        screenThreshold = mMoveController.leftMoveIndex.toInt()
        endIndex = screenData + mParams.totalPointOfOneScreen

        // Shifts the start left by the fractional part of leftMoveIndex. When the integer part is
        // 0, the index itself is that fraction. For example, 12.4 with emgXOffset 3 starts 1.2 px
        // left of csLeft, where the clip hides it.
        initX = mParams.csLeft - (if (screenData > 0) mMoveController.leftMoveIndex % screenData else mMoveController.leftMoveIndex) * mParams.emgXOffset //画出的x轴的坐标
        // A series too short to reach the first shown point starts on the bottom edge.
        startY = if (mData.size > screenData) getNewY(mData[screenData]) else mParams.csBottom.toFloat()

        val thresholdSize = mThreshold.size
        var startThresholdY = if (mThreshold.size > screenThreshold) getNewY(mThreshold[screenThreshold]) else mParams.csBottom.toFloat()
        var lastThreshold = initX
        var lastData = initX

        mLinePath.reset()
        mLinePath.moveTo(lastData, startY)

        mThresholdPath.reset()
        mThresholdPath.moveTo(lastThreshold, startThresholdY)

        // The pre-increment makes the loop cover the points after the first, up to endIndex
        // inclusive, which is totalPointOfOneScreen segments. Each series stops growing once its
        // own list runs out.
        for(i in ++screenData..endIndex){
            if(i < size){
                lastData += mParams.emgXOffset
                startY = getNewY(mData[i])
                mLinePath.lineTo(lastData, startY)
            }

            if(i < thresholdSize){
                lastThreshold += mParams.emgXOffset
                startThresholdY = getNewY(mThreshold[i])
                mThresholdPath.lineTo(lastThreshold, startThresholdY)
            }
        }

        //画线
        canvas.drawPath(mLinePath, mWavePaint)
        canvas.drawPath(mThresholdPath, mThresholdPaint)
    }

    /**
     * Values grow upward from csBottom: with ratio 2, a value of 50 sits 100 px above the bottom.
     */
    private fun getNewY(data: Float): Float{
        return mParams.csBottom - data * mParams.ratio
    }

    fun setData(data: List<Float>, threshold: List<Float>){
        mData.clear()
        mThreshold.clear()
        mData.addAll(data)
        mThreshold.addAll(threshold)

    }

    override fun reset() {
    }

    override fun onDestroy() {
        mData.clear()
    }

    /**
     * These expose the params' point counts through IMoveControllerView.
     */
    override fun acquireCourseTimePoint(): Int = mParams.courseTimePoint

    override fun acquireTotalPointOfOneScreen(): Int = mParams.totalPointOfOneScreen

    override fun acquireEndLimitPoint(): Int = mParams.endLimitPoint
}
