/*
 * Puts trainBean into the LiveData only while it holds null, keeping any existing value.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.data.entity.TrainBean

fun setTrainBeanIfAbsent(liveData: MutableLiveData<TrainBean?>, trainBean: TrainBean) {
    if (liveData.value == null) {
        liveData.value = trainBean
    }
}
