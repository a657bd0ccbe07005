/*
 * Turns the probe-binding response into a toast and a LiveData update on the view model. An error
 * shows its own message. A response without data is dropped. Otherwise the usable count decides
 * whether the bind dialog closes and which string is shown, and then the probe data is posted.
 */
package com.welsanex.user.vm

import androidx.fragment.app.FragmentActivity
import com.fennolor.am300.R
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.dialog.BindProbeCodeDialog
import com.welsanex.module_common.ext.error
import com.welsanex.user.entity.ProbeInfo
import com.lib.common.util.ToastUtil
import com.lib.common.util.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class BindProbeCollector(
    private val model: UserInfoViewModel,
    private val dialog: BindProbeCodeDialog,
    private val activity: FragmentActivity
) : FlowCollector<BaseResp<ProbeInfo>> {
    override suspend fun emit(value: BaseResp<ProbeInfo>) {
        val error = value.error
        var toast = ""
        if (error != null) {
            ToastUtil.showMsg(error.message ?: "")
        } else {
            // Nothing to report without probe data
            if (value.data == null) return
            // A usable count of zero leaves the dialog open and shows the probecode_uncan string,
            // so the user can try another code.
            if (value.data?.usableTimes == 0) {
                if (value.data?.usableTimes != -1) {
                    toast = activity.getString(R.string.probecode_uncan)
                } else {
                    dialog.dismiss()
                    toast = activity.getString(R.string.toast_bind)
                }
            } else {
                // Any other count, for example 3, counts as a successful bind: the dialog closes
                // and the bind toast is shown.
                dialog.dismiss()
                toast = activity.getString(R.string.toast_bind)
            }
            model.showToast(toast)
            // This runs in both branches, so observers get the probe data even when the count is
            // zero.
            model.probeCodeData.postValue(value.data!!)
        }
    }
}
