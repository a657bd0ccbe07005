/*
 * Maps a NaN Double to 0.0; other values, including infinities, pass through.
 */
package com.fennolor.am300.ui.home.bean

fun Double.getValue(): Double = when {
    this.isNaN() -> 0.0
    else -> this
}
