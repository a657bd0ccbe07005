/*
 * Fetches the user's last result from homeService, caches it and posts it to the LiveData, falling
 * back to the previously cached copy. The cached value is read before the request, so a failure
 * posts that earlier copy. This holds whether the call throws or the response reports an error
 * through getError.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.data.db.LastResult
import com.fennolor.am300.util.DateUtil
import com.welsanex.module_common.ext.getError

suspend fun fetchLastResult(liveData: MutableLiveData<LastResult?>) {
    val lastResult = DataManager.cache.getLastResult(DataManager.userId)
    runCatching { DataManager.homeService.lastResult() }
        .onSuccess {
            try {
                // A thrown error here skips the insert and lands in the catch, which posts the
                // earlier cached result.
                it.getError()?.let { error -> throw error }
                it.data?.let {
                    val lastResult = LastResult()
                    lastResult.userId = DataManager.userId
                    lastResult.resultId = it.resultId
                    lastResult.orderId = it.orderId
                    lastResult.createTime = DateUtil.fixServerTime(it.createTime)
                    lastResult.updateTime =  DateUtil.fixServerTime(it.updateTime)
                    lastResult.reportUrl = it.reportUrl
                    lastResult.dataUrl = it.dataUrl
                    lastResult.assessResult = it.assessResult
                    DataManager.cache.insertLastResult(lastResult)
                    liveData.postValue(lastResult)
                }?:run{
                    liveData.postValue(null)
                }
            }
            catch (e:Throwable){
                e.printStackTrace()
                liveData.postValue(lastResult)
            }

        }.onFailure {
            it.printStackTrace()
            liveData.postValue(lastResult)
        }
}
