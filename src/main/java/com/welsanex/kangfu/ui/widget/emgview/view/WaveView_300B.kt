/*
 * Draws a scrolling wave with an optional threshold line and filled shadow inside a clipped
 * coordinate area, from samples pushed in through addWaveData. Each draw first lets the bound
 * AutoMoveController_300B advance. It empties both point buffers when the controller's
 * onceLeftMoveStep is positive, then rebuilds the line, threshold and shadow paths from the
 * buffers. The controller reads the buffer, the last drawn x and the point limits back through the
 * acquire methods, which is why the view binds itself to the controller on construction. Buffer
 * writes from addWaveData and reset are guarded by mEmgView.mLock.
 */
package com.welsanex.kangfu.ui.widget.emgview.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.AutoMoveController_300B
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IAutoMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.params.WaveParams

class WaveView_300B(emgView: EMGView, commonParams: CommonParams, moveController: AutoMoveController_300B)
    :   MoveView<WaveParams, AutoMoveController_300B>(emgView, commonParams, moveController),
        IAutoMoveControllerView{

    init {
        // Registers this view with the controller so it can call the acquire methods below.
        moveController.bindMoveControllerView(this)
    }

    /**
     * current wave x
     * x of the last drawn wave point
     */
    var currentWaveX = 0F

    //draw wave points
    private val mBuf: ArrayList<Float> by lazy { ArrayList<Float>() }

    //draw threshold wave points
    private val mThresholdBuf: ArrayList<Float> by lazy { ArrayList<Float>() }

    private val mWavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mThresholdPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * These paths are reset and rebuilt on every drawWave call rather than reallocated.
     */
    private val mLinePath = Path()
    private val mThresholdPath = Path()
    private val mShadowPath = Path()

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

    override fun onDestroy() {

    }

    /**
     * moves the [mMoveController] if it can move, then draws the wave clipped to the coordinate area
     */
    override fun draw(canvas: Canvas) {
        //mMoveController's move
        if(mMoveController.canMove(this)) {
            mMoveController.move()
        }

        //clear the data points buffer
        if(mMoveController.onceLeftMoveStep > 0) {
            mBuf.clear()
            mThresholdBuf.clear()
        }

        if(mParams.visible) {
            canvas.save()
            // The clip hides the shifted start point, which can lie left of csLeft, and the extra
            // step added after the last point.
            canvas.clipRect(mParams.csLeft, mParams.csTop, mParams.csRight, mParams.csBottom)
            drawWave(canvas)
            canvas.restore()
        }
    }

    /**
     * draw the wave data
     */
    private fun drawWave(canvas: Canvas){
        // The start x is shifted left by the controller's fractional scroll index, while nextX
        // tracks the unshifted position; for example, csLeft 10, smoothLeftMoveIndex 1.5 and
        // emgXOffset 4 give a start x of 4.
        var curX = mParams.csLeft - mMoveController.smoothLeftMoveIndex * mParams.emgXOffset
        var nextX = mParams.csLeft
        // With an empty buffer the curve starts at the bottom edge and no segments follow.
        var nextY = if(mBuf.isNotEmpty()) getNewY(mBuf[0]) else mParams.csBottom

        // A nonzero fixed thresholdY is used directly as a screen y; otherwise the first buffered
        // threshold is scaled like a sample.
        var thresholdY = mParams.thresholdY
        if(thresholdY == 0F && mThresholdBuf.isNotEmpty()){
            thresholdY = getNewY(mThresholdBuf[0])
        }

        //reset path
        if(mParams.isShowTh){
            mThresholdPath.reset()
            mThresholdPath.moveTo(curX, thresholdY)
        }
        if(mParams.isShowShadow){
            mShadowPath.reset()
            mShadowPath.moveTo(curX, mParams.csBottom)
            mShadowPath.lineTo(curX, nextY)
        }

        mLinePath.reset()
        mLinePath.moveTo(curX, nextY)
        val num = mBuf.size

        // Starts at 1 because index 0 is already the path's start point.
        for(i in 1 until num){
            curX += mParams.emgXOffset
            nextX += mParams.emgXOffset
            nextY = getNewY(mBuf[i])

            //draw threshold wave
            if(mParams.isShowTh && mParams.thresholdY == 0F && mThresholdBuf.size > 0 && i < mThresholdBuf.size) {
                thresholdY = getNewY(mThresholdBuf[i])
                mThresholdPath.lineTo(curX, thresholdY)
            }

            //the last point is drawn one step after the coordinate-based x
            if(i == num - 1) {
                // The last point uses the unshifted x plus one step; for example, csLeft 10,
                // emgXOffset 4 and three points give nextX 18 and lastX 22.
                val lastX = mParams.emgXOffset + nextX
                if(mParams.isShowShadow)
                    mShadowPath.lineTo(lastX, nextY)
                mLinePath.lineTo(lastX, nextY)
                currentWaveX = lastX
            } else {
                if(mParams.isShowShadow)
                    mShadowPath.lineTo(curX, nextY)
                mLinePath.lineTo(curX, nextY)
            }
        }

        //draw threshold
        if(mParams.isShowTh){
            // Extends the threshold to the right edge; a zero or negative y leaves only the
            // per-point segments.
            if(thresholdY > 0F)
                mThresholdPath.lineTo(mParams.csRight, thresholdY)
            canvas.drawPath(mThresholdPath, mThresholdPaint)
        }

        //draw shadow
        if(mParams.isShowShadow){
            // Drops to the bottom at the unshifted x of the last sample, then closes back to the
            // bottom-left start, filling the area under the curve.
            mShadowPath.lineTo(nextX, mParams.csBottom)
            mShadowPath.close()
            canvas.drawPath(mShadowPath, mShadowPaint)
        }

        //draw curve
        canvas.drawPath(mLinePath, mWavePaint)
    }

    /**
     * get new y to draw
     */
    private fun getNewY(data: Float) = mParams.csBottom - data * mParams.ratio

    /**
     * add a wave point and, when the threshold is shown, its threshold
     */
    fun addWaveData(data: Float, threshold: Float = 0F){
        // Takes the same lock as reset, so appends and clears never interleave and the two buffers
        // stay aligned by index.
        synchronized(mEmgView.mLock) {
            mBuf.add(data)
            if(mParams.isShowTh){
                // A fixed thresholdY overrides the per-sample threshold, so every entry then holds
                // that constant.
                val mThreshold = if(mParams.thresholdY != 0F) mParams.thresholdY else threshold
                mThresholdBuf.add(mThreshold)
            }
        }
    }

    /**
     * reset buffer
     */
    override fun reset(){
        synchronized(mEmgView.mLock) {
            mBuf.clear()
            mThresholdBuf.clear()

            // The controller is reset only when canMove allows it for this view.
            if(mMoveController.canMove(this)) {
                mMoveController.reset()
            }
        }
    }

    /**
     * These acquire methods hand parameters and state to the controller; acquireBuf returns the
     * live list, not a copy, so any change the controller makes to it changes what is drawn.
     */
    override fun acquireCourseTimePoint(): Int = mParams.courseTimePoint

    override fun acquireBuf(): MutableList<Float> {
        return mBuf
    }

    override fun acquireCurrentWaveX(): Float = currentWaveX

    override fun acquireEndLimitPoint(): Int = mParams.endLimitPoint

    override fun acquireTotalPointOfOneScreen(): Int = mParams.totalPointOfOneScreen
}
