/*
 * Handles a network failure of the remove-report request by toasting the localized network-error
 * string; unlike the upload handler, it publishes no failure id.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.R
import com.lib.common.util.showToast

import java.util.Objects

import kotlinx.coroutines.flow.FlowCollector

//RemoveReports网络出错
internal class RemoveReportsNetworkErrorHandler(private val viewModel: UserInfoViewModel) {

    suspend operator fun invoke(flow: FlowCollector<BaseResp<Objects>>, throwable: Throwable) {
        viewModel.showToast(viewModel.mContext.getString(R.string.networkError))
    }
}
