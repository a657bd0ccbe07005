package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.LinkService
import kotlinx.coroutines.flow.FlowCollector

internal class LinkServiceFlow(
    private val viewModel: UserInfoViewModel,
    private val qrCodeInfo: String
) {

    //userId 与 deviceSn 传空
    suspend operator fun invoke(collector: FlowCollector<BaseResp<LinkService>>) {
        // Only qrCodeInfo identifies the link; userId and deviceSn are always sent as empty
        // strings.
        collector.emit(
            viewModel.userInfoService.linkService(
                userId = "",
                qrCodeInfo = qrCodeInfo,
                deviceSn = ""
            )
        )
    }
}
