/*
 * Wraps a Retrofit interface for three treatment calls: upload, result list and detail. Each
 * suspend method posts the given JSON body to a URL taken from ServiceURL and returns the BaseResp
 * as received. The Retrofit client is created through HttpManager when each TreatService is
 * constructed.
 */
package com.fennolor.am300a.data

import com.google.gson.JsonObject
import com.welsanex.module_common.BaseResp
import com.lib.common.util.Http.HttpManager
import java.util.Objects
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class TreatService @Inject constructor() {

    private val service: ITreatService = HttpManager.getInstance().create(ITreatService::class.java)

    suspend fun treatUpload(param: JsonObject): BaseResp<Any> {
        return service.treatUploadUrl(ServiceURL.uploadURL, param)
    }

    suspend fun treatDownload(param: JsonObject): BaseResp<TreatResultBean> {
        return service.treatDownloadUrl(ServiceURL.cureResultListURL, param)
    }

    suspend fun treatDetail(param: JsonObject): BaseResp<TreatDetailBean> {
        return service.treatDetail(ServiceURL.cureDetailURL, param)
    }

    interface ITreatService {
        @POST
        suspend fun treatUploadUrl(@Url url: String, @Body json: JsonObject): BaseResp<Any>

        @POST
        suspend fun treatDownloadUrl(@Url url: String, @Body json: JsonObject): BaseResp<TreatResultBean>

        @POST
        suspend fun treatDetail(@Url url: String, @Body json: JsonObject): BaseResp<TreatDetailBean>
    }
}
