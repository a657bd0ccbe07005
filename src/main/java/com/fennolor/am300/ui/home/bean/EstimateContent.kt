/*
 * Holds evaluation results (EMG average, variation rate, foot-raise and foot-lower times, overall
 * score and level) for passing between screens. Its Parcelable code writes and reads only a
 * constant int, so a parceled copy arrives with every field at its default.
 */
package com.fennolor.am300.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

class EstimateContent : Parcelable {
    // 肌电评分
    var emgReference: String = ""
    var emgState = 0
    var emgAvgValue = 0F
    //变异率评分
    var variationReference: String = ""
    var variationState = 0
    var variationValue: Float = 0F
    //抬脚评分和时间
    var upReference: String = ""
    var upstate = 0
    var upTime = 0F
    //放脚评分和时间
    var downReference: String = ""
    var downState = 0
    var downTimme = 0F
    //综合评分
    var evaluateScore: Float = 0F
    var evaluateContent = ""
    var evaluateLevel = ""
    var levelContent = ""
    var stepType = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateContent> = Creator()
    }

    class Creator : Parcelable.Creator<EstimateContent> {
        /**
         * The read keeps the parcel position in step with writeToParcel's single writeInt; none of
         * the source's fields are restored.
         */
        override fun createFromParcel(source: Parcel): EstimateContent {
            source.readInt()
            return EstimateContent()
        }

        override fun newArray(size: Int): Array<EstimateContent?> {
            return arrayOfNulls(size)
        }
    }
}
