/*
 * Extension functions let an Activity, Fragment or ViewModel show a toast through ToastUtil. The
 * string versions first launch on Dispatchers.Main.immediate, which runs inline when already on
 * the main thread, and ToastUtil then dispatches its own work again.
 */
@file:JvmName("ToastUtilKt")

package com.lib.common.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 切换到主线程（Dispatchers.Main.immediate）显示toast
 *
 * @receiver Activity
 * @param msg
 * @param res
 */
fun Activity.showToast(msg: String, res: Int? = null) {
    CoroutineScope(Dispatchers.Main.immediate).launch { ToastUtil.showMsg(msg, res) }
}

/**
 * There is no thread switch here, so the string resource is resolved on the caller's thread.
 */
fun Activity.showToast(msg: Int, res: Int? = null) {
    ToastUtil.showMsg(msg, res)
}

fun ViewModel.showToast(msg: String, res: Int? = null) {
    CoroutineScope(Dispatchers.Main.immediate).launch { ToastUtil.showMsg(msg, res) }
}

fun Fragment.showToast(msg: String, res: Int? = null) {
    CoroutineScope(Dispatchers.Main.immediate).launch { ToastUtil.showMsg(msg, res) }
}

fun Fragment.showToast(msg: String, res: Int? = null, xOffset: Int = 0) {
    CoroutineScope(Dispatchers.Main.immediate).launch { ToastUtil.showMsg(msg, res, xOffset) }
}
