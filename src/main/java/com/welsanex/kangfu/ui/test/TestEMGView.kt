/*
 * Demo driver that fills an EMGView with views and then feeds them generated data. Every view is
 * built from one CommonParams and one move controller. testEmgView stacks a guide view, a CS view
 * and four live waves, and lays them out in onCreate once the view has a size. A background thread
 * then pushes one sample to each wave every 100 ms. testReview instead builds one review wave over
 * 36001 precomputed points, and setMove then shifts that review to a progress index.
 */
package com.welsanex.kangfu.ui.test

import android.graphics.Color
import android.os.SystemClock
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.AutoMoveController
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.Callback
import com.welsanex.kangfu.ui.widget.emgview.view.CSView
import com.welsanex.kangfu.ui.widget.emgview.view.GuideView
import com.welsanex.kangfu.ui.widget.emgview.view.ReviewWaveView
import com.welsanex.kangfu.ui.widget.emgview.view.StimulateView
import com.welsanex.kangfu.ui.widget.emgview.view.WaveView
import java.util.Random

class TestEMGView(val emgView: EMGView) {
    /**
     * Set only by testReview, so it stays null and setMove does nothing until testReview runs.
     */
    var reviewMoveController: ReviewMoveController? = null

    fun testEmgView() {
        val autoMoveController = AutoMoveController()
        // This one params object is handed to every view below, so the layout values set in
        // onCreate reach all of them through it.
        val params = CommonParams()

        val wave1: WaveView = WaveView(emgView, params, autoMoveController)
        val wave2: WaveView = WaveView(emgView, params, autoMoveController)
        val wave3: WaveView = WaveView(emgView, params, autoMoveController)
        val wave4: WaveView = WaveView(emgView, params, autoMoveController)

        val guideView = GuideView(emgView, params, autoMoveController)
        val csView = CSView(emgView, params, autoMoveController)
        // Created but not added to the view
        StimulateView(emgView, params, autoMoveController)
        // Only wave1 is bound to the controller, although every view is built with it.
        autoMoveController.bindMoveControllerView(wave1)

        emgView.addView(guideView)
        emgView.addView(csView)
        emgView.addView(wave1)
        emgView.addView(wave2)

        emgView.addView(wave3)
        emgView.addView(wave4)

        emgView.setCallback(object : Callback {
            // Width and height are read here, so this must run after the view is measured. The
            // plot fills the whole view, with the cs paddings on the left, top and bottom.
            override fun onCreate() {
                params.left = 0f
                params.top = 0f
                params.right = emgView.getWidth().toFloat()
                params.bottom = emgView.getHeight().toFloat()
                params.csPaddingLeft = 50f
                params.csPaddingTop = 10f
                params.csPaddingBottom = 20f

                // p1 to p4 are each wave's own params. wave1 keeps its default color, and only
                // wave2 turns off isShowTh.
                val p1 = wave1.params
                val p2 = wave2.params
                val p3 = wave3.params
                val p4 = wave4.params
                // 设置需要显示多少帧数据
                p1.courseTimePoint = 36000
                p2.courseTimePoint = 36000
                p3.courseTimePoint = 36000
                p4.courseTimePoint = 36000

                // 设置波形颜色
                p2.wavePaintColor = Color.parseColor("#FF779D")
                p3.wavePaintColor = Color.parseColor("#FF773A")
                p4.wavePaintColor = Color.parseColor("#FF469D")

                p1.isShowShadow = false
                p2.isShowShadow = false
                p3.isShowShadow = false
                p4.isShowShadow = false

                p2.isShowTh = false
            }
        })

        val random = Random()
        val thread: Thread
        // off and up are captured by the generator thread and form a bounded random walk.
        var off: Float = 0f
        var up = true

        var i = 0
        thread = Thread(Runnable {
            while (true) {
                SystemClock.sleep(100)
                // The walk turns down above 100 and up below 10, with steps of 0 to 3. After first
                // climbing from 0 it stays near 7 to 103. For example, at 101.5 it starts falling,
                // and at 9.8 it rises again.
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
                wave1.addWaveData(off, 500F)
                // The other waves add 100, 200 and 500, plus up to 1 of noise, so the four traces
                // sit apart. wave1 passes 500 as its second value and the rest pass 11.
                wave2.addWaveData(off + 100 + random.nextFloat(),11F)
                wave3.addWaveData(off + 200 + random.nextFloat(), 11F)
                wave4.addWaveData(off + 500 + random.nextFloat(),11F)
                i++
            }
        })
        thread.start()

    }


    fun testReview() {
        // Replaces any earlier controller, so setMove drives this review from now on.
        this.reviewMoveController = ReviewMoveController()
        val params = CommonParams()

        val reviewWaveView = ReviewWaveView(emgView, params, reviewMoveController!!)

        val guideView = CSView(emgView, params, reviewMoveController!!)
        reviewMoveController!!.bindMoveControllerView(reviewWaveView)
        emgView.addView(guideView)
        emgView.addView(reviewWaveView)

        emgView.setCallback(object : Callback {
            override fun onCreate() {
                // The review takes the right half of the view. With a width of 1080 it spans x 540
                // to 1080, from y 40 down to 200 above the bottom.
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
        // 0..36000 is inclusive, so this makes 36001 points. The walk turns down above 20 and up
        // below 10, with steps under 0.5. After climbing from 0 it stays about 9.5 to 20.5.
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
        // Does nothing while testReview has not yet set the controller.
        reviewMoveController?.moveIndex(progress)
    }

}
