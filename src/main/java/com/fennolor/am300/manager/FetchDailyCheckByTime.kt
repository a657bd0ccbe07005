/*
 * Pulls daily check records for a date range from homeService, stores them and a running total in
 * DataManager.cache, then publishes the cached range to the given LiveData. Each server row is
 * stamped with the current userId and uploadStatus 1 before insertion, and the stored total
 * combines the server's total with the cache's own count.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.data.db.DailyCheckTotal
import com.fennolor.am300.util.DateUtil
import com.welsanex.module_common.ext.CustomHttpException
import com.welsanex.module_common.ext.getError
import com.lib.common.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Syncs the daily checks from the server into the cache; a failed request is ignored
 * and the cached checks for the range are always posted.
 */
suspend fun fetchDailyCheckByTime(startTime:String,endTime:String,liveData: MutableLiveData<List<DailyCheck>?>){
    runCatching { DataManager.homeService.dailyCheckbyTime(startTime,endTime) }
        .onSuccess {
            try {
                // getError() yields a throwable for an error response; throwing it jumps to the
                // catch before anything is inserted into the cache.
                it.getError()?.let { error -> throw error }
                val dailyCheckList = arrayListOf<DailyCheck>()
                it.data?.data?.forEach { data->
                    dailyCheckList.add(DailyCheck().apply {
                        userId = DataManager.userId
                        // The server date is normalised by fixServerTime and then reduced to a
                        // yyyy-MM-dd day string.
                        date = DateUtil.transformDateString(DateUtil.fixServerTime(data.date), targetPattern = "yyyy-MM-dd")
                        fastMuscle = data.fastMuscle
                        synthesisMuscle = data.synthesisMuscle
                        uploadStatus = 1
                    })


                }
                DataManager.cache.insertDailyCheckList(dailyCheckList)
                DataManager.cache.run {
                    val count = getUploadDailyCheckCount(DataManager.userId)
                    insertDailyTotal(DailyCheckTotal().apply {
                        userId = DataManager.userId
                        // The total is the getUploadDailyCheckCount result plus the server total,
                        // or 0 when that is absent. For example, a count of 3 and a server total
                        // of 10 stores 13.
                        total = count + (it.data?.total?:0)
                    })
                }
            } catch (e: Throwable) {
                CoroutineScope(Dispatchers.Main).launch {
                    // A CustomHttpException shows its own message, or an empty one if it has none.
                    // Any other failure shows a fixed network-error text. This runs on
                    // Dispatchers.Main because LiveData.value may only be set on the main thread.
                    val message = if (e is CustomHttpException) e.message ?: "" else "网络异常，请检查网络连接"
                    ToastUtil.showMsg(message)
                    liveData.value = null
                }
            }
        }
    liveData.postValue(DataManager.cache.getDailyCheckByTime(DataManager.userId,startTime,endTime))
}
