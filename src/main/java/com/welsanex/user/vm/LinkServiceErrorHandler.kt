package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.LinkService
import kotlinx.coroutines.flow.FlowCollector

internal class LinkServiceErrorHandler(private val viewModel: UserInfoViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResp<LinkService>>,
        e: Throwable
    ) {
        // Data is null, so this cast cannot fail at runtime; the collector and the throwable are
        // not used.
        @Suppress("UNCHECKED_CAST")
        viewModel.linkService.postValue(
            BaseResp<LinkService?>(
                -1,
                "网络异常，请稍后重试！",
                "",
                null
            ) as BaseResp<LinkService>
        )
    }
}
