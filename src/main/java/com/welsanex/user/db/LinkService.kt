/*
 * Room entity linking a user's patient case to an organization, department and doctor. The
 * five-column composite key allows one row per such combination. Names and the two time values are
 * stored as plain strings beside the key columns.
 */
package com.welsanex.user.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 *功能：关联人和服务
 */
@Entity(primaryKeys = ["userId","patientCaseId","organizeId","departmentsId","doctorId"])
class LinkService {
    @ColumnInfo(name = "userId")
    var userId:String=""
    @ColumnInfo(name = "patientCaseId")
    var patientCaseId:String=""
    /**
     * Display names like this one are outside the key, so changing them leaves the row's identity
     * unchanged.
     */
    @ColumnInfo(name = "patientName")
    var patientName:String=""
    /**
     * 监管中心组织代码
     */
    @ColumnInfo(name = "organizeId")
    var organizeId:String=""
    @ColumnInfo(name = "organizeName")
    var organizeName:String=""
    /**
     * 科室ID
     */
    @ColumnInfo(name = "departmentsId")
    var departmentsId:String=""
    @ColumnInfo(name = "departmentsName")
    var departmentsName:String=""
    /**
     * 医生ID
     */
    @ColumnInfo(name = "doctorId")
    var doctorId:String=""
    @ColumnInfo(name = "doctorName")
    var doctorName:String=""

    @ColumnInfo(name = "serviceEndTime")
    var serviceEndTime:String=""

    @ColumnInfo(name = "serverTime")
    var serverTime:String=""

    /**
     * Defaults to false and is not a key column, so it can be updated in place.
     */
    @ColumnInfo(name = "isChanged")
    var isChanged:Boolean=false
}
