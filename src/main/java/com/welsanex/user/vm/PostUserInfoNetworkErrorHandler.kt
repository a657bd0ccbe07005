/*
 * Reacts to a network failure of the user-info post by toasting the localized network-error string
 * from the view model's context; nothing is emitted.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.R
import com.welsanex.user.entity.BaseRespLogin
import com.lib.common.util.showToast

import kotlinx.coroutines.flow.FlowCollector

//PostUserInfo网络出错
internal class PostUserInfoNetworkErrorHandler(private val viewModel: UserInfoViewModel) {

    suspend operator fun invoke(flow: FlowCollector<BaseResp<BaseRespLogin>>, throwable: Throwable) {
        viewModel.showToast(viewModel.mContext.getString(R.string.networkError))
    }
}
