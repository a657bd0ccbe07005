/*
 * Holds fourteen review parameters as strings, each defaulting to empty, so an instance can be
 * built with no arguments.
 */
package com.fennolor.am300.ui.home.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields sit in the primary constructor, so Parcelize writes and restores every one of them.
 */
@Parcelize
class ReviewParam(
    var channelType: String = "",
    var trPower: String = "",
    var frequency: String = "",
    var pulseWidth: String = "",
    var upDuration: String = "",
    var downDuration: String = "",
    var workDuration: String = "",
    var offDuration: String = "",
    var upperLimit: String = "",
    var threshold: String = "",
    var trWave: String = "",
    var createTime: String = "",
    var lowerLimit: String = "",
    var PMRelax: String = ""
) : Parcelable
