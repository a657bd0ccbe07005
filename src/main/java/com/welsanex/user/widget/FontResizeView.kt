/*
 * Draws a three-stop slider at positions from stopX() and turns touches into grade via
 * setSliderGrade(), which clamps the value and redraws. No listener is notified, so callers must
 * read grade themselves.
 */
package com.welsanex.user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** Font-size slider with three stops (grade 1 standard, 2 large, 3 larger); tap or drag picks the nearest stop. */
class FontResizeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var grade = 1
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }

    fun setSliderGrade(grade: Int) {
        this.grade = grade.coerceIn(1, GRADES)
        invalidate()
    }

    /**
     * Stops are spread evenly between paddingLeft+THUMB and width-paddingRight-THUMB; with a width
     * of 300 and no padding they fall at 24, 150 and 276.
     */
    private fun stopX(i: Int) = paddingLeft + THUMB + (width - paddingLeft - paddingRight - 2 * THUMB) * (i - 1) / (GRADES - 1f)

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(stopX(1), y, stopX(GRADES), y, paint)
        for (i in 1..GRADES) canvas.drawCircle(stopX(i), y, 8f, paint)
        paint.color = Color.rgb(0x4A, 0x90, 0xE2)
        canvas.drawCircle(stopX(grade), y, THUMB, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch action, down or move, snaps to the nearest stop; in that layout a touch at x
        // 200 is 50 away from stop 2 and selects grade 2.
        setSliderGrade((1..GRADES).minByOrNull { Math.abs(stopX(it) - event.x) } ?: grade)
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((THUMB * 4).toInt(), heightMeasureSpec))
    }

    private companion object {
        const val GRADES = 3
        const val THUMB = 24f
    }
}
