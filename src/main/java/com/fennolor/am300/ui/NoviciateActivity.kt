/*
 * Shows a tap-through guide overlay and reports back to the caller through the result code. When
 * the intent's type extra is 1, it steps through stacked images and returns 3. With any other
 * type, one tap stores the guide as read in preferences and returns 4.
 */
package com.fennolor.am300.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import android.widget.ImageView

import com.fennolor.am300.R
import com.fennolor.am300.util.DelegateSharedPre

class NoviciateActivity : Activity(){

    //第一次使用引导，阅读后更新此值
    var isFirstGuide: Int by DelegateSharedPre.preference(this, "isFirstGuide", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_noviciate)

        val type = intent.getIntExtra("type", 0)
        if(type == 1){
            findViewById<ImageView>(R.id.iv_5).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_1).visibility = View.VISIBLE
        }

        // Counts taps when type is 1. Taps one to three reveal iv_2, iv_3 and iv_4 over iv_1, and
        // the fourth tap returns result 3.
        var i = 0
        findViewById<ConstraintLayout>(R.id.constraintLayout).setOnClickListener {
            if(type == 1){
                when(i) {
                    0 -> findViewById<ImageView>(R.id.iv_2).visibility = View.VISIBLE
                    1 -> findViewById<ImageView>(R.id.iv_3).visibility = View.VISIBLE
                    2 -> findViewById<ImageView>(R.id.iv_4).visibility = View.VISIBLE
                    else -> setResult(3, Intent()).also { finish() }
                }
                i++
            }else{
                isFirstGuide = 1
                setResult(4, Intent()).also { finish() }
            }
        }
    }
}
