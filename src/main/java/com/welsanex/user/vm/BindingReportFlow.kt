/*
 * Emits one value into the binding-report flow: the response of the view model's user service
 * postbindingReport call.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

internal class BindingReportFlow(private val model: UserInfoViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BaseResp<Objects>>) = collector.emit(model.userInfoService.postbindingReport())
}
