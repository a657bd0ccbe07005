/*
 * Collects the binding-report response and passes its result code to the view model's isbindok
 * LiveData for observers.
 */
package com.welsanex.user.vm

import com.welsanex.module_common.BaseResp
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

internal class BindingReportCollector(private val model: UserInfoViewModel) : FlowCollector<BaseResp<Objects>> {
    override suspend fun emit(value: BaseResp<Objects>) {
        model.isbindok.postValue(value.code!!)
    }
}
