/*
 * Holds a video's version string, URL and integer status code.
 */
package com.fennolor.am300.data.entity

data class AM300BVideo(
    val version: String,
    val url: String,
    val status: Int,
)
