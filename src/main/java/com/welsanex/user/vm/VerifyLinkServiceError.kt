/*
 * Builds a failure response and posts it to the view model's verifyLinkService when link
 * verification throws.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.LinkService
import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<BaseResp<LinkService>>.emitVerifyLinkServiceError(
    model: UserInfoViewModel,
    e: Throwable
) =
    @Suppress("UNCHECKED_CAST")
    model.verifyLinkService.postValue(BaseResp<LinkService?>(-1, "网络异常，请稍后重试！", "", null) as BaseResp<LinkService>)
