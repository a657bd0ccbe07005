/*
 * Sets leftMoveIndex from outside input: move() adds a scaled drag delta and clamps the result,
 * while moveIndex() maps an integer position straight onto the index.
 */
package com.welsanex.kangfu.ui.widget.emgview.controller

import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView

/**
 * description: 专门用于滑动改变leftMoveIndex的控制器
 */
class ReviewMoveController : BaseMoveController<IMoveControllerView>() {

    fun moveIndex(index: Int) {
        mMoveControllerView?.apply {
            val courseTimePoint = this.acquireCourseTimePoint()
            val totalPointOfOneScreen = this.acquireTotalPointOfOneScreen()
            val endLimitPoint = this.acquireEndLimitPoint()
            // Scales index by (endLimitPoint + courseTimePoint - totalPointOfOneScreen) /
            // courseTimePoint. E.g. 20, 1000 and 300 give 0.72 per step, so index 1000 lands on
            // 720, the same as move()'s upper bound.
            leftMoveIndex = index * (endLimitPoint / courseTimePoint.toFloat() + (courseTimePoint - totalPointOfOneScreen) / courseTimePoint.toFloat())
        }
    }

    fun move(x: Float, speed: Float) {
        mMoveControllerView?.apply {
            // The upper bound lets the view scroll endLimitPoint past the end of the course, e.g.
            // 1000 - 300 + 20 = 720.
            val maxIndex = this.acquireCourseTimePoint() - this.acquireTotalPointOfOneScreen() + this.acquireEndLimitPoint()
            leftMoveIndex+=x * speed
            if (leftMoveIndex < 0) {
                leftMoveIndex = 0f
            } else if (leftMoveIndex > maxIndex) {
                leftMoveIndex = maxIndex.toFloat()
            }
        }
    }

    fun move(x: Float) = move(x, 1.0f)
}
