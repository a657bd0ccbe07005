/*
 * Scan result entry that is identified by its MAC address alone and can be passed through a
 * Parcel.
 */
package com.welsanex.ble

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable

data class Bluetooth(var name: String?,
                     var device: BluetoothDevice,
                     var rssi: Int,
                     var macAddr: String? = device.address): Parcelable {

    /**
     * Equality ignores name, device and rssi, so a rescan of the same address equals the old
     * entry. hashCode follows the same rule and gives 0 when macAddr is null.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Bluetooth) {
            this.macAddr == other.macAddr
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return macAddr?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: name, device, rssi,
        // macAddr.
        parcel.writeString(name)
        parcel.writeParcelable(device, flags)
        parcel.writeInt(rssi)
        parcel.writeString(macAddr)
    }

    companion object CREATOR : Parcelable.Creator<Bluetooth> {
        override fun createFromParcel(parcel: Parcel): Bluetooth {
            return Bluetooth(
                parcel.readString(),
                parcel.readParcelable(Bluetooth::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Bluetooth?> {
            return arrayOfNulls(size)
        }
    }

}
