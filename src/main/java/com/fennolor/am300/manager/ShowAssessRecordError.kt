/*
 * Shows a toast for a failed assessment-record request and then clears the list LiveData.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData

import com.fennolor.am300.data.db.AssessRecord
import com.welsanex.module_common.ext.CustomHttpException
import com.lib.common.util.ToastUtil

fun showAssessRecordError(e:Throwable, data: MutableLiveData<List<AssessRecord>?>?) {
    // A null server message shows as an empty toast. Any other error type shows the fixed network
    // text.
    var msg = if (e is CustomHttpException) { e.message ?: "" } else "网络异常，请检查网络连接"
    ToastUtil.showMsg(msg)
    // value is assigned directly, so this must run on the main thread.
    data?.value = null
}
