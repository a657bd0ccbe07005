/*
 * Ties the DFU library's background service to this app: its notification opens
 * DfuNotificationActivity, and library debug mode is off.
 */
package com.welsanex.upgrade.service

import android.app.Activity
import com.welsanex.upgrade.view.DfuNotificationActivity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Service for DFU
 */
class DfuService : DfuBaseService() {


    override fun getNotificationTarget(): Class<out Activity> {
        return DfuNotificationActivity::class.java
    }

    override fun isDebug(): Boolean {
        return false
    }
}
