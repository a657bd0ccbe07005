/*
 * Holds one compound prescription: its cloud id, key, name, timestamps and type, the ids of its
 * course groups, and flags for selection and grouping. Parcelling writes only a single int, so a
 * recreated instance keeps only default field values.
 */
package com.fennolor.am300.data.db

import android.os.Parcel
import android.os.Parcelable

class PrescriptionOriginal() : Parcelable {

    /**复合处方在云端的id（服务器id）*/
    var prescriptionId = ""

    /**对应处方创建的系统时间*/
    var createDate = ""

    /**名称*/
    var prescriptionName = ""

    /**一个处方的唯一标识*/
    var prescriptionKey = ""

    /**处方更新时间*/
    var updateTime = ""

    /**模板类型，来自于云平台*/
    var prescriptionType = 0

    /**包含的处方子包（数组）*/
    var courseGrpIds = listOf<String>()

    /**是否被选中*/
    var isChecked = false

    /**分组使用*/
    var groupNum = 0

    var courseGrpList: MutableList<CourseGroup> = mutableListOf()

    companion object CREATOR : Parcelable.Creator<PrescriptionOriginal> {
        // Must read exactly the one int that writeToParcel writes, so the parcel position stays in
        // step.
        override fun createFromParcel(parcel: Parcel): PrescriptionOriginal {
            parcel.readInt()
            return PrescriptionOriginal()
        }

        override fun newArray(size: Int): Array<PrescriptionOriginal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
