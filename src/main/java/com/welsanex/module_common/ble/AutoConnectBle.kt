/*
 * Finds and connects a BLE device whose advertised name maps to one of the model codes passed to
 * init, and turns the connected device's name into model codes and product groups. Scanning is
 * started by Bluetooth turning on, by scan() and by the handler's delayed messages. scanBle checks
 * GPS, permissions and the adapter before BleWrapper scans, and each scan schedules another after
 * 15 seconds until stopScan or connect cancels it. Found devices arrive through
 * BleWrapper.addDevice: a lone match is connected after 2 seconds, while several matches go to
 * BleWrapper.lastDevice or to a DeviceListDialog. init must supply an activity first, and destroy
 * drops it along with pending work.
 */
package com.welsanex.module_common.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.welsanex.ble.BleWrapper
import com.welsanex.ble.Bluetooth
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.module_common.R
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.util.PermissionUtil
import com.welsanex.module_common.view.CommonDialogFragment
import com.lib.common.BaseApplication
import com.lib.common.util.ToastUtil
import com.lib.common.utils.LocationUtils

object AutoConnectBle {
    private const val MSG_CONNECTED_BLE = 1
    private const val MSG_SCAN_BLE = 2

    /**
     * True when the user asked for the scan, such as a refresh from the dialog; it lifts the
     * once-a-day suppression in openBle and initPermission.
     */
    private var isActiveScan: Boolean = false

    /**
     * getConnectingType matches advertised names against these codes; the bare "AM300A:" and
     * "AM300B:" codes are family fallbacks when no numbered code matches.
     */
    const val DEVICE_AM300A = "AM300A:"
    const val DEVICE_AM300A1 = "AM300A:1"
    const val DEVICE_AM300A2 = "AM300A:2"
    const val DEVICE_AM300A3 = "AM300A:3"
    const val DEVICE_AM300A4 = "AM300A:4"
    const val DEVICE_AM300A5 = "AM300A:5"

    const val DEVICE_AM300B = "AM300B:"
    const val DEVICE_AM300B0 = "AM300B:0"
    const val DEVICE_AM300B1 = "AM300B:1"
    const val DEVICE_AM300B2 = "AM300B:2"
    const val DEVICE_AM300B3 = "AM300B:3"
    const val DEVICE_AM300B4 = "AM300B:4"
    const val DEVICE_AM300B5 = "AM300B:5"
    const val DEVICE_AM300B6 = "AM300B:6"
    const val DEVICE_AM300B7 = "AM300B:7"
    const val DEVICE_AM300B8 = "AM300B:8"

    /**
     * Set by destroy and cleared by init; it is read only through isDestroy().
     */
    private var isDestroy = false

    /**
     * Runs once, on first access of the object, so the receiver is registered a single time on the
     * application context; nothing in this object unregisters it. A missing EXTRA_STATE reads as 0
     * and matches neither branch.
     */
    init {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        val mBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (BluetoothAdapter.ACTION_STATE_CHANGED == intent?.action) {
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        BluetoothAdapter.STATE_OFF -> {
                            stopScan()
                        }
                        BluetoothAdapter.STATE_ON -> {
                            scan()
                        }
                    }
                }
            }
        }
        BaseApplication.getInstance().registerReceiver(mBroadcastReceiver, filter)
    }

    /**
     * Runs on the main looper; scan() removes any queued scan message before sending a new one, so
     * bursts of calls collapse into one.
     */
    private val handler = object : Handler(HandlerUtil.mainHandler.looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Reached 2 seconds after the first matching device was found, unless a second
                // match cancelled it first.
                MSG_CONNECTED_BLE -> {
                    if (mBleDeviceList.isNotEmpty()) {
                        connect(mBleDeviceList.first().device)
                    }
                }
                // An empty mConnectDevice means init asked for no model, which ends the rescan
                // loop here.
                MSG_SCAN_BLE -> {
                    if (mConnectDevice.isNotEmpty()) {
                        scanBle()
                    }
                }
            }
        }
    }

    internal var mActivity: FragmentActivity? = null
    internal var mDeviceListDialog: DeviceListDialog? = null
    internal val mBleDeviceList = mutableListOf<Bluetooth>()
    internal var isShowRequestPermissionTip = false
    /**
     * Model codes to look for; an empty list disables both scanning and the observer.
     */
    internal var mConnectDevice: List<String> = mutableListOf()

    /**
     * Millisecond timestamps of the user's last refusal, stored through AppConfigSp; 0 means no
     * refusal, and they are compared only by calendar day.
     */
    private var blePermissionRefuse by AppConfigSp("ble_permission_refuse", 0L)
    private var bleOpenRefuse by AppConfigSp("ble_open_refuse", 0L)

    fun init(activity: FragmentActivity, device: String = "", initObserver: Boolean = true) {
        // An empty string becomes an empty list, so init(activity) alone leaves automatic scanning
        // off.
        init(activity, if (device.isEmpty()) mutableListOf() else mutableListOf(device), initObserver)
    }

    /**
     * Replaces the previous activity and model list; with initObserver false, whatever observer
     * was already registered stays as it is.
     */
    fun init(activity: FragmentActivity, device: List<String>, initObserver: Boolean = true) {
        isDestroy = false

        mActivity = activity
        mConnectDevice = device
        if (initObserver) {
            initObserve(activity)
        }
    }

    fun disconnect(isAuto: Boolean = false) {
        BleWrapper.disconnect(isAuto)
    }

    /**
     * Delayed and debounced, e.g. Bluetooth turning on calls scan() and scanBle runs 500 ms later,
     * once, however many calls came in between.
     */
    fun scan(delay: Long = 500L, isActiveScan: Boolean = false) {
        this.isActiveScan = isActiveScan
        handler.removeMessages(MSG_SCAN_BLE)
        handler.sendEmptyMessageDelayed(MSG_SCAN_BLE, delay)
    }

    private fun initObserve(owner: LifecycleOwner) {
        // Removing first keeps a repeated init with the same owner from stacking duplicate
        // observers.
        BleWrapper.addDevice.removeObservers(owner)
        BleWrapper.addDevice.observe(owner, object : Observer<Bluetooth?> {
            override fun onChanged(device: Bluetooth?) {
                device ?: return
                val deviceName = device.name ?: return

                if (mConnectDevice.isEmpty()) return
                // Names containing this text are not listed; scanning is stopped and restarted
                // after 1 second instead.
                if (deviceName.contains("creative ble dev")) {
                    stopScan()
                    scan(1000L, false)

                    return
                }

                if (!contains(deviceName)) return
                // Duplicates are detected with the equality of Bluetooth, so a device reported
                // twice is added once.
                if (mBleDeviceList.contains(device)) return

                mBleDeviceList.add(device)

                // Trace: first match, size 1, schedules connect in 2 s and returns. A second match
                // while that is pending cancels it and falls through. A third finds nothing
                // pending and size 3, so it also falls through to the checks below.
                if (handler.hasMessages(MSG_CONNECTED_BLE) && mBleDeviceList.size > 1) {
                    // 等待期间又搜索到新设备，取消自动连接
                    handler.removeMessages(MSG_CONNECTED_BLE)
                } else if (mBleDeviceList.size == 1) {
                    // 第一次添加设备，则需要等待是否有其它设备搜索到
                    handler.sendEmptyMessageDelayed(MSG_CONNECTED_BLE, 2000)
                    return
                }

                // 连接之前连接过的设备
                val lastDevice = BleWrapper.lastDevice
                // Among several matches, a device whose address equals the last connected one is
                // connected directly, with no dialog.
                if (lastDevice != null) {
                    for (item in mBleDeviceList) {
                        if (item.device.address == lastDevice.address) {
                            connect(item.device)
                            return
                        }
                    }
                }
                // 如果找到多个符合的设备，则显示让用户选择连接哪一个
                mActivity ?: return
                if (mActivity?.isDestroyed == true) return
                // The dialog is created once and later matches only refresh its list; onDismiss
                // clears the field so the next match builds a new one.
                if (mDeviceListDialog == null) {
                    mDeviceListDialog = DeviceListDialog()
                    mDeviceListDialog?.setListener(object : DeviceListDialog.OnEventListener {
                        override fun onClose() {
                            stopScan()
                        }

                        override fun onRefresh() {
                            scan(0L, true)
                        }

                        override fun onItemClick(device: Bluetooth) {
                            connect(device.device)
                        }
                    })
                    mDeviceListDialog?.setOnDismissListener(object : CommonDialogFragment.OnDismissListener {
                        override fun onDismiss() {
                            mDeviceListDialog = null
                        }
                    })
                    mDeviceListDialog?.show(mActivity!!.supportFragmentManager, "deviceDialog")
                }
                mDeviceListDialog?.refreshData(mBleDeviceList)
            }
        })
    }

    /**
     * Tests whether the name's derived code contains an item, so a family item also matches
     * numbered models: "AM300B:7" contains "AM300B:" and returns true. An unrecognised name yields
     * "", which matches no item unless an item is itself empty.
     */
    internal fun contains(deviceName: String): Boolean {
        val connectingType = getConnectingType(deviceName)
        mConnectDevice.forEach { item ->
            if (connectingType.contains(item)) {
                return true
            }
        }
        return false
    }

    /**
     * Checks run in order: already connected, GPS switched off, permissions, then adapter state;
     * any failing step ends this attempt.
     */
    internal fun scanBle() {
        if (BleWrapper.isConnected()) return
        val activity = mActivity ?: return
        // Only phones that report GPS hardware are blocked when location is off.
        if (LocationUtils.hasGps(activity) && !LocationUtils.isGpsEnabled(activity)) {
            ToastUtil.showMsg("请先打开手机定位")
            return
        }

        initPermission {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                startScan()
            } else {
                openBle()
            }
        }
    }

    internal fun startScan() {
        // Clearing the list and cancelling a pending connect makes each scan start the 2-second
        // single-device wait afresh.
        mBleDeviceList.clear()
        handler.removeMessages(MSG_CONNECTED_BLE)
        stopScan()

        BleWrapper.scanLeDevice()
        // This delayed message calls scanBle again, giving a rescan every 15 seconds until a
        // connection exists or stopScan removes it.
        handler.sendEmptyMessageDelayed(MSG_SCAN_BLE, 15000)
    }

    internal fun openBle() {
        // After a refusal, passive scans skip the prompt for the rest of that day, e.g. refuse in
        // the morning and later automatic scans stay silent until the date changes; an active scan
        // still asks.
        if (!isActiveScan &&
            DateFormatUtil.formatTimeYMD(System.currentTimeMillis()) ==
            DateFormatUtil.formatTimeYMD(bleOpenRefuse)
        ) return
        mActivity ?: return
        CommonDialogUtil.buildDialog(
            mActivity!!,
            mActivity!!.getString(R.string.app_tip),
            -1,
            String.format(mActivity!!.getString(R.string.permission_open_ble_tip), mActivity!!.getString(R.string.app_name)),
            false,
            mActivity!!.getString(R.string.app_open),
            mActivity!!.getString(R.string.app_cancel),
            -1,
            -1,
            {
                it.dismiss()
                bleOpenRefuse = 0
                // When the adapter turns on, the receiver registered in the init block schedules
                // scan().
                BluetoothAdapter.getDefaultAdapter()?.enable()
            },
            {
                bleOpenRefuse = System.currentTimeMillis()
                it.dismiss()
            },
            null,
            null,
            false,
        ).apply {
            setTipGravity(Gravity.START)
        }.show()
    }

    /**
     * Calls success only when every permission is already granted or the user grants them;
     * isShowRequestPermissionTip blocks a second request while one is on screen.
     */
    private fun initPermission(success: () -> Unit) {
        if (isShowRequestPermissionTip) return
        mActivity ?: return
        val permissions = mutableListOf<String>()
        val sb = StringBuilder()
        sb.append(
            String.format(
                mActivity!!.getString(R.string.permission_location_tip),
                mActivity!!.getString(R.string.app_name)
            )
        )
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)

        // Android 12 (API 31) and later need the runtime Bluetooth permissions as well as
        // location, and the tip text gains a second paragraph for them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            sb.append("\n")
            sb.append(
                String.format(
                    mActivity!!.getString(R.string.permission_bluetooth_tip),
                    mActivity!!.getString(R.string.app_name)
                )
            )
        }

        // A single missing permission is enough to request the whole list again.
        var permissionDenied = false
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    mActivity!!,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionDenied = true
                break
            }
        }
        if (!permissionDenied) {
            success()
            return
        }
        // Same per-day suppression as openBle, keyed on blePermissionRefuse.
        if (!isActiveScan &&
            DateFormatUtil.formatTimeYMD(System.currentTimeMillis()) ==
            DateFormatUtil.formatTimeYMD(blePermissionRefuse)
        ) return
        isShowRequestPermissionTip = true
        PermissionUtil.requestPermission(
            mActivity!!,
            permissions,
            sb.toString()
        ) {
            // Reset in the callback so a later scan can request permissions again.
            isShowRequestPermissionTip = false
            if (it) {
                blePermissionRefuse = 0L
                success()
            } else {
                blePermissionRefuse = System.currentTimeMillis()
            }
        }
    }

    fun stopScan() {
        BleWrapper.stopScan()
        // Removing MSG_SCAN_BLE also ends the 15-second rescan loop.
        handler.removeMessages(MSG_SCAN_BLE)
    }

    /**
     * Stops scanning before connecting, then closes the chooser dialog if it is showing.
     */
    fun connect(device: BluetoothDevice) {
        stopScan()
        BleWrapper.connect(device)
        mDeviceListDialog?.dismiss()
    }

    fun isDestroy(): Boolean {
        return isDestroy
    }

    /**
     * Clears activity, dialog listener and pending messages but does not disconnect; the addDevice
     * observer is still tied to the owner's lifecycle.
     */
    fun destroy() {
        isDestroy = true
        mActivity = null
        mDeviceListDialog?.setListener(null)
        mDeviceListDialog = null
        handler.removeMessages(MSG_CONNECTED_BLE)
        stopScan()
    }

    /**
     * Groups overlap: AM300B:2 is in the pelvic floor, anorectum and postpartum lists, and
     * AM300B:0 and AM300B:1 are in both the first two.
     */
    val pelvicFloorDevice = mutableListOf(
        DEVICE_AM300B0,
        DEVICE_AM300B1,
        DEVICE_AM300B2,
        DEVICE_AM300B3,
        DEVICE_AM300B4,
        DEVICE_AM300B5,
        DEVICE_AM300B8
    )

    val anorectumDevice = mutableListOf(
        DEVICE_AM300B0,
        DEVICE_AM300B1,
        DEVICE_AM300B2,
        DEVICE_AM300B7
    )

    val postpartumDevice = mutableListOf(
        DEVICE_AM300B2,
        DEVICE_AM300B6
    )

    val nerveDevice = mutableListOf(
        DEVICE_AM300A1,
        DEVICE_AM300A2,
        DEVICE_AM300A3,
        DEVICE_AM300A4
    )

    /**
     * Drops the colon from a known code; anything else, including "" when nothing is connected, is
     * returned unchanged.
     */
    fun getConnectedModel(): String {
        return when(val connectedType = getConnectedType()) {
            DEVICE_AM300A -> "AM300A"
            DEVICE_AM300B -> "AM300B"
            DEVICE_AM300A1 -> "AM300A1"
            DEVICE_AM300A2 -> "AM300A2"
            DEVICE_AM300A3 -> "AM300A3"
            DEVICE_AM300A4 -> "AM300A4"
            DEVICE_AM300A5 -> "AM300A5"
            DEVICE_AM300B0 -> "AM300B0"
            DEVICE_AM300B1 -> "AM300B1"
            DEVICE_AM300B2 -> "AM300B2"
            DEVICE_AM300B3 -> "AM300B3"
            DEVICE_AM300B4 -> "AM300B4"
            DEVICE_AM300B5 -> "AM300B5"
            DEVICE_AM300B6 -> "AM300B6"
            DEVICE_AM300B7 -> "AM300B7"
            DEVICE_AM300B8 -> "AM300B8"
            else -> connectedType
        }
    }

    /**
     * Returns "" unless BleWrapper reports a connection.
     */
    fun getConnectedType(): String {
        val deviceName = if (BleWrapper.isConnected()) {
            BleWrapper.mydevice?.name ?: ""
        } else {
            ""
        }
        return getConnectingType(deviceName)
    }


    /**
     * The JvmName avoids a JVM signature clash with the explicit getConnectedType() function; the
     * same holds for connectingType below.
     */
    val connectedType: String
        @JvmName("connectedType") get() = getConnectedType()

    val connectingType: String
        @JvmName("connectingType") get() = getConnectingType()

    /**
     * Unlike getConnectedType, uses BleWrapper.mydevice whether or not it is connected.
     */
    fun getConnectingType(): String {
        val deviceName = BleWrapper.mydevice?.name ?: ""
        return getConnectingType(deviceName)
    }

    /**
     * Order matters: any name starting "AM300" with exactly 12 characters maps to AM300B:0, and
     * numbered codes are tested before the bare family prefix because "AM300A:1" also contains
     * "AM300A:". E.g. "AM300B:7-01" gives AM300B:7, "AM300A:9" gives "AM300A:", "XYZ" gives "".
     */
    private fun getConnectingType(deviceName: String): String {
        return when {
            deviceName.startsWith("AM300") && deviceName.length == 12 -> {
                DEVICE_AM300B0
            }
            deviceName.contains(DEVICE_AM300A1) -> {
                DEVICE_AM300A1
            }
            deviceName.contains(DEVICE_AM300A2) -> {
                DEVICE_AM300A2
            }
            deviceName.contains(DEVICE_AM300A3) -> {
                DEVICE_AM300A3
            }
            deviceName.contains(DEVICE_AM300A4) -> {
                DEVICE_AM300A4
            }
            deviceName.contains(DEVICE_AM300A5) -> {
                DEVICE_AM300A5
            }
            deviceName.contains(DEVICE_AM300A) -> {
                DEVICE_AM300A
            }
            deviceName.contains(DEVICE_AM300B0) -> {
                DEVICE_AM300B0
            }
            deviceName.contains(DEVICE_AM300B1) -> {
                DEVICE_AM300B1
            }
            deviceName.contains(DEVICE_AM300B2) -> {
                DEVICE_AM300B2
            }
            deviceName.contains(DEVICE_AM300B3) -> {
                DEVICE_AM300B3
            }
            deviceName.contains(DEVICE_AM300B4) -> {
                DEVICE_AM300B4
            }
            deviceName.contains(DEVICE_AM300B5) -> {
                DEVICE_AM300B5
            }
            deviceName.contains(DEVICE_AM300B6) -> {
                DEVICE_AM300B6
            }
            deviceName.contains(DEVICE_AM300B7) -> {
                DEVICE_AM300B7
            }
            deviceName.contains(DEVICE_AM300B8) -> {
                DEVICE_AM300B8
            }
            deviceName.contains(DEVICE_AM300B) -> {
                DEVICE_AM300B
            }
            else -> {
                ""
            }
        }
    }

    /**
     * These checks take a code from getConnectedType or getConnectingType and test membership in
     * the group lists above.
     */
    fun isPelvicFloor(connectedType: String): Boolean {
        return pelvicFloorDevice.contains(connectedType)
    }
    fun isAnorectum(connectedType: String): Boolean {
        return anorectumDevice.contains(connectedType)
    }
    fun isPostpartum(connectedType: String): Boolean {
        return postpartumDevice.contains(connectedType)
    }
    fun isNerve(connectedType: String): Boolean {
        return nerveDevice.contains(connectedType)
    }

    /**
     * Chinese display labels; the bare family codes, AM300A:5 and "" fall to the unknown label.
     */
    fun getDeviceName(connectedType: String): String {
        return when(connectedType) {
            DEVICE_AM300A1,
            DEVICE_AM300A2,
            DEVICE_AM300A3,
            DEVICE_AM300A4 -> "神康全功能"
            DEVICE_AM300B0,
            DEVICE_AM300B1 -> "单通道"
            DEVICE_AM300B2 -> "盆底全功能"
            DEVICE_AM300B3,
            DEVICE_AM300B4 -> "睿康盆底"
            DEVICE_AM300B5 -> "盆底"
            DEVICE_AM300B6 -> "产康"
            DEVICE_AM300B7 -> "肛肠"
            DEVICE_AM300B8 -> "电商盆底单通道"
            else -> "未知"
        }
    }

    /**
     * AM300B:0, 1, 3 and 8 count as B1 and the other numbered B codes as B2 in isAm300B2; AM300A:5
     * and the bare family codes are false in all three checks.
     */
    fun isAm300B1(connectedType: String): Boolean {
        return when(connectedType) {
            DEVICE_AM300B0,
            DEVICE_AM300B1,
            DEVICE_AM300B3,
            DEVICE_AM300B8 -> true
            else -> false
        }
    }

    fun isAm300B2(connectedType: String): Boolean {
        return when(connectedType) {
            DEVICE_AM300B2,
            DEVICE_AM300B4,
            DEVICE_AM300B5,
            DEVICE_AM300B6,
            DEVICE_AM300B7-> true
            else -> false
        }
    }

    fun isAm300A2(connectedType: String): Boolean {
        return when(connectedType) {
            DEVICE_AM300A1,
            DEVICE_AM300A2,
            DEVICE_AM300A3,
            DEVICE_AM300A4 -> true
            else -> false
        }
    }


}
