package com.welsanex.module_common.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/** Finds the views of a popup's content. */
class ViewHolder(val itemView: View) {
    fun <T : View> getView(@IdRes id: Int): T = itemView.findViewById(id)
}

/** A popup built from a layout; the view listener fills its content once it is made. */
class CommonPopupWindow private constructor(view: View, width: Int, height: Int) : PopupWindow(view, width, height) {

    class Builder(private val context: Context) {
        private var layoutId = 0
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var outsideTouchable = false
        private var listener: ((ViewHolder, PopupWindow) -> Unit)? = null

        fun setContentView(@LayoutRes layoutId: Int) = apply { this.layoutId = layoutId }

        fun setViewParams(width: Int, height: Int) = apply { this.width = width; this.height = height }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun setOnViewListener(listener: (ViewHolder, PopupWindow) -> Unit) = apply { this.listener = listener }

        fun build(): CommonPopupWindow {
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            return CommonPopupWindow(view, width, height).also {
                // A touch outside dismisses the popup only when it has a background and focus.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.isOutsideTouchable = outsideTouchable
                it.isFocusable = outsideTouchable
                listener?.invoke(ViewHolder(view), it)
            }
        }
    }
}
