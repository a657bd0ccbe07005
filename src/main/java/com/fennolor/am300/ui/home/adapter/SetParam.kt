/*
 * Holds one string option; select is mutable so its checked state can be flipped in place.
 */
package com.fennolor.am300.ui.home.adapter

data class SetParam(
    val value: String,
    var select: Boolean = false
)
