/*
 * Gates actions behind runtime permissions. Each public helper builds a list of Manifest
 * permissions and hands it to requestPermission. That method checks the list with ActivityCompat
 * and, if any permission is missing, shows an explanatory CommonDialogUtil dialog before passing
 * the list to PermissionX, which may add a reason dialog or a go-to-settings dialog for denials.
 * The outcome reaches the caller through a Boolean callback, called synchronously when everything
 * is already granted and after the dialogs otherwise. The camera and storage helpers forward it
 * only on true, while the phone-state helper runs its callback either way.
 */
package com.welsanex.module_common.util

import android.Manifest
import android.content.pm.PackageManager
import android.view.Gravity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.welsanex.module_common.R
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.lib.common.util.ToastUtil
import com.permissionx.guolindev.PermissionX

object PermissionUtil {

    /**
     * 权限申请 CAMERA + EXTERNAL
     */
    fun requestCameraPermission(context: FragmentActivity, requestTip: String, callback: () -> Unit) {
        val requestList = arrayListOf<String>()
        requestList.add(Manifest.permission.CAMERA)
        requestList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The callback runs only when requestPermission reports true. On denial nothing is called
        // back, and the toast or the dismissed dialog is the only feedback.
        requestPermission(context, requestList, requestTip) {
            if (it) {
                callback.invoke()
            }
        }
    }

    /**
     * 权限申请 CAMERA
     */
    fun requestCameraPermission2(context: FragmentActivity, requestTip: String, callback: () -> Unit) {
        val requestList = arrayListOf<String>()
        requestList.add(Manifest.permission.CAMERA)
        requestPermission(context, requestList, requestTip) {
            if (it) {
                callback.invoke()
            }
        }
    }

    /**
     * 权限申请 EXTERNAL
     */
    fun requestStoragePermission(context: FragmentActivity, requestTip: String, callback: () -> Unit) {
        val requestList = arrayListOf<String>()
        requestList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        requestPermission(context, requestList, requestTip) {
            if (it) {
                callback.invoke()
            }
        }
    }

    /**
     * 权限申请 READ_PHONE_STATE
     */
    fun requestPhoneStatePermission(context: FragmentActivity, callback: () -> Unit) {
        val requestList = arrayListOf<String>()
        requestList.add(Manifest.permission.READ_PHONE_STATE)
        val requestTip = context.getString(R.string.permission_phone_state_tip)
        // Unlike the other helpers, this callback runs whether the permission was granted or
        // refused, so the caller must not assume it holds.
        requestPermission(context, requestList, requestTip) {
            callback.invoke()
        }
    }

    /**
     * Passes true at once, with no dialog, when every permission is already granted. Otherwise it
     * shows a dialog explaining requestTip, and it passes false if the user refuses there or does
     * not grant all of them in the system prompt.
     */
    fun requestPermission(
        context: FragmentActivity,
        requestList: List<String>,
        requestTip: String,
        callback: (Boolean) -> Unit,
    ) {
        var isRequest = false
        // 遍历是否都已经获取了权限
        requestList.forEach {
            if (ActivityCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                isRequest = true
                // return@forEach only ends this lambda call, so the loop keeps checking the
                // remaining permissions. The flag stays true once it is set.
                return@forEach
            }
        }
        if (isRequest) {
            val dialog = CommonDialogUtil.buildDialog(
                context,
                context.getString(R.string.permission_use_description),
                tips = requestTip,
                positiveBtnText = context.getString(R.string.permission_allow),
                negativeBtnText = context.getString(R.string.permission_refuse),
                positiveListener = { dialog ->
                    dialog.dismiss()
                    PermissionX.init(context)
                        .permissions(requestList)
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                context.getString(R.string.permission_manual_title),
                                context.getString(R.string.permission_allow),
                                context.getString(R.string.permission_refuse)
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                context.getString(R.string.permission_manual_description),
                                context.getString(R.string.permission_goto_setting),
                                context.getString(R.string.app_cancel)
                            )
                        }
                        .request { allGranted, _, _ ->
                            if (allGranted) {
                                callback.invoke(true)
                            } else {
                                // Any permission still denied yields false, plus a toast asking
                                // the user to enable permissions.
                                callback.invoke(false)
                                ToastUtil.showMsg(R.string.permission_please_open_permission)
                            }
                        }
                },
                negativeListener = {
                    it.dismiss()
                    callback.invoke(false)
                },
            )
            // Aligns the tip text to the start edge before the dialog is shown.
            dialog.setTipGravity(Gravity.START)
            dialog.show()
        } else {
            callback.invoke(true)
        }
    }

}
