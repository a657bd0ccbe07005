/*
 * Binds one history row per item. convert sets three text views and shows a missing time or score
 * as blank text instead of failing.
 */
package com.fennolor.am300.ui.questionnaire.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.MyQuestion
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * My past questionnaire results: the questionnaire title by template type, when it was answered and its score.
 */
class MyQuestionnaireAdapter : BaseQuickAdapter<MyQuestion, BaseViewHolder>(R.layout.list_item_question_history) {
    override fun convert(holder: BaseViewHolder, item: MyQuestion) {
        // Types 1 and 2 get their own titles. Any other value, such as 0 or 3, falls to
        // question_title3.
        val title = when (item.templateType) {
            1 -> R.string.question_title1
            2 -> R.string.question_title2
            else -> R.string.question_title3
        }
        holder.setText(R.id.tv_question_history_title, title)
        // A new formatter is built for each bind. A null createTime shows as an empty string.
        holder.setText(R.id.tv_question_history_time, item.createTime?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(it) } ?: "")
        // A null score leaves only the label text.
        holder.setText(R.id.tv_question_history_tip, "得分：${item.score ?: ""}")
    }
}
