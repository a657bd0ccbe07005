package com.welsanex.user.view

/**
 * Invoking this has no effect.
 */
@Suppress("ObjectPropertyName")
private val CompressFile2Bitmap1 = {}
