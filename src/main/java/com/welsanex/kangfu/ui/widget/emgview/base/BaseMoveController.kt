/*
 * Base for controllers that keep a left scroll offset, leftMoveIndex, for the one view bound
 * through bindMoveControllerView.
 */
package com.welsanex.kangfu.ui.widget.emgview.base

import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView

/**
 * description: 移动控制器， 控制将移动的距离
 */
open class BaseMoveController<T: IMoveControllerView>{
    protected var mMoveControllerView: T? = null
    var leftMoveIndex: Float = 0f

    fun bindMoveControllerView(moveControllerView: T) {
        mMoveControllerView = moveControllerView
    }

    /**
     * True only when the given view is the one bound here, so it is false before any bind.
     */
    fun canMove(moveControllerView: IMoveControllerView): Boolean {
        return mMoveControllerView == moveControllerView
    }

    open fun reset() {
        leftMoveIndex = 0f
    }
}
