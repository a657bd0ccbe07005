/*
 * Text measures for a paint, in pixels.
 */
package com.welsanex.kangfu.ui.widget.emgview

import android.graphics.Paint
import android.graphics.Rect

fun getTextWidth(paint: Paint, text: String): Float = paint.measureText(text)

/**
 * Tight glyph-bounds height, so it varies with the characters.
 */
fun getTextHeight(paint: Paint, text: String): Float =
    Rect().also { paint.getTextBounds(text, 0, text.length, it) }.height().toFloat()
