/*
 * Loads a treat record's detail from the server, converts it into a TreatDetail with its courses
 * sorted by order, then caches and posts it. The cached copy is read before the request. If the
 * request or the conversion throws, that copy goes into the LiveData on the main thread, but only
 * when the LiveData is still empty.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData

import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.util.DateUtil
import com.welsanex.module_common.ext.getError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun getTreatDetail(recordId: String, dataLiveData: MutableLiveData<TreatDetail?>) {
    // It is read before the request so the fallback still has it when the network fails.
    val cache = DataManager.cache.getTreatDetail(recordId)
    try {
        var res = DataManager.homeService.postTreatDetail(recordId)
        // A response carrying an error is rethrown so that it takes the cache fallback path.
        res.getError()?.let {
            throw it
        }
        // When data is null, nothing is cached or posted, and no fallback runs.
        res.data?.let {
            val courseList = mutableListOf<TreatDetail.Course>()
            it.courseList?.forEach { item ->
                TreatDetail.Course().apply {
                    this.courseId = item.courseId
                    this.courseName = item.courseName
                    this.time = item.time
                    this.score = item.score
                    this.order = item.order
                    this.courseType = item.courseType
                    this.fileName = item.fileName
                    this.fileData = item.fileData
                    this.version = item.version
                }.also { new ->
                    courseList.add(new)
                }
            }
            val data = TreatDetail().apply {

                this.userId = DataManager.userId
                this.recordId = recordId
                this.orderId = it.orderId
                this.createTime = DateUtil.fixServerTime(it.createTime)
                this.finishedTime = DateUtil.fixServerTime(it.finishedTime)
                this.courseGroupId = it.courseGroupId
                this.courseGroupName = it.courseGroupName
                this.totalTime = it.totalTime
                this.moduleName = it.moduleName
                // The stored list follows the order field ascending, not the order the server
                // sent.
                this.courseList = courseList.sortedWith(TreatDetailOrderComparator()).toMutableList()
                this.sort = it.sort
                this.doctorEvaluation = it.doctorEvaluation
                this.prescriptionName = it.prescriptionName

            }
            DataManager.cache.insertTreatDetail(data)
            dataLiveData.postValue(data)
        }
    } catch (e: Throwable) {
        // Fall back to the cached detail if nothing was shown yet
        CoroutineScope(Dispatchers.Main).launch {
            // fillTreatDetail sets value directly, which LiveData only allows on the main thread,
            // hence the launch on Dispatchers.Main.
            fillTreatDetail(
                dataLiveData,
                cache
            )
        }
    }
}
