/*
 * Lets horizontal drags reach child views. Once a gesture has moved farther in x than in y, this
 * list returns false and stops intercepting. Otherwise, RecyclerView's own interception logic
 * decides.
 */
package com.fennolor.am300.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class ReviewRecyclerView : RecyclerView{
    constructor(context: Context) : super(context)
    constructor(context: Context,attrs: AttributeSet?) : super(context,attrs)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int) : super(context,attrs,defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            //为子控件拦截点击事件做准备
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture starts intercepting again and records where it began, so the
                // horizontal check is made separately for every gesture.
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
                    // Only DOWN sets the flag back to true, so once a gesture turns horizontal the
                    // children keep it until the next DOWN.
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
