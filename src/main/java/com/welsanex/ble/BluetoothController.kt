/*
 * Keeps a process-wide list of discovered devices keyed by MAC address, and every access is
 * synchronized on this object. addDevice skips addresses that are already listed, while lookups
 * and renames scan the whole list by address.
 */
package com.welsanex.ble

import android.bluetooth.BluetoothDevice

object BluetoothController {
    var devices = ArrayList<Bluetooth>()
        @Synchronized get
        private set

    @JvmStatic
    @Synchronized
    fun addDevice(name: String, bluetoothDevice: BluetoothDevice, rssi: Int = 0): Bluetooth? {
        // An existing entry is left as it is, so a repeated scan does not refresh its name or
        // rssi. A null result tells the caller that nothing was added.
        var addDevice = false
        for (device in devices) {
            if (device.macAddr == bluetoothDevice.address) {
                addDevice = true
            }
        }
        return if (!addDevice) {
            val bluetooth = Bluetooth(name, bluetoothDevice, rssi)
            devices.add(bluetooth)
            bluetooth
        } else null
    }

    @Synchronized
    fun clear() {
        // The list is replaced rather than emptied, so a list fetched earlier keeps its old
        // entries.
        devices = ArrayList()
    }

    @JvmStatic
    @Synchronized
    fun getDevice(address: String?): Bluetooth? {
        var bluetooth: Bluetooth? = null
        for (device in devices) {
            if (device.macAddr == address) {
                bluetooth = device
            }
        }
        return bluetooth
    }

    /**
     * 更新设备名称
     */
    @Synchronized
    fun updateName(address: String?, name: String?): Bluetooth? {
        var bluetooth: Bluetooth? = null
        // The loop has no early exit, so every entry with this address is renamed and the last one
        // is returned.
        for (device in devices) {
            if (device.macAddr == address) {
                device.name = name
                bluetooth = device
            }
        }
        return bluetooth
    }

    /**
     * 根据蓝牙地址获取名称
     */
    @JvmStatic
    @Synchronized
    fun getDeviceName(address: String?): String? {
        var bluetooth: Bluetooth? = null
        for (device in devices) {
            if (device.macAddr == address) {
                bluetooth = device
            }
        }
        return bluetooth?.name
    }
}
