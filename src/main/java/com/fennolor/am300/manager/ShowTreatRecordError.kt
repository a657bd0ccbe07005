/*
 * Shows a toast for a treat record failure, using the server message for CustomHttpException and a
 * fixed network-error text otherwise.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData

import com.welsanex.module_common.ext.CustomHttpException
import com.lib.common.util.ToastUtil

fun showTreatRecordError(e: Throwable, liveData: MutableLiveData<Any?>?) {
    val msg = if (e is CustomHttpException) {
        e.message ?: ""
    } else {
        "网络异常，请检查网络连接"
    }
    ToastUtil.showMsg(msg)
    // Setting value requires the main thread, and a null LiveData is skipped.
    liveData?.value = null
}
