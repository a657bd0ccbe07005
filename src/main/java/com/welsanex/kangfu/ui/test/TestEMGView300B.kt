/*
 * Runs the same demo pattern as TestEMGView, but with the 300B views. A single WaveView_300B is
 * driven by AutoMoveController_300B and drawn with CSView_300B and a guide view. onCreate sizes
 * the plot to the whole view and sets 3 x labels, 5 y labels and a oneScreenTime of 15. A
 * background thread adds one sample every 100 ms. testReview and setMove work as they do in
 * TestEMGView.
 */
package com.welsanex.kangfu.ui.test

import android.os.SystemClock
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.AutoMoveController_300B
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.Callback
import com.welsanex.kangfu.ui.widget.emgview.view.CSView
import com.welsanex.kangfu.ui.widget.emgview.view.CSView_300B
import com.welsanex.kangfu.ui.widget.emgview.view.GuideView
import com.welsanex.kangfu.ui.widget.emgview.view.ReviewWaveView
import com.welsanex.kangfu.ui.widget.emgview.view.WaveView_300B
import java.util.Random

class TestEMGView300B(val emgView: EMGView) {
    /**
     * Null until testReview runs; setMove checks it before use.
     */
    var reviewMoveController: ReviewMoveController? = null

    fun testEmgView() {
        val autoMoveController = AutoMoveController_300B()
        val params = CommonParams()

        val wave1: WaveView_300B = WaveView_300B(emgView, params, autoMoveController)

        val guideView = GuideView(emgView, params, autoMoveController)
        val csView = CSView_300B(emgView, params, autoMoveController)
        // The wave is the view bound to the controller, while the guide and CS views only receive
        // it.
        autoMoveController.bindMoveControllerView(wave1)

        emgView.addView(guideView)
        emgView.addView(csView)
        emgView.addView(wave1)

        emgView.setCallback(object : Callback {
            override fun onCreate() {
                params.left = 0f
                params.top = 0f
                // The label counts go on the CS view's own params, while the screen time and
                // bounds go on the shared params.
                csView.params.xLabelCnt = 3
                csView.params.yLabelCnt = 5
                params.right = emgView.getWidth().toFloat()
                params.bottom = emgView.getHeight().toFloat()
                params.oneScreenTime = 15

                params.csPaddingLeft = 50f
                params.csPaddingTop = 10f
                params.csPaddingBottom = 20f

                val p1 = wave1.params
                // 设置需要显示多少帧数据
                p1.courseTimePoint = 36000

                p1.isShowShadow = false
            }
        })


        val random = Random()
        // Shared with the thread below. It runs the same bounded walk as TestEMGView and stays
        // near 7 to 103.
        var off: Float = 0f
        var up = true

        var i = 0
        // The thread is started at once and kept in no variable. Each pass sleeps 100 ms, then
        // adds one sample.
        Thread {
            while (true) {
                SystemClock.sleep(100)
                if (off > 100) {
                    up = false
                }
                if (off < 10) {
                    up = true
                }
                val offset = random.nextFloat() * 3
                if (up) {
                    off += offset
                } else {
                    off -= offset
                }
                // 更新波形数据
                wave1.addWaveData(off + 100 + random.nextFloat(),11F)
                i++
            }
        }.start()

    }


    fun testReview() {
        // Replaces any earlier controller so that setMove targets this review.
        this.reviewMoveController = ReviewMoveController()
        val params = CommonParams()

        val reviewWaveView = ReviewWaveView(emgView, params, reviewMoveController!!)

        val controlGuideView = CSView(emgView, params, reviewMoveController!!)
        reviewMoveController!!.bindMoveControllerView(reviewWaveView)
        emgView.addView(controlGuideView)
        emgView.addView(reviewWaveView)

        emgView.setCallback(object : Callback {
            override fun onCreate() {
                // Places the review in the right half of the view, from y 40 down to 200 above the
                // bottom edge.
                params.left = emgView.getWidth() / 2f
                params.top = 40f
                params.right = emgView.getWidth().toFloat()
                params.bottom = emgView.getHeight() - 200f
                params.csPaddingLeft = 50f
                params.csPaddingTop = 20f
                params.csPaddingBottom = 20f

                val p = reviewWaveView.params
                p.courseTimePoint = 36000
            }
        })

        val data: MutableList<Float> = ArrayList()

        val random = Random()
        var isUp = true
        var offset = 0f // 高度
        var tempOffset: Float // 每次增加的高度
        // Inclusive range, so this makes 36001 points, walking between about 9.5 and 20.5 in steps
        // under 0.5.
        for (i in 0..36000) {
            if (offset > 20) {
                isUp = false
            }
            if (offset < 10) {
                isUp = true
            }
            tempOffset = random.nextFloat() * 0.5f
            if (isUp) {
                offset += tempOffset
            } else {
                offset -= tempOffset
            }
            data.add(offset)
        }
        // The same list is passed as both arguments.
        reviewWaveView.setData(data, data)
    }

    fun setMove(progress: Int) {
        // No effect until testReview has created the controller.
        reviewMoveController?.moveIndex(progress)
    }

}
