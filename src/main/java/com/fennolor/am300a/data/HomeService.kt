/*
 * Wraps a Retrofit interface created from the shared HttpManager and forwards file downloads to it
 * as a suspend call returning the raw response.
 */
package com.fennolor.am300a.data

import com.lib.common.util.Http.HttpManager
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

class  HomeService @Inject constructor() {

    private val service = HttpManager.getInstance().create(IHomeService::class.java)

    /**
     * 下载文件
     */
    suspend fun downloadFileData(url: String): Response<ResponseBody> = service.downloadRecordFileData(url)
    interface IHomeService {

        // Streaming leaves the body unbuffered, so the caller must read and close it.
        @Streaming
        @GET
        suspend fun downloadRecordFileData(@Url url: String): Response<ResponseBody>
    }
}
