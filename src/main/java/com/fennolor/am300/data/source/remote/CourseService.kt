/*
 * Wraps the course endpoints. Each method packs its typed arguments into a JsonObject and posts it
 * through an ICourseService proxy to an absolute NewUrl address. The decoded BaseResp is returned
 * unchanged.
 */
package com.fennolor.am300.data.source.remote

import com.fennolor.am300.data.db.CourseList
import com.fennolor.am300.data.entity.CourseGroup
import com.google.gson.JsonObject
import com.welsanex.module_common.BaseResp
import com.lib.common.util.Http.HttpManager
import javax.inject.Inject

class CourseService @Inject constructor() {

    private val service = HttpManager.getInstance().create(ICourseService::class.java)

    suspend fun getCourseGroup(page: Int, pageSize: Int, type: Int): BaseResp<CourseGroup> {
        val json = JsonObject().apply {
            addProperty("page", page)
            addProperty("pageSize", pageSize)
            addProperty("type", type)
        }
        // Field names must match the server. Paging goes out under "page" here, whereas the home
        // treatment list sends "pageNum".
        return service.getCourseGroup(NewUrl.courseGroup, json)
    }


    suspend fun getCourseDetail(orderId: String, operation: Int): BaseResp<CourseList> {
        val json = JsonObject().apply {
            addProperty("orderId", orderId)
            addProperty("operation", operation)
        }
        return service.getCourseDetail(NewUrl.course, json)
    }

}
