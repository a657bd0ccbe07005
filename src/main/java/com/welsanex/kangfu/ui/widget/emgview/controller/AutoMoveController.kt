/*
 * Scrolls the live waveform. Each move() call checks whether the recorded time has run past
 * leftMoveIndex by at least the screen length minus the end margin, and only then advances the
 * index.
 */
package com.welsanex.kangfu.ui.widget.emgview.controller

import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IAutoMoveControllerView

/**
 * description: 自动移动的控制器，控制自动移动的距离、速度，以及移动的逻辑
 */
class AutoMoveController : BaseMoveController<IAutoMoveControllerView>() {
    var onceLeftMoveStep = 0
    var smoothLeftMoveIndex = 0.0f

    fun move() {
        mMoveControllerView?.apply {
            val diff = this.acquireCourseTimePoint() - leftMoveIndex
            val boundary = this.acquireTotalPointOfOneScreen() - this.acquireEndLimitPoint()
            if (diff < boundary) {
                onceLeftMoveStep = 0
            } else {
                // E.g. a 300-point screen with 180 buffered points gives a step of 30. A zero step
                // instead creeps the index by 0.25 per call, at most four times, and
                // smoothLeftMoveIndex counts that creep.
                onceLeftMoveStep = this.acquireBuf().size - this.acquireTotalPointOfOneScreen()/2
                if (onceLeftMoveStep == 0 && smoothLeftMoveIndex < 1) {
                    smoothLeftMoveIndex+=0.25f
                    leftMoveIndex+=0.25f
                    return
                }
                if (onceLeftMoveStep < 0) {
                    onceLeftMoveStep = 0
                }
            }
            if (onceLeftMoveStep > 0) {     //只有onceLeftMoveStep大于0时才会修改leftMoveIndex
                // The creep already applied is subtracted, so the total shift equals the step.
                leftMoveIndex += (onceLeftMoveStep - smoothLeftMoveIndex)
                smoothLeftMoveIndex = 0.0f
            }
        }
    }

    fun getCurrentWaveX(): Float {
        return mMoveControllerView?.acquireCurrentWaveX() ?: 0f
    }
}
