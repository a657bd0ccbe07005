/*
 * Binds each TreatRecord into the shared item_singlecourse layout, putting the labelled total time
 * in the finish-time view and the finished time in the duration view. The detail view always shows
 * a fixed label and sends its clicks to the adapter's item-click listener.
 */
package com.fennolor.am300.ui.record.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.db.TreatRecord
import com.welsanex.module_common.util.DateFormatUtil
import com.lib.common.rx.singleClick

class PostpartumRecordAdapter : BaseQuickAdapter<TreatRecord, BaseViewHolder>(R.layout.item_singlecourse) {
    override fun convert(holder: BaseViewHolder, item: TreatRecord) {
        // The total time is formatted first and then given the "treatment duration" label prefix.
        holder.getView<TextView>(R.id.tv_finshtime).text =
            "治疗时长：${DateFormatUtil.timeRecordFormat(item.totalTime)}"
        holder.getView<TextView>(R.id.item_custom_tips).text = item.courseGroupName
        holder.getView<TextView>(R.id.tv_treatment_duration).text = item.finishedTime
        val detail = holder.getView<TextView>(R.id.item_custom_detail)
        detail.text = " 参数详情 >"
        // The click reports the detail view and the holder's position at click time, and is
        // ignored when no item-click listener is set.
        detail.singleClick {
            getOnItemClickListener()?.onItemClick(this@PostpartumRecordAdapter, detail, holder.adapterPosition)
        }
    }
}
