/*
 * Counts an integer down once per second on a Handler and posts each value to lengthLiveData.
 * setCountDownLength posts the start value, and from 3 observers then see 3, 3, 2, 1, 0 before the
 * runnable stops at -1.
 */
package com.welsanex.vm.controler.machine

import android.os.Handler
import androidx.lifecycle.MutableLiveData

class CountDownHandler {
    private val handler=Handler()
    private var length=0
    var lengthLiveData= MutableLiveData<Int>()
    fun setCountDownLength(length:Int){
        this.length=length
        lengthLiveData.postValue(length)
    }
    private val runnable=object :Runnable{
        override fun run() {
            if(length<0){
                handler.removeCallbacks(this)
                return
            }
            lengthLiveData.postValue(length)
            length--
            handler.postDelayed(this,1000)
        }
    }
    fun start(){
        handler.postDelayed(runnable,1000)
    }
    fun pause(){
        handler.removeCallbacks(runnable)
    }
    fun stop(){
        length=0
        handler.removeCallbacks(runnable)
    }
}
