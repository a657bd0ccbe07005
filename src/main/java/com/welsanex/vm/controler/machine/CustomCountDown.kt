/*
 * Gives controllers a countdown reported through onCountDown, driven either by a one-second
 * main-thread timer or by emgCountDown steps of 0.1, with setCountDownLength seeding both
 * counters.
 */
package com.welsanex.vm.controler.machine

import android.os.Handler
import android.os.Looper
import com.welsanex.vm.controler.ICommonAction
import kotlin.math.ceil

abstract class CustomCountDown : ICommonAction {

    private var emgLength = 0f
    private var length = 0
    private val stimulateTimer = Handler(Looper.getMainLooper())

    abstract fun onCountDown(time: Int)

    private val stimulateCountDown = object : Runnable{
        override fun run() {
            if (length < 0) {
                stimulateTimer.removeCallbacks(this)
                return
            }
            // Reschedules before decrementing, so from 3 the callback gets 2, 1, 0 and -1, and the
            // next run stops.
            stimulateTimer.postDelayed(this, 1000)
            length--
            onCountDown(length)
        }
    }


    /**
     * Each call subtracts 0.1 and reports only when the rounded-up value changes, so from 3 the
     * report of 2 comes once the value reaches 2 or less.
     */
    fun emgCountDown() {
        emgLength -= 0.1f
        val c = ceil(emgLength).toInt()
        if (c != length) {
            length = c
            onCountDown(length)
        }
    }


    override fun getCountDownTime() = length

    /**
     * Truncates to one decimal, so 2.37 becomes 2.3.
     */
    override fun getEmgCountDownTime() = (emgLength * 10).toInt() / 10f

    override fun setCourseTime(time: Int, notify: Boolean) = setCountDownLength(time, notify)

    /**
     * 设置定时器时长
     */
    fun setCountDownLength(length: Int, notify: Boolean = true) {
        this.length = length
        emgLength = length.toFloat()
        if (notify) {
            onCountDown(length)
        }
    }

    fun startStimulateTimer() {
        stimulateTimer.postDelayed(stimulateCountDown, 1000)
    }

    fun stopStimulateTimer() {
        stimulateTimer.removeCallbacksAndMessages(null)
    }
}
