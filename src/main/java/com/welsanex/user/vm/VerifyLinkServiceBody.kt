/*
 * Verifies the given qrCodeInfo through the view model's user info service and emits the returned
 * response into the receiving collector.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.LinkService
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResp<LinkService>>.emitVerifyLinkService(model: UserInfoViewModel, qrCodeInfo: String) =
    emit(model.userInfoService.verifyLinkService(qrCodeInfo))
