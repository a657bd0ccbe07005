/*
 * Holds one course entry: its id, name, duration, type and order, two parallel sets of string
 * parameters prefixed a and b, a JSON data string, unit ids and several integer settings. It can
 * be passed between Android components as a Parcelable or through Java serialization.
 * writeToParcel flattens all 32 constructor fields in declaration order. The nested Creator
 * rebuilds the object by reading them back in that same order and passing them positionally to the
 * constructor, so the two lists must always be changed together.
 */
package com.fennolor.am300.data.db

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 课程条目
 */
data class CourseItem(
    val courseId: String,//课程ID
    val courseName: String,//课程名称
    val time: Int,
    var courseType: Int,
    val order: Int,
    var afrequency: String = "",
    var apulseWidth: String = "",
    var aupTime: String = "",
    var adownTime: String = "",
    var atrWave: String = "",
    var atrPower: String = "",
    var aoffTime: String = "",
    var aworkTime: String = "",
    var bfrequency: String = "",
    var  bpulseWidth:String = "",
    var  bupTime:String = "",
    var  bdownTime:String = "",
    var  btrWave:String = "",
    var  btrPower:String = "",
    var  boffTime:String = "",
    var  bworkTime:String = "",
    var binDataJson:String = "",//课程数据
    var courseUnitId:String = "",
    var unitParmId:String = "",
    var pauseTime:Int = 0, //暂停时间
    var isRelax:Int = 0, //是否放松
    var isPreseted: Int = 0, //是否为预设课程
    var muscleType: Int = 0,
    var aTh: Int = 0,
    var aZoom: Int = 0,
    var bTh: Int = 0,
    var bZoom: Int = 0
) : Parcelable,Serializable {
    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 21 strings and 11 ints, and every field is non-null, so no null string reaches the
     * parcel. Adding, removing or reordering a property needs the same change in createFromParcel,
     * or every later read shifts and picks up the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(courseId)
        out.writeString(courseName)
        out.writeInt(time)
        out.writeInt(courseType)
        out.writeInt(order)
        out.writeString(afrequency)
        out.writeString(apulseWidth)
        out.writeString(aupTime)
        out.writeString(adownTime)
        out.writeString(atrWave)
        out.writeString(atrPower)
        out.writeString(aoffTime)
        out.writeString(aworkTime)
        out.writeString(bfrequency)
        out.writeString(bpulseWidth)
        out.writeString(bupTime)
        out.writeString(bdownTime)
        out.writeString(btrWave)
        out.writeString(btrPower)
        out.writeString(boffTime)
        out.writeString(bworkTime)
        out.writeString(binDataJson)
        out.writeString(courseUnitId)
        out.writeString(unitParmId)
        out.writeInt(pauseTime)
        out.writeInt(isRelax)
        out.writeInt(isPreseted)
        out.writeInt(muscleType)
        out.writeInt(aTh)
        out.writeInt(aZoom)
        out.writeInt(bTh)
        out.writeInt(bZoom)
    }

    class Creator : Parcelable.Creator<CourseItem> {
        override fun createFromParcel(parcel: Parcel): CourseItem {
            // Reads follow the write order: two strings, three ints, nineteen strings, then eight
            // ints. The !! assertions hold because writeToParcel only writes non-null strings, but
            // a parcel holding a null here would throw.
            return CourseItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Called by the framework for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<CourseItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * mechanism looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CourseItem> = Creator()
    }

}
