/*
 * Runs a started Android service that turns events from an AM300 device into messages for one
 * shared listener. Three in-app broadcasts drive it. A successful connection builds and starts an
 * AM300 over the BLE reader and sender and asks for the version. A disconnect stops it. An upgrade
 * request hands the device a firmware stream and sends the enter-IAP command. AM300Callback
 * receives device results and posts most of them through mHandler to the static listener; the
 * upgrade dialog and low battery go out as broadcasts instead. Version, serial and upgrade flag
 * live in the companion object, and onDestroy clears them.
 */
package com.fennolor.am300.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import android.util.Log
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.am300sdk.AM300
import com.fennolor.am300.am300sdk.IAM300Callback
import com.fennolor.am300.am300sdk.SendCmd
import com.fennolor.am300.ble.BLEManager
import com.fennolor.am300.ble.ReaderBLE
import com.fennolor.am300.ble.SenderBLE
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * onBind returns null, so this service can only be started, not bound. Callers reach its results
 * through the companion listener and through broadcasts.
 */
class RecvService : Service() {
    /**
     * Stays null until the first connection broadcast. A new instance replaces it on every
     * connection.
     */
    private var am300: AM300? = null
    private val TAG = "am300"
    private val myBroadcastReceiver = MyBroadcastReceiver()
    /**
     * The Handler is built without a looper, so it uses the looper of the thread that creates the
     * service, which is the main thread. Every device callback therefore reaches the listener on
     * that thread. The callback returns true, so messages are consumed, and any message that
     * arrives while listener is null is dropped.
     */
    private var mHandler = Handler(Handler.Callback {
        if (listener != null) {
            listener!!.onDataListener(it)
        }
        true
    })
    /**
     * Firmware image that openIapFile opens as a fresh stream for each upgrade step.
     */
    private val firewareRawId = R.raw.am300b_hv02_sv0213
    /**
     * Holds the open firmware stream so the next open or onDestroy can close it.
     */
    private var iapStream: InputStream? = null

    /**
     * Called both when the upgrade is requested and again when transfer begins. It closes the
     * previous stream first, so the device always reads from the start of the resource and no
     * earlier stream stays open. When no device exists yet, nothing is opened or closed.
     */
    private fun openIapFile() {
        val device = am300 ?: return
        iapStream?.close()
        val stream = resources.openRawResource(firewareRawId)
        iapStream = stream
        device.setIapFile(stream)
    }

    companion object {
        /**
         * The IAP codes start at 100, which keeps them apart from the 2 to 14 data codes, so a
         * listener can switch on Message.what alone.
         */
        const val MSG_IAP_FINISH = 100
        const val MSG_IAP_PROGRESS = 101
        const val MSG_IAP_ENTER = 102
        const val MSG_SN = 2
        const val MSG_BATTERY = 3
        const val MSG_EMG_WAVE = 4
        const val MSG_ELECTRODE = 5
        const val MSG_SET_PARAM_OF_STIMULATION_REPLY = 6
        const val MSG_SET_STIMULATION_INTENSITY_REPLY = 8
        //open startStimulate and stopStimulate
        const val MSG_STIMULATE_REPLY = 10
        //stimulate status
        const val MSG_STATUS_OF_STIMULATE = 11
        //reply of set triger stimulate
        const val MSG_SET_TRIGER = 12
        const val MSG_ONCE_TRIGER = 13
        //low battery
        const val MSG_LOW_BATTERY = "MSG_LOW_BATTERY"
        const val MSG_WORK_STATUS = 14

        //自动升级的intent
        const val ACTION_SHOW_UPGRADE_DIALOG = "com.example.show_upgrade_dialog"
        const val ACTION_BEGIN_FIRMWARE_UPGRADE = "com.example.begin_firmware_upgrade"
        const val ACTION_AUTO_FIRMWARE_UPGRADE = "com.example.auto_firmware_upgrade"

        /**
         * Static, so these values outlive any one service instance. onVersion and onDeviceSN fill
         * them, and onDestroy resets them to null.
         */
        var softVersion: String? = null
        var hardVersion: String? = null
        var deviceSN: String? = null

        /**
         * When true at disconnect, the receiver schedules the automatic upgrade broadcast.
         */
        var isIapUpgrade = false

        //seconds to mm:ss
        fun timeFormat(elapsed: Int): String {
            val sec = elapsed.rem(60)
            val min = elapsed.div(60)
            return String.format("%02d:%02d", min.rem(60), sec)
        }

        //system user currentTimeMillis current time
        fun getCurrentTime(): String {
            val currentTime = System.currentTimeMillis()
            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return sf.format(Date(currentTime))
        }

        /**
         * All five arrays have nine entries, so any index from 0 to 8 is valid in every one of
         * them. Pulse width is a single value shared by all.
         */
        val param_hz = arrayOf(10, 35, 50, 50, 35, 50, 40, 50, 10)
        val param_pulseWidth = 250
        val param_raiseTime = arrayOf(10, 5, 10, 5, 10, 5, 10, 5, 1)
        val param_stimulateTime = arrayOf(5, 5, 6, 6, 6, 6, 6, 8, 5)
        val param_fallTime = arrayOf(10, 5, 10, 5, 10, 5, 10, 5, 1)
        val param_restTime = arrayOf(10, 10, 10, 8, 10, 10, 8, 10, 10)

        /**
         * Static, so whichever component sets it receives the messages of the running service.
         * Only one listener can be active at a time.
         */
        var listener: IServDataListener? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Below Android O no channel or foreground start happens. The builder's channel id must
        // match the id of the channel created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("com.example.channel_id_am300", "AM300", NotificationManager.IMPORTANCE_DEFAULT)
            manager.createNotificationChannel(channel)

            //create foreground service
            val notification = NotificationCompat.Builder(this, "com.example.channel_id_am300").build()
            startForeground(1, notification)
        }
        //设备连接成功广播，设备断开连接广播，开始固件升级广播
        val filter = IntentFilter("com.example.bluetooth.le.notification.success")
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED")
        filter.addAction(ACTION_BEGIN_FIRMWARE_UPGRADE)
        // From Tiramisu on, the platform requires an export flag for this registration. On older
        // versions ContextCompat applies the same not-exported choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(this, myBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Companion state survives the service, so it is reset here. Otherwise a new service would
        // see stale versions or a pending upgrade flag.
        isIapUpgrade = false
        softVersion = null
        hardVersion = null
        deviceSN = null
        unregisterReceiver(myBroadcastReceiver)
        am300?.Stop()
        // Removes queued messages and the 8-second auto-upgrade runnable, so nothing fires after
        // the service is gone.
        mHandler.removeCallbacksAndMessages(null)
        iapStream?.close()
        Log.e(TAG, "-- service onDestroy ---")
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    interface IServDataListener {
        fun onDataListener(msg: Message)
    }

    inner class MyBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.example.bluetooth.le.notification.success" -> {
                    // Each connection creates a fresh AM300 over the shared BLE helper. The
                    // version query sent after Start is answered through onVersion.
                    am300 = AM300(ReaderBLE(BLEManager.mBleHelper), SenderBLE(BLEManager.mBleHelper), AM300Callback())
                    am300?.Start()
                    SendCmd.queryVersion()
                }
                "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED" -> {
                    am300?.Stop()
                    // Shows the toast and, 8000 ms later, broadcasts the automatic upgrade action,
                    // but only while an upgrade is marked in progress.
                    if (isIapUpgrade) {
                        Toast.makeText(this@RecvService, "设备已关机，请重新开机", Toast.LENGTH_LONG).show()
                        //8秒后启动固件升级
                        mHandler.postDelayed(Runnable {
                            val upgrade = Intent(ACTION_AUTO_FIRMWARE_UPGRADE)
                            this@RecvService.sendBroadcast(upgrade)
                        }, 8000)
                    }
                }
                ACTION_BEGIN_FIRMWARE_UPGRADE -> {
                    //准备好bin文件，开始升级
                    // The file is set before entering IAP. If nothing has connected yet, am300 is
                    // null, so no file is set, yet the command is still sent.
                    openIapFile()
                    SendCmd.enterIapByHardVer(2.toByte())
                }
            }
        }
    }

    inner class AM300Callback : IAM300Callback {
        override fun onDeviceSN(sn: String?) {
            deviceSN = sn
            mHandler.obtainMessage(MSG_SN, sn).sendToTarget()
        }

        /**
         * Only logs. Unlike onVersion, it stores nothing.
         */
        override fun onIapVersion(softVer: String?, hardVer: String?) {
            Log.d(TAG, "onIapVersion softVer:" + softVer + ", hardVer:" + hardVer)
        }

        override fun onIapEnter(result: Int) {
            mHandler.obtainMessage(MSG_IAP_ENTER, result, 0).sendToTarget()
        }

        /**
         * The stream is reopened here so the transfer reads the firmware from its first byte, even
         * if an earlier open already advanced a stream.
         */
        override fun onIapBeginTransfer() {
            openIapFile()

            //通知UI显示升级对话框
            val intent = Intent(ACTION_SHOW_UPGRADE_DIALOG)
            this@RecvService.sendBroadcast(intent)
        }

        override fun onIapFinish(status: Int) {
            Log.d(TAG, "onIapFinish : " + status)
            // Clearing the flag before posting stops a later disconnect from scheduling another
            // automatic upgrade.
            isIapUpgrade = false
            mHandler.obtainMessage(MSG_IAP_FINISH, status, 0).sendToTarget()
        }

        override fun onIapProgress(progress: Int) {
            Log.i(TAG, "onIapProgress ---> " + progress)
            mHandler.obtainMessage(MSG_IAP_PROGRESS, progress, 0).sendToTarget()
        }

        /**
         * Stores the versions without sending a message, so other code reads softVersion and
         * hardVersion directly.
         */
        override fun onVersion(softVer: String?, hardVer: String?) {
            Log.d(TAG, "softVer:" + softVer + " ,hardVer:" + hardVer)
            softVersion = softVer
            hardVersion = hardVer
        }

        override fun onBattery(level: Int, mv: Int) {
            // Layout of the message: arg1 is the level and arg2 is the millivolts. Each callback
            // chooses its own arg1, arg2 or obj fields, and the listener must read them to match.
            mHandler.obtainMessage(MSG_BATTERY, level, mv).sendToTarget()
        }

        override fun onEnableEMGWave(type: Int, result: Int) {
            Log.d(TAG, "onEnableEMGWave type:" + type + " ,result:" + result)
        }

        override fun onEMGWave(data: Int) {
            mHandler.obtainMessage(MSG_EMG_WAVE, data, 0).sendToTarget()
        }

        override fun onElectrode(probeLead: Int, electrodeLead: Int) {
            // Here arg1 carries the probe lead and arg2 carries the electrode lead.
            mHandler.obtainMessage(MSG_ELECTRODE, probeLead, electrodeLead).sendToTarget()
        }

        override fun onSetParamOfMuscleStimulationReply(isSuccess: Int) {
            mHandler.obtainMessage(MSG_SET_PARAM_OF_STIMULATION_REPLY, isSuccess, 0).sendToTarget()
        }

        override fun onParamOfMuscleStimulation(stimulateFrequency: Int, pulseWidth: Int, raseTime: Float, stimulateTime: Int, fallTime: Float, restTime: Int) {
            //Display the read stimulation parameters
            Log.d(TAG, "stimulateFrequency=" + stimulateFrequency + " ,pulseWidth=" + pulseWidth + ", raseTime=" + raseTime + " ,stimulateTime=" + stimulateTime
                    + " ,fallTime=" + fallTime + " ,restTime=" + restTime)
        }

        override fun onSetStimulationIntensityReply(status: Int) {
            mHandler.obtainMessage(MSG_SET_STIMULATION_INTENSITY_REPLY, status, 0).sendToTarget()
        }

        override fun onStimulationIntensity(level: Int) {
            Log.e(TAG, "onStimulationIntensity level:" + level)
        }

        override fun onStimulateReply(type: Int, result: Int) {
            // arg1 is the type and arg2 is the result. onSetTrigerStimulateReply below uses the
            // same layout.
            mHandler.obtainMessage(MSG_STIMULATE_REPLY, type, result).sendToTarget()
        }

        override fun onStatusOfStimulate(status: Int) {
            mHandler.obtainMessage(MSG_STATUS_OF_STIMULATE, status, 0).sendToTarget()
        }

        override fun onSetTrigerStimulateReply(type: Int, status: Int) {
            mHandler.obtainMessage(MSG_SET_TRIGER, type, status).sendToTarget()
        }

        override fun onOnceTrigerStimulate(status: Int) {
            mHandler.obtainMessage(MSG_ONCE_TRIGER, status, 0).sendToTarget()
        }

        /**
         * Sent as a broadcast, so it reaches receivers even when no listener is set.
         */
        override fun onLowBattery() {
            val intent = Intent(MSG_LOW_BATTERY)
            this@RecvService.sendBroadcast(intent)
        }

        override fun onWorkStatus(status: Int) {
            mHandler.obtainMessage(MSG_WORK_STATUS, status, 0).sendToTarget()
        }
    }
}
