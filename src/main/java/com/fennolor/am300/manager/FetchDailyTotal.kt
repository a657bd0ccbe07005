/*
 * Posts the current user's cached daily total, or 0 when none is stored.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData

suspend fun fetchDailyTotal(liveData: MutableLiveData<Int?>){
    val total = DataManager.cache.getDailyTotal(DataManager.userId)
    liveData.postValue(total?.total ?:0)
}
