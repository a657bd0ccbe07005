/*
 * Endpoint URLs, each prefixed by the server address read once when this object initializes.
 */
package com.welsanex.home.source

import com.welsanex.module_common.util.UrlManager

object NewUrl {
	val serverAddress: String = UrlManager.getServerAddress()

	val noticeSettingList = "$serverAddress/api/rehab/v1/patient/noticeSetting/list"
}
