/*
 * Draws a vertical cursor line where the user touches the chart area, plus a rounded box of
 * readouts at that spot. onTouchEvent records the touch x under a lock on this instance, and only
 * starts tracking when the press lands inside the csLeft/csRight/csTop/csBottom bounds.
 * handleTouch turns that x into a sample index, using the move controller's leftMoveIndex, and
 * builds text lines from the lists filled by setData. draw renders the line and box from this
 * shared state, and drawTouch locks the same monitor as onTouchEvent. Lifting or cancelling the
 * touch sets x back to -1, which hides everything.
 */
package com.fennolor.am300a.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent

import com.fennolor.am300a.data.StimulateInfo
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.getTextHeight
import com.welsanex.kangfu.ui.widget.emgview.getTextWidth
import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView
import com.welsanex.kangfu.ui.widget.emgview.params.WaveParams
import com.welsanex.kangfu.ui.widget.emgview.view.MoveView

/**
 * 触摸线和显示回访文字
 *
 */
class TouchView(
    emgView: EMGView,
    commonParams: CommonParams,
    moveController: BaseMoveController<out IMoveControllerView>
) :
    MoveView<TouchView.TouchViewParams, BaseMoveController<out IMoveControllerView>>(
        emgView,
        commonParams,
        moveController
    ) {
    /**
     * Only a DOWN inside the chart area sets this, so MOVE events from a press that began outside
     * are ignored.
     */
    private var mCanTouch = false
    /**
     * Any negative value means there is no cursor, and drawTouch returns at once.
     */
    private var mTouchX = -1f

    //触摸线上的文字
    private var mTouchTextList = ArrayList<String>()

    //触摸线
    private val mTouchLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //文字
    private val mTouchTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //文字背景
    private val mTextBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * These lists hold copies made by setData; handleTouch reads them by index and checks each
     * size before reading.
     */
    private val mDataA: MutableList<Float> by lazy {
        ArrayList<Float>()
    }

    private val mDataB: MutableList<Float> by lazy {
        ArrayList<Float>()
    }

    private val mThresholdA: MutableList<Float> by lazy {
        ArrayList<Float>()
    }

    private val mStimulateInfoA: MutableList<StimulateInfo> by lazy {
        ArrayList<StimulateInfo>()
    }
    private val mStimulateInfoB: MutableList<StimulateInfo> by lazy {
        ArrayList<StimulateInfo>()
    }

    /**
     * Copies colours, stroke width and text size from TouchViewParams into the three paints that
     * drawTouch uses.
     */
    override fun initParams() {
        super.initParams()
        mTouchLinePaint.apply {
            style = Paint.Style.STROKE
            color = mParams.touchLinePaintColor
            strokeWidth = mParams.touchLinePaintStorkWidth
        }
        mTouchTextPaint.apply {
            style = Paint.Style.FILL
            color = mParams.touchTextPaintColor
            textSize = mParams.touchTextSize
            textAlign = Paint.Align.LEFT
        }
        mTextBackgroundPaint.apply {
            style = Paint.Style.FILL
            color = mParams.textBackground
        }
    }

    override fun createParams(): TouchViewParams {
        return TouchViewParams(this as IView<out IParams>)
    }


    override fun reset() {
    }

    override fun onDestroy() {
    }

    override fun draw(canvas: Canvas) {
        drawTouch(canvas)
    }

    /**
     * 画触摸线和触摸线上的文字
     */
    @Synchronized
    private fun drawTouch(canvas: Canvas) {
        if (mTouchX < 0) return
        //触摸线
        canvas.drawLine(mTouchX, mParams.csTop, mTouchX, mParams.csBottom, mTouchLinePaint)
        //绘制touch的时候的数据，用文本形式,先绘制背景，再绘制文字
        if (mTouchTextList.isEmpty()) {
            //没有要绘制的文字
            return
        }

        //背景的大小，用最长的数据来定
        var maxLength = 0f
        // The widest text line sets the box width.
        mTouchTextList.forEach { s: String ->
            getTextWidth(mTouchTextPaint, s).let {
                if (maxLength < it)
                    maxLength = it
            }
        }
        // One glyph's height is used as the row height for every line.
        var textHeight = getTextHeight(mTouchTextPaint, "哈")
        //背景左上角的点
        var textX = mTouchX + 20
        val textY = mParams.csTop + 20
        // The box normally sits 20 px right of the line; if box plus margins would pass csRight it
        // flips left, e.g. touchX=900, maxLength=150, csRight=1000: 900+40+150=1090>1000, so
        // textX=710 and the box ends at 880.
        if (mTouchX + 20 * 2 + maxLength > mParams.csRight) {
            //防止超出
            textX = mTouchX - 20 * 2 - maxLength
        }
        //背景右下角的点
        val backgroundRight = textX + maxLength + 10 * 2
        // Bottom = top + n·(h+10) − 10 + 20: n rows with 10 px gaps, plus 10 px padding above and
        // below, e.g. 3 rows of h=30 give 130.
        var backgroundBottom = textY
        mTouchTextList.forEach { s: String ->
            backgroundBottom += (textHeight + 10)
        }
        backgroundBottom -= 10
        backgroundBottom += 10 * 2
        canvas.drawRoundRect(
            textX,
            textY,
            backgroundRight,
            backgroundBottom,
            10f, 10f, mTextBackgroundPaint
        )
        //开始画文字
        var textdY = textY + 10
        // Text is inset 10 px, and each baseline is drawn at textdY+textHeight so the glyphs sit
        // inside their row.
        var textdX = textX + 10
        mTouchTextList.forEach { s: String ->
            canvas.drawText(s, textdX, textdY + textHeight, mTouchTextPaint)
            textdY += (textHeight + 10)
        }
    }


    /**
     * Replaces all five lists wholesale without locking; mTouchTextList is not rebuilt, so
     * readouts only change on the next down or move.
     */
    fun setData(
        dataA: List<Float>,
        dataB: List<Float>,
        thresholdA: List<Float>,
        stimulateInfoA: List<StimulateInfo>,
        stimulateInfoB: List<StimulateInfo>
    ) {
        mDataA.clear()
        mDataB.clear()
        mThresholdA.clear()
        mStimulateInfoA.clear()
        mStimulateInfoB.clear()
        mDataA.addAll(dataA)
        mDataB.addAll(dataB)
        mThresholdA.addAll(thresholdA)
        mStimulateInfoA.addAll(stimulateInfoA)
        mStimulateInfoB.addAll(stimulateInfoB)
    }

    override fun onTouchEvent(event: MotionEvent) {
        synchronized(this) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    event.x.let {
                        event.y.let { y ->
                            //判断有效手指触摸区域（只有这个区域才接受触摸）
                            //有效触摸区域
                            if (it >= mParams.csLeft && it <= mParams.csRight && y >= mParams.csTop && y <= mParams.csBottom) {
                                mCanTouch = true
                                mTouchX = it
                                handleTouch()
                            }
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {//1个手指移动
                    if (mCanTouch) {
                        // Clamps x into [csLeft, csRight] so the cursor stays on the chart after
                        // the finger leaves it.
                        mTouchX = when {
                            event.x < mParams.csLeft -> mParams.csLeft
                            event.x > mParams.csRight -> mParams.csRight
                            else -> event.x
                        }
                        handleTouch()
                    }
                }
                // mTouchTextList is left as is, but it stays hidden because mTouchX is negative.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    mCanTouch = false
                    mTouchX = -1f
                }
            }
        }
    }

    /**
     * 处理触摸后的逻辑
     */
    private fun handleTouch() {
        // The readout list is rebuilt from scratch on every down and move.
        mTouchTextList.clear()
        //根据手指的位置判断出手指所在位置的数据
        val index =
            (((mTouchX - mParams.csLeft) / (mParams.csRight - mParams.csLeft) * mParams.totalPointOfOneScreen) + mMoveController.leftMoveIndex).toInt()
        // Ten points count as one second: index 1500 gives 150 s, shown as "02:30".
        val sensorSecond: Int = index / 10
        val mm: Int = sensorSecond / 60
        val ss: Int = sensorSecond % 60
        val timeString = "时间:${String.format("%02d", mm)}:${String.format("%02d", ss)}"
        mTouchTextList.add(timeString)
        if (index < mDataA.size) {
            mTouchTextList.add("A肌电值:${mDataA[index]}")
        }
        if (index < mDataB.size) {
            mTouchTextList.add("B肌电值:${mDataB[index]}")
        }
        // -1 is the sentinel for "not inside any stimulation interval".
        val stimulateValueA = getStimulateValue(index, mStimulateInfoA).also {
            if (it != -1) {
                mTouchTextList.add("A刺激强度:${it}")
            }
        }
        val stimulateValueB = getStimulateValue(index, mStimulateInfoB).also {
            if (it != -1) {
                mTouchTextList.add("B刺激强度:${it}")
            }
        }
        //只在刺激区间内显示触发阈值
        if ((stimulateValueA != -1 || stimulateValueB != -1) && index < mThresholdA.size) {
            mTouchTextList.add("触发阈值:${mThresholdA[index].toInt()}")
        }

    }

    /**
     * 获取触摸点位置是否在刺激区间里面，如果不存在，返回-1， 存在，返回刺激值
     */
    private fun getStimulateValue(point: Int, data: List<StimulateInfo>): Int {
        // The first interval that contains the point wins; both start and stop are inclusive, and
        // trPower is truncated to Int.
        for (stimulateInfo: StimulateInfo in data) {
            if (point in stimulateInfo.start..stimulateInfo.stop) {
                return stimulateInfo.trPower.toInt()
            }
        }
        return -1
    }


    /**
     * Defaults for the touch layer; the fields are vars so they can be changed, but they only take
     * effect when initParams copies them into the paints.
     */
    class TouchViewParams(
        view: IView<out IParams>
    ) : WaveParams(view) {
        var touchLinePaintColor = Color.parseColor("#D9D9D9")
        var touchLinePaintStorkWidth = 2f

        var touchTextPaintColor = Color.parseColor("#000000")
        var touchTextSize = 24f
        var textBackground = Color.parseColor("#5587CEFA")

    }
}
