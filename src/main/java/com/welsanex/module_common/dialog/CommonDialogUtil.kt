/*
 * Builds and shows the app's CommonDialog popups from one shared object that keeps state across
 * calls. Most overloads fill in default button texts and backgrounds, turn off cancelling and pass
 * everything to the full buildDialog, which copies the values into CommonDialog.Builder. The
 * Bluetooth reconnect dialog and the countdown dialog are each held in a field, so a repeat call
 * reuses or replaces the one on screen. Each of these fields is cleared from its dialog's dismiss
 * listener or by its dismiss helper.
 */
package com.welsanex.module_common.dialog

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.welsanex.module_common.R
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.view.CommonDialogFragment
import java.lang.ref.WeakReference

/**
 * CommonDialog 快速构建
 */
object CommonDialogUtil {

    /**************************重连蓝牙弹窗***************************************/
    private var errorBleDialog: CommonDialog? = null
    /**
     * A weak reference to the activity that owns errorBleDialog, so the activity is not kept
     * alive. A cleared reference counts the same as a finishing or destroyed owner.
     */
    private var errorBleActivity: WeakReference<Activity>? = null

    /**
     * 蓝牙断开时显示
     * [btnRes] 按钮样式
     */
    @Deprecated(message = "请使用CommonDialogBuilder创建")
    fun showBleDisconnectedDialog(
        activity: Activity, lastDevice: BluetoothDevice?,
        reconnect: (BluetoothDevice) -> Unit,
        notReconnect: () -> Unit,
        finishActivity: Boolean = true,
        fullScreen: Boolean = false,
        btnRes: Int = R.drawable.bg_btn_confirm
    ) {
        // With no device to reconnect to, a one-button dialog is shown and is not stored in
        // errorBleDialog. Its OK button dismisses any stored reconnect dialog, then itself, and
        // finishes the activity only when finishActivity is true.
        lastDevice ?: run {
            buildDialog(
                activity, tips = "蓝牙已断开",
                positiveBtnText = activity.getString(R.string.app_ok),
                positiveListener = {
                    dismissErrorBleDialog()
                    it.dismiss()
                    if (finishActivity){
                        activity.finish()
                    }
                },
                cancelable = false,
                fullScreen = fullScreen,
                positiveRes = btnRes,
                negativeRes = R.drawable.bg_btn_disable
            ).show()
            // The return skips the reconnect path. After this point lastDevice is smart-cast to
            // non-null, which the negative listener below relies on.
            return
        }
        // 弹窗已存在时只恢复其状态，不重复弹出
        val owner = errorBleActivity?.get()
        // A dialog whose owner is gone is dropped, so a fresh one is built and shown on the
        // current activity.
        if (owner == null || owner.isFinishing || owner.isDestroyed) errorBleDialog = null
        if (errorBleDialog == null) {
            // Recorded before building, so the check above can compare this activity's state on
            // the next call.
            errorBleActivity = WeakReference(activity)
            // The positive button dismisses, finishes the activity and then calls notReconnect.
            // The negative button does not dismiss, so the dialog stays up while the reconnect
            // runs.
            errorBleDialog = buildDialog(
                activity,
                tips = "蓝牙已断开",
                positiveBtnText = activity.getString(R.string.tv_bluedialog_exit),
                negativeBtnText = activity.getString(R.string.tv_bluedialog_connect),
                positiveListener = {
                    it.dismiss()
                    activity.finish()
                    notReconnect()
                },
                negativeListener = {
                    errorBleDialog?.let { dialog ->
                        dialog.binding.dialogNegative.setVisible(false)
                        // The reconnect button is hidden and the tip shows the device name before
                        // reconnect is called. This keeps the user from starting a second attempt
                        // from the same dialog.
                        dialog.binding.dialogTips.text = "正在重连设备${lastDevice.name}"
                        reconnect(lastDevice)
                    }
                },
                cancelable = false, fullScreen = fullScreen,
                positiveRes = btnRes,
                negativeRes = btnRes
            ).apply {
                // The field is cleared only if it still points at this dialog. Without the
                // identity check, an older dialog being dismissed late could null out a newer
                // dialog stored after it.
                setOnDismissListener { if (errorBleDialog === this@apply) errorBleDialog = null }
            }
            errorBleDialog?.show()
        } else {
            // A repeat call while the dialog is still stored builds nothing new. It brings back
            // the reconnect button and the disconnected tip, undoing the reconnecting state set by
            // the negative listener.
            errorBleDialog?.let {
                it.binding.dialogNegative.setVisible(true)
                it.binding.dialogTips.text = "蓝牙已断开"
            }
        }
    }

    /**
     * For a dialog built on the reconnect path, the field is reset by the dismiss listener set
     * when it was built, not here.
     */
    fun dismissErrorBleDialog() {
        errorBleDialog?.dismiss()
    }

    /********************************CountdownDialog**********************************/

    private var currentCountdownDialog: CountdownDialog? = null

    /**
     * Any earlier countdown is dismissed first, so only one is tracked at a time, and its listener
     * is removed before that dismissal.
     */
    fun countdown(activity: FragmentActivity, onDismissListener: CommonDialogFragment.OnDismissListener) {
        dismissCountdownDialog()
        currentCountdownDialog = CountdownDialog().apply {
            // Clearing the field before calling the caller lets onDismiss start a new countdown
            // without that new reference being wiped.
            setOnDismissListener {
                // The reference is dropped before the caller is notified.
                currentCountdownDialog = null
                onDismissListener.onDismiss()
            }
        }
        // The class name is used as the fragment tag.
        currentCountdownDialog?.show(activity.supportFragmentManager, CountdownDialog::class.java.name)
    }

    /**
     * The countdown is interrupted and its listener removed before dismissal, so a programmatic
     * dismiss never reaches the caller's onDismiss.
     */
    fun dismissCountdownDialog() {
        currentCountdownDialog?.interrupt()
        currentCountdownDialog?.setOnDismissListener(null)
        // If the fragment is detached or its state is saved, the method returns before calling
        // dismiss. The field stays set, with the listener already removed.
        if (currentCountdownDialog?.isDetached == true) return
        if (currentCountdownDialog?.isStateSaved == true) return
        currentCountdownDialog?.dismiss()
        currentCountdownDialog = null
    }

    /**
     * Each short overload below fills the missing arguments and calls the full buildDialog with
     * cancelable set to false. This one uses the OK text and the disabled background for the
     * negative button.
     */
    fun buildDialog(
        context: Context,
        @DrawableRes tipsImg: Int, tips: CharSequence,
        positiveListener: ((Dialog) -> Unit)?
    ): CommonDialog {
        return buildDialog(
            context, tipsImg = tipsImg, tips = tips,
            positiveBtnText = context.getString(R.string.app_ok),
            negativeRes = R.drawable.bg_btn_disable,
            positiveListener = positiveListener,
            cancelable = false
        )
    }


    /**
     * Same as above, with caller-supplied positive button text.
     */
    fun buildDialog(
        context: Context,
        @DrawableRes tipsImg: Int, tips: CharSequence,
        positiveBtnTv: CharSequence,
        positiveListener: ((Dialog) -> Unit)?
    ): CommonDialog {
        return buildDialog(
            context, tipsImg = tipsImg, tips = tips,
            positiveBtnText = positiveBtnTv,
            negativeRes = R.drawable.bg_btn_disable,
            positiveListener = positiveListener,
            cancelable = false
        )
    }

    /**
     * Text only, with no image and a single OK text.
     */
    fun buildDialog(
        context: Context,
        tips: CharSequence,
        positiveListener: ((Dialog) -> Unit)?
    ): CommonDialog {
        return buildDialog(
            context, tips = tips,
            positiveBtnText = context.getString(R.string.app_ok),
            negativeRes = R.drawable.bg_btn_disable,
            positiveListener = positiveListener,
            cancelable = false
        )
    }

    /**
     * Adds a cancel button text and its listener, and keeps the disabled negative background.
     */
    fun buildDialog(
        context: Context,
        @DrawableRes tipsImg: Int, tips: CharSequence,
        positiveListener: ((Dialog) -> Unit)?,
        negativeListener: ((Dialog) -> Unit)?
    ): CommonDialog {
        return buildDialog(
            context, tipsImg = tipsImg, tips = tips,
            positiveBtnText = context.getString(R.string.app_ok),
            negativeBtnText = context.getString(R.string.app_cancel),
            negativeRes = R.drawable.bg_btn_disable,
            positiveListener = positiveListener,
            negativeListener = negativeListener,
            cancelable = false
        )
    }

    /**
     * The caller chooses the negative button background, and a title is shown.
     */
    fun buildDialog(
        context: Context,
        title: CharSequence,
        @DrawableRes tipsImg: Int, tips: CharSequence,
        @DrawableRes negativeRes: Int,
        positiveListener: ((Dialog) -> Unit)?,
        negativeListener: ((Dialog) -> Unit)?
    ): CommonDialog {
        return buildDialog(
            context, title = title, tipsImg = tipsImg, tips = tips,
            positiveBtnText = context.getString(R.string.app_ok),
            negativeBtnText = context.getString(R.string.app_cancel),
            negativeRes = negativeRes,
            positiveListener = positiveListener,
            negativeListener = negativeListener,
            cancelable = false
        )
    }

    /**
     * Both button texts come from the caller.
     */
    fun buildDialog(
        context: Context,
        @DrawableRes tipsImg: Int, tips: CharSequence,
        positiveText: String, negativeText: String,
        positiveListener: ((Dialog) -> Unit)?,
        negativeListener: ((Dialog) -> Unit)?
    ): CommonDialog {
        return buildDialog(
            context, tipsImg = tipsImg, tips = tips,
            positiveBtnText = positiveText,
            negativeBtnText = negativeText,
            negativeRes = R.drawable.bg_btn_disable,
            positiveListener = positiveListener,
            negativeListener = negativeListener,
            cancelable = false
        )
    }

    /**
     * Like the title overload above, but without a tips image.
     */
    fun buildDialog(
        context: Context,
        title: CharSequence, tips: CharSequence,
        @DrawableRes negativeRes: Int,
        positiveListener: ((Dialog) -> Unit)?,
        negativeListener: ((Dialog) -> Unit)?
    ): CommonDialog {
        return buildDialog(
            context, title = title, tips = tips,
            positiveBtnText = context.getString(R.string.app_ok),
            negativeBtnText = context.getString(R.string.app_cancel),
            negativeRes = negativeRes,
            positiveListener = positiveListener,
            negativeListener = negativeListener,
            cancelable = false,
        )
    }

    /**
     * A caller view is passed as subContentView. No button backgrounds are given, so both stay at
     * the full form's -1 defaults.
     */
    fun buildDialog(
        context: Context,
        title: CharSequence, subContentView: View,
        positiveListener: ((Dialog) -> Unit)?,
        negativeListener: ((Dialog) -> Unit)?
    ): CommonDialog {
        return buildDialog(
            context, title = title,
            positiveBtnText = context.getString(R.string.app_ok),
            negativeBtnText = context.getString(R.string.app_cancel),
            positiveListener = positiveListener,
            negativeListener = negativeListener,
            cancelable = false,
            subContentView = subContentView
        )
    }

    /**
     * [fullScreen] 为true时全屏（默认小屏）
     */
    fun buildDialog(
        context: Context,
        title: CharSequence = "",
        @DrawableRes tipsImg: Int = -1, tips: CharSequence = "",
        singleBtn: Boolean = false,
        positiveBtnText: CharSequence = "",
        negativeBtnText: CharSequence = "",
        @DrawableRes positiveRes: Int = -1,
        @DrawableRes negativeRes: Int = -1,
        positiveListener: ((Dialog) -> Unit)? = null,
        negativeListener: ((Dialog) -> Unit)? = null,
        subContentView: View? = null,
        contentView: View? = null,
        cancelable: Boolean = true,
        mCancels: Int = -1,
        fullScreen: Boolean = false
    ): CommonDialog {
        // Arguments are copied one-to-one into the builder fields. How -1 resources, empty texts
        // and null views are treated is decided by CommonDialog.Builder.
        return CommonDialog.Builder().apply {
            mContext = context
            mSubContentView = subContentView
            mContentView = contentView
            mTitle = title
            mTipsImg = tipsImg
            mTips = tips
            mNegativeText = negativeBtnText
            mPositiveText = positiveBtnText
            // Only the full form can set singleBtn, because none of the short overloads pass it.
            mSingleBtn = singleBtn
            mPositiveRes = positiveRes
            mNegativeRes = negativeRes
            mPositiveClickListener = positiveListener
            mNegativeClickListener = negativeListener
            mCancelable = cancelable
            // The mCancels parameter is stored in the builder's mCancel field.
            mCancel = mCancels
            mFullScreen = fullScreen
        }.build()
    }
}
