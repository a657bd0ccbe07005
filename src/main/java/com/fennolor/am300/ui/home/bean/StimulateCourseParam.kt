/*
 * Serializable holder of a course and the settings for one stimulation session. Two helpers read
 * the course's function type value: one decides whether a trigger is needed, and the other picks
 * the ParamType the session uses.
 */
package com.fennolor.am300.ui.home.bean

import com.fennolor.am300.data.ThresholdType
import com.fennolor.am300.data.db.Course
import com.welsanex.vm.param.ParamType
import java.io.Serializable

data class StimulateCourseParam(
    var value: Int = 0, //当前所选的值
    val course: Course = Course(), //课程
    var autoStart: Boolean = false, //是否自动开始
    var preFinish: Boolean = false,
    val groupCourse: Boolean = true, //是否是组合进入
    var countdown: Boolean = true, //是否是倒计时
    var index: Int = 1, //当前所在组合的序号
    var yLimit: Int = 50, //刺激强度限制
    var aThresholdType: ThresholdType = ThresholdType.TYPE_AUTO, //a强度阈值类型
    var aThreshold: Int = 6, //阈值
    var bThreshold: Int = 10,
    var disableBTipVoice: Boolean = false, //是否禁用b阈值提示音
    var isFinished: Boolean = false, //该课程是否已结束
    var settingOnlyStimulate: Boolean = false
) : Serializable {

    /**
     * True only for function type values 12, 10 and 15, the same three that getParamType maps to
     * something other than EMG.
     */
    fun isNeedTrigger(): Boolean {
        val value = course.functionTypeValue
        return value == 12
                || value == 10
                || value == 15
    }

    /**
     * Maps 10 and 15 to Stimulate_Single and 12 to StimulateAndEMG; any other value, for example
     * 0, falls through to EMG.
     */
    fun getParamType(): ParamType {
        val value = course.functionTypeValue
        return if (value == 10) {
            ParamType.Stimulate_Single
        } else if (value == 12) {
            ParamType.StimulateAndEMG
        } else if (value == 15) {
            ParamType.Stimulate_Single
        } else {
            ParamType.EMG
        }
    }
}
