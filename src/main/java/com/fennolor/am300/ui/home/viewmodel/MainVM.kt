/*
 * Holds state for the main screen: a fragment-navigation request, a low-battery flag and a
 * positiveText value. It also has read-only accessors for daily-check records kept by DataManager.
 * As an IDevCallback it sets mLowPower to true in onLowBattery, and nothing here sets it back to
 * false.
 */
package com.fennolor.am300.ui.home.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.data.source.remote.HomeService
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.service.IDevCallback
import com.lib.common.mvvm.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainVM @Inject constructor(private val homeService: HomeService) : BaseViewModel(),
    IDevCallback {
    val startFragment: MutableLiveData<Pair<Class<out Fragment>, Bundle?>> = MutableLiveData()
    val mLowPower: MutableLiveData<Boolean> = MutableLiveData(false)
    val positiveText: MutableLiveData<String> = MutableLiveData()

    override fun onLowBattery() {
        // postValue can be called from any thread, so the device callback need not arrive on the
        // main thread.
        mLowPower.postValue(true)
    }


    fun startFragment(clazz: Class<out Fragment>, bundle: Bundle? = null) {
        // Setting value directly requires a main-thread caller, and observers receive the class
        // and optional bundle together as one Pair.
        startFragment.value = Pair(clazz, bundle)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * These return DataManager's LiveData as is, with no caching or transformation added here.
     */
    fun dailyCheckTotal(): LiveData<Int?> {
        return DataManager.getDailyTotal()
    }

    fun dailyCheck(number: Int): LiveData<List<DailyCheck>?> {
        return DataManager.getDailyCheckByNum(number)
    }

    fun dailyCheckByTime(startTime: String, endTime: String): LiveData<List<DailyCheck>?> {
        return DataManager.getDailyCheckByTime(startTime, endTime)
    }


}
