/*
 * Draws EMG charts into bitmaps with legacy graphics, so the shadow canvas records every path,
 * line and text, and checks their coordinates. LiveChart builds a live chart in which the axes
 * view and the wave view share one CommonParams and one AutoMoveController_300B. Its callback
 * sizes the chart box from the view and sets the padding, the screen length and the top value, and
 * layout and a first draw run before any samples arrive. Tests add samples, draw again, and read
 * the points back by paint colour. The last test uses a review chart with its own controller and a
 * touch.
 */
package com.welsanex.kangfu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.AutoMoveController_300B
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.Callback
import com.welsanex.kangfu.ui.widget.emgview.view.CSView_300B
import com.welsanex.kangfu.ui.widget.emgview.view.ReviewWaveView
import com.welsanex.kangfu.ui.widget.emgview.view.WaveView_300B
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCanvas

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class EMGViewTest {
    /**
     * The wave and threshold colours must differ, because pathPoints tells the two paths apart
     * only by their paint colour.
     */
    private val waveColor = Color.BLUE
    private val thresholdColor = Color.RED

    /** A 400x300 chart set up as the trigger-cure screen does: axes and a live wave with its threshold. */
    private inner class LiveChart {
        val emgView = EMGView(RuntimeEnvironment.getApplication())
        val md = AutoMoveController_300B()
        val commonParams = CommonParams()
        val cs = CSView_300B(emgView, commonParams, md)
        val wv = WaveView_300B(emgView, commonParams, md)

        init {
            emgView.setRefreshTime(100)
            emgView.addView(cs)
            emgView.addView(wv)
            emgView.callback = object : Callback {
                override fun onCreate() {
                    commonParams.right = emgView.width.toFloat()
                    commonParams.bottom = emgView.height.toFloat()
                    commonParams.csPaddingLeft = 40f
                    commonParams.csPaddingBottom = 20f
                    // Fifteen seconds a screen at the 100 ms refresh gives the 150 points a
                    // screen. These span the 360 px left of the 40 px padding, so each point is
                    // 2.4 px.
                    commonParams.oneScreenTime = 15
                    // A top of 100 over the 280 px left above the 20 px bottom padding gives 2.8
                    // px a unit.
                    commonParams.csMaxY = 100f
                    wv.params.courseTimePoint = 300
                    wv.params.isShowTh = true
                    wv.params.wavePaintColor = waveColor
                    wv.params.thresholdPaintColor = thresholdColor
                }
            }
            // The layout gives the view the 400 by 300 size that onCreate copies into right and
            // bottom.
            emgView.layout(0, 0, 400, 300)
            draw()
        }

        /**
         * Each call draws into a fresh bitmap, so the returned history holds only that one frame.
         */
        fun draw(): ShadowCanvas {
            val canvas = Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
            emgView.draw(canvas)
            return shadowOf(canvas)
        }
    }

    /** The points of the path drawn with the given colour, as (x, y) pairs. */
    private fun ShadowCanvas.pathPoints(color: Int): List<Pair<Float, Float>> {
        // single throws unless exactly one path in the frame used that colour.
        val i = (0 until pathPaintHistoryCount).single { getDrawnPathPaint(it).color == color }
        return shadowOf(getDrawnPath(i)).points.map { it.x to it.y }
    }

    @Test
    fun drawsSamplesAndThresholdScaledToTheChart() {
        val chart = LiveChart()
        chart.wv.addWaveData(50f, 40f)
        chart.wv.addWaveData(25f, 40f)
        chart.wv.addWaveData(100f, 40f)
        val canvas = chart.draw()
        // x: csLeft 40 plus 360 px / 150 points a sample; y: csBottom 280 less 2.8 px a microvolt
        val wave = canvas.pathPoints(waveColor)
        // Tracing y: 50 gives 280 − 140 = 140, 25 gives 280 − 70 = 210, and 100 gives 280 − 280 =
        // 0, the top of the chart.
        assertEquals(listOf(40f to 140f, 42.4f to 210f, 47.2f to 0f), wave.map { (x, y) -> round(x) to round(y) })
        val threshold = canvas.pathPoints(thresholdColor)
        // The threshold of 40 sits at 280 − 112 = 168 at every point, and its last point reaches x
        // 400, the right edge.
        assertEquals(listOf(40f, 42.4f, 44.8f, 400f), threshold.map { round(it.first) })
        assertTrue(threshold.all { round(it.second) == 168f })
        // the axes are drawn along the chart's box
        assertTrue((0 until canvas.linePaintHistoryCount).map { canvas.getDrawnLine(it) }
            .any { it.startX == 40f && it.startY == 280f && it.stopX == 400f && it.stopY == 280f })
    }

    /**
     * Rounds to one decimal so float drift does not fail the checks: 42.40001 × 10 rounds to 424,
     * which gives 42.4.
     */
    private fun round(v: Float) = Math.round(v * 10) / 10f

    @Test
    fun newMaximumRescalesAndResetClears() {
        val chart = LiveChart()
        chart.wv.addWaveData(50f)
        chart.wv.addWaveData(50f)
        chart.draw()
        chart.commonParams.csMaxY = 200f
        chart.commonParams.notifyParamsChanged()
        // With a top of 200, each unit is 1.4 px, so 50 lands at 280 − 70 = 210.
        assertEquals(210f, round(chart.draw().pathPoints(waveColor).first().second))
        chart.emgView.reset()
        // After reset the wave path holds only its start point, at the axes' corner (40, 280).
        assertEquals(listOf(40f to 280f), chart.draw().pathPoints(waveColor))
    }

    @Test
    fun aFullScreenOfSamplesScrollsByAScreen() {
        val chart = LiveChart()
        // 149 samples are one short of a screen, so no scrolling happens yet.
        repeat(149) { chart.wv.addWaveData(10f) }
        chart.draw()
        assertEquals(0f, chart.md.leftMoveIndex)
        chart.wv.addWaveData(10f)
        chart.draw()
        // The 150th sample fills the screen. The move index jumps by a full 150 points, and the
        // pending buffer is found empty.
        assertEquals(150f, chart.md.leftMoveIndex)
        assertTrue(chart.wv.acquireBuf().isEmpty())
    }

    @Test
    fun touchReadsOutTheReviewedSample() {
        val emgView = EMGView(RuntimeEnvironment.getApplication())
        val controller = ReviewMoveController()
        val commonParams = CommonParams()
        val review = ReviewWaveView(emgView, commonParams, controller)
        // The controller is bound to the view before the view is added, and the data is set before
        // layout.
        controller.bindMoveControllerView(review)
        emgView.addView(review)
        emgView.callback = object : Callback {
            override fun onCreate() {
                commonParams.right = 400f
                commonParams.bottom = 300f
                commonParams.oneScreenTime = 40
            }
        }
        // 400 samples whose values equal their index, each with a threshold of 30, spread over 400
        // px with no padding: one sample a pixel.
        review.setData(List(400) { it.toFloat() }, List(400) { 30f })
        emgView.layout(0, 0, 400, 300)
        emgView.draw(Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)))
        val now = SystemClock.uptimeMillis()
        // A touch at x 100 picks sample 100, so the value reads 100. At 40 seconds over 400
        // samples the time is 100 × 0.1 = 10 s.
        emgView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 150f, 0))
        val canvas = Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
        emgView.draw(canvas)
        // Only the texts drawn after the touch are collected: the time, EMG value and threshold
        // labels, in drawing order.
        val texts = (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it).text }
        assertEquals(listOf("时间:00:10", "肌电值:100", "触发阈值:30"), texts)
    }
}
