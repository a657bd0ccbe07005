/*
 * Holds one course record as a Serializable entity: its per-channel parameters, patient link,
 * timing and note strings, optional parent course and EMG data, the A and B stimulation waveforms,
 * and a game score.
 */
package com.fennolor.am300a.db.entities

import com.fennolor.am300a.data.StimulateInfo
import java.io.Serializable

/**
 * description : 疗程实体类
 */
class CourseImage(
        var courseImageUUID: String,
        var courseUUID:String="",
        var patientUUID: String?,
        var channelParam: List<CourseParam>,
        var courseLength: Int,
        var createDate: String,
        var updateTime: String?,
        var mark: String?,
        var threshold: String? = "",
        var course: Course? = null,
        var courseEmg: List<CourseEmg>? = null,
        /**
         * 生物反馈游戏得分
         */
        var gamePoint: Int = 0,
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
     * This no-argument form fills every required field with an empty string, empty list, zero or
     * null, so stimulateList, stimulateListB and aMaxY keep their defaults of null, null and 0F.
     */
    constructor() : this("", "", "", emptyList(), 0, "", "", "", "", null, null, 0)
}
