/*
 * Describes one version entry for a model and makes it Parcelable by hand. writeToParcel writes
 * all twelve properties in declaration order, and CREATOR reads them back in that same order into
 * the primary constructor.
 */
package com.welsanex.module_common.entity

import android.os.Parcel
import android.os.Parcelable

data class VersionInfo(
    var versionInfoID: String? = null, // 对应数据id
    var modelId: String? = null, // 机型ID
    var type: Int = 2, // 版本类型 0 发布版本 1 调试版本 2 调试版本(hex)
    var showVersion: String? = null, // 展示版本号
    var innerVersion: String? = null, // 内部版本号
    var lowVersion: String? = null, // 版本下限
    var softwareVersion: String? = null, // 工程版本号
    var hardwareVersion: String? = null, // 硬件版本号
    var changeLog: String? = null, // 版本变更日志
    var fileUrl: String? = null, // 文件地址
    var fileName: String? = null, // 名字
    var upgrade: Int = 2, // 是否升级 2 false 不升级
) : Parcelable{
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * This write order must match the reads in createFromParcel: the two ints, type and upgrade,
     * sit third and twelfth, and any reordering would misalign every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(versionInfoID)
            writeString(modelId)
            writeInt(type)
            writeString(showVersion)
            writeString(innerVersion)
            writeString(lowVersion)
            writeString(softwareVersion)
            writeString(hardwareVersion)
            writeString(changeLog)
            writeString(fileUrl)
            writeString(fileName)
            writeInt(upgrade)
        }
    }

    companion object CREATOR : Parcelable.Creator<VersionInfo> {
        override fun createFromParcel(parcel: Parcel): VersionInfo {
            // Arguments are positional, so each read fills the constructor parameter in the same
            // slot; writeString and readString carry null, so null strings come back as null.
            return VersionInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<VersionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
