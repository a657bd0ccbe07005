/*
 * Event holding a connection state and, optionally, the Bluetooth device it concerns.
 */
package com.fennolor.am300.ui.home.viewmodel

import android.bluetooth.BluetoothDevice

data class DevConnectionEvent(val connection:Boolean,val tagDev: BluetoothDevice? = null){

}
