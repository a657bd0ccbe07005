/*
 * Mutable holder for a device's model, serial, OS and software details, plus its hardware entries.
 */
package com.fennolor.am300a.data

class DeviceInfo {

	var modelName: String = ""

	var deviceSn: String = ""

	var osBrand: String = ""

	var osVersion: String = ""

	var softwareVersion: String = ""

	var hardwareVersion: MutableList<HardwareDevice> = mutableListOf()

}
