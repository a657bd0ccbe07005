/*
 * Submits user together with gravidaInfo through userInfoService.postUserInfo and emits the single
 * response to the collector. Both values are fixed at construction, so sending different data
 * needs a new instance.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.BaseRespLogin
import com.welsanex.user.entity.GravidaInfo
import com.welsanex.user.entity.User
import kotlinx.coroutines.flow.FlowCollector

internal class PostUserInfoFlow(
    private val viewModel: UserInfoViewModel,
    private val user: User,
    private val gravidaInfo: GravidaInfo,
) {
    suspend operator fun invoke(collector: FlowCollector<BaseResp<BaseRespLogin>>) {
        collector.emit(viewModel.userInfoService.postUserInfo(user, gravidaInfo))
    }
}
