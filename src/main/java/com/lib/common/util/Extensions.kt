/*
 * Small Kotlin extension helpers for views and contexts: visibility toggles, dp-to-pixel
 * conversion, layout inflation, compat resource lookups, per-corner drawable rounding and
 * route-based navigation. The resource helpers build on each other: setTextColorRes resolves its
 * color through getColorCompat, and inflate gets its inflater from the layoutInflater property.
 * Every navigation overload runs the same ARouter chain of build, with and navigation. The
 * overloads differ only in their receiver and in whether they cast and return the result.
 */
package com.lib.common.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * applyDimension scales dp by the display density and toInt drops the fraction, so 10 dp at
 * density 2.75 gives 27.5 and returns 27.
 */
fun dpToPx(dp: Int, context: Context): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}

/**
 * The parent is passed so the child's layout params are built from it; with attachToRoot false the
 * view comes back unattached for the caller to add.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {

    return context.layoutInflater.inflate(layoutRes, this, attachToRoot)
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}

fun Context.getColorCompat(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(context.getColorCompat(color))
}

/**
 * Android reads cornerRadii as four x/y pairs in the order top-left, top-right, bottom-right,
 * bottom-left, so each radius is written twice to get even corners, and unset corners stay square
 * at 0.
 */
fun GradientDrawable.setCornerRadius(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f
) {
    cornerRadii = floatArrayOf(
        topLeft,
        topLeft,
        topRight,
        topRight,
        bottomRight,
        bottomRight,
        bottomLeft,
        bottomLeft
    )
}


fun Activity.navigation(path: String, bundle: Bundle? = null) {
    ARouter.getInstance().build(path).with(bundle).navigation()
}

fun Fragment.navigation(path: String, bundle: Bundle? = null) {
    ARouter.getInstance().build(path).with(bundle).navigation()
}

/**
 * The router's result is cast to T unchecked, so a wrong T shows up as a ClassCastException at the
 * caller rather than here.
 */
fun <T> Activity.navigation(path: String, bundle: Bundle? = null): T {
    return ARouter.getInstance().build(path).with(bundle).navigation() as T
}

fun <T> Fragment.navigation(path: String, bundle: Bundle? = null): T {
    return ARouter.getInstance().build(path).with(bundle).navigation() as T
}

fun <T> View.navigation(path: String, bundle: Bundle? = null): T {
    return ARouter.getInstance().build(path).with(bundle).navigation() as T
}

fun View.navigation(path: String, bundle: Bundle? = null) {
    ARouter.getInstance().build(path).with(bundle).navigation()
}
