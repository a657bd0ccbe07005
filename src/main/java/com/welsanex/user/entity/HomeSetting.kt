/*
 * Holds mutable counters with defaults: MA "60", two professional sessions and one relaxation
 * session planned, none completed, zero rest days.
 */
package com.welsanex.user.entity

class HomeSetting {
    var code: String = ""
    var ma: String = "60" //MA值

    var professionalTimes: Int = 2  //专业课次数
    var completeProfessionalTimes: Int =0 //已完成专业课次数

    var recommendTimes: Int = 1   //放松操次数
    var completeRecommendTimes: Int =0 //已完成放松操次数

    var lastCureCompleteTime: String = "" //最后一次完成疗程时间

    var restDays: Int = 0 //距离最后一次完成疗程过去的天数
}
