/*
 * Requests the report picture list once via userInfoService.postReportList and emits the full
 * response, error or not, to the collector.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.ReportsPicsInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ReportsFlow(private val viewModel: UserInfoViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BaseResp<List<ReportsPicsInfo>>>) {
        collector.emit(viewModel.userInfoService.postReportList())
    }
}
