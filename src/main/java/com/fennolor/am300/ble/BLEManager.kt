/*
 * Names com.welsanex.ble.BLEDevManager BLEManager here; no new type is made.
 */
package com.fennolor.am300.ble

typealias BLEManager = com.welsanex.ble.BLEDevManager
