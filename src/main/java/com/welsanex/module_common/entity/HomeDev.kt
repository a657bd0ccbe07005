/*
 * Holds one home-screen device entry that can be passed in an Android Parcel. writeToParcel writes
 * the enum name and then four strings, and createFromParcel reads them back in that same order, so
 * the two must change together.
 */
package com.welsanex.module_common.entity

import android.os.Parcel
import android.os.Parcelable

data class HomeDev(
    val devType: DeviceType,
    val name: String,
    var description: String = "",
    var lastState: String = "",
    var path: String,  //图片文件名
): Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeDev> {
        override fun createFromParcel(parcel: Parcel): HomeDev {
            // Each read is forced non-null with !!, and valueOf needs a known enum name, so a null
            // string or an unknown name throws here.
            return HomeDev(
                DeviceType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HomeDev?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(devType.name)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(lastState)
        parcel.writeString(path)
    }

}
