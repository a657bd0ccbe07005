/*
 * On a network failure of a report upload, toasts the network-error string and posts this upload's
 * id as failed, so the failing item can be identified.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.R
import com.welsanex.user.entity.ReportsPicsInfo
import com.lib.common.util.showToast

import kotlinx.coroutines.flow.FlowCollector

//UploadReports网络出错
internal class UploadReportsNetworkErrorHandler(private val viewModel: UserInfoViewModel,  private val id: Int) {

    suspend operator fun invoke(flow: FlowCollector<BaseResp<ReportsPicsInfo>>, throwable: Throwable) {
        viewModel.showToast(viewModel.mContext.getString(R.string.networkError))
        // This is the same failure signal that the result handler posts when the server returns an
        // error.
        viewModel.isUploadFail().postValue(id)
    }
}
