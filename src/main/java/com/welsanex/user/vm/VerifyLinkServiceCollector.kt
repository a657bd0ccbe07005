/*
 * Sends each verify-link response straight to the view model's verifyLinkService by postValue, so
 * results never travel further down a flow.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.LinkService
import kotlinx.coroutines.flow.FlowCollector

class VerifyLinkServiceCollector(private val model: UserInfoViewModel) : FlowCollector<BaseResp<LinkService>> {

    override suspend fun emit(value: BaseResp<LinkService>) =
        model.verifyLinkService.postValue(value)

}
