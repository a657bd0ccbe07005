/*
 * Holds one treatment's course with observable LiveData for EMG data, upper threshold and device
 * work state, starting at an empty EmgData, 10 and 6; LiveData setValue requires the main thread.
 */
package com.fennolor.am300a.model

import androidx.lifecycle.MutableLiveData

import com.fennolor.am300a.db.entities.Course

/**
 * 一次治疗所需要的一些信息
 */
data class CourseCureInfo(
    val course: Course // 当前训练项目
) {
    var thresholdType: Int = 2
    val emgData = MutableLiveData<EmgData>()
    val threshold = MutableLiveData<Int>() //阈值上
    val workState = MutableLiveData<Int>() // 设备工作模式

    init {
        emgData.value = EmgData()
        threshold.value = 10
        workState.value = 6
    }

    fun clone(): CourseCureInfo {
        // copy() reruns init, so the clone gets fresh emgData and workState; only thresholdType
        // and threshold are carried over.
        return copy(course = course.clone_2()).also {
            it.thresholdType = thresholdType
            it.threshold.value = threshold.value
        }
    }
}
