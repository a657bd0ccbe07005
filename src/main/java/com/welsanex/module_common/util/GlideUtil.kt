/*
 * Loads an image URL into an ImageView as a circle-cropped bitmap. It skips both Glide's disk and
 * memory caches, so each call fetches again, and it decodes as RGB_565 with no transition
 * animation.
 */
package com.welsanex.module_common.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * GlideUtil
 */
class GlideUtil {
    /**
     * 加载图片
     */
    fun loadImg(url: String, image: ImageView, mContext: Context) {
        val ops = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .fitCenter()
            .apply(RequestOptions.circleCropTransform())
            .format(DecodeFormat.PREFER_RGB_565)
            .dontAnimate()
        // Glide.with(mContext) ties this request to that context's lifecycle.
        Glide.with(mContext)
            .asBitmap()
            .load(url)
            .apply(ops)
            .into(image)
    }
}
