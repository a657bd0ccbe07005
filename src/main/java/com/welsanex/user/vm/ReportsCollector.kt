/*
 * Posts report picture lists to reportsPicsInfo. An error response only shows its message as a
 * toast.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.ext.getError
import com.welsanex.user.entity.ReportsPicsInfo
import com.lib.common.util.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

internal class ReportsCollector(private val viewModel: UserInfoViewModel) : FlowCollector<BaseResp<List<ReportsPicsInfo>>> {
    override suspend fun emit(value: BaseResp<List<ReportsPicsInfo>>) {
        value.getError()?.let {
            ToastUtil.showMsg(it.message ?: "")
        } ?: run {
            // A successful response with null data is dropped, so this collector never posts a
            // null list.
            if (value.data != null) {
                viewModel.reportsPicsInfo.postValue(value)
            }
        }
    }
}
