/*
 * Binds each AssessRecord into an item_singlecourse row, with the background marking upload status
 * and the text showing duration, course name and finished time. The detail view appears only for
 * records whose file name ends in ".json". Clicks on it are passed to the adapter's item-click
 * listener, with the detail view as the clicked view.
 */
package com.fennolor.am300.ui.record.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.db.AssessRecord
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.util.DateFormatUtil
import com.lib.common.rx.singleClick

class EvaluationRecordAdapter : BaseQuickAdapter<AssessRecord, BaseViewHolder>(R.layout.item_singlecourse) {
    override fun convert(holder: BaseViewHolder, item: AssessRecord) {
        // An uploadStatus of 0 selects the not-uploaded background, and any other value selects
        // the normal one.
        if (item.uploadStatus == 0) {
            //未上传设置背景颜色
            holder.getView<ConstraintLayout>(R.id.cl_SigleCourseContent).setBackgroundResource(R.mipmap.bg_cure_unupload)
        } else {
            holder.getView<ConstraintLayout>(R.id.cl_SigleCourseContent).setBackgroundResource(R.mipmap.ic_self_plan_item_bg)
        }
        // The record-time view is hidden in every assessment row, whatever the record holds.
        setVisible(holder.getView<View>(R.id.tv_recordtime), false)
        // 总时长
        holder.getView<TextView>(R.id.tv_treatment_duration).text =
            DateFormatUtil.timeRecordFormat(item.time)
        // 训练方法
        holder.getView<TextView>(R.id.item_custom_title).text = item.courseName
        val view = holder.getView<TextView>(R.id.item_custom_detail)
        // The check is case-sensitive and looks only at the suffix, so "a.json" shows the detail
        // entry and "a.JSON" or "a.txt" hide it.
        if(item.fileName.endsWith(".json")){

            setVisible(view, true)
        }else{

            setVisible(view, false)
        }
        // The position is read when the click happens, so it still matches the row after the list
        // changes, and nothing happens when no item-click listener is set.
        view.singleClick {
            getOnItemClickListener()?.onItemClick(this@EvaluationRecordAdapter, view, holder.adapterPosition)
        }
        holder.getView<TextView>(R.id.item_custom_tips).text = item.finishedTime
    }

}
