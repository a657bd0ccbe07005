/*
 * Small View, Bundle and EditText helpers, plus a time-based click debounce.
 */
package com.fennolor.am300a.common.ext

import android.os.Bundle
import android.view.View
import android.widget.EditText

/**
 * Every singleRun call shares this value, so one accepted run suppresses any other call within its
 * delay window.
 */
var lastClickTime: Long = 0L

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun <T> Bundle.putArrayList(key: String, list: ArrayList<T>?) {
    this.putSerializable(key, list)
}

fun <T> Bundle.getArrayList(key: String): ArrayList<T>? {
    return getSerializable(key) as ArrayList<T>?
}

fun <T> Bundle.getSerializable(key: String): T {
    return this.getSerializable(key) as T
}

fun EditText.setTextAndSelection(text: String) {
    setText(text)
    setSelection(text.length)
}

//避免点击事件重复点击导致跳转两次问题
fun <R> singleRun(delay: Long = 500L, block: () -> R) {
    val currentTime = System.currentTimeMillis()
    // With the default 500 ms, a call 300 ms after the last accepted one is dropped and block
    // never runs; a call 500 ms after it runs.
    if (currentTime - lastClickTime < delay) {
        return
    }
    lastClickTime = currentTime
    block()
}
