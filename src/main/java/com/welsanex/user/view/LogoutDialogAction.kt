/*
 * Logout confirmation callback that clears the fragment's stored credentials, opens LoginActivity
 * on a fresh task, drops the BLE connection and then finishes the current activity.
 */
package com.welsanex.user.view

import android.app.Dialog
import android.content.Intent
import com.welsanex.ble.BleWrapper

@Suppress("ObjectPropertyName")
internal class LogoutDialogAction(private val fragment: MineFragment) : (Dialog) -> Unit {

    override fun invoke(it: Dialog) {
        it.dismiss()
        fragment.remberpwd = false
        fragment.passwordStr = ""
        fragment.token = ""
        fragment.userId = ""
        fragment.username = ""
        fragment.probeAvailable = false
        val intent = Intent().apply {
            setClass(fragment.requireActivity(), LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes the existing activities, so Back cannot
            // return to the logged-in screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        fragment.startActivity(intent)

        //断开连接
        BleWrapper.disconnect()

        fragment.activity?.finish()
    }
}
