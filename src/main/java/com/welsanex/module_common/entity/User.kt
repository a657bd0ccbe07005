/*
 * Holds a user's account, profile and token as strings, and convert copies these fields by name,
 * via reflection, from an instance of the class named com.welsanex.user.entity.User.
 */
package com.welsanex.module_common.entity

import com.welsanex.kangfu.util.ReflectUtil

class User {
    var userId: String ="" // 用户id
    var account = "" // 用户名
    var password = "" // 密码
    var name = "" // 姓名
    var birthday = "" // 生日
    var sex = "" // 性别
    var height = "" // 身高
    var token = ""
    var weight = "" // 体重
    var mobilePhone = ""
    var unionid = ""

    companion object {
        fun convert(obj: Any?): User? {
            if (obj == null) return null
            // Matches the exact runtime class name, so a null input or any other class, subclasses
            // included, yields null instead of a partly filled User.
            if (obj.javaClass.name != "com.welsanex.user.entity.User") return null
            return User().apply {
                // Each field uses the same fallback: a value that is null or is not a String
                // becomes an empty string.
                userId = ReflectUtil.getFieldValue(obj,"userId") as? String ?: ""
                account = ReflectUtil.getFieldValue(obj,"account") as? String ?: ""
                password = ReflectUtil.getFieldValue(obj,"password") as? String ?: ""
                name = ReflectUtil.getFieldValue(obj,"name") as? String ?: ""
                birthday = ReflectUtil.getFieldValue(obj,"birthday") as? String ?: ""
                sex = ReflectUtil.getFieldValue(obj,"sex") as? String ?: ""
                height = ReflectUtil.getFieldValue(obj,"height") as? String ?: ""
                token = ReflectUtil.getFieldValue(obj,"token") as? String ?: ""
                weight = ReflectUtil.getFieldValue(obj,"weight") as? String ?: ""
                mobilePhone = ReflectUtil.getFieldValue(obj,"mobilePhone") as? String ?: ""
                unionid = ReflectUtil.getFieldValue(obj,"unionid") as? String ?: ""
            }
        }
    }
}
