/*
 * Rounds three layout types by sending each one's draw through a shared RoundCircle helper, which
 * receives super.draw as the step to clip. Only the FrameLayout and LinearLayout variants expose
 * the shadow and stroke setters.
 */
package com.welsanex.module_common.view.round_circle_layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * What the RoundCircle layouts share: the layout, background and children, is drawn clipped to a
 * rounded rectangle; a stroke in a chosen colour runs along its edge and a shadow in a chosen colour
 * (from the rounded outline) lies under it.
 */
internal class RoundCircle(private val view: View) {
    private val density = view.resources.displayMetrics.density
    /**
     * Sizes are in dp: at density 3 the corner radius is 24px and the stroke is 3px wide.
     */
    private val radius = 8 * density
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        // The colour stays transparent until setStrokeColor is called, so draw skips the stroke by
        // default.
        color = Color.TRANSPARENT
    }
    private val rect = RectF()
    private val path = Path()

    init {
        // A ViewGroup without a background may skip draw(); this makes the overridden draw always
        // run.
        view.setWillNotDraw(false)
        view.outlineProvider = object : ViewOutlineProvider() {
            // The outline matches the clip, so elevation shadows follow the rounded corners.
            override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, radius)
        }
    }

    fun setShadowColor(color: Int) {
        if (Build.VERSION.SDK_INT >= 28) {
            view.outlineAmbientShadowColor = color
            view.outlineSpotShadowColor = color
        }
        // A shadow needs elevation, and 2dp is set only when none was given. Below API 28 the
        // colour is ignored, but the elevation still casts the default shadow.
        if (view.elevation == 0f) view.elevation = 2 * density
    }

    fun setStrokeColor(color: Int) {
        stroke.color = color
        view.invalidate()
    }

    fun draw(canvas: Canvas, drawView: (Canvas) -> Unit) {
        rect.set(0f, 0f, view.width.toFloat(), view.height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        val saved = canvas.save()
        canvas.clipPath(path)
        drawView(canvas)
        canvas.restoreToCount(saved)
        if (Color.alpha(stroke.color) == 0) return
        // Insetting by half the width keeps the stroke inside the view. With a 3px stroke, rect
        // shrinks by 1.5px on each side and the radius becomes 22.5px, so the stroke's outer edge
        // meets the clipped rounded edge.
        val half = stroke.strokeWidth / 2
        rect.inset(half, half)
        canvas.drawRoundRect(rect, radius - half, radius - half, stroke)
    }
}

class RoundCircleConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val round = RoundCircle(this)
    override fun draw(canvas: Canvas) = round.draw(canvas) { super.draw(it) }
}

class RoundCircleFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val round = RoundCircle(this)
    fun setShadowColor(color: Int) = round.setShadowColor(color)
    fun setStrokeColor(color: Int) = round.setStrokeColor(color)
    override fun draw(canvas: Canvas) = round.draw(canvas) { super.draw(it) }
}

class RoundCircleLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val round = RoundCircle(this)
    fun setShadowColor(color: Int) = round.setShadowColor(color)
    fun setStrokeColor(color: Int) = round.setStrokeColor(color)
    override fun draw(canvas: Canvas) = round.draw(canvas) { super.draw(it) }
}
