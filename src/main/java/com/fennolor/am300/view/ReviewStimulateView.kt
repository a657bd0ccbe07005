/*
 * Shades each stimulation interval from the first list as a full-height filled bar across the
 * chart area. The bars scroll with the move controller's leftMoveIndex, and emgXOffset turns point
 * indices into pixels. setData replaces both lists and reset empties them. draw reads only the
 * first list, draws nothing when it is empty, and clips the bars to the csLeft..csRight,
 * csTop..csBottom rectangle.
 */
package com.fennolor.am300.view

import android.graphics.Canvas
import android.graphics.Paint

import com.fennolor.am300.ui.home.bean.StimulateInfo
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.params.StimulateParams
import com.welsanex.kangfu.ui.widget.emgview.view.MoveView

class ReviewStimulateView(
    emgView: EMGView,
    commonParams: CommonParams,
    moveController: BaseMoveController<out IMoveControllerView>
) :
    MoveView<StimulateParams, BaseMoveController<out IMoveControllerView>>(
        emgView,
        commonParams,
        moveController
    ) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mStimulateInfoA by lazy { ArrayList<StimulateInfo>() }
    private val mStimulateInfoB by lazy { ArrayList<StimulateInfo>() }

    override fun createParams(): StimulateParams = StimulateParams(this)

    override fun reset() {
        mStimulateInfoA.clear()
        mStimulateInfoB.clear()
    }

    override fun initParams() {
        super.initParams()
        mPaint.style = Paint.Style.FILL
        mPaint.color = mParams.color
    }

    override fun onDestroy() {

    }

    override fun draw(canvas: Canvas) {
        drawStimulate(canvas)
    }

    private fun drawStimulate(canvas: Canvas) {
        if (mStimulateInfoA.isEmpty()) {
            return
        }
        canvas.save()
        canvas.clipRect(mParams.csLeft, mParams.csTop, mParams.csRight, mParams.csBottom)
        val leftMoveOffset = mMoveController.leftMoveIndex * mParams.emgXOffset

        loop@ for (i in mStimulateInfoA.size - 1 downTo 0) {
            val stimulateInfo = mStimulateInfoA[i]
            // Intervals with stop 0 or with no positive length are skipped.
            if (stimulateInfo.stop == 0 || stimulateInfo.start >= stimulateInfo.stop) {
                continue
            }
            // Converts point indices to pixels. With csLeft 50, emgXOffset 2 and leftMoveIndex
            // 100, an interval from 120 to 130 becomes a bar from x 90 to x 110.
            val left =
                mParams.csLeft + stimulateInfo.start * mParams.emgXOffset - leftMoveOffset
            val right = left + (stimulateInfo.stop - stimulateInfo.start) * mParams.emgXOffset

            // An interval that starts past the right edge is skipped, but the scan goes on to
            // earlier entries.
            if (left >= mParams.csRight) {
                continue
            }
            // Walking backward from the last interval, the first one that ends at or before csLeft
            // stops the scan, and entries before it are not drawn. This matches the data only when
            // the intervals are ordered by start time.
            if (right <= mParams.csLeft) {
                //当结束位置不超过最左边时跳出循环
                break@loop
            }
            if (left < right) {
                canvas.drawRect(left, mParams.csTop, right, mParams.csBottom, mPaint)
            }
        }
        canvas.restore()
    }

    fun setData(
        stimulateInfoA: List<StimulateInfo>,
        stimulateInfoB: List<StimulateInfo>
    ) {
        mStimulateInfoA.clear()
        mStimulateInfoB.clear()

        mStimulateInfoA.addAll(stimulateInfoA)
        mStimulateInfoB.addAll(stimulateInfoB)
    }
}
