/*
 * A Room entity for table sn_info that stores one row per device serial, with organization,
 * department, product period, usage count and status fields.
 */
package com.welsanex.module_common.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sn_info")
class SnInfo {
    /**
     * deviceSn is the primary key, so records with the same serial map to one row.
     */
    @PrimaryKey
    var deviceSn: String = ""
    var name: String = ""
    var organizeId: String = ""
    var organizeName: String = ""
    var departmentsId: String = ""
    var departmentsName: String = ""
    var availableNumber: Int = 0
    var codeType: String = ""
    var cycle: String = ""
    var productStartTime: String = ""
    var productEndTime: String = ""
    var durationTime: Int = 0
    @JvmField
    var isUpdate: Int = 0 // 0 未修改，1已修改
    var daysRemaining: Long = 0
    var releaseMode: String = ""
    var status: String = ""

    /**
     * toString spells out every field by hand, so a newly added field appears in logs only if it
     * is also added here.
     */
    override fun toString(): String {
        return "SnInfo(deviceSn='$deviceSn', name='$name', organizeId='$organizeId', organizeName='$organizeName', departmentsId='$departmentsId', departmentsName='$departmentsName', availableNumber=$availableNumber, codeType='$codeType', cycle='$cycle', productStartTime='$productStartTime', productEndTime='$productEndTime', durationTime=$durationTime, isUpdate=$isUpdate, daysRemaining=$daysRemaining, releaseMode='$releaseMode', status='$status')"
    }

    companion object {
        const val CODE_TYPE_P = "P"
        const val CODE_TYPE_N = "N"
    }
}
