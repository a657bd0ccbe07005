/*
 * Posts a JSON body to the notice settings endpoint through an interface that HttpManager creates
 * once, and returns the wrapped notice list to suspend callers.
 */
package com.welsanex.home.source

import com.google.gson.JsonObject
import com.welsanex.home.entity.Notice
import com.welsanex.module_common.BaseResp
import com.lib.common.util.Http.HttpManager
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class HomeService @Inject constructor() {

	interface IHomeService {
		@POST
		suspend fun noticeSettingList(
			@Url url: String,
			@Body json: JsonObject,
		): BaseResp<List<com.welsanex.home.entity.Notice>>
	}

	private val service = HttpManager.getInstance().create(IHomeService::class.java)

	suspend fun noticeSettingList(): BaseResp<List<Notice>> {
		// The body is always {"modelId": 21}, and no caller argument changes it.
		val body = JsonObject().apply { addProperty("modelId", 21) }
		return service.noticeSettingList(NewUrl.noticeSettingList, body)
	}
}
