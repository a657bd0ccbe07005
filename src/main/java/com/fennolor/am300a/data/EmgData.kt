/*
 * Holds the chart data of an EMG session: per-channel waveform and threshold lists, pressure and
 * sound points, activation lines, stimulation markers and axis limits. All fields are mutable,
 * with empty or zero defaults.
 */
package com.fennolor.am300a.data

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

class EmgData : Parcelable {

	/**
	 * The expression 500 / 50f evaluates to 10f.
	 */
	var sampleRate: Float = 500 / 50f

	// 通道A肌电波形data
	var emgA: MutableList<Float> = mutableListOf()

	// 通道B肌电波形data
	var emgB: MutableList<Float> = mutableListOf()

	// 阈值曲线A
	var thresholdA: MutableList<Float> = mutableListOf()

	// 阈值曲线B
	var thresholdB: MutableList<Float> = mutableListOf()

	// 压力传感器值data
	var pressureC: MutableList<Float> = mutableListOf()

	// 音频data
	var combineSound: MutableList<Point> = mutableListOf()

	// 激活线+达标线data
	var combineData: MutableList<MutableList<CustomPoint<Int, Float>>> = mutableListOf()

	// 刺激点A
	var trPowerA: MutableList<StimulateInfo> = mutableListOf()

	// 刺激点B
	var trPowerB: MutableList<StimulateInfo> = mutableListOf()

	// 阈值Y轴坐标 A
	var axisYminA: Float = 0f

	// 游戏进度Y轴坐标 a
	var axisYmaxA: Int = 0

	// 游戏进度Y轴坐标 B
	var axisYmaxB: Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// 仅写入占位标记，字段不参与序列化
		parcel.writeInt(1)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<EmgData> {
		/**
		 * Reads back the one marker int and returns a new default instance, so every list arrives
		 * empty and sampleRate is 10f whatever was written.
		 */
		override fun createFromParcel(parcel: Parcel): EmgData {
			parcel.readInt()
			return EmgData()
		}

		override fun newArray(size: Int): Array<EmgData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EmgData> = Creator()
	}
}
