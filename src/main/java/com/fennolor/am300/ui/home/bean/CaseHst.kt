/*
 * Holds one case-history record linking a patient, a course group and a course, with progress,
 * score, timestamps and a prescription image reference. Every property is mutable with an empty or
 * zero default, so a no-argument instance is filled field by field. It is Parcelable through the
 * nested Creator exposed as CREATOR.
 */
package com.fennolor.am300.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

class CaseHst() :Parcelable {
    var casehstUUID:String = "";
    var courseGroupUUID:String = ""
    var prescriptionImgId:String = ""
    var prescriptionImgName:String = ""
    var finished:Int = 0 // 是否完成
    //课程的持续时间
    var courseDuration:String = ""
    var courseName:String = ""
    var courseUUID:String = ""
    //课程进度
    var courseIndex = 1
    //课程组标号
    var courseGroupCode = ""
    //课程评分
    var score:String = ""
    //创建时间
    var createDate:String = ""
    //最近一次修改时间
    var updateTime:String = ""
    var courseGroupType:Int = 0
    var courseType:String = ""
    //自定义的课程组的名字
    var courseGroupName:String = ""

    var patientUUID = ""

    //是否是推荐的方案
    var recommended:Boolean = false

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<CaseHst> {
        /**
         * Consumes the single int that writeToParcel writes, so the two must stay in step.
         */
        override fun createFromParcel(source: Parcel): CaseHst {
            source.readInt()
            return CaseHst();
        }

        override fun newArray(size: Int): Array<CaseHst?> {
            return arrayOfNulls<CaseHst>(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaseHst> = Creator()
    }


}
