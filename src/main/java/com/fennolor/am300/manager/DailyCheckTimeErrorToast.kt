/*
 * Shows a toast with the server's message for a CustomHttpException, or a fixed network-error text
 * otherwise, then clears failJob when given.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData
import com.welsanex.module_common.ext.CustomHttpException
import com.lib.common.util.ToastUtil

suspend fun <T> showDailyCheckTimeError(
    error: Throwable,
    failJob: MutableLiveData<T>?
) {
    val msg = if(error is CustomHttpException){
        error.message ?: ""
    }else{
        "网络异常，请检查网络连接"
    }
    ToastUtil.showMsg(msg)
    failJob?.value  = null
}
