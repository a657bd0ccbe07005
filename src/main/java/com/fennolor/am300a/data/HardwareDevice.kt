package com.fennolor.am300a.data

/**
 * One hardware part of the device and its version, uploaded in DeviceInfo.hardwareVersion.
 */
class HardwareDevice {
    var name: String = ""
    var type: Int = 0
    var version: String = ""
}
