/*
 * Draws a scrollable window of a recorded signal as a stroked polyline, with an optional threshold
 * polyline, inside the clipped chart area. The window begins at the move controller's
 * leftMoveIndex and covers totalPointOfOneScreen points, each emgXOffset pixels apart, with values
 * scaled by getNewY. The view also implements IMoveControllerView by returning course length,
 * points per screen and end limit from its params. setData replaces the stored series, and draw
 * returns early when mParams.visible is false.
 */
package com.fennolor.am300.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import com.fennolor.am300.ui.home.bean.StimulateInfo
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.params.ReviewWaveParams
import com.welsanex.kangfu.ui.widget.emgview.view.MoveView

class ReviewWaveView(
    emgView: EMGView,
    commonParams: CommonParams,
    moveController: ReviewMoveController
) :
    MoveView<ReviewWaveParams, ReviewMoveController>(emgView, commonParams, moveController),
    IMoveControllerView {

    private val mData by lazy { ArrayList<Float>() }
    private val mThreshold by lazy { ArrayList<Float>() }
    private val mStimulateInfo by lazy { ArrayList<StimulateInfo>() }

    //实体线paint
    private val mWavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //阀值线paint
    private val mThresholdPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //临界线路径
    private val mThresholdPath = Path()
    private val mLinePath = Path()

    override fun createParams(): ReviewWaveParams = ReviewWaveParams(this)

    override fun initParams() {
        super.initParams()
        mWavePaint.style = Paint.Style.STROKE
        mWavePaint.color = mParams.wavePaintColor
        mWavePaint.strokeWidth = mParams.wavePaintStorkWidth

        mThresholdPaint.style = Paint.Style.STROKE
        mThresholdPaint.color = mParams.thresholdPaintColor
        mThresholdPaint.strokeWidth = mParams.thresholdPaintStorkWidth


    }

    override fun onDestroy() {
        mData.clear()
    }

    override fun draw(canvas: Canvas) {
        if (!mParams.visible) {
            return
        }
        canvas.save()
        canvas.clipRect(mParams.csLeft, mParams.csTop, mParams.csRight, mParams.csBottom)
        drawWave(canvas)
        canvas.restore()
    }

    /**
     * 绘制波形
     */
    private fun drawWave(canvas: Canvas) {
        val dataSize = mData.size
        // The window runs from startIndex through endIndex inclusive, so up to
        // totalPointOfOneScreen + 1 points are joined.
        var startIndex = mMoveController.leftMoveIndex.toInt()
        var endIndex = startIndex + mParams.totalPointOfOneScreen
        //起始x距了多少个点
        var startX =
            mParams.csLeft - (if (startIndex <= 0) {
                mMoveController.leftMoveIndex
            } else {
                mMoveController.leftMoveIndex % startIndex
            }) * mParams.emgXOffset
        //起点y
        var startY = if (dataSize > startIndex) {
            //计算y与坐标系y轴向下的偏移  （基线到最小值,到0,的距离）
            getNewY(mData[startIndex])
        } else {
            //如果没有 起点y在0 的位置
            mParams.csBottom
        }

        // If the window starts past the end of a series, that line starts at csBottom and gets no
        // further points, because every later index is also out of range.
        val thresholdSize = mThreshold.size

        val minAxisMove = startX

        //阀值的起始坐标
        var thresholdStartX = minAxisMove
        //起始y
        var thresholdStartY = if (thresholdSize > startIndex) {
            getNewY(mThreshold[startIndex])
        } else {
            mParams.csBottom
        }
        //实体线
        //重置
        mLinePath.reset()
        mLinePath.moveTo(startX, startY)

        //阀值线
        if (mParams.isShowTh) {
            mThresholdPath.reset()
            // The threshold path starts at the same x as the data path, so the two series line up
            // point for point.
            mThresholdPath.moveTo(thresholdStartX, thresholdStartY)
        }
        //循环遍历画线
        for (i in startIndex + 1..endIndex) {
            // x advances only for points that exist, so each series ends at its own last sample.
            // The two series are checked separately because their lengths can differ.
            if (i < dataSize) {
                startY = getNewY(mData[i])
                startX += mParams.emgXOffset
                //把数据连接起来
                mLinePath.lineTo(startX, startY)
            }
            if (mParams.isShowTh && i < thresholdSize) {
                thresholdStartY = getNewY(mThreshold[i])
                thresholdStartX += mParams.emgXOffset
                //把数据连接起来
                mThresholdPath.lineTo(thresholdStartX, thresholdStartY)
            }
        }
        //画出曲线
        canvas.drawPath(mLinePath, mWavePaint)
        if (mParams.isShowTh) {
            //画出阀值线
            canvas.drawPath(mThresholdPath, mThresholdPaint)
        }

    }


    /**
     * Maps a value to screen y, measured upward from csBottom. With csBottom 500 and ratio 2, a
     * value of 30 is drawn at y 440.
     */
    private fun getNewY(data: Float): Float {
        val newY = mParams.csBottom - data * mParams.ratio
        return newY
    }

    /**
     * These three overrides meet IMoveControllerView by reading values straight from mParams.
     */
    override fun acquireCourseTimePoint(): Int = mParams.courseTimePoint

    override fun acquireTotalPointOfOneScreen(): Int = mParams.totalPointOfOneScreen

    override fun acquireEndLimitPoint(): Int = mParams.endLimitPoint

    fun setData(
        data: List<Float>,
        threshold: List<Float>,
        stimulateInfo: List<StimulateInfo>
    ) {
        // Clearing before adding makes each call replace the stored series rather than append to
        // them. The stimulation list is stored but draw does not read it.
        mData.clear()
        mThreshold.clear()
        mStimulateInfo.clear()

        mData.addAll(data)
        mThreshold.addAll(threshold)
        mStimulateInfo.addAll(stimulateInfo)
    }

    override fun reset() {

    }
}
