package com.welsanex.module_common.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Adding 0.5 rounds to nearest for positive values: 10f at density 2.75 gives 27.5 + 0.5 → 28.
 */
fun Float.dip2px(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

/**
 * A spinner laid over [container] while its content loads; with [blockTouch] the cover also takes
 * the touches meant for the content below.
 */
class LoadingForView(activity: Activity, private val container: ViewGroup, blockTouch: Boolean) {
    private val cover = FrameLayout(activity).apply {
        isClickable = blockTouch
        addView(ProgressBar(activity), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun show() {
        if (cover.parent == null) {
            container.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun dismiss() {
        container.removeView(cover)
    }
}
