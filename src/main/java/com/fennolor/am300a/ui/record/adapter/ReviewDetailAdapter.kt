/*
 * Shows one stimulation channel's stored parameters from a CourseParam as labelled text lines in a
 * review detail list. Some labels come from string resources and others are written inline.
 */
package com.fennolor.am300a.ui.record.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300a.db.entities.CourseParam
import com.welsanex.am300a.R

class ReviewDetailAdapter : BaseQuickAdapter<CourseParam, BaseViewHolder>(R.layout.am300a_item_reviewdetail) {

    override fun convert(helper: BaseViewHolder, item: CourseParam) {
        // The channel number comes before the resource text, so channel 1 shows as 1 followed by
        // the am300a_channel string.
        helper.getView<TextView>(R.id.tv_channel).text =
            "${item.channel}" + context.getString(R.string.am300a_channel)
        helper.getView<TextView>(R.id.tv_StimulusIntensity_Detail).text =
            context.getString(R.string.am300a_stimulate_intensity) + item.stimulateVal
        helper.getView<TextView>(R.id.tv_StimulusPulse_Detail).text = "刺激脉宽(μs): " + item.pulseWidth
        // Turns the stored waveform code into a display name. Any value other than the two listed
        // codes shows as 单面波.
        val trWave = when (item.trWave) {
            "TSWave" -> "双面波"
            "TWave" -> "交互波"
            else -> "单面波"
        }
        helper.getView<TextView>(R.id.tv_StimulationWave_Detail).text = "刺激波形: $trWave"
        helper.getView<TextView>(R.id.tv_RiseTime_Detail).text = "上升时间(s): " + item.upTime
        helper.getView<TextView>(R.id.tv_DescentTime_Detail).text = "下降时间(s): " + item.downTime
        helper.getView<TextView>(R.id.tv_WorkTime_Detail).text = "工作时间(s): " + item.workTime
        helper.getView<TextView>(R.id.tv_RestTime_Detail).text = "休息时间(s): " + item.relaxTime
        helper.getView<TextView>(R.id.tv_StimulusDelay_Detail).text = "刺激延时(s): " + item.stimulateDelay
    }
}
