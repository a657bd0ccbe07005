/*
 * Fetches num daily check records and caches them as uploaded, with dates normalized to
 * yyyy-MM-dd. It then stores a total equal to the server total plus the local count from
 * getUploadDailyCheckCount. Whatever the outcome, it then reads num records back from the cache,
 * reverses them and posts them.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.data.db.DailyCheckTotal
import com.fennolor.am300.util.DateUtil
import com.welsanex.module_common.ext.error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun fetchDailyCheckByNum(
    num: Int,
    liveData: MutableLiveData<List<DailyCheck>?>
){
    try {
        val result = DataManager.homeService.postDailyCheck(num)
        // Errors from the server result or from the cache writes show a toast and null liveData on
        // the main thread. Failures of the request itself are silent.
        try {
            result.error?.run {
                throw this
            }
            val list = mutableListOf<DailyCheck>()
            // If the result has no data, total stays 0, so only the local count is stored.
            var total = 0
            result.data?.run {
                total = this.total
                this.data?.forEach {
                    list.add(
                        DailyCheck().apply {
                        this.userId = DataManager.userId
                        this.date =
                            DateUtil.transformDateString(
                                DateUtil.fixServerTime(it.date),
                                        targetPattern = "yyyy-MM-dd"
                                    )
                            this.fastMuscle = it.fastMuscle
                            this.synthesisMuscle = it.synthesisMuscle
                            this.uploadStatus = 1
                        }
                    )
                }
            }
            DataManager.cache.insertDailyCheckList(
                list
            )
            val uploadDailyCheckCount =
                DataManager.cache.getUploadDailyCheckCount(DataManager.userId)
            DataManager.cache.insertDailyTotal(
                DailyCheckTotal().apply {
                    this.userId = DataManager.userId
                    this.total =
                        total + uploadDailyCheckCount
                }
            )
        } catch (error: Throwable) {
            CoroutineScope(Dispatchers.Main).launch {
                showDailyCheckTimeError(error, liveData)
            }
        }
    } catch (error: Throwable) {
        // fall back to the cached records below
    }
    // This point is reached on success and on both failure paths, so the cached records are still
    // posted after an error.
    val data =
        DataManager.cache.getDailyCheckByNum(DataManager.userId, num)
    (data as MutableList<DailyCheck>).reverse()
    liveData.postValue(
       data
    )
}
