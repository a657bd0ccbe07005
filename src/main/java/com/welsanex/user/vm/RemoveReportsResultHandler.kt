/*
 * Collects the remove-report response: an error shows its message and stops, otherwise the
 * response code is published as a string.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.ext.error
import com.lib.common.util.ToastUtil

import java.util.Objects

import kotlinx.coroutines.flow.FlowCollector

//RemoveReports结果塞入
internal class RemoveReportsResultHandler(private val viewModel: UserInfoViewModel) : FlowCollector<BaseResp<Objects>> {

    override suspend fun emit(value: BaseResp<Objects>) {
        if (value.error != null) {
            ToastUtil.showMsg(value.error!!.message?:"")
            // Returning here keeps removePic unchanged whenever the response carries an error.
            return
        }

        // Only the numeric code is published, never the data; postValue permits a background
        // thread.
        viewModel.removePic.postValue(value.code.toString())
    }
}
