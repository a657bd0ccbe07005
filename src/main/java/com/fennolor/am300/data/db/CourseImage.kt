/*
 * Holds one course's image record: stimulation settings, step order, timing, localized names, a
 * serialized bin payload and a list of CourseParam entries. It is both Parcelable and
 * java.io.Serializable, and Gson maps the preseted, relax and finished properties to the
 * isPreseted, isRelax and isFinished JSON keys. Parcelling carries a single int, so the Parcel
 * constructor yields an object with default values.
 */
package com.fennolor.am300.data.db

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CourseImage : Parcelable, Serializable {

    var aTh = 0

    var aZoom = 0

    var bTh = 0

    var bZoom = 0

    var courseId = 0

    var functionTypeValue = 0

    var muscleType = 0

    var pauseTime = 0

    /**
     * The JSON key differs from the Kotlin name, so renaming the property keeps the wire key
     * unchanged, while editing the annotation value changes it.
     */
    @SerializedName("isPreseted")
    var preseted = 0

    @SerializedName("isRelax")
    var relax = 0

    var stepOrder = 0

    /** uuid */
    var courseImgId: String = ""

    var courseGrpImgId = ""

    /**  单节治疗项目时间 */
    var lengthMinute = 5

    /** 此次患者的治疗完成的状态 */
    @SerializedName("isFinished")
    var finished = 2

    /** 资料存入时间 */
    var courseImageCreateTime = ""

    /** 资料修改更新时间 */
    var courseImageUpdateTime = ""

    /** 资料新增时DB的名子 */
    var courseImagenameZh = ""
    var courseImagenameAd = ""
    var courseImagenameEn = ""

    /** 序列化后的Bin资料 **/
    var binDataJson = ""

    var unitParmList: List<CourseParam> = ArrayList()

    var unitParmCreateTime = ""

    var unitParmUpdateTime = ""

    var treatResultsId = ""

    var score = ""


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR: Parcelable.Creator<CourseImage>  {

        override fun createFromParcel(source: Parcel): CourseImage {
            return CourseImage(source)
        }

        override fun newArray(size: Int): Array<CourseImage?> {
            return arrayOfNulls(size)
        }
    }

    constructor() {

    }

    private constructor(source: Parcel) : this() {
        source.readInt()
    }

}
