package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.LinkService
import kotlinx.coroutines.flow.FlowCollector

internal class LinkServiceFlow(
    private val viewModel: UserInfoViewModel,
    private val qrCodeInfo: String
) {

    //moduleCode 与 departmentsId 传空
    suspend operator fun invoke(collector: FlowCollector<BaseResp<LinkService>>) {
        // Only qrCodeInfo identifies the link; moduleCode and departmentsId are always sent as
        // empty strings.
        collector.emit(
            viewModel.userInfoService.linkService(
                code = "",
                qrCodeInfo = qrCodeInfo,
                departmentsId = ""
            )
        )
    }
}
