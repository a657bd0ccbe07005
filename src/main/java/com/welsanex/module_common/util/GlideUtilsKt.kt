/*
 * Lets an Activity, Fragment or View call GlideUtils.loaderAvatar without passing a Context,
 * supplying its own instead.
 */
@file:JvmName("GlideUtilsKt")

package com.welsanex.module_common.util

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment

fun Activity.loaderAvatar(path: String, placeholder: Int, img: ImageView) {
    GlideUtils.loaderAvatar(this, path, placeholder, img)
}

fun Fragment.loaderAvatar(path: String, placeholder: Int, img: ImageView) {
    // requireContext throws IllegalStateException if the fragment is not attached, so call this
    // only while it is attached.
    GlideUtils.loaderAvatar(requireContext(), path, placeholder, img)
}

fun Fragment.loaderAvatar(path: Int, placeholder: Int, img: ImageView) {
    GlideUtils.loaderAvatar(requireContext(), path, placeholder, img)
}

fun View.loaderAvatar(path: String, placeholder: Int, img: ImageView) {
    // Uses the receiver view's context, which need not be the context of img.
    GlideUtils.loaderAvatar(context, path, placeholder, img)
}
