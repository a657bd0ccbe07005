/*
 * Runs a five-second countdown screen: a runnable on the handler reposts itself each second,
 * decrements the count and shows it, and at zero ends the activity with RESULT_FIRST_USER.
 */
package com.fennolor.am300.ui

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.widget.TextView
import com.fennolor.am300.R

class CountdownShadeActivity : Activity() {
    private var countdown = 5
    private val handler = Handler()
    private var runnable: Runnable = object : Runnable{
        override fun run() {
            // Decrementing first means the first tick shows 4, and the fifth tick, five seconds
            // after onCreate, finishes the activity.
            countdown --
            if(countdown > 0){
                val tvCountdown = findViewById<TextView>(R.id.tv_countdown)
                tvCountdown.text = countdown.toString()
                handler.postDelayed(this, 1000)
            }else{
                this@CountdownShadeActivity.setResult(Activity.RESULT_FIRST_USER)
                this@CountdownShadeActivity.finish()
            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_countdown_shade)

        handler.postDelayed(runnable, 1000)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back only hides the task, so the countdown keeps running rather than being
            // cancelled.
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
