/*
 * Closes the soft keyboard when the user presses anywhere in this layout outside the focused
 * EditText. Only ACTION_DOWN is checked, and every event, that one included, still goes through
 * normal dispatch, so the touched child receives it.
 */
package com.welsanex.kangfu.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/**
 * 点击自定义布局编辑框外部自动关闭键盘
 */
class AutoCloseKeyboardFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    val focusedView = findFocus()
                    // findFocus returns null when nothing inside this layout has focus, and then
                    // nothing is hidden.
                    if (focusedView != null && isShouldHideKeyboard(focusedView, ev)) {
                        hideKeyboard(focusedView)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // Screen coordinates are compared, so the layout's own offset does not matter. Edges
            // count as outside: for an EditText at left 100 with width 200, rawX 300 hides the
            // keyboard.
            return event.rawX <= left || event.rawX >= right || event.rawY <= top || event.rawY >= bottom
        }
        return false
    }

    private fun hideKeyboard(etView: View) {
        // Focus is cleared even when the view has no window token and the keyboard call is
        // skipped.
        etView.clearFocus()
        val iBinder = etView.windowToken
        iBinder?.let {
            val im = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
