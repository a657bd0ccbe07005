/*
 * Wraps a Retrofit interface of POST endpoints whose URLs come from NewUrl at call time. Each
 * wrapper passes its fixed address and a JSON body, then returns the parsed BaseResp. The Retrofit
 * proxy is created once per instance from the shared HttpManager, and every call is a suspend
 * function that must run in a coroutine.
 */
package com.welsanex.module_common.source.remote

import com.google.gson.JsonObject
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.entity.TriesNumber
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.module_common.util.NewUrl
import com.lib.common.util.Http.HttpManager
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class HomeService @Inject constructor() {

    interface IHomeService {

        /**
         * 最新版本
         */
        @POST
        suspend fun newVersionInfoUrl(@Url url: String, @Body json: JsonObject): BaseResp<VersionInfo>

        @POST
        suspend fun collectAppInfo(@Url url: String, @Body json: JsonObject): BaseResp<*>

        @POST
        suspend fun getAppInfo(@Url url: String, @Body json: JsonObject): BaseResp<*>


        @POST
        suspend fun triesNumber(@Url url: String, @Body json: JsonObject): BaseResp<TriesNumber>

    }

    private val service = HttpManager.getInstance().create(IHomeService::class.java)

    suspend fun newVersionInfo(json: JsonObject): BaseResp<VersionInfo> {
        return service.newVersionInfoUrl(NewUrl.versionInfo, json)
    }


    suspend fun collectAppInfo(json: JsonObject): BaseResp<*> {
        return service.collectAppInfo(NewUrl.collectAppInfo, json)
    }

    suspend fun getAppInfo(json: JsonObject): BaseResp<*> {
        return service.getAppInfo(NewUrl.getAppInfo, json)
    }

    suspend fun triesNumber(): BaseResp<TriesNumber> {
        // The caller supplies no fields, so an empty JSON object is posted as the body.
        val json = JsonObject()
        return service.triesNumber(NewUrl.triesNumber, json)
    }
}
