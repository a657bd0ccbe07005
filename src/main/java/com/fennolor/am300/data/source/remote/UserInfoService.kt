/*
 * Fetches the video list and downloads video files. The list call takes its address from
 * UrlManager on each call rather than from NewUrl, and posts the type in a JSON body. Both
 * download methods stream a GET to any absolute URL.
 */
package com.fennolor.am300.data.source.remote

import com.fennolor.am300.ui.home.bean.VideoInfoBean
import com.google.gson.JsonObject
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.util.UrlManager
import com.lib.common.util.Http.HttpManager
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

class UserInfoService @Inject constructor() {

    private val service =
        HttpManager.getInstance().create(IUserInfoService::class.java)

    suspend fun postVideoList(type: String): BaseResp<VideoInfoBean> {
        val url = UrlManager.getUrlVideo()

        val json = JsonObject().apply {
            addProperty("type", type)
        }
        return service.getVideoListUrl(url, json)
    }

    suspend fun downloadVideoFile(url: String): Response<ResponseBody> {
        return service.getDownLoadUrl(url)
    }

    /**
     * Returns the bare body, so Retrofit throws an HttpException on a non-2xx status instead of
     * handing back a Response. The caller must close the body.
     */
    suspend fun downloadVideoFiles(url: String):ResponseBody {
        return service.getDownLoadUrls(url)
    }





    interface IUserInfoService {

        @POST
        suspend fun getVideoListUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<VideoInfoBean>


        @Streaming
        @GET
        suspend fun getDownLoadUrl(@Url url: String): Response<ResponseBody>

        @Streaming
        @GET
        suspend fun getDownLoadUrls(@Url url: String): ResponseBody


    }

}
