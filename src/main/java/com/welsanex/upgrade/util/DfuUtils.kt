/*
 * Runs a firmware update through the DFU library from one shared object. startUpdate configures an
 * initiator for the device address and zip, starts DfuService and keeps the returned controller.
 * pauseDevice and abortDevice use that controller only while ActivityManager lists DfuService as
 * running. dispose must get the same listener instance that setDfuProgressListener registered, so
 * it can unregister it before it aborts any running update and clears both stored fields.
 */
package com.welsanex.upgrade.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.welsanex.upgrade.service.DfuService
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

object DfuUtils {
    private const val TAG = "DfuUtils"

    /**
     * Holds the controller of the latest started update only; a second startUpdate overwrites it,
     * so pause and abort reach just the newest run.
     */
    private var serviceController: DfuServiceController? = null

    private var starter: DfuServiceInitiator? = null

    fun setDfuProgressListener(context: Context, dfuProgressListener: DfuProgressListener) {
        DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener)
    }

    fun startUpdate(context: Context, deviceMac: String, deviceName: String, deviceZipFilePath: String) {
        // Android 8.0 and above need a notification channel before the DFU service can post its
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(context)
        }
        starter = DfuServiceInitiator(deviceMac).setDeviceName(deviceName).setKeepBond(false).setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(false).setPacketsReceiptNotificationsValue(12)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        starter?.setZip(deviceZipFilePath)
        serviceController = starter?.start(context, DfuService::class.java)
    }

    fun pauseDevice(context: Context) {
        if (isDfuServiceRunning(context)) {
            serviceController?.let {
                it.pause()
            }
        }
    }

    fun abortDevice(context: Context) {
        if (isDfuServiceRunning(context)) {
            serviceController?.let {
                it.abort()
            }
        }
    }

    /**
     * 是否dfu正在运行
     */
    private fun isDfuServiceRunning(context: Context): Boolean {
        val manager = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        // Matches by class name across all running services, so it returns true for any running
        // DfuService, not only one this object started.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (DfuService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * 注销
     *
     */
    fun dispose(context: Context, dfuProgressListener: DfuProgressListener) {
        DfuServiceListenerHelper.unregisterProgressListener(context, dfuProgressListener)
        if (isDfuServiceRunning(context) && serviceController != null) {
            serviceController?.let {
                it.abort()
            }
            context.stopService(Intent(context, DfuService::class.java))
        }
        starter?.let {
            starter = null
        }
        serviceController?.let {
            serviceController = null
        }
    }
}
