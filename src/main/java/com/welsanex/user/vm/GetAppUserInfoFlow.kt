/*
 * Emits one value into the user-info flow: the response of fetching app user info for the given
 * mobile phone number from the view model's user service.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.BaseRespLogin
import kotlinx.coroutines.flow.FlowCollector

internal class GetAppUserInfoFlow(private val model: UserInfoViewModel, private val mobilePhone: String) {
    suspend operator fun invoke(collector: FlowCollector<BaseResp<BaseRespLogin>>) = collector.emit(model.userInfoService.getAppUserInfo(mobilePhone))
}
