/*
 * Posts null to ownProbeCode on any failure, the same value a successful response without data
 * would produce.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.ProbeInfo
import kotlinx.coroutines.flow.FlowCollector

internal class OwnProbeCodeErrorHandler(private val viewModel: UserInfoViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResp<ProbeInfo>>,
        e: Throwable
    ) {
        viewModel.ownProbeCode.postValue(null)
    }
}
