/*
 * Holds fixed value lists for AM300B2 settings. Each list is built once on first access through
 * lazy and then shared by every caller. getPulseWith is the exception: it builds a new list on
 * each call, capped by its argument.
 */
package com.welsanex.vm.controler.am300b2

import java.util.Locale

object AM300B2Limit {

    val stimulateList: List<Int> by lazy {
        val list = arrayListOf<Int>()
        for (i in 0..90) {
            list.add(i)
        }
        list
    }

    /**
     * Frequencies step by 1 up to 9, then by 10 up to 120: "1".."9", "10", "20".."120", which is
     * 21 entries.
     */
    val frequencyList: List<String> by lazy {
        val list:ArrayList<String> = arrayListOf()
        for (i in 1 until 10) {
            list.add(i.toString())
        }
        for (i in 10..120 step 10) {
            list.add(i.toString())
        }
        list
    }

    val pulseWithList: List<String> by lazy {
        val list = arrayListOf<String>()
        for (i in 50..450 step 50) {
            list.add(i.toString())
        }
        list
    }

    val timeStimulateList: List<String> by lazy {
        val list:ArrayList<String> = arrayListOf()
        // until excludes 61, so these durations run from 2 to 60, which is 59 entries;
        // timeRestList uses the same range.
        for (i in 2 until 61) {
            list.add(i.toString())
        }
        list
    }

    val timeRestList: List<String> by lazy {
        val list:ArrayList<String> = arrayListOf()
        for (i in 2 until 61) {
            list.add(i.toString())
        }
        list
    }

    /**
     * Uses the same 50 step as pulseWithList but stops at max: max 420 gives 50..400, and any max
     * under 50 gives an empty list.
     */
    fun getPulseWith(max: Int): List<String> {
        val list = arrayListOf<String>()
        for (i in 50..max step 50) {
            list.add(i.toString())
        }
        return list
    }

    val timeUpDownList: List<Float> by lazy {
        val list = arrayListOf<Float>()
        for (i in 0..180) {
            // i/10 is printed with one decimal and parsed back, giving 0.0 to 18.0 in 0.1 steps,
            // 181 entries; Locale.US keeps the dot separator that toFloat expects.
            list.add(String.format(Locale.US, "%.1f", i * 1f / 10).toFloat())
        }
        list
    }
}
