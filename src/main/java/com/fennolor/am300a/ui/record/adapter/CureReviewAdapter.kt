/*
 * Fills one treatment-record row from a CureReview: courseType picks the title and the stimulus
 * lines, then the scheme name, duration and finish time are set as they are for every row. The
 * detail view is made visible again at the start of each bind because rows are recycled and the
 * game branch hides it.
 */
package com.fennolor.am300a.ui.record.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300a.common.ext.setVisible
import com.fennolor.am300a.db.entities.CureReview
import com.welsanex.am300a.R
import com.lib.common.util.makeInVisible
import com.lib.common.util.makeVisible

class CureReviewAdapter : BaseQuickAdapter<CureReview, BaseViewHolder>(R.layout.am300a_item_cure_record) {
    override fun convert(holder: BaseViewHolder, item: CureReview) {

        holder.getView<View>(R.id.item_custom_detail).makeVisible()
        // A courseType outside these three leaves the title and stimulus texts as the recycled
        // view last showed them.
        when (item.courseType) {
            "TYPE_MIRROR" -> {
                holder.getView<TextView>(R.id.item_custom_title).text = "特殊治疗"
                // In TYPE_MIRROR, a stimulus_A of 0 is treated as a game: the stimulus lines give
                // way to a score. The score comes from the first course image and stays 0 when
                // that list is null or empty.
                when(item.stimulus_A){
                    //游戏
                    0 -> {
                        holder.getView<TextView>(R.id.tv_stimulate_A).text = "总得分：0"
                        holder.getView<TextView>(R.id.tv_stimulate_B).text = ""
                        holder.getView<View>(R.id.item_custom_detail).makeInVisible()
                        item.courseImgList?.run {
                            firstOrNull()?.run {
                                holder.getView<TextView>(R.id.tv_stimulate_A).text = "总得分：" + this.gamePoint
                            }

                        }
                    }
                    else -> {
                        holder.getView<TextView>(R.id.tv_stimulate_A).text = "A刺激强度(mA)：" + item.stimulus_A
                        holder.getView<TextView>(R.id.tv_stimulate_B).text = "B刺激强度(mA)：" + item.stimulus_B
                    }
                }
            }
            "TYPE_NMES" -> {
                holder.getView<TextView>(R.id.item_custom_title).text = "神经肌肉电刺激"
                holder.getView<TextView>(R.id.tv_stimulate_A).text = "A刺激强度(mA)：" + item.stimulus_A
                // A channel-B intensity of 0 blanks that line, so only channel A is listed.
                when(item.stimulus_B){
                    0 -> {
                        holder.getView<TextView>(R.id.tv_stimulate_B).text = ""
                    }
                    else -> {
                        holder.getView<TextView>(R.id.tv_stimulate_B).text = "B刺激强度(mA)：" + item.stimulus_B
                    }
                }
            }
            "TYPE_EMG_STIM" -> {
                holder.getView<TextView>(R.id.item_custom_title).text = "肌电触发电刺激"
                holder.getView<TextView>(R.id.tv_stimulate_A).text = "A刺激强度(mA)：" + item.stimulus_A
                holder.getView<TextView>(R.id.tv_stimulate_B).text = "B刺激强度(mA)：" + item.stimulus_B
                // Only this branch forces tv_stimulate_B visible. The other types keep whatever
                // visibility the recycled view had.
                holder.getView<View>(R.id.tv_stimulate_B).setVisible(true)
            }
        }
        // 方案
        holder.getView<TextView>(R.id.item_custom_tips).text =  item.courseName

        // 时间
        holder.getView<TextView>(R.id.tv_stimulate_time).text = "治疗时长(min)：" +(item.courseTotalLength / 60)
        holder.getView<TextView>(R.id.tv_treatment_duration).text = item.getFinishedTimeSafety()
    }
}
