package com.welsanex.kangfu.ui.widget.emgview.interfaces

import android.graphics.Canvas
import android.view.MotionEvent

import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams

/**
 * P binds each view to its own params type. Touch and params-change hooks default to no-ops.
 */
interface IView<P : IParams> {
    //params
    val params: P

    //common params
    val commonParams: CommonParams

    /**
     * draw
     */
    fun draw(canvas: Canvas)

    /**
     * touch event
     */
    fun onTouchEvent(event: MotionEvent) {}

    /**
     * reset
     */
    fun reset()

    /**
     * on params changed
     */
    fun onParamsChanged() {}

    /**
     * create
     */
    fun onCreate()

    /**
     * destroy
     */
    fun onDestroy()
}
