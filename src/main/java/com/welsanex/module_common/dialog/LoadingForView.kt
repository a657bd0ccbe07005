package com.welsanex.module_common.dialog

import android.content.Context

/**
 * Adding 0.5 rounds to nearest for positive values: 10f at density 2.75 gives 27.5 + 0.5 → 28.
 */
fun Float.dip2px(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
