/*
 * Builds modal dialogs through CommonDialogUtil: a configurable error dialog with an image and a
 * single OK button, and a settings-failure dialog with a fixed multi-line message and an OK
 * button.
 */
package com.fennolor.am300.util

import android.app.Activity
import android.view.Gravity
import com.fennolor.am300.R
import com.welsanex.module_common.dialog.CommonDialogUtil

object DialogUtil {

    /**
     * 显示错误弹窗
     */
    fun showErrorDialog(activity: Activity, msg: String, finishActivity: Boolean = true) {
        // With cancelable false, the dialog can't be dismissed by back or by tapping outside, so
        // the OK button is the exit; when finishActivity is true (the default), that button also
        // finishes the activity after dismissing.
        CommonDialogUtil.buildDialog(
            activity,
            tipsImg = R.mipmap.ic_process_end,
            tips = msg,
            positiveBtnText = activity.getString(com.welsanex.module_common.R.string.app_ok),
            positiveRes = com.welsanex.module_common.R.drawable.bg_btn_disable,
            positiveListener = {
                it.dismiss()
                if (finishActivity) {
                    activity.finish()
                }
            },
            cancelable = false
        ).show()
    }

    fun showSettingParamErrorDialog(activity: Activity) {
        CommonDialogUtil.buildDialog(activity,
            "设置失败！可能原因：\n1、电极片/参考电极脱落\n2、电量过低\n3、超过最大/最小强度范围\n4、蓝牙连接断开\n5、其他",
            positiveListener = { dialog ->
                dialog.dismiss()
            }).run {
            // Start gravity aligns the numbered list of possible causes on the left; it is set
            // after building and before show().
            setTipGravity(Gravity.START)
            show()
        }
    }
}
