/*
 * Builds modal dialogs through CommonDialogUtil and shows them at once for an Activity or Context.
 * The error and cure-exit dialogs finish the activity from their positive button. The
 * stimulate-value tip keeps one live instance in the object's shared field.
 */
package com.fennolor.am300a.util

import android.app.Activity
import android.content.Context
import com.welsanex.am300a.R
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialogUtil

object DialogUtil {

    // Only one value tip dialog is shown at a time; cleared when it is dismissed.
    private var stimulateValueTipDialog: CommonDialog? = null

    /**
     * Reuses the error dialog with its default, so confirming it also finishes the activity.
     */
    fun showBleDisconnectedDialog(activity: Activity) {
        showErrorDialog(activity, "蓝牙已断开")
    }

    /**
     * finishActivity defaults to true, so a caller that only wants to report a problem must pass
     * false to keep the activity open.
     */
    fun showErrorDialog(activity: Activity, msg: String, finishActivity: Boolean = true) {
        CommonDialogUtil.buildDialog(
                activity,
                tipsImg = R.mipmap.ic_300a_process_end,
                tips = msg,
                positiveBtnText = activity.getString(com.welsanex.module_common.R.string.app_ok),
                positiveRes = R.drawable.am300a_bg_btn_confirm,
                positiveListener = {
                    it.dismiss()
                    if (finishActivity) activity.finish()
                },
                cancelable = false
        ).show()
    }

    /**
     * Confirming finishes the activity, while cancelling only dismisses the dialog and keeps the
     * activity open.
     */
    fun showCureUndoneDialog(activity: Activity, fullScreen: Boolean = false) {
        CommonDialogUtil.buildDialog(
                activity,
                tipsImg = R.mipmap.am300a_ic_estimate_pre,
                tips = activity.getString(R.string.am300a_cure_exit_tip),
                positiveBtnText = activity.getString(R.string.app_ok),
                negativeBtnText = activity.getString(R.string.app_cancel),
                positiveRes = R.drawable.am300a_bg_btn_confirm,
                positiveListener = { it.dismiss(); activity.finish() },
                negativeListener = { it.dismiss() },
                cancelable = false,
                fullScreen = fullScreen
        ).show()
    }

    fun showUnfinishedDialog(activity: Activity, msg: String) {
        CommonDialogUtil.buildDialog(
                activity,
                R.mipmap.ic_300a_estimate_pre,
                msg,
                { it.dismiss(); activity.finish() },
                { it.dismiss() }
        ).show()
    }

    /**
     * A call made while a tip is still open is ignored, even if it asks for the other limit; low
     * set to true picks the minimum-value text.
     */
    fun showStimulateValueTipDialog(context: Context, low: Boolean) {
        if (stimulateValueTipDialog == null) {
            stimulateValueTipDialog = CommonDialogUtil.buildDialog(
                    context, if (low) "超过最小数值" else "超过最大数值", { it.dismiss() }
            )
            // The listener is set before show, so any dismissal frees the field and the next call
            // can build a new dialog.
            stimulateValueTipDialog?.setOnDismissListener { stimulateValueTipDialog = null }
            stimulateValueTipDialog?.show()
        }
    }
}
