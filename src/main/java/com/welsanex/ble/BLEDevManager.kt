/*
 * Runs Bluetooth LE scanning and connection for the app. Building an instance registers an
 * adapter-state receiver and creates the scan callback. scanLeDevice clears BluetoothController
 * and then does one of two things: it asks for Bluetooth to be powered on, and the receiver starts
 * the scan again at STATE_ON, or it starts a low-latency scan. Each named result goes through
 * BluetoothController.addDevice and, if that returns a value, is posted to mAddDevice.
 * myBLEConnect stops scanning, records mTargetDevice and binds BluetoothLeService;
 * onServiceConnected initializes it, creates the companion mBleHelper and connects. Companion
 * fields are shared by every instance.
 */
package com.welsanex.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.IBinder

import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData

import com.lib.common.BaseApplication
import com.lib.common.util.ToastUtil
import com.lib.common.util.log.KLog

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class BLEDevManager {
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; stays null until the bind
     * completes.
     */
    var mBluetoothLeService: BluetoothLeService? = null
    /**
     * Null on devices without Bluetooth, which scanLeDevice reports with a toast.
     */
    private var mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private var preScanTime : Long = 0
    /**
     * A no-argument Handler uses the constructing thread's Looper, so an instance must be built on
     * a thread that has one.
     */
    private var mHandler: Handler = Handler()
    /**
     * postValue hands each added device to observers on the main thread whatever thread the scan
     * callback runs on.
     */
    val mAddDevice = MutableLiveData<Bluetooth?>()
    /**
     * Assigned in init, before any scan or stopScanner can use it.
     */
    private lateinit var mScanCallback: ScanCallback

    private var mServiceConnection: ServiceConnection? = null
    /**
     * Read when the service connects, so it must be set before bindService is called.
     */
    var mTargetDevice: BluetoothDevice? = null

    private var mBleOpenCloseReceiver: BleOpenCloseReceiver? = null

    companion object {
        var mBleConnected = false
        /**
         * Lets Java callers reach it statically; it is non-null only between a successful
         * initialize() and a disconnect or closeService.
         */
        @JvmStatic
        var mBleHelper: BLEHelper? = null
    }

    /**
     * Every instance listens for adapter state from construction until unregister is called.
     */
    init {
        register()
        initScanCallback()
    }

    private fun initScanCallback() {
        mScanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)


                addDev(result.device, result.rssi)
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                KLog.d("lws", "---ScanCallback onScanFailed:$errorCode")
            }

            // Batched results are only logged, and their devices never reach addDev.
            override fun onBatchScanResults(results: List<ScanResult>) {
                super.onBatchScanResults(results)
                KLog.d("lws", "---ScanCallback onBatchScanResults:${results.size}")
            }
        }
    }

    fun register() {
        mBleOpenCloseReceiver = BleOpenCloseReceiver()
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        BaseApplication.getInstance().registerReceiver(mBleOpenCloseReceiver, filter)
    }
    /**
     * The field is nulled after unregistering, so a second call does nothing.
     */
    fun unregister() {
        mBleOpenCloseReceiver?.let {
            BaseApplication.getInstance().unregisterReceiver(it)
            mBleOpenCloseReceiver = null
        }
    }


    /**
     * The device list is cleared even when the method then returns early; without BLUETOOTH_SCAN
     * on Android 12+ it returns silently and asks for nothing.
     */
    fun scanLeDevice() {
        BluetoothController.clear()

        if (mBluetoothAdapter == null) {
            ToastUtil.showMsg("手机不支持蓝牙!")
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                BaseApplication.getInstance(),
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        mBluetoothAdapter?.let {
            if (!it.isEnabled) {
                // enable() only requests power-on; scanning starts later, when the receiver sees
                // STATE_ON. From Android 13 it is refused, and the user is asked to turn it on.
                if (!it.enable()) BaseApplication.getInstance().startActivity(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                KLog.d("lws", "---开始扫描蓝牙000 scanLeDevice:")

                // While classic discovery is running, no LE scan is started.
                if (it.isDiscovering) {
                    KLog.d("lws", "isDiscovering")
                } else {
                    // Stops any earlier scan that used the same callback, since starting again
                    // with a callback that is already scanning fails.
                    stopScanner()
                    KLog.d("lws", "---开始扫描蓝牙111 scanLeDevice:")
                    // Null filters mean every advertiser is reported.
                    getScanner().startScan(null, getScanSettings(), mScanCallback)
                }
            }
        }
    }

    /**
     * Devices that report a null or empty name are dropped before BluetoothController sees them.
     */
    private fun addDev(blueDevice: BluetoothDevice, rssi: Int = 0) {
        var name: String? = blueDevice.name

        if (name.isNullOrEmpty()) {
            return
        }

        val bluetooth = BluetoothController.addDevice(name, blueDevice, rssi)
        // A null return means nothing is posted to observers.
        if (bluetooth != null) {
            KLog.d("lws", "---添加蓝牙 addDevice:${name}")
            mAddDevice.postValue(bluetooth)
        }


    }



    private fun getScanner(): BluetoothLeScannerCompat {
        return BluetoothLeScannerCompat.getScanner()
    }

    /**
     * Non-legacy mode also reports extended advertisements, and ALL_MATCHES delivers every
     * advertisement rather than only the first or lost ones.
     */
    private fun getScanSettings(): ScanSettings {
        return ScanSettings.Builder()
            .setLegacy(false)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setMatchMode(ScanSettings.MATCH_MODE_STICKY)
            .setUseHardwareBatchingIfSupported(true).build()
    }

    fun release() {
        stopScanner()
    }

    /**
     * Clears every pending Handler callback, stops the LE scan and cancels classic discovery;
     * cancelDiscovery needs BLUETOOTH_SCAN on Android 12+, so it is skipped without it.
     */
    fun stopScanner() {
        mHandler.removeCallbacksAndMessages(null)

        KLog.d("lws", "---蓝牙停止扫描 stopScanner")
        getScanner().stopScan(mScanCallback)

        mBluetoothAdapter?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                    BaseApplication.getInstance(),
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            if (it.isDiscovering) {
                it.cancelDiscovery()
            }
        }
        preScanTime = 0
    }

    /**
     * The first call creates the connection and binds, and the device is connected in
     * onServiceConnected. A later call with the service and helper both present connects at once.
     * If the helper is still null, it binds again with the existing connection.
     */
    fun myBLEConnect(device: BluetoothDevice) {
        mTargetDevice = device
        stopScanner()
        KLog.d(
            "lws",
            "---蓝牙开始连接:" + device.name + " " + device.address
        )

        val gattServiceIntent = Intent(BaseApplication.getInstance(), BluetoothLeService::class.java)
        if (mServiceConnection == null) {
            mServiceConnection = getServiceConnection()
        } else if (mBleHelper != null && mBluetoothLeService != null) {
            // Already bound: onServiceConnected is not delivered again, so connect directly.
            mBluetoothLeService?.connect(device.address)
            return
        }
        mServiceConnection?.let {
            BaseApplication.getInstance().bindService(gattServiceIntent, it, Context.BIND_AUTO_CREATE)
        }
    }

    private fun getServiceConnection() : ServiceConnection {
        return object : ServiceConnection {
            override fun onServiceConnected(
                componentName: ComponentName,
                service: IBinder
            ) {
                // The cast holds only for a LocalBinder from a service in the same process.
                mBluetoothLeService = (service as BluetoothLeService.LocalBinder).service


                mBluetoothLeService?.let {
                    // If initialization fails, no helper is created and no connection is
                    // attempted.
                    if (it.initialize()) {
                        mBleHelper = BLEHelper(mBluetoothLeService)
                        // Uses the latest device passed to myBLEConnect, read at connect time.
                        mBluetoothLeService?.connect(mTargetDevice?.address)
                    }
                }
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                mBluetoothLeService = null
                mBleHelper = null
            }
        }
    }

    /**
     * mServiceConnection is kept, so a later myBLEConnect binds again with it.
     */
    fun closeService() {
        mServiceConnection?.let {
            BaseApplication.getInstance().unbindService(it)
        }
        mBluetoothLeService?.close()

        mBleHelper = null
    }

    /**
     * Drops the GATT link but leaves the service bound.
     */
    fun disconnect(){
        mBluetoothLeService?.disconnect()
    }



    /**
     * Declared inner so that it can call scanLeDevice on its own manager.
     */
    inner class BleOpenCloseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra falls back to 0, which matches none of the listed states, so it
                // is ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_OFF -> {
                        KLog.d("lws", "---蓝牙已关闭")
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        KLog.d("lws", "---蓝牙打开中")
                    }
                    BluetoothAdapter.STATE_ON -> {
                        KLog.d("lws", "---蓝牙已打开")
                        // This finishes the power-on path begun in scanLeDevice; it also runs when
                        // Bluetooth is turned on from outside the app.
                        scanLeDevice()
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        KLog.d("lws", "---蓝牙关闭中")
                    }
                }
            }
        }
    }
}
