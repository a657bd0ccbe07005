/*
 * Colour wheel drawn as two circles of equal radius: a hue sweep under a white-to-transparent
 * radial fade. onSizeChanged rebuilds both shaders because their centre and radius follow the
 * size.
 */
package com.welsanex.kangfu.ui.widget.colorpick

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

/**
 * Colour wheel: the hue turns round the centre, the saturation fades to white towards it.
 */
class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val huePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val saturationPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Red at both ends closes the loop, so the sweep has no seam.
        val hues = intArrayOf(Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED)
        huePaint.shader = SweepGradient(w / 2f, h / 2f, hues, null)
        // 0x00FFFFFF is white with zero alpha; for a 200 by 300 view the centre is (100, 150) and
        // the radius 100.
        saturationPaint.shader = RadialGradient(w / 2f, h / 2f, minOf(w, h) / 2f, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, huePaint)
        canvas.drawCircle(width / 2f, height / 2f, radius, saturationPaint)
    }
}
