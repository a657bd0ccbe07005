/*
 * A RecyclerView that hides the soft keyboard whenever a touch begins on it. The three
 * constructors match RecyclerView's own, so it can be created in code or inflated from a layout.
 */
package com.welsanex.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.lib.common.util.SoftInputUtil

class AutoCloseKeyboardRecyclerView: RecyclerView {

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * The keyboard is hidden only on ACTION_DOWN, once per gesture. The event is always passed on
     * to super, so scrolling and child clicks behave as in a plain RecyclerView.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // RecyclerView点击时隐藏键盘
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            SoftInputUtil.hideSoftInput(context, this)
        }
        return super.dispatchTouchEvent(ev)
    }
}
