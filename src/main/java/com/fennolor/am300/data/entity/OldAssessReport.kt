/*
 * Mutable report record carrying averages, variations, evaluations and levels for the composite,
 * slow, quick, front and after groups, along with checkbox ints, suggestion texts and a file path.
 * Each field is a @JvmField, so Java code accesses it as a plain field without getters or setters.
 * The Parcelable support carries none of these fields: writing emits one int, and reading consumes
 * it and returns a fresh instance. As a result, each field comes back at its default.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel uses the no-argument constructor, and all state is assigned afterwards through
 * the public fields.
 */
class OldAssessReport() : Parcelable {
    @JvmField
    var reportId: Long? = null
    @JvmField
    var primaryID: Int = 0
    @JvmField
    var reportType:Int = 0
    @JvmField
    var uploadState: Int = 0
    @JvmField
    var userId: String = ""
    @JvmField
    var createTime: Long = 0
    @JvmField
    var courseTime : Int = 0

    //复合肌力
    @JvmField
    var compositeAvg: String? = null
    @JvmField
    var compositeVariation: String? = null
    @JvmField
    var compositeEvaluate: String? = null
    @JvmField
    var compositeLevel: String? = null
    @JvmField
    var compositeMuscle: Int = 0

    //慢肌力
    @JvmField
    var slowAvg: String? = null
    @JvmField
    var slowVariation: String? = null
    @JvmField
    var slowEvaluate: String? = null
    @JvmField
    var slowLevel: String? = null
    @JvmField
    var slowMuscle: Int = 0

    //快肌力
    @JvmField
    var quickAvg: String? = null
    @JvmField
    var quickEvaluate: String? = null
    @JvmField
    var quickLevel: String? = null
    @JvmField
    var quickTime: String? = null
    @JvmField
    var fastMuscle: Int = 0

    @JvmField
    var frontAvg: String? = null
    @JvmField
    var frontVariation: String? = null
    @JvmField
    var frontEvaluate: String? = null
    @JvmField
    var frontLevel: String? = null

    @JvmField
    var afterAvg: String? = null
    @JvmField
    var afterVariation: String? = null
    @JvmField
    var afterEvaluate: String? = null
    @JvmField
    var afterLevel: String? = null

    @JvmField
    var checkbox1: Int = 0
    @JvmField
    var checkbox2: Int = 0
    @JvmField
    var checkbox3: Int = 0
    @JvmField
    var checkbox5: Int = 0
    @JvmField
    var checkbox6: Int = 0

    @JvmField
    var checkbox4: Int = 0
    @JvmField
    var checkbox7: Int = 0
    @JvmField
    var checkbox8: Int = 0
    @JvmField
    var checkbox9: Int = 0

    @JvmField
    var stimulateSuggestion: String = ""
    @JvmField
    var triggerSuggestion: String = ""
    @JvmField
    var trainSuggestion: String = ""

    @JvmField
    var filePath:String? = null

    // only a marker value is parcelled; the fields are not
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OldAssessReport> {
        override fun createFromParcel(parcel: Parcel): OldAssessReport {
            // The marker int is read so the parcel position moves past what writeToParcel wrote,
            // which keeps any values that follow in the same parcel aligned.
            parcel.readInt()
            return OldAssessReport()
        }

        override fun newArray(size: Int): Array<OldAssessReport?> {
            return arrayOfNulls(size)
        }
    }
}
