/*
 * Serializable media entry; courseId has no default, so every construction must supply it.
 */
package com.fennolor.am300.ui.home.bean

import java.io.Serializable

data class MultiMedia(
    var name: String = "",
    val description: String = "",
    var time: Int = 0,
    val icon: String = "",
    val index: Int = 0,
    val courseId: String


) : Serializable
