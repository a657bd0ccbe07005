/*
 * Forwards every link-service response, successful or failed, unchanged to the view model's
 * linkService LiveData through postValue.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.LinkService
import kotlinx.coroutines.flow.FlowCollector

internal class LinkServiceCollector(private val viewModel: UserInfoViewModel) : FlowCollector<BaseResp<LinkService>> {
    override suspend fun emit(value: BaseResp<LinkService>) {
        viewModel.linkService.postValue(value)
    }
}
