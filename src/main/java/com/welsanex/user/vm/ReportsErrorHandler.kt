/*
 * On any failure while loading reports, shows the networkError string resource as a toast through
 * the view model. The throwable is not inspected, and reportsPicsInfo is left unchanged.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.ReportsPicsInfo
import com.lib.common.util.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class ReportsErrorHandler(private val viewModel: UserInfoViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResp<List<ReportsPicsInfo>>>,
        e: Throwable
    ) {
        viewModel.showToast(viewModel.mContext.getString(com.welsanex.user.R.string.networkError))
    }
}
