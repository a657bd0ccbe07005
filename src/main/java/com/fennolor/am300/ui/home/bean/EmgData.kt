/*
 * Parcelable bundle of two float channels with thresholds, a pressure series, per-channel axis
 * maxima, stimulation lists and combined point series; every list starts empty.
 */
package com.fennolor.am300.ui.home.bean

import android.graphics.Point
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class EmgData(

    var thresholdA: List<Float> = mutableListOf(),
    var thresholdB: List<Float> = mutableListOf(),
    var emgA: List<Float> = mutableListOf(),
    var emgB: List<Float> = mutableListOf(),
    var pressureC: List<Float> = mutableListOf(),
    var sampleRate: Float = 10f,
    var axisYmaxA: Int = 0,
    var axisYmaxB: Int = 0,
    var trPowerA: MutableList<StimulateInfo> = mutableListOf(),
    var trPowerB: MutableList<StimulateInfo> = mutableListOf(),
    var combineData: List<List<CustomPoint<Int, Float>>> = mutableListOf(),
    var combineSound: MutableList<Point> = mutableListOf()

) : Parcelable
