/*
 * Fetches the user's own probe code once from userInfoService and emits the whole response to the
 * collector.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.ProbeInfo
import kotlinx.coroutines.flow.FlowCollector

internal class OwnProbeCodeFlow(private val viewModel: UserInfoViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BaseResp<ProbeInfo>>) {
        collector.emit(viewModel.userInfoService.findOwnProbeCode())
    }
}
