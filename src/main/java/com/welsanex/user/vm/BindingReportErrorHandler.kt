/*
 * When the binding-report request fails, shows the network error string and posts -1 to isbindok,
 * so observers of isbindok still get a result without a response code.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.lib.common.util.showToast
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

internal class BindingReportErrorHandler(private val model: UserInfoViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BaseResp<Objects>>, e: Throwable) {
        model.showToast(model.mContext.getString(com.welsanex.user.R.string.networkError))
        model.isbindok.postValue(-1)
    }
}
