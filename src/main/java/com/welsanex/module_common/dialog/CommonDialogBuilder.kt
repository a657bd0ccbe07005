/*
 * Builds and shows CommonDialog2 fragments from a CommonDialogConfig, and runs the Bluetooth
 * disconnect dialog flow on top of that. The many createConfig-style overloads only pick defaults
 * and pass them to the full createConfig. That method stores the config in a lateinit field, so
 * buildDialog or show must come after some createConfig call. show attaches the dialog to the
 * activity's fragment manager under a tag. showBleDisconnectedDialog and setObservable look that
 * tag up again, and setObservable reacts to CommonDialogConfig events from RxBus by dismissing,
 * finishing the activity, disconnecting or reconnecting.
 */
package com.welsanex.module_common.dialog

import android.bluetooth.BluetoothDevice
import androidx.fragment.app.FragmentActivity
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.R
import com.welsanex.module_common.ext.setVisible
import com.lib.common.rx.RxBus

class CommonDialogBuilder {

    /**
     * Only the full createConfig sets this, so calling buildDialog or show first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonDialogConfig: CommonDialogConfig

    /**
     * Once built, show reuses this instance. A config set by a later createConfig reaches the
     * screen only if buildDialog is called again.
     */
    private var dialog: CommonDialog2? = null


    companion object {
        /**
         * These strings serve both as fragment tags in show and as the keys that setObservable
         * dispatches on.
         */
        const val bluetoothDisconnect = "bluetoothDisconnect"
        const val bluetoothNoConnect = "bluetoothNoConnect"
    }

    /**
     * finishActivity only matters for the bluetoothNoConnect dialog; the disconnect dialog's
     * positive button always finishes the activity.
     */
    fun setObservable(activity: FragmentActivity, finishActivity: Boolean = true) {
        RxBus.INSTANCE.toObservable(activity, CommonDialogConfig::class.java).subscribe {
            // The event's mTag names the fragment to act on; if no CommonDialog2 has that tag, the
            // event is ignored.
            val fragment = activity.supportFragmentManager.findFragmentByTag(it.mTag)
            if (fragment != null && fragment is CommonDialog2) {
                val dialog = fragment
                when (dialog.tag) {
                    bluetoothDisconnect -> {
                        // The positive button is the exit button here. Any other button type is
                        // treated as a reconnect request: it hides the negative button and shows a
                        // reconnecting message with the device name. If BleWrapper has no
                        // lastDevice, only the button is hidden and no connect is tried.
                        if (it.isBtnType == BtnType.PositiveType) {
                            dialog.dismiss()
                            activity.finish()
                            BleWrapper.disconnect()
                        } else {
                            setVisible(dialog.binding.dialogNegative, false)
                            BleWrapper.lastDevice?.let { d ->
                                dialog.binding.dialogTips.text = "正在重连设备" + d.name
                                BleWrapper.connect(d)
                            }
                        }
                    }
                    // The no-connect dialog has a single OK button, so every event for it
                    // dismisses it.
                    bluetoothNoConnect -> {
                        dialog.dismiss()
                        if (finishActivity) {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows at most one Bluetooth dialog at a time, and the choice of dialog depends on whether a
     * device to reconnect to exists.
     */
    fun showBleDisconnectedDialog(
        activity: FragmentActivity, lastDevice: BluetoothDevice?,
        fullScreen: Boolean = false, btnRes: Int = R.drawable.bg_btn_confirm
    ) {
        // If the disconnect dialog is already up, for example mid-reconnect with its negative
        // button hidden, it is reset to show the connect button and the disconnect text instead of
        // stacking a second dialog.
        val fragment = activity.supportFragmentManager.findFragmentByTag(bluetoothDisconnect)
        if (fragment != null) {
            if (fragment is CommonDialog2) {
                val dialog = fragment
                setVisible(dialog.binding.dialogNegative, true)
                dialog.binding.dialogTips.text =
                    activity.getString(R.string.RecureCommon_ble_diaconnect)
            }
            return
        }
        // An existing no-connect dialog blocks any new Bluetooth dialog.
        if (activity.supportFragmentManager.findFragmentByTag(bluetoothNoConnect) != null
        ) return
        // With no device, only an OK button is offered under the bluetoothNoConnect tag. Otherwise
        // the exit/connect pair is shown under bluetoothDisconnect, and both buttons use btnRes.
        if (lastDevice == null) {
            createConfig(
                tips = R.string.RecureCommon_ble_diaconnect,
                positiveBtnTextID = R.string.app_ok,
                positiveRes = btnRes,
                negativeRes = R.drawable.bg_btn_disable,
                cancelable = false,
                fullScreen = fullScreen
            ).show(activity, bluetoothNoConnect)
        } else {
            createConfig(
                tips = R.string.RecureCommon_ble_diaconnect,
                positiveBtnTextID = R.string.tv_bluedialog_exit,
                negativeBtnTextID = R.string.tv_bluedialog_connect,
                positiveRes = btnRes,
                negativeRes = btnRes,
                cancelable = false,
                fullScreen = fullScreen
            ).show(activity, bluetoothDisconnect)
        }
    }


    /**
     * Does nothing when no CommonDialog2 has the given tag.
     */
    fun dismissErrorBleDialog(activity: FragmentActivity, tag: String) {
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null && fragment is CommonDialog2) {
            val dialog = fragment
            dialog.dismiss()
        }
    }

    /**
     * The positive button gets literal text rather than a string resource, and no negative text is
     * set.
     */
    fun createConfig(
        tipsImg: Int,
        tips: Int,
        positiveBtnTv: CharSequence
    ): CommonDialogBuilder {
        return createConfig(
            tipsImg = tipsImg,
            tips = tips,
            positiveBtnText = positiveBtnTv,
            negativeRes = R.drawable.bg_btn_disable,
            cancelable = false
        )
    }

    /**
     * This and the overloads below give a non-cancelable dialog with preset button texts and
     * backgrounds.
     */
    fun createConfig(
        tips: Int
    ): CommonDialogBuilder {
        return createConfig(
            tips = tips,
            positiveBtnTextID = R.string.app_ok,
            negativeBtnTextID = R.string.app_cancel,
            negativeRes = R.drawable.bg_btn_disable,
            cancelable = false
        )
    }

    /**
     * positiveDismiss is passed as true; the other overloads leave it false.
     */
    fun createAllowDismiss(tipsImg: Int, tips: Int): CommonDialogBuilder {
        return createConfig(
            tipsImg = tipsImg,
            tips = tips,
            positiveBtnTextID = R.string.app_ok,
            positiveDismiss = true,
            negativeRes = R.drawable.bg_btn_disable,
            cancelable = false
        )
    }

    fun createAllowDismiss(tips: Int): CommonDialogBuilder {
        return createConfig(
            tips = tips,
            positiveBtnTextID = R.string.app_ok,
            positiveDismiss = true,
            negativeRes = R.drawable.bg_btn_disable,
            cancelable = false
        )
    }

    fun createGravityTips(tips: Int, tipsGravity: Int): CommonDialogBuilder {
        return createConfig(
            tips = tips,
            tipsGravity = tipsGravity,
            positiveBtnTextID = R.string.app_ok,
            negativeRes = R.drawable.bg_btn_disable,
            cancelable = false
        )
    }

    /**
     * Unlike most overloads, negativeRes is left at its default of -1 here.
     */
    fun createConfirmDialog(tipsImg: Int, tips: Int, positiveBtnTextID: Int): CommonDialogBuilder {
        return createConfig(
            tipsImg = tipsImg,
            tips = tips,
            positiveBtnTextID = positiveBtnTextID,
            cancelable = false
        )
    }

    fun createConfirmDialog(tipsImg: Int, tips: Int): CommonDialogBuilder {
        return createConfig(
            tipsImg = tipsImg,
            tips = tips,
            positiveBtnTextID = R.string.app_ok,
            cancelable = false
        )


    }

    fun createConfig(
        tipsImg: Int,
        tips: Int
    ): CommonDialogBuilder {
        return createConfig(
            tipsImg = tipsImg,
            tips = tips,
            positiveBtnTextID = R.string.app_ok,
            negativeBtnTextID = R.string.app_cancel,
            negativeRes = R.drawable.bg_btn_disable,
            cancelable = false
        )
    }

    /**
     * The caller chooses the negative button's background; both button texts come from string
     * resources.
     */
    fun createConfig(
        title: CharSequence,
        tipsImg: Int,
        tips: Int,
        negativeRes: Int
    ): CommonDialogBuilder {
        return createConfig(
            title = title,
            tipsImg = tipsImg,
            tips = tips,
            positiveBtnTextID = R.string.app_ok,
            negativeBtnTextID = R.string.app_cancel,
            negativeRes = negativeRes,
            cancelable = false
        )
    }

    fun createConfig(
        tipsImg: Int,
        tips: Int,
        positiveText: String,
        negativeText: String
    ): CommonDialogBuilder {
        return createConfig(
            tipsImg = tipsImg,
            tips = tips,
            positiveBtnText = positiveText,
            negativeBtnText = negativeText,
            negativeRes = R.drawable.bg_btn_disable,
            cancelable = false
        )
    }

    fun createConfig(
        title: CharSequence,
        tips: Int,
        negativeRes: Int
    ): CommonDialogBuilder {
        return createConfig(
            title = title,
            tips = tips,
            positiveBtnTextID = R.string.app_ok,
            negativeBtnTextID = R.string.app_cancel,
            negativeRes = negativeRes,
            cancelable = false
        )
    }

    /**
     * The parameter defaults of -1 and empty text fill every field the caller omits. The tag
     * defaults to the tips resource id as a decimal string, so two dialogs with the same tips
     * share a tag unless show(activity, tag) overrides it.
     */
    fun createConfig(
        title: CharSequence = "",
        tipsImg: Int = -1,
        tips: Int = -1,
        tipsGravity: Int = -1,
        singleBtn: Boolean = false,
        positiveBtnText: CharSequence = "",
        positiveBtnTextID: Int = -1,
        positiveDismiss: Boolean = false,
        negativeBtnText: CharSequence = "",
        negativeBtnTextID: Int = -1,
        positiveRes: Int = -1,
        negativeRes: Int = -1,
        cancelable: Boolean = true,
        mCancels: Int = -1,
        fullScreen: Boolean = false
    ): CommonDialogBuilder {
        // Replaces any earlier config but leaves a dialog that is already built untouched.
        commonDialogConfig = CommonDialogConfig(
            mTag = tips.toString(), mTitle = title, mTips = tips, mTipsImg = tipsImg,
            mTipsGravity = tipsGravity,
            mPositiveText = positiveBtnText, mPositiveBtnTextID = positiveBtnTextID,
            mSingleBtn = singleBtn,
            mNegativeText = negativeBtnText, mNegativeBtnTextID = negativeBtnTextID,
            mPositiveRes = positiveRes, mNegativeRes = negativeRes, mCancelable = cancelable,
            mCancel = mCancels, mAllowPositiveDismiss = positiveDismiss, mFullScreen = fullScreen
        )
        // Returns the builder so the call can be chained into show.
        return this
    }


    /**
     * Always makes a fresh instance and overwrites the cached one.
     */
    fun buildDialog(): CommonDialog2 {
        dialog = CommonDialog2.newInstance(commonDialogConfig)
        return dialog!!
    }

    /**
     * Uses the tag derived from tips, or the tag from an earlier show(activity, tag) call, since
     * that call stores its tag in the config.
     */
    fun show(activity: FragmentActivity) {
        if (dialog == null) {
            buildDialog().show(activity, commonDialogConfig.mTag)
        } else {
            dialog?.show(activity, commonDialogConfig.mTag)
        }
    }

    fun show(activity: FragmentActivity, tag: String) {
        // Writing the tag into the config keeps later show(activity) calls under the same tag.
        commonDialogConfig.mTag = tag
        if (dialog == null) {
            buildDialog().show(activity, tag)
        } else {
            dialog?.show(activity, tag)
        }
    }


}
