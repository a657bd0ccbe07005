package com.fennolor.am300.data.entity

/**
 * data root
 */
data class JsonRoot<T>(
    val version: Float,
    val Create: List<T>,
    val Modify: List<T>,
    val Delete: List<T>,
    val Unit: List<UnitLine>
)
