/*
 * Draws a vertical cursor line and a tooltip box over a waveform chart while the user presses and
 * drags inside the chart area. The tooltip shows time, two data series values, stimulation
 * strengths and a threshold for the touched sample. onTouchEvent records the touch x and calls
 * handleTouch, which maps that x to a sample index from the chart bounds, the points per screen
 * and the move controller's left index, then rebuilds the text list. draw later renders the line
 * and box from that shared state, and both touch handling and drawing are synchronized on the view
 * instance. setData supplies the series the tooltip reads from.
 */
package com.fennolor.am300.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent

import com.fennolor.am300.ui.home.bean.StimulateInfo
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
 *
@Description: 查看波形 屏幕点击触查
 */
class TouchView constructor(
    emgView: EMGView,
    commonParams: CommonParams,
    moveController: BaseMoveController<out IMoveControllerView>
) : MoveView<TouchView.TouchViewParams, BaseMoveController<out IMoveControllerView>>(
    emgView,
    commonParams,
    moveController
) {

    /**
     * 触摸Paint
     */
    private val mTouchLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mTouchTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mTextBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Set only when ACTION_DOWN lands inside the chart bounds, and it alone lets ACTION_MOVE
     * update the cursor.
     */
    private var mCanTouch = false

    /**
     * A value of -1 means no active touch, and drawTouch draws nothing while it is negative.
     */
    private var mTouchX = -1f

    /**
     * Tooltip lines, cleared and refilled by handleTouch and drawn top to bottom in list order.
     */
    private var mTouchTextList = arrayListOf<String>()

    /**
     * Read by handleTouch at the sample index derived from the touch, so its positions must line
     * up with the chart's point indices.
     */
    private val mDataA by lazy {
        arrayListOf<Float>()
    }
    private val mDataB by lazy {
        arrayListOf<Float>()
    }
    private val mThresholdA by lazy {
        arrayListOf<Float>()
    }

    private val mStimulateInfoA by lazy {
        arrayListOf<StimulateInfo>()
    }

    private val mStimulateInfoB by lazy {
        arrayListOf<StimulateInfo>()
    }


    /**
     * Paint settings are copied from the params here, so later changes to the param colors or
     * sizes reach the paints only if this runs again.
     */
    override fun initParams() {
        super.initParams()
        mTouchLinePaint.style = Paint.Style.STROKE
        mTouchLinePaint.color = mParams.touchLinePaintColor
        mTouchLinePaint.strokeWidth = mParams.touchLinePaintStorkWidth

        mTouchTextPaint.style = Paint.Style.FILL
        mTouchTextPaint.color = mParams.touchTextPaintColor
        mTouchTextPaint.textSize = mParams.touchTextSize
        mTouchTextPaint.textAlign = Paint.Align.LEFT

        mTextBackgroundPaint.style = Paint.Style.FILL
        mTextBackgroundPaint.color = mParams.textBackground
    }

    override fun createParams(): TouchViewParams {
        return TouchViewParams(this)
    }

    override fun draw(canvas: Canvas) {
        drawTouch(canvas)
    }

    @Synchronized
    private fun drawTouch(canvas: Canvas) {
        if (mTouchX >= 0) {
            canvas.drawLine(
                mTouchX,
                mParams.csTop,
                mTouchX,
                mParams.csBottom,
                mTouchLinePaint
            )
            // The cursor line is still drawn when there is no text.
            if (mTouchTextList.isEmpty()) {
                return
            }
            var maxTextWidth = 0f
            mTouchTextList.forEach {
                val textWidth = getTextWidth(mTouchTextPaint, it)
                if (maxTextWidth < textWidth) {
                    maxTextWidth = textWidth
                }
            }
            // One character's height serves as the uniform line height for every row.
            val textHeight = getTextHeight(mTouchTextPaint, "哈")
            var left = mTouchX + 20//左侧位置
            val top = mParams.csTop + 20//顶侧位置
            // The box flips to the left of the line when it would pass the right edge. For
            // example, with mTouchX 900, widest text 200 and csRight 1000, 900+40+200 is 1140, so
            // left becomes 660 and right becomes 880.
            if (mTouchX + 20 * 2 + maxTextWidth > mParams.csRight) {
                //超出右侧
                left = mTouchX - 20 * 2 - maxTextWidth
            }
            var right = left + 10 * 2 + maxTextWidth//右侧位置

            // Each row adds its height plus 10 of spacing. With three rows of height 24 that is
            // 102, minus 10 gives 92, and the 20 of padding makes the box 112 tall.
            var bottom = top//底侧位置
            mTouchTextList.forEach {
                bottom += 10 + textHeight
            }
            bottom -= 10//去掉最后一行的间距
            bottom += 10 * 2//上下内边距
            canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                10f,
                10f,
                mTextBackgroundPaint
            )
            var textTop = top + 10//顶侧位置
            var textLeft = left + 10//左侧位置
            mTouchTextList.forEach {
                // drawText takes the baseline as y, so textHeight is added to place each row below
                // textTop.
                canvas.drawText(it, textLeft, textTop + textHeight, mTouchTextPaint)
                textTop += 10 + textHeight
            }
        }
    }

    /**
     * Contents are copied into the view's own lists, so later edits to the caller's lists are not
     * seen until setData is called again.
     */
    fun setData(
        dataA: List<Float>,
        dataB: List<Float>,
        thresholdA: List<Float>,
        stimulateInfoA: List<StimulateInfo>,
        stimulateInfoB: List<StimulateInfo>,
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


    @Synchronized
    override fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val touchX = event.x
                val touchY = event.y
                // Only a press inside the chart rectangle starts tracking, and presses outside
                // leave the cursor hidden.
                if (touchX >= mParams.csLeft &&
                    touchX <= mParams.csRight &&
                    touchY >= mParams.csTop &&
                    touchY <= mParams.csBottom
                ) {
                    mCanTouch = true
                    mTouchX = touchX
                    handleTouch()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (mCanTouch) {
                    //针对move事件，将位置限制在坐标系左右范围内
                    var touchX = mParams.csLeft
                    val right = mParams.csRight//坐标系对应最右边位置
                    val tempTx = event.x//坐标点
                    // Clamps x to the chart's horizontal range. With csLeft 100 and csRight 1000,
                    // an x of 50 becomes 100 and 1200 becomes 1000.
                    if (!(tempTx < touchX)) {
                        touchX = if (tempTx > right) right else tempTx
                    }
                    mTouchX = touchX
                    handleTouch()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing both fields hides the line on the next draw, but the text list is left
                // as it was.
                mCanTouch = false
                mTouchX = -1f
            }
        }
    }

    private fun handleTouch() {
        if (mParams.showTouchText.not()) return//禁止显示触查信息
        mTouchTextList.clear()
        // Gives 0 at csLeft and 1 at csRight.
        val touchRatio = (mTouchX - mParams.csLeft) / (mParams.csRight - mParams.csLeft)//比例
        // For example, a ratio of 0.5 with 600 points per screen and leftMoveIndex 1200 gives
        // point 1500.
        val touchPoint = ((touchRatio * mParams.totalPointOfOneScreen) +  mMoveController.leftMoveIndex).toInt()//点的索引
        // The code counts ten points per second here, so point 1500 becomes 150 seconds and
        // displays as 02:30.
        val seconds = touchPoint / 10//总秒数
        val minute = seconds / 60//分钟
        val second = seconds % 60//秒数
        val minuteString = String.format("%02d", minute)//分钟
        val secondString = String.format("%02d", second)//秒数
        mTouchTextList.add("时间:$minuteString:$secondString")
        // Values are shown only when the index falls within that series.
        if (touchPoint < mDataA.size) {
            //A数据
            mTouchTextList.add("${mParams.aEmgLabelText}:${mDataA[touchPoint]}")
        }
        if (touchPoint < mDataB.size) {
            //B数据
            mTouchTextList.add("${mParams.bEmgLabelText}:${mDataB[touchPoint]}")
        }
        //刺激数据
        val aStimulateValue = getStimulateValue(touchPoint, mStimulateInfoA)
        // A result of -1 means no stimulation range covers this point.
        if (aStimulateValue != -1) {
            mTouchTextList.add("${mParams.aStimulateLabelText}:${aStimulateValue}")
        }
        val bStimulateValue = getStimulateValue(touchPoint, mStimulateInfoB)
        if (bStimulateValue != -1) {
            mTouchTextList.add("${mParams.bStimulateLabelText}:${bStimulateValue}")
        }
        // The threshold row appears only when at least one channel is being stimulated at this
        // point.
        if ((aStimulateValue != -1 || bStimulateValue != -1) && touchPoint < mThresholdA.size) {
            mTouchTextList.add("${mParams.aThresholdLabelText}:${mThresholdA[touchPoint].toInt()}")
        }
    }

    /**
     * Scans the list in order and returns the first range whose start..stop (both ends inclusive)
     * contains the point. trPower is truncated to Int, and -1 is returned when nothing matches.
     */
    private fun getStimulateValue(point: Int, list: List<StimulateInfo>): Int {
        list.forEach {
            if (point in it.start..it.stop) {
                return it.trPower.toInt()
            }
        }
        return -1
    }

    override fun onDestroy() {

    }

    override fun reset() {

    }


    /**
     * Label texts here are read on every handleTouch, so changing them takes effect on the next
     * touch, unlike the paint values.
     */
    class TouchViewParams(view: IView<out IParams>) : WaveParams(view) {

        var touchLinePaintColor =
            Color.parseColor("#D9D9D9")

        var touchLinePaintStorkWidth =
            2f

        var touchTextPaintColor =
            Color.parseColor("#000000")

        var touchTextSize =
            24f

        var textBackground = Color.parseColor("#5587CEFA")//背景色

        /**
         * When false, handleTouch returns before rebuilding the text list.
         */
        var showTouchText = true//是否显示触查信息

        var aEmgLabelText = "A肌电值"
        var bEmgLabelText = "B肌电值"

        var aStimulateLabelText = "A刺激强度"

        var bStimulateLabelText = "B刺激强度"

        var aThresholdLabelText = "触发阈值"

    }

}
