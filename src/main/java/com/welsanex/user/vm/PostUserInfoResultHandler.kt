/*
 * Collects the user-info post response and branches on the status inside its data: status 1
 * publishes the user given at construction, and any other status shows a toast.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.BaseRespLogin
import com.welsanex.user.entity.User
import com.lib.common.util.showToast

import kotlinx.coroutines.flow.FlowCollector

//PostUserInfo结果塞入
internal class PostUserInfoResultHandler(private val viewModel: UserInfoViewModel, private val user: User) : FlowCollector<BaseResp<BaseRespLogin>> {

    override suspend fun emit(value: BaseResp<BaseRespLogin>) {
        when (value.data?.status) {
            1 -> {
                // Publishes the locally held user, not anything from the response; postValue
                // allows this from a background thread.
                viewModel.userinfo.postValue(user)
            }
            2 -> {
                viewModel.showToast("出错了,请稍后再试")
            }
            else -> {
                // Null data or a null status also lands here, because the safe call yields null.
                viewModel.showToast("更新用户信息失败")
            }
        }
    }
}
