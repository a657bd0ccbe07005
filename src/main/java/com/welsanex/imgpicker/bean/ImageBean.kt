package com.welsanex.imgpicker.bean

/** One picture of the gallery: its file name and absolute path. */
data class ImageBean(val name: String, val path: String)
