package com.fennolor.am300.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * des: 过程数据
 *
 */
class ProcessData () : Parcelable {
    // 1-A通道EMG RMS
    // 2-B通道EMG RMS
    // 3-A通道测得的阈值
    // 4-B通道测得的阈值
    var emgA = 0f
    var emgB = 0f
    var thresholdA = 0f
    var thresholdB = 0f

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A marker int is written first, and it must stay paired with the single readInt in
        // createFromParcel. The four values follow it in declaration order.
        dest.writeInt(1)
        dest.writeFloat(emgA)
        dest.writeFloat(emgB)
        dest.writeFloat(thresholdA)
        dest.writeFloat(thresholdB)
    }
    companion object CREATOR : Parcelable.Creator<ProcessData> {
        override fun createFromParcel(parcel: Parcel): ProcessData {
            parcel.readInt()
            return ProcessData().apply {
                emgA = parcel.readFloat()
                emgB = parcel.readFloat()
                thresholdA = parcel.readFloat()
                thresholdB = parcel.readFloat()
            }
        }
        override fun newArray(size: Int): Array<ProcessData?> {
            return arrayOfNulls(size)
        }
    }
}
