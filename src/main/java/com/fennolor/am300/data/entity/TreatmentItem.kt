/*
 * Holds one treatment record's course, timing, file, report and version fields and lets it travel
 * through an Android Parcel. writeToParcel writes the 17 strings and 3 ints in a fixed order, and
 * CREATOR.createFromParcel reads them back positionally into the constructor. The two sequences
 * must stay in step: adding, removing or reordering a property needs the same change in both, or
 * every later field is read from the wrong slot.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class TreatmentItem(var parameter: String? = null,
                         var recordId: String? = null,
                         var orderId: String? = null,
                         var createTime: String? = null,
                         var finishedTime: String? = null,
                         var timeStr: String? = null,
                         var courseGroupId: String? = null,
                         var courseGroupName: String? = null,
                         var totalTime: Int = 0,
                         var courseId: String? = null,
                         var courseName: String? = null,
                         var time: Int = 0,
                         var courseType: Int = 0,
                         var fileName: String? = null,
                         var fileData: String? = null,
                         var fileVersion: String? = null,
                         var reportName: String? = null,
                         var reportData: String? = null,
                         var reportVersion: String? = null,
                         var arithmeticVersion: String? = null

): Parcelable {
    /**
     * Zero means the flattened form carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The ints sit between strings: totalTime comes after courseGroupName, and time and courseType
     * come after courseName, matching the constructor's parameter order. The flags argument is not
     * used here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so the nullable strings need
        // no presence marker.
        dest.writeString(parameter)
        dest.writeString(recordId)
        dest.writeString(orderId)
        dest.writeString(createTime)
        dest.writeString(finishedTime)
        dest.writeString(timeStr)
        dest.writeString(courseGroupId)
        dest.writeString(courseGroupName)
        dest.writeInt(totalTime)
        dest.writeString(courseId)
        dest.writeString(courseName)
        dest.writeInt(time)
        dest.writeInt(courseType)
        dest.writeString(fileName)
        dest.writeString(fileData)
        dest.writeString(fileVersion)
        dest.writeString(reportName)
        dest.writeString(reportData)
        dest.writeString(reportVersion)
        dest.writeString(arithmeticVersion)
    }

    companion object{

        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentItem> = object : Parcelable.Creator<TreatmentItem> {
            // A null source throws at the !! before anything is read.
            override fun createFromParcel(source: Parcel?): TreatmentItem {
                // Each read consumes the next value, so argument order here is the wire layout;
                // for example, the ninth read is readInt for totalTime.
                return TreatmentItem(source!!.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }
            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<TreatmentItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
