/*
 * Collects the user-info response and posts its data to maternityBean only when the status is 1. A
 * missing payload or any other status leaves the LiveData as it was.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.BaseRespLogin
import kotlinx.coroutines.flow.FlowCollector

internal class GetAppUserInfoCollector(private val model: UserInfoViewModel) : FlowCollector<BaseResp<BaseRespLogin>> {
    override suspend fun emit(value: BaseResp<BaseRespLogin>) {
        if(value.data?.status==1){
            model.maternityBean.postValue(value.data)
        }
    }
}
