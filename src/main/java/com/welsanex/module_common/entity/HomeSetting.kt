/*
 * Holds the settings for home-page usage, built by convert from another object. If its class name
 * matches the db class, the string field "setting" is read by reflection and parsed as JSON.
 * Otherwise, or if parsing gives null, a new instance with these initial values is returned.
 */
package com.welsanex.module_common.entity

import com.google.gson.reflect.TypeToken
import com.welsanex.kangfu.util.ReflectUtil
import com.lib.common.util.JsonUtil

/**
 * 首页使用情况设置
 */
class HomeSetting  {
    var code = ""
    var ma = "60"
    var professionalTimes = 2
    var recommendTimes = 1
    var completeProfessionalTimes = 0
    var completeRecommendTimes = 0
    var restDays = 0
    var lastCureCompleteTime = ""

    companion object {
        fun convert(any: Any?): HomeSetting {
            var ret : HomeSetting? = null
            // The match is by exact class name, so a subclass does not match.
            if (any != null && any::class.java.name == "com.welsanex.user.db.HomeSetting") {
                val setting = ReflectUtil.getFieldValue(any, "setting") as? String ?: ""
                val listType = object : TypeToken<HomeSetting>() {}.type
                ret = JsonUtil.fromJson<HomeSetting>(setting, listType)
            }
            return ret ?: HomeSetting()
        }
    }
}
