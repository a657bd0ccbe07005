/*
 * Holds a pregnant woman's info for the postpartum recovery project, copied by reflection from the
 * GravidaInfo entity class. convert returns null for null input or any other class.
 */
package com.welsanex.module_common.entity

import com.welsanex.kangfu.util.ReflectUtil

/**
 * 产康项目-孕妇信息
 */
class MaternityInfo  {
    var userId: String? = ""
    var week = 0          //孕周
    var labourWay: String? = ""    //剖腹产/顺产(剖腹产、顺产、早产)
    var pregTime = 0      //产检总次数
    companion object {
        fun convert(any: Any?): MaternityInfo? {
            if (any  == null) return null
            if (any::class.java.name != "com.welsanex.user.entity.GravidaInfo") {
                return null
            }

            return MaternityInfo().apply {
                userId = ReflectUtil.getFieldValue(any, "userId") as? String ?: ""
                // week and pregTime are read as strings and parsed. For example, "12" gives 12,
                // while "12w", null or a non-string value gives 0.
                week = (ReflectUtil.getFieldValue(any, "week") as? String)?.toIntOrNull() ?: 0
                labourWay = ReflectUtil.getFieldValue(any, "labourWay") as? String ?: ""
                pregTime = (ReflectUtil.getFieldValue(any, "pregTime") as? String)?.toIntOrNull() ?: 0
            }
        }
    }
}
