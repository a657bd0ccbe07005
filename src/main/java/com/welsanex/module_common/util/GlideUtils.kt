/*
 * Loads avatar images into an ImageView with Glide, applying GlideCircleWithBorder built with 2
 * and the white color. The placeholder resource shows until the load finishes. Both overloads use
 * identical options and differ only in the source: a path string or an Int resource.
 */
package com.welsanex.module_common.util

import android.content.Context
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.welsanex.module_common.R
import com.welsanex.module_common.view.GlideCircleWithBorder

object GlideUtils {
    // 加载圆形图片
    fun loaderAvatar(mContext: Context, path: String, placeholder: Int, img: ImageView) {
        // RESOURCE keeps only the transformed result on disk, so a repeat load of the same path
        // skips decoding and transforming.
        val options = RequestOptions()
            .transform(GlideCircleWithBorder(2, ResourcesCompat.getColor(mContext.resources, R.color.white, null)))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        Glide.with(mContext).load(path).placeholder(placeholder).apply(options).into(img)
    }

    fun loaderAvatar(mContext: Context, path: Int, placeholder: Int, img: ImageView) {
        val options = RequestOptions()
            .transform(GlideCircleWithBorder(2, ResourcesCompat.getColor(mContext.resources, R.color.white, null)))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        Glide.with(mContext).load(path).placeholder(placeholder).apply(options).into(img)
    }

}
