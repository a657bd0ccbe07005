/*
 * Shows a popup tip with a line of text and an arrow view. On each layout pass the arrow is
 * shifted horizontally, either centred in the popup or, after setArrowToRight, placed over the
 * anchor's centre. The setters return the popup so calls can be chained.
 */
package com.fennolor.am300.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import com.fennolor.am300.R

import razerdp.basepopup.BasePopupWindow

/**
 * 提示
 */
class TipsPop(context: Context) : BasePopupWindow(context) {
    private var moveRight = false
    private var mIvArrow: View
    private var dest: TextView

    init {
        setContentView(R.layout.am300b_dialog_home_tips)
        mIvArrow = findViewById(R.id.am300b_iv_arrow)
        dest = findViewById(R.id.am300b_tv_desc)
    }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        super.onPopupLayout(popupRect, anchorRect)
        // In right mode, the first two terms give the anchor's left edge relative to the popup's
        // left edge; for example, with the popup at 0..300, the anchor at 200..260 and a 20 px
        // arrow, the result is 200 + 30 - 10 = 220.
        val pointTo = if (moveRight) {
            //mIvArrow应该在右侧
            (popupRect.width() - (popupRect.right - anchorRect.left) + (anchorRect.width() shr 1) - (mIvArrow.width shr 1) * 1.0f)
        } else {
            //mIvArrow应该在左侧
            ((popupRect.width() - mIvArrow.width) shr 1) * 1.0f
        }
        mIvArrow.translationX = pointTo
    }

    /**
     * 设置文字
     */
    fun setDestText(text: String): TipsPop {
        dest.text = text
        return this
    }

    /**
     * 箭头右移
     */
    fun setArrowToRight(): TipsPop {
        moveRight = true
        return this
    }
}
