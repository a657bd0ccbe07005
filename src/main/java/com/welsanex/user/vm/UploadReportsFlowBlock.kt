/*
 * Uploads one picture string through the view model's service and emits the resulting response
 * once into the given collector, which decides what happens next.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.ReportsPicsInfo

import kotlinx.coroutines.flow.FlowCollector

//UploadReports获取数据
internal class UploadReportsFlowBlock(private val viewModel: UserInfoViewModel, private val pic: String) {

    suspend operator fun invoke(flow: FlowCollector<BaseResp<ReportsPicsInfo>>) {
        flow.emit(viewModel.userInfoService.postUploadReports(pic))
    }

}
