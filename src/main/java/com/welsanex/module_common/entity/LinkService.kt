/*
 * Holds the health-manager's health record and service record details, copied from another object
 * by reflection. convert returns null for null input or for any class other than the expected db
 * class. Otherwise it reads each field by the same name and keeps it only if it has the expected
 * type.
 */
package com.welsanex.module_common.entity

import com.welsanex.kangfu.util.ReflectUtil

/**
 * 健康管家 健康档案与服务档案信息
 */
class LinkService  {
    /**
     * 健康档案信息
     */
    var userId = ""         //健康档案id
    var patientCaseId = ""  //服务档案id
    var patientName = ""
    /**
     * 机构区域信息
     */
    var organizeId = ""        //机构
    var organizeName = ""
    var departmentsId = ""     //科室
    var departmentsName = ""
    var doctorId = ""          //医生
    var doctorName = ""
    var serviceEndTime = ""    // 服务期结束时间
    var serverTime = ""        // 服务器时间
    var isChanged = false      // 服务档案是否变更
    companion object {
        fun convert(any: Any?) : LinkService?{
            if (any == null) {
                return null
            }
            // The check is by exact class name, so a subclass of the db class also gives null.
            if (any::class.java.name != "com.welsanex.user.db.LinkService") {
                return null
            }

            // A field that reads as null or as another type falls back to "" for strings and false
            // for isChanged. The result is always a new, filled instance.
            return LinkService().apply {
                userId = ReflectUtil.getFieldValue(any, "userId") as? String ?: ""
                patientCaseId = ReflectUtil.getFieldValue(any, "patientCaseId") as? String ?: ""
                patientName = ReflectUtil.getFieldValue(any, "patientName") as? String ?: ""
                organizeId = ReflectUtil.getFieldValue(any, "organizeId") as? String ?: ""
                organizeName = ReflectUtil.getFieldValue(any, "organizeName") as? String ?: ""
                departmentsId = ReflectUtil.getFieldValue(any, "departmentsId") as? String ?: ""
                departmentsName = ReflectUtil.getFieldValue(any, "departmentsName") as? String ?: ""
                doctorId = ReflectUtil.getFieldValue(any, "doctorId") as? String ?: ""
                doctorName = ReflectUtil.getFieldValue(any, "doctorName") as? String ?: ""
                serviceEndTime = ReflectUtil.getFieldValue(any, "serviceEndTime") as? String ?: ""
                serverTime = ReflectUtil.getFieldValue(any, "serverTime") as? String ?: ""
                // A source value of Boolean true is copied. Null, or a string such as "true",
                // gives false.
                isChanged = ReflectUtil.getFieldValue(any, "isChanged") as? Boolean ?: false
            }
        }
    }
}
