package com.fennolor.am300a.db.entities

import com.fennolor.am300a.data.StimulateInfo
import java.io.Serializable

/**
 * description : 疗程实体类
 */
class CourseImage(
        var CourseImageUUID: String,
        var CourseUUID:String="",
        var PatientUUID: String?,
        var ChannelParam: List<CourseParam>,
        var CourseLength: Int,
        var CreateDate: String,
        var UpdateTime: String?,
        var Mark: String?,
        var Threshold: String? = "",
        var course: Course? = null,
        var CourseEmg: List<CourseEmg>?,
        /**
         * 生物反馈游戏得分
         */
        var GamePoint: Int = 0,
        /**
         * A通道刺激波形数据
         */
        var stimulateList: List<StimulateInfo>? = null,
        /**
         * B通道刺激波形数据
         */
        var stimulateListB: List<StimulateInfo>? = null,
       var aMaxY:Float = 0F,

) : Serializable {
    /**
     * No-argument constructor: strings are empty, the parameter list is empty and numbers are
     * zero. course and CourseEmg are null, and both stimulus lists and aMaxY keep their null and 0
     * defaults.
     */
    constructor() : this("", "", "", emptyList(), 0, "", "", "", "", null, null, 0)
}
