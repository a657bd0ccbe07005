/*
 * Puts the cached treat detail into the LiveData only when it holds no value yet, so data already
 * shown is never replaced.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData

import com.fennolor.am300.data.db.TreatDetail

fun fillTreatDetail(dataLiveData: MutableLiveData<TreatDetail?>, cache: TreatDetail?) {
    if (dataLiveData.value == null) {
        dataLiveData.value = cache
    }
}
