/*
 * Holds one app-wide Bluetooth LE connection and publishes its status through LiveData. Scanning
 * goes to a lazily created BLEDevManager. connect() builds an Am300bBleManager, registers this
 * object as its connection observer and notify listener, and queues a connection, after which the
 * observer callbacks drive state and clear data. disconnect() saves the device in lastDevice and
 * discards the manager, so the next connect() starts with a fresh one. Notifications land in data,
 * and sendCmd forwards commands only while state is STATE_CONNECTED.
 */
package com.welsanex.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.lib.common.BaseApplication
import com.lib.common.util.ToastUtil
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver

object BleWrapper : ConnectionObserver, Am300bBleManager.onNotifyListener {

    private val TAG = BleWrapper::class.java.simpleName
    private var manager: Am300bBleManager? = null

    const val STATE_DISCONNECTED = 0 //断开
    const val STATE_CONNECTING = 1 //连接中
    const val STATE_CONNECTED = 2 //已连接
    const val STATE_SCANNING = 100
    const val STATE_SCAN_STOP = 101
    /**
     * state holds one of the connection codes 0 to 2, while scanState uses the separate codes 100
     * and 101, so the two values never overlap.
     */
    val state = MutableLiveData(STATE_DISCONNECTED)
    val scanState = MutableLiveData(STATE_SCAN_STOP)
    /**
     * Latest notification payload; each of the six connection callbacks resets it to null, so
     * observers never see data from an earlier link.
     */
    val data = MutableLiveData<Data?>(null)

    private val bleManager: BLEDevManager by lazy { BLEDevManager() }
    val addDevice: MutableLiveData<Bluetooth?> get() = bleManager.mAddDevice

    fun scanLeDevice() {
        // A pending connection is dropped before scanning, and calling disconnect() with no
        // argument marks it as user-initiated.
        if (state.value == STATE_CONNECTING) {
            disconnect()
        }
        bleManager.scanLeDevice()

        if (scanState.value != STATE_SCANNING) {
            scanState.value = STATE_SCANNING
        }
    }
    fun stopScan() {
        bleManager.stopScanner()
        if (scanState.value != STATE_SCAN_STOP) {
            scanState.value = STATE_SCAN_STOP
        }
    }

    var mydevice: BluetoothDevice? = null
    private fun initManager() {
        // A manager is built only when none exists, so repeated connect() calls reuse it until
        // resetManager() clears the reference.
        if (manager == null) {
            manager = Am300bBleManager(BaseApplication.getInstance())
            manager?.setConnectionObserver(this)
            manager?.setNotifyListener(this)
        }
    }

    private fun resetManager() {
        // The manager is closed first, then both listeners are detached and the reference is
        // dropped, so the next initManager() creates a new manager.
        manager?.close()
        manager?.setConnectionObserver(null)
        manager?.setNotifyListener(null)
        manager = null
    }

    fun connect(device: BluetoothDevice) {
        isAutoDisconnect = true
        initManager()
        mydevice = device
        // The queued request turns auto-connect on, sets a timeout of 10 * 1000 = 10000 ms and
        // allows 3 retries 100 ms apart. The result arrives through the ConnectionObserver
        // callbacks below.
        manager?.connect(device)?.useAutoConnect(true)?.timeout(10 * 1000)?.retry(3, 100)?.enqueue()
    }

    var isAutoDisconnect = true
    var autoReconnect = false
    private const val RECONNECT_COUNT = 3
    var reconnectCount = 0
    var lastDevice: BluetoothDevice? = null
    private const val MSG_RECONNECT = 1
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                // 重连蓝牙
                MSG_RECONNECT -> {
                    // At most RECONNECT_COUNT attempts are made: counts 0, 1 and 2 reconnect and
                    // count 3 stops. onDeviceReady resets the count to 0.
                    if ((msg.obj is BluetoothDevice) && reconnectCount < RECONNECT_COUNT ) {
                        val device = msg.obj as BluetoothDevice
                        Log.d(TAG, "reconnect: ${device?.name}, reconnectCount = $reconnectCount")
                        connect(device)
                        reconnectCount += 1
                    }
                }
            }
        }
    }

    // 设置默认断开连接为主动断开
    fun disconnect(isAuto: Boolean = false) {
        isAutoDisconnect = isAuto
        manager?.disconnect()
        // The device is copied into lastDevice before mydevice is cleared, so getDeviceSn and the
        // reconnect check can still use it once the link is gone.
        mydevice?.run { lastDevice = this }
        mydevice = null
        resetManager()
        setState(STATE_DISCONNECTED)
    }

    fun getDeviceSn(): String {
        (mydevice ?: lastDevice)?.name?.let { name ->
            if (name.contains(":")) {
                // The serial is the text after the first ':' in the name, cut to its last 12
                // characters. For example, "X:ABCDEF0123456789" gives 16 characters, which become
                // "EF0123456789". A name without ':' gives "".
                val address = name.substring(name.indexOf(":") + 1)
                // 超过12位时只取最后12位
                return if (address.length >= 12) {
                    address.substring(address.length - 12)
                } else address
            }
        }
        return ""
    }

    fun sendCmd(bs: ByteArray) {
        // Commands are dropped silently unless the state is STATE_CONNECTED.
        if (state.value != STATE_CONNECTED) return
        manager?.sendCmd(bs)
    }

    fun isConnected() = state.value == STATE_CONNECTED

    override fun onNotify(device: BluetoothDevice, data: Data) {
        this.data.value = data
    }

    var connectionTime = 0L
    override fun onDeviceConnecting(device: BluetoothDevice) {
        data.value = null
        // State changes only while mydevice is set, so callbacks that arrive after disconnect()
        // has cleared it leave state as it is.
        mydevice?.run {
            Log.d(TAG, "onDeviceConnecting: $name")
            setState(STATE_CONNECTING)
        }
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        data.value = null
        connectionTime = System.currentTimeMillis()
        mydevice?.run {
            Log.d(TAG, "onDeviceConnected: $name")
            setState(STATE_CONNECTED)
        }
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        Log.d(TAG, "onDeviceFailedToConnect: ${mydevice?.name}")
        data.value = null
        setState(STATE_DISCONNECTED)
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        data.value = null
        mydevice?.run {
            Log.d(TAG, "onDeviceReady: $name")
            // Once the link is ready, the reconnect sequence ends, so a later drop gets all 3
            // attempts again.
            reconnectCount = 0
            setState(STATE_CONNECTED)
            ToastUtil.showMsg("蓝牙连接成功")
        }
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        Log.d(TAG, "onDeviceDisconnecting: ${mydevice?.name}")
        data.value = null
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        Log.d(TAG, "onDeviceDisconnected: ${device.name}")
        data.value = null

        // disconnect(true) copies mydevice into lastDevice before the address check, so only the
        // device that was just connected gets a reconnect message.
        disconnect(true)
        if (autoReconnect && lastDevice?.address == device.address) {
            Message.obtain(handler, MSG_RECONNECT, device).sendToTarget()
        }
    }

    private fun setState(state: Int = STATE_DISCONNECTED) {
        // The state is written only when it changes, so observers are not notified twice with the
        // same value.
        if (this.state.value != state) this.state.value = state
    }

    /**
     * 是否处于连接后1s内
     */
    fun connectedDelay(): Boolean {
        // Returns true for 1000 ms after onDeviceConnected. While connectionTime is still 0, the
        // difference is the whole clock value, so it returns false.
        return System.currentTimeMillis() - connectionTime < 1000
    }

}
