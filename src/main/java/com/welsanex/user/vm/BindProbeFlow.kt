/*
 * Emits one value into the probe-binding flow: the response from posting the stored probe code
 * through the view model's user service.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.ProbeInfo
import kotlinx.coroutines.flow.FlowCollector

internal class BindProbeFlow(private val model: UserInfoViewModel, private val probeCode: String) {
    suspend operator fun invoke(collector: FlowCollector<BaseResp<ProbeInfo>>) = collector.emit(model.userInfoService.postBindProbeCode(probeCode))
}
