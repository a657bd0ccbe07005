/*
 * A Glide transformation that crops a bitmap to a centered square and draws it as a circle, with a
 * stroked ring of the given color over its edge. The border width is given in dp and converted to
 * pixels once using the system display density. The same border paint is reused for every image.
 */
package com.welsanex.module_common.view

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GlideCircleWithBorder(borderWidth: Int, borderColor: Int) : BitmapTransformation() {

    private val mBorderPaint: Paint
    private val mBorderWidth: Float

    init {
        val metrics = Resources.getSystem().displayMetrics
        mBorderWidth = borderWidth * metrics.density
        mBorderPaint = Paint()
        mBorderPaint.isDither = true
        mBorderPaint.isAntiAlias = true
        mBorderPaint.color = borderColor
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.strokeWidth = mBorderWidth
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return circleCrop(pool, toTransform)!!
    }

    @SuppressLint("Recycle")
    private fun circleCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null
        // Example: a 200x100 source with a 2 dp border at density 2 gives a 4 px border, so size
        // is (100 - 2) = 98, x is 51 and y is 1, which gives a centered 98 px square.
        val size = (Math.min(source.width, source.height) - mBorderWidth / 2).toInt()
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        // TODO this could be acquired from the pool too
        val squared = Bitmap.createBitmap(source, x, y, size, size)
        var result = pool[size, size, Bitmap.Config.ARGB_8888]
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(result!!)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        val r = size / 2f

        canvas.drawCircle(r,r,r,paint)
        // A stroke is centered on its radius, so r minus half the width puts the ring's outer edge
        // on the circle's edge: with r 49 and a width of 4, the ring spans 45 to 49.
        canvas.drawCircle(r,r,r-mBorderWidth/2f,mBorderPaint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
