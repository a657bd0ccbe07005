/*
 * Buffers EMG samples with matching threshold values and draws them, clipped to the chart area, as
 * a scrolling line, an optional filled shadow under it and an optional threshold line. Each draw
 * may first advance the shared move controller, then drops onceLeftMoveStep samples from the front
 * of both buffers so the picture shifts left. addWaveData and reset change the buffers under
 * mEmgView.mLock. Through IAutoMoveControllerView the controller reads this view's buffer, last
 * drawn x and screen-point settings.
 */
package com.welsanex.kangfu.ui.widget.emgview.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.AutoMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IAutoMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.params.WaveParams

class WaveView(emgView: EMGView,
               commonParams: CommonParams,
               moveController: AutoMoveController
) : MoveView<WaveParams, AutoMoveController>(emgView, commonParams, moveController), IAutoMoveControllerView {

    private val mBuf: ArrayList<Float> by lazy {
        ArrayList<Float>()
    }
    private val mThresholdBuf: ArrayList<Float> by lazy {
        ArrayList<Float>()
    }
    /**
     * X of the last drawn wave point, read through acquireCurrentWaveX; updated only when the wave
     * is visible and the buffer holds at least two samples.
     */
    var currentWaveX: Float = 0.0f
    private val mWavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mThresholdPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mLinePath = Path()
    private val mThresholdPath = Path()
    private val mShadowPath  = Path()

    override fun initParams() {
        super.initParams()
        mWavePaint.style = Paint.Style.STROKE
        mWavePaint.color = mParams.wavePaintColor
        mWavePaint.strokeWidth = mParams.wavePaintStorkWidth

        mThresholdPaint.style = Paint.Style.STROKE
        mThresholdPaint.color = mParams.thresholdPaintColor
        mThresholdPaint.strokeWidth = mParams.thresholdPaintStorkWidth

        mShadowPaint.style = Paint.Style.FILL
        mShadowPaint.color = mParams.shadowPaintColor
    }

    override fun createParams(): WaveParams = WaveParams(this)

    override fun draw(canvas: Canvas) {
        // canMove decides whether this view advances the controller; the trimming below runs on
        // every draw, even when nothing is drawn.
        if(mMoveController.canMove(this@WaveView)){
            mMoveController.move()
        }
        val onceLeftMoveStep: Int = mMoveController.onceLeftMoveStep
        for(index in 0 until onceLeftMoveStep){
            if(mBuf.size > 0){
                mBuf.removeAt(0)
            }
            if(mThresholdBuf.size > 0){
                mThresholdBuf.removeAt(0)
            }
        }
        if (mParams.visible || mParams.isShowTh) {
            canvas.save()
            canvas.clipRect(mParams.csLeft, mParams.csTop, mParams.csRight, mParams.csBottom)
            drawWave(canvas)
            canvas.restore()
        }
    }

    private fun drawWave(canvas: Canvas) {

        //初始化第一个点的坐标
        var wx = mParams.csLeft - mMoveController.smoothLeftMoveIndex * mParams.emgXOffset
        // Despite its name, wy is an x position starting at csLeft without the smooth scroll
        // offset; it places the last point and the shadow's closing edge.
        var wy = mParams.csLeft
        var y = mParams.csBottom
        if (mBuf.isNotEmpty()) {
            y = getNewY(mBuf[0])
        }
        var ty = mParams.thresholdY
        // A nonzero thresholdY is a fixed level; otherwise the line starts at the first buffered
        // threshold.
        if (ty == 0f && mThresholdBuf.isNotEmpty()) {
            ty = getNewY(mThresholdBuf[0])
        }
        if(mParams.isShowTh) {
            mThresholdPath.reset()
            //移动path的绘制点到上述的初始化点
            mThresholdPath.moveTo(wx, ty)
        }

        if(mParams.isShowShadow) {
            mShadowPath.reset()
            mShadowPath.moveTo(wx, mParams.csBottom)
            mShadowPath.lineTo(wx, y)
        }

        mLinePath.reset()
        mLinePath.moveTo(wx, y)
        val bufSize = mBuf.size
        // Starts at 1 because sample 0 is the moveTo point, so fewer than two samples draw no
        // segment.
        for (i in 1 until bufSize) {
            wx += mParams.emgXOffset
            wy += mParams.emgXOffset
            y = getNewY(mBuf[i])
            // The threshold follows its buffer only when no fixed level is set and only while the
            // threshold buffer still has an entry at i.
            if (mParams.isShowTh && mParams.thresholdY == 0f ) {
                if(mThresholdBuf.size >0  && i < mThresholdBuf.size ){
                    ty = getNewY(mThresholdBuf[i])
                    mThresholdPath.lineTo(wx, ty)
                }
            }
            if(mParams.visible) {
                if (i == bufSize - 1) {
                    // The last point uses the unshifted x: with csLeft 0, emgXOffset 2 and five
                    // samples, wy ends at 8 and lastX is 10.
                    val lastX = wy + mParams.emgXOffset
                    if(mParams.isShowShadow) {
                        mShadowPath.lineTo(lastX, y)
                    }
                    mLinePath.lineTo(lastX, y)
                    currentWaveX = lastX
                } else {
                    if(mParams.isShowShadow) {
                        mShadowPath.lineTo(wx, y)
                    }
                    mLinePath.lineTo(wx, y)
                }
            }
        }

        // Needs a fixed level or at least one buffered threshold; the path is then extended flat
        // to csRight at the last threshold y.
        if(mParams.isShowTh && (mParams.thresholdY != 0f || mThresholdBuf.isNotEmpty())) {
            //画出完整路径
            mThresholdPath.lineTo(mParams.csRight, ty)
            canvas.drawPath(mThresholdPath, mThresholdPaint)
        }

        if(mParams.visible) {
            if(mParams.isShowShadow) {
                // Drops back to csBottom at wy, one emgXOffset left of the last point, before
                // closing the filled area.
                mShadowPath.lineTo(wy, mParams.csBottom)
                mShadowPath.close()
                canvas.drawPath(mShadowPath, mShadowPaint)
            }

            canvas.drawPath(mLinePath, mWavePaint)
        }

    }

    /**
     * Maps a value to screen y measured upward from csBottom: csBottom 400, ratio 2 and value 50
     * give 300.
     */
    private fun getNewY(data:Float) = mParams.csBottom - data * mParams.ratio

    override fun reset() {
        synchronized(mEmgView.mLock) {
            mBuf.clear()
            mThresholdBuf.clear()
            if (mMoveController.canMove(this@WaveView)){
                mMoveController.reset()
            }
        }
    }

    fun addWaveData(data: Float,threshold: Float = 0f) {
        synchronized(mEmgView.mLock) {
            mBuf.add(data)
            // Stores one threshold entry per sample, the fixed level when one is set, so both
            // buffers keep the same length and are trimmed together.
            mThresholdBuf.add(if(mParams.thresholdY != 0f) mParams.thresholdY else threshold)
        }
    }

    override fun onDestroy() {

    }

    override fun acquireCourseTimePoint(): Int = mParams.courseTimePoint

    override fun acquireBuf(): List<Float> =mBuf

    override fun acquireCurrentWaveX(): Float = currentWaveX

    override fun acquireEndLimitPoint(): Int = mParams.endLimitPoint

    override fun acquireTotalPointOfOneScreen(): Int = mParams.totalPointOfOneScreen
}
