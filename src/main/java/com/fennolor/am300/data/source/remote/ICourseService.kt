/*
 * Declares the two course endpoints as suspend POSTs that take a full URL per call via @Url and
 * send a JsonObject body. CourseService builds both.
 */
package com.fennolor.am300.data.source.remote

import com.fennolor.am300.data.db.CourseList
import com.fennolor.am300.data.entity.CourseGroup
import com.google.gson.JsonObject
import com.welsanex.module_common.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ICourseService {

    @POST
    suspend fun getCourseGroup(
        @Url url: String, @Body jsonObject: JsonObject
    ): BaseResp<CourseGroup>

    @POST
    suspend fun getCourseDetail(
        @Url url: String, @Body jsonObject: JsonObject
    ): BaseResp<CourseList>


}
