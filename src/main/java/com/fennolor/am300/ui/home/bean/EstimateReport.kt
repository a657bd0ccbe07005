/*
 * Holds one assessment report as mutable fields: score, relaxation index, written and selected
 * diagnoses and suggestions, and the doctors and department involved. Parcelling writes and reads
 * a single int only, so an instance read back from a parcel holds default values, not the
 * sender's.
 */
package com.fennolor.am300.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

class EstimateReport() : Parcelable {


    //评估分数
    var score: Float = 0f

    //肚子起伏情况
    var abdominalParticipation: String = ""

    //疾病诊断(手写)
    var diseaseManual: String = ""

    //疾病诊断(选择)
    var diseaseSelected: MutableSet<String> = LinkedHashSet()

    //训练建议
    var suggestManual: String = ""

    //标注
    var annotation: String = ""

    /**
     * 评估类型
     */
    var estimateType: Int = 134

    /**
     * 评估结果
     */
    var evaluateType: String = ""

    /**
     * 科室
     */
    var department: String = ""

    /**
     * Oxford分级
     */
    var oxford: String = ""

    /**
     * 评估医生
     */
    var estimateDoctor: String = ""

    /**
     * 申请医生
     */
    var applyDoctor: String = ""

    /**
     * 操作医生
     */
    var operateDoctor: String = ""

    /**
     * 审核医生
     */
    var auditDoctor: String = ""

    /**
     * 舒张松弛指数
     */
    var relaxationIndex = 0f

    /**
     * 训练建议(多选)
     */
    var suggestSelected: MutableSet<String> = LinkedHashSet()


    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; no fields are parcelled
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EstimateReport> {
        override fun createFromParcel(parcel: Parcel): EstimateReport {
            // Consumes the one int written by writeToParcel, then builds a new instance with every
            // field at its default.
            parcel.readInt()
            return EstimateReport()
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<EstimateReport?> {
            return arrayOfNulls(size)
        }
    }



}
