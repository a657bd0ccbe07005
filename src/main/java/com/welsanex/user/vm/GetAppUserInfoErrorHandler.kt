/*
 * Handles a failed user-info request by showing the network error string through the view model.
 * It posts no fallback value, so maternityBean keeps its previous value.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.BaseRespLogin
import com.lib.common.util.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class GetAppUserInfoErrorHandler(private val model: UserInfoViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BaseResp<BaseRespLogin>>, e: Throwable) {
        model.showToast(model.mContext.getString(com.welsanex.user.R.string.networkError))
    }
}
