/*
 * Shared helpers for treatment screens. It checks machine limits for value tips, decides whether a
 * channel may stimulate from its stimulate value, formats elapsed time, and maps a Course's
 * channelParam list (index 0 as A, index 1 as B) to machine Params or to per-channel accessors.
 * setBChannelEnable edits that list in place, so it changes the Params built afterwards. emgState
 * is a process-wide flag that stopEmg clears along with stopping the delegate's EMG.
 */
package com.fennolor.am300a.helper

import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.CourseParam
import com.fennolor.am300a.model.CourseCureInfo
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.Param

object CureHelper {
    /**
     * Global, not per session; within this object it is only set to false, in stopEmg.
     */
    var emgState = false

    fun getAdjustValueTips(
        isAdd: Boolean,
        channel: Channel,
    ): String {
        // Returns a tip only when the delegate says the change in that direction is not allowed;
        // otherwise it returns an empty string, which callers can treat as no tip.
        if (!isAdd && AM300BMachineDelegate.instance.checkDisallowChange(false, channel)) {
            return "超过最小范围"
        }
        if (isAdd && AM300BMachineDelegate.instance.checkDisallowChange(true, channel)) {
            return "超过最大范围"
        }
        return ""
    }

    fun canStimulate(param: Param?): Boolean {
        // False for a null param and for a stimulate value of 0, so a channel with zero intensity
        // is never triggered.
        param?.stimulateValue?.let {
            return it != 0
        } ?: return false
    }

    //停止emg
    fun stopEmg() {
        AM300BMachineDelegate.instance.stopEmg()
        emgState = false
    }

    // 格式化为 分:秒，例如 01:05
    fun formatCureTime(curTime: Long): String {
        // curTime is in milliseconds and minutes do not wrap into hours: 3,725,000 ms gives 3725
        // s, which formats as "62:05". String.format uses the default locale.
        val second = curTime / 1000
        val minute = second / 60
        val remainingSecond = second % 60
        return String.format("%02d:%02d", minute, remainingSecond)
    }

    fun getCourseParamA(cureInfo: CourseCureInfo): CourseParam? {
        val channelParams = cureInfo.course.channelParam
        if (channelParams.isNotEmpty()) {
            return channelParams[0]
        }
        return null
    }

    fun getCourseParamB(cureInfo: CourseCureInfo): CourseParam? {
        val channelParams = cureInfo.course.channelParam
        // B exists only when a second channel entry is present; it is created by
        // setBChannelEnable.
        if (channelParams.size > 1) {
            return channelParams[1]
        }
        return null
    }

    //将course转成刺激参数列表
    fun getParamList(course: Course): MutableList<Param> {
        val list = mutableListOf<Param>()
        for ((index, channelParam) in course.channelParam.withIndex()) {
            val pulseWidth = channelParam.pulseWidth
            var channel: Channel? = null
            // Entries beyond index 1 get no channel and are skipped, so at most two Params are
            // returned.
            when (index) {
                0 -> channel = Channel.A
                1 -> channel = Channel.B
            }
            channel?.let {
                list.add(
                    Param(
                        channelParam.frequency,
                        channelParam.pulseWidth,
                        channelParam.upTime,
                        channelParam.workTime,
                        channelParam.downTime,
                        channelParam.relaxTime,
                        channelParam.trWave,
                        channel,
                        channelParam.stimulateVal,
                        // 这里根据pulseWidth的不同区间设置不同的maxLimitPower
                        maxLimit = if (pulseWidth in 50..250) {
                            90
                        } else if (pulseWidth in 300..450) {
                            60
                        } else {
                            90
                        }
                    )
                )
            }
        }
        return list
    }

    //启用或关闭course的B通道
    fun setBChannelEnable(course: Course, enable: Boolean) {
        val channelParam = course.channelParam
        if (enable) {
            //复制A通道参数作为B通道 刺激值置0
            if (channelParam.size == 1) {
                // B starts as a copy of A's settings with zero intensity, so canStimulate reports
                // B as disabled until its value is raised. Nothing happens if a B entry already
                // exists.
                val new = channelParam[0].copy()
                new.stimulateVal = 0
                new.channel = "B"
                channelParam.add(new)
            }
        } else {
            //只保留A通道
            if (channelParam.size > 1) {
                // Disabling keeps only the first entry, whatever follows it; a single-entry list
                // is left as it is.
                val first = channelParam.first()
                channelParam.clear()
                channelParam.add(first)
            }
        }
    }

    fun stopStimulate(channel: Channel) {
        AM300BMachineDelegate.instance.stopStimulate(channel)
    }

}
