package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.ext.error
import com.welsanex.user.entity.ReportsPicsInfo
import com.lib.common.util.ToastUtil

import kotlinx.coroutines.flow.FlowCollector

//UploadReports结果塞入
internal class UploadReportsResultHandler(private val id: Int, private val viewModel: UserInfoViewModel) : FlowCollector<BaseResp<ReportsPicsInfo>> {

    override suspend fun emit(value: BaseResp<ReportsPicsInfo>) {
        if (value.error != null) {
            ToastUtil.showMsg(value.error!!.message?:"")
            viewModel.isUploadFail().postValue(id)
            return
        }

        // Tags the returned info with the upload id before setting it, so observers can match it.
        // Null data sets nothing, not even a failure. Set on the collecting (main) thread, not
        // posted: of two uploads ending together a posted value would lose the first.
        if (value.data != null) {
            value.data?.postion = id
            viewModel.reportsPicsInfos.value = value.data!!
        }
    }
}
