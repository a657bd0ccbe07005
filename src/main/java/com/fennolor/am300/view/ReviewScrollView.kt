/*
 * Gives horizontal drags to child views instead of scrolling vertically. When a gesture's x
 * movement exceeds its y movement, this view returns false from interception. Until then,
 * ScrollView's normal interception logic decides.
 */
package com.fennolor.am300.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class ReviewScrollView : ScrollView{
    constructor(context: Context) : super(context)
    constructor(context: Context,attrs: AttributeSet?) : super(context,attrs)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int) : super(context,attrs,defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            //为子控件拦截点击事件做准备
            MotionEvent.ACTION_DOWN -> {
                // Every DOWN resets the decision and stores the starting point used by the MOVE
                // comparison.
                mIntercept = true
                mStartX = ev.x
                mStartY = ev.y
            }
            //判断是否该拦截点击事件
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - mStartX
                val dy = ev.y - mStartY
                //X轴方向移动距离大于Y轴移动距离
                if (Math.abs(dx) > Math.abs(dy)) {
                    // The flag stays false for the rest of the gesture because nothing but DOWN
                    // restores it.
                    mIntercept = false
                }
            }
        }
        return if (mIntercept) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }
    //是否拦截点击事件
    private var mIntercept = true
    private var mStartX = 0f
    private var mStartY = 0f
}
