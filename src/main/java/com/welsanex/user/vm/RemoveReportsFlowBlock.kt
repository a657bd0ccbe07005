/*
 * Requests removal of one picture's report through the view model's service and emits the response
 * as the only value into the given collector.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp

import java.util.Objects

import kotlinx.coroutines.flow.FlowCollector

//RemoveReports获取数据
internal class RemoveReportsFlowBlock(private val viewModel: UserInfoViewModel, private val pic: String) {

    suspend operator fun invoke(flow: FlowCollector<BaseResp<Objects>>) {
        flow.emit(viewModel.userInfoService.postremoveReport(pic))
    }

}
