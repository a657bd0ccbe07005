/*
 * Loads one page of course groups for a prescription code and publishes them through liveData. On
 * the first page it posts cached groups at once, then requests the prescription from homeService
 * and maps each returned content into a CourseGroup with its CourseItems. The fetched list is
 * merged with the groups cached under 4, written to DataManager.cache and posted on the same
 * trainBean. Any failure is thrown into one catch, which shows a toast and then calls
 * setTrainBeanIfAbsent on the main thread.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.CourseItem
import com.fennolor.am300.data.entity.TrainBean
import com.fennolor.am300.util.DateUtil
import com.google.gson.JsonObject
import com.welsanex.module_common.ext.error
import com.lib.common.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun fetchCourseGroupList(
    status: Int,
    page: Int,
    code: String,
    type: Int,
    liveData: MutableLiveData<TrainBean?>,
    trainBean: TrainBean,
    pageSize: Int,
    isRefresh: Boolean
){
    // The request status and the stored trainStatus are inverted: status 1 is cached as 2, and
    // every other status is cached as 1.
    val trainStatus = if(status == 1) 2 else 1
    if (page <= 1) {
        //一次最多查四天的
        val courseGroupList = if (trainStatus == 2) {
            // Sorting happens only when there are at least two groups, and it sorts the returned
            // list in place.
            DataManager.cache.getCourseGroupList(DataManager.userId, code, type, trainStatus, 4).apply {
                if (size > 1) {
                    (this as MutableList<CourseGroup>).sortWith(CourseGroupDescendingComparator())
                }
            }
        } else {
            DataManager.cache.getCourseGroupList(DataManager.userId, code, type, trainStatus)
        }
        if (courseGroupList.isNotEmpty()) {
            //显示缓存数据
            trainBean.list = courseGroupList
            // Observers can receive two values for page 1: this cached list first, and then the
            // merged list once the request finishes.
            liveData.postValue(trainBean)
        }
    }
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("prescriptionImgId", "") //处方ID，可为空
        jsonObject.addProperty("orderId", "") //订单ID，可为空
        // The server's type codes are flipped: local type 1 is sent as "2", and any other type is
        // sent as "1".
        jsonObject.addProperty("type", if(type == 1) "2" else "1")
        jsonObject.addProperty("code", code)
        jsonObject.addProperty("pageSize", pageSize)
        jsonObject.addProperty("pageNum", page)
        jsonObject.addProperty("status", status)
        val result = DataManager.homeService.getPrescription(jsonObject)
        // A server error is rethrown so that the catch block below handles it in the same way as a
        // network failure.
        result.error?.run {
            throw this
        }
        val list = mutableListOf<CourseGroup>()
        result.data?.run {
            val prescription = this
            this.courseGrpImgPage?.content?.let { contents ->
                contents.forEach { content ->
                    if(content.isFinished == 3){
                        // Contents with isFinished 3 are dropped and never reach the cache or the
                        // UI.
                        return@forEach
                    }
                    val courseList = mutableListOf<CourseItem>()
                    content.courseImgList?.forEach { course ->
                        courseList.add(
                            CourseItem(
                                course.courseId,
                                course.courseImageName,
                                course.lenthInSec,
                                course.functionTypeValue,
                                course.stepOrder,
                                course.afrequency,
                                course.apulseWidth,
                                course.aupTime,
                                course.adownTime,
                                course.atrWave,
                                course.atrPower,
                                course.aoffTime,
                                course.aworkTime,
                                course.bfrequency,
                                course.bpulseWidth,
                                course.bupTime,
                                course.bdownTime,
                                course.btrWave,
                                course.btrPower,
                                course.boffTime,
                                course.bworkTime,
                                course.binDataJson,
                                course.courseUnitId,
                                course.unitParmId,
                                course.pauseTime,
                                course.isRelax,
                                course.isPreseted,
                                course.muscleType,
                                course.aTh,course.aZoom,
                                course.bTh,course.bZoom
                            )
                        )
                    }
                    list.add(
                        CourseGroup(
                            DataManager.userId,
                            content.orderId,
                            content.courseGrpId,
                            DateUtil.fixServerTime(content.createTime),
                            DateUtil.fixServerTime(content.updateTime),
                            content.groupImgName,
                            content.lengthInSec,
                            trainStatus,
                            type,
                            courseList,
                            false,
                            code,
                            prescription.prescriptionName,
                            content.stepOrder
                        )
                    )
                }
                // Only type 1 with trainStatus 1 tracks prescription changes. If the stored value
                // is "u_c_A" and changeTime is now B, the new value "u_c_B" differs, so isChanged
                // becomes true. On the first run the stored value is empty, so nothing is flagged,
                // but the key is still written. This code never resets isChanged to false.
                if(type == 1 && trainStatus == 1){
                    //用户id_处方code_trainUpdateTime
                    val cacheTime = DataManager.userId + "_" + code + "_trainUpdateTime"
                    val trainUpdateTime: String = AppConfig.getConfigString(cacheTime, "")
                    val changeTime = prescription.changeTime
                    val currentTrainUpdateTime = DataManager.userId + "_" + code + "_" + changeTime
                    if(trainUpdateTime.isNotEmpty() && trainUpdateTime != currentTrainUpdateTime){
                        trainBean.isChanged = true
                    }
                    AppConfig.setConfig(
                        cacheTime,
                        currentTrainUpdateTime
                    )
                }
            }
        }

        if (page <= 1) {
            val courseGroupList = DataManager.cache.getCourseGroupList(DataManager.userId, code, type, 4)
            val sameUnStartList = mutableListOf<CourseGroup>()
            if(courseGroupList.isNotEmpty()){
                // Every fetched group whose orderId matches a cached group is collected. One group
                // can be added more than once, and toSet below collapses those duplicates.
                list.forEach { group ->
                    courseGroupList.forEach{
                        if(group.orderId == it.orderId){
                            sameUnStartList.add(group)
                        }
                    }
                }
                if(sameUnStartList.isNotEmpty()){
                    // removeAll drops every element equal to one in the set, so matching fetched
                    // groups are not inserted a second time.
                    list.removeAll(sameUnStartList.toSet())
                }
            }

            // For trainStatus 1, the cached groups under 4 are cleared only when none overlapped
            // the fetch. For trainStatus 2, they are placed ahead of the fetched groups instead.
            if(trainStatus == 1) {
                if(sameUnStartList.isEmpty()){
                    DataManager.cache.clearCourseGroup(DataManager.userId, code, type, 4)
                }
            }else{
                list.addAll(0, courseGroupList)
            }
        }
        if(isRefresh){
            // A refresh clears the cached groups for this trainStatus before the insert, so the
            // cache keeps only the fetched page.
            DataManager.cache.clearCourseGroup(
                DataManager.userId, code, type, trainStatus
            )
        }
        DataManager.cache.insertCourseGroupList(
            list
        )

        // trainBean is mutated and posted again, so observers receive the same object with a new
        // list.
        trainBean.list = list
        liveData.postValue(trainBean)
    } catch (error: Throwable) {
        // The error handler is launched on the main thread: it shows the error, then posts the
        // empty bean only if nothing was posted. On success this function posts with postValue
        // instead.
        CoroutineScope(Dispatchers.Main).launch {
            // A null failJob leaves liveData untouched here. Posting any fallback value is left to
            // setTrainBeanIfAbsent.
            showDailyCheckTimeError<TrainBean?>(error, null)
            setTrainBeanIfAbsent(liveData, trainBean)
        }
    }
}
