/*
 * Holds the string keys that name the app's SharedPreferences entries, in one object so that code
 * writing a setting and code reading it use the same key. Every member except remberpwd is a const
 * val and is inlined where it is used. The stored key is the string value, not the member name.
 */
package com.welsanex.module_common.util

/**
 * SharedPreferences 相关
 */
object DelegateSharedPre {
    /*声音开关*/
    const val isSpeechBool: String = "isSpeechBool"

    /**
     * Each value in this object must be distinct, because two members sharing one string would
     * read and write the same preference entry. The values shown are all different.
     */
    const val userId: String = "userId"

    const val username: String = "username"

    const val unionid: String = "unionid"

    const val userhead: String = "userhead"

    const val userHeight: String = "userHeight"

    const val userWeight: String = "userWeight"

    const val userBirthday: String = "userBirthday"

    const val accountStr: String = "accountStr"

    const val rawPasswordStr: String = "rawPasswordStr"

    const val passwordStr: String = "passwordStr"

    /**
     * Unlike the other members this is a var, so it is not inlined. Any code may reassign it at
     * runtime, and every later lookup then uses the new key.
     */
    var remberpwd: String = "remberpwd"

    const val token: String = "token"

    const val appIntro = "appIntro"

    /*跳转类型*/
    const val jumptype: String = "jumptype"

    const val videotype: String = "videotype"

    const val videoName: String = "videoName"

    const val videoUrl: String = "videoUrl"

    const val isAppInitialized: String = "isAppInitialized"

    const val newBaseUrl = "newBaseUrl"

    const val isAgreeProtocol = "isAgreeProtocol"

    const val isAgreePrivacy = "isAgreePrivacy"

    const val isGuideInitialized = "isGuideInitialized"
    /**
     * 常见问题
     */
    const val commonquestion = "commonquestion"

    /**
     * 是否第一次点击提问
     */
    const val isFirstQuestion = "isFirstQuestion"


    const val app_course_time: String = "app_course_time"

    /*忽略版本号*/
    const val ignoreVersion: String = "ignore_version"

    /*app内部事件统计数据*/
    const val app_ev: String = "app_ev"

    /*iap文件目录*/
    const val iapFilePath = "iapFilePath"

    const val videoAbdominal: String = "videoAbdominal"

    const val videoAnorectum: String = "videoAnorectum"

    const val videoPelvicFloor: String = "videoPelvicFloor"

    const val videoPostpartum: String = "videoPostpartum"

    const val videoCustomization: String = "videoCustomization"


    const val fallTime: String = "fallTime"

    const val raiseTime: String = "raiseTime"

    const val restTime: String = "restTime"

    /*ems时间*/
    const val stimulateTime: String = "stimulateTime"

    const val frequency: String = "frequency"

    const val intensity: String = "intensity"

    const val pulse: String = "pulse"

    const val locationPermissionShow:String = "locationPermissionShow"

    const val loginWay: String = "loginWay"

    //探头可用机型
    const val probeAvailable = "probeAvailable"

    const val lastLoginTime =  "lastLoginTime"

    const val operationinfo = "operationinfo"

    const val productinfo = "productinfo"

    const val recureGuide = "recureGuide"

    const val trainGuide = "trainGuide"

    const val SymptomWarningDate = "SymptomWarningDate"


    const val isFirstGuide = "isFirstGuide"


    /**
     * 是否统一同意隐私协议
     */
    const val isAgreePrivacyLogin = "isAgreePrivacyLogin"

    /**
     * The value is snake_case while the member name is camelCase. Stored data follows the string,
     * so renaming the member is harmless, but editing the string leaves old entries unread.
     */
    const val fontGrade = "font_grade"

    const val trainUpdateTime = "trainUpdateTime"

    const val courseInit = "courseInit"

    const val MULTIMEDIACURE_TIME = "MultiMediaCureTime"
}
