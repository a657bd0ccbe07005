package com.fennolor.am300.ui.home.bean

/** One hardware module of the device-info JSON sent with records. */
class HardwareDevice {
    var name: String = ""
    var type: Int = 0
    var version: String = ""
}
