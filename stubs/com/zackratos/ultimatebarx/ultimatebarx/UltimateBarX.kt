// Stand-in for UltimateBarX's Kotlin DSL (not served): `statusBarOnly { color; fitWindow; light }` on an
// activity, applied through the Java builder beside it.
package com.zackratos.ultimatebarx.ultimatebarx

import android.app.Activity
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class BarConfig {
    var color: Int = android.graphics.Color.TRANSPARENT
    var fitWindow: Boolean = false
    var light: Boolean = false
}

fun Activity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    UltimateBarX.statusBarOnly(this).color(config.color).fitWindow(config.fitWindow).light(config.light).apply()
}
