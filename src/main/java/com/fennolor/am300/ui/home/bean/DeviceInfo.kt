/*
 * Mutable holder of device text fields, each starting empty, plus a list of HardwareDevice
 * entries.
 */
package com.fennolor.am300.ui.home.bean

class DeviceInfo {
    var modelName: String = ""
    var deviceSn: String = ""
    var osBrand: String = ""
    var osVersion: String = ""
    var softwareVersion: String = ""
    var hardwareVersion: List<HardwareDevice> = mutableListOf()
}
