/*
 * Posts probe info to ownProbeCode only when getError finds nothing; otherwise the error message
 * is shown as a toast.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.ext.getError
import com.welsanex.user.entity.ProbeInfo
import com.lib.common.util.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

internal class OwnProbeCodeCollector(
    private val viewModel: UserInfoViewModel,
) : FlowCollector<BaseResp<ProbeInfo>> {

    override suspend fun emit(value: BaseResp<ProbeInfo>) {
        value.getError()?.let {
            // An error with code 110 is dropped silently: no toast is shown, and ownProbeCode is
            // not updated.
            if (value.code != 110)   // code 为 110 时不提示
                ToastUtil.showMsg(it.message ?: "")
        } ?: viewModel.ownProbeCode.postValue(value.data)
    }
}
