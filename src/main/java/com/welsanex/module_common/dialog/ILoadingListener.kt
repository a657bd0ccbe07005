/*
 * Callbacks for a LoadingForView being shown and dismissed; implementing dismissal is optional.
 */
package com.welsanex.module_common.dialog

interface ILoadingListener {
    fun onLoadingShowing(loading: LoadingForView)
    fun onLoadingDismissed(loading: LoadingForView, arg: Any? = null) {}
}
