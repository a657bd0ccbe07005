/*
 * Live-scroll controller that pages rather than slides. Once the recorded time passes the screen
 * length minus the end margin and the buffer holds at least one screen of points, move() jumps
 * leftMoveIndex forward a whole screen. Otherwise it adds the buffer's growth since the last call,
 * tracked through lastSize, to previewLeftMoveStep.
 */
package com.welsanex.kangfu.ui.widget.emgview.controller

import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IAutoMoveControllerView

/**
 * description: 自动移动的控制器，控制自动移动的距离、速度，以及移动的逻辑
 */
class AutoMoveController_300B : BaseMoveController<IAutoMoveControllerView>() {
    var onceLeftMoveStep = 0
    var smoothLeftMoveIndex = 0.0f
    var previewLeftMoveStep = 0
    /** 上一次点集的大小 */
    var lastSize = 0

    /**
     * 这个实现很简单,就是判断点集的大小是否和一屏可以显示大的几个
     *
     */
    fun move() {
        mMoveControllerView?.apply {

            val diff = this.acquireCourseTimePoint() - leftMoveIndex
            val boundary = this.acquireTotalPointOfOneScreen() - this.acquireEndLimitPoint()
            // Uses <= where AutoMoveController uses <, so reaching the boundary exactly does not
            // scroll.
            if (diff <= boundary) {
                onceLeftMoveStep = 0
            } else {
                //用波形集合的大小和一屏容纳的点的大小进行判断
                if (this.acquireBuf().size < this.acquireTotalPointOfOneScreen()) {
                    onceLeftMoveStep = 0
                }else{
                    lastSize = 0
                    onceLeftMoveStep = 1
                }

            }

            val lastTime = this.acquireBuf().size
            if (onceLeftMoveStep > 0) {
                //超过以后按一整屏移动
                leftMoveIndex += this.acquireTotalPointOfOneScreen()
            } else {
                // E.g. if the buffer grows from 120 to 130 points between calls, 10 is added.
                val diff = lastTime - lastSize
                if (diff > 0) {
                    previewLeftMoveStep += diff

                }
            }
            lastSize = lastTime
        }
    }


    fun getCurrentWaveX(): Float {
        return mMoveControllerView?.acquireCurrentWaveX() ?: 0f
    }

    override fun reset() {
        super.reset()
        previewLeftMoveStep = 0
        lastSize = 0
    }
}
