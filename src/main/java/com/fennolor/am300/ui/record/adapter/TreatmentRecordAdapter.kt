/*
 * Binds EvalutionEntity rows whose data sits in a nullable contentItem, so every field is read
 * null-safely with defaults. The constructor's type and the content's moduleName, compared with
 * localized strings, decide the sort label, title and score. Clicks on the whole row go to the
 * listener passed to setOnItemListener, and they do nothing until that call is made.
 */
package com.fennolor.am300.ui.record.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.EvalutionEntity
import com.fennolor.am300.ui.record.view.TreatmentRecordFragment.OnItemChildViewClickListener
import com.fennolor.am300.util.DateUtil
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.util.DateFormatUtil

class TreatmentRecordAdapter(val code: String, val type: Int) :
    BaseQuickAdapter<EvalutionEntity, BaseViewHolder>(R.layout.item_treatment_record) {

    /**
     * Stays null until setOnItemListener is called, and row clicks are dropped while it is null.
     */
    private var mListener: OnItemChildViewClickListener? = null

    private val isPostpartum = code == "00580002"

    override fun convert(holder: BaseViewHolder, item: EvalutionEntity) {
        val tvFinishTime = holder.getView<TextView>(R.id.tv_finshtime)
        // Drops the seconds by converting from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd HH:mm", and
        // the text is left null when there is no content or no finish time.
        tvFinishTime.text = item.contentItem?.finishedTime?.let {
            DateUtil.convertOtherFormat(
                it,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm"
            )
        }

        val items = holder.getView<TextView>(R.id.item_custom_detail)
        val score = holder.getView<TextView>(R.id.tv_media_score)
        // A row with no contentItem gets the normal background.
        if (item.contentItem != null && item.contentItem!!.uploadStatus == 0) {
            //未上传设置背景颜色
            holder.getView<ConstraintLayout>(R.id.cl_SigleCourseContent)
                .setBackgroundResource(R.mipmap.bg_cure_unupload)
        } else {
            holder.getView<ConstraintLayout>(R.id.cl_SigleCourseContent)
                .setBackgroundResource(R.mipmap.ic_self_plan_item_bg)
        }
        // A missing totalTime is formatted as 0.
        holder.getView<TextView>(R.id.tv_treatment_duration).text =
            DateFormatUtil.timeRecordFormat(item.contentItem?.totalTime?:0)

        var isMedia = false
        var isRecent = false
        // Both flags stay false when moduleName is null, and the match depends on the string
        // resources of the current locale.
        item.contentItem?.moduleName?.let {
            isMedia = it == context.getString(R.string.home_train) || it == context.getString(R.string.recommend_title)
            isRecent = it == context.getString(R.string.func_game)
        }
        // Plan rows and media modules show the lesson number, for example sort 3 gives "第3节", with
        // a missing sort shown as 0. Other rows show the course group name.
        holder.getView<TextView>(R.id.tv_sort).text = if (type == 1 || isMedia) {
            "第${item.contentItem?.sort ?: 0}节"
        } else {
            item.contentItem?.courseGroupName
        }
        // Plan rows prefer prescriptionName and fall back to moduleName when it is null or empty.
        if (type == 1) {
            holder.getView<TextView>(R.id.item_custom_title).text =
                if (item.contentItem?.prescriptionName.isNullOrEmpty()) {
                    item.contentItem?.moduleName
                } else {
                    item.contentItem?.prescriptionName
                }
        } else {
            // Outside plans, media modules keep their module name and everything else gets the
            // generic custom-training title.
            holder.getView<TextView>(R.id.item_custom_title).text =
                if (isMedia)
                    item.contentItem?.moduleName
                else
                    context.getString(R.string.func_custom_train)
        }

        // Game modules hide the detail view and show the score of the first course in the list.
        if (isRecent) {
            setVisible(items, false)
            score.text = "总得分：${item.contentItem?.courseList?.firstOrNull()?.score}"
        } else {
            setVisible(items, true)
            // The score is cleared because a recycled holder would otherwise keep the previous
            // row's score.
            score.text = ""
        }

        // The listener gets item_custom_detail as the id together with the content. Rows without
        // content clear the listener, so a recycled holder cannot report an earlier item.
        item.contentItem?.let { content ->
            holder.itemView.setOnClickListener {
                mListener?.onClick(R.id.item_custom_detail, item, null, 0, content)
            }
        } ?: holder.itemView.setOnClickListener(null)

    }

    /**
     * Replaces any earlier listener, and rows already bound use the new one because their click
     * handlers read this field.
     */
    fun setOnItemListener(listener: OnItemChildViewClickListener) {
        this.mListener = listener
    }
}
