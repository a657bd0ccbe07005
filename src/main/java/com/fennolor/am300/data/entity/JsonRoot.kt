package com.fennolor.am300.data.entity

/**
 * data root
 */
data class JsonRoot<T>(
    val version: Float,
    val create: List<T>,
    val modify: List<T>,
    val delete: List<T>,
    val unit: List<UnitLine>
)
