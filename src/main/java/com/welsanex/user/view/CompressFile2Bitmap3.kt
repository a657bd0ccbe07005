package com.welsanex.user.view

/**
 * Accepts a String, ignores it, and does nothing.
 */
@Suppress("ObjectPropertyName")
private val CompressFile2Bitmap3 = { _: String -> }
