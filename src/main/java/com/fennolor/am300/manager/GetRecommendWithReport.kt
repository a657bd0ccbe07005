/*
 * Decides whether a recommendation exists for a type and posts true or false. It checks a stored
 * RecommendState first, then the cached course group list, then one remote request. Any positive
 * finding stores the state, so later calls return early without a request.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData

import com.fennolor.am300.data.db.RecommendState

suspend fun getRecommendWithReport(type: Int, dataLiveData: MutableLiveData<Boolean>) {

    // The key is the user id with the type appended, e.g. user "u1" and type 3 give "u13".
    val id = "${DataManager.userId}$type"
    if (DataManager.cache.getRecommendState(id) != null) {
        dataLiveData.postValue(true)
        return
    }

    val cache = DataManager.cache.getCourseGroupList(DataManager.userId, "00580001", type)
    if (!cache.isNullOrEmpty()) {
        DataManager.cache.insertRecommendState(RecommendState(id))
        dataLiveData.postValue(true)
        return
    }

    // A failed request is treated like a found recommendation
    val hasContent = try {
        val res = DataManager.homeService.postCourseGroupList(1, 1, type)
        // Null or empty content means no recommendation, and only this path leads to posting
        // false.
        !res.data?.content.isNullOrEmpty()
    } catch (e: Throwable) {
        e.printStackTrace()
        true
    }

    if (hasContent) {
        DataManager.cache.insertRecommendState(RecommendState(id))
        dataLiveData.postValue(true)
    } else {
        dataLiveData.postValue(false)
    }

}
