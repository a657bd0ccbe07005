/*
 * Emits a falling second count to lengthLiveData, first one second after start, on the Handler's
 * thread. Example: length 3 posts 3, 2, 1, 0 and then stops. pause keeps the remaining count for a
 * later start, and stop resets it to 0.
 */
package com.fennolor.am300a.ui.cure.viewmodel

import android.os.Handler
import androidx.lifecycle.MutableLiveData

class Am300aCountDownHandler {
    private var length: Int = 0
    private val handler = Handler()
    var lengthLiveData = MutableLiveData<Int>()
    private val runnable = object : Runnable {
        override fun run() {
            // The count is posted before the decrement, so 0 is emitted and the loop ends only
            // once length drops below 0.
            if (length < 0) {
                handler.removeCallbacks(this)
            } else {
                lengthLiveData.postValue(length)
                length--
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun setCountDownLength(length: Int) {
        this.length = length
    }

    fun start() {
        handler.postDelayed(runnable, 1000)
    }

    fun pause() {
        handler.removeCallbacks(runnable)
    }

    fun stop() {
        length = 0
        handler.removeCallbacks(runnable)
    }
}
