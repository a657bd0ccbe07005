/*
 * Handles a failed probe-binding request by showing the module's network error string through the
 * view model, whatever the throwable.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.ProbeInfo
import com.lib.common.util.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class BindProbeErrorHandler(private val model: UserInfoViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BaseResp<ProbeInfo>>,e: Throwable) {
        model.showToast(model.mContext.getString(com.welsanex.user.R.string.networkError))
    }
}
