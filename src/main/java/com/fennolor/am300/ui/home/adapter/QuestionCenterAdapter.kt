package com.fennolor.am300.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.Questionnaire

/**
 * The questionnaire templates to choose from, one row each with its name.
 */
class QuestionCenterAdapter : BaseQuickAdapter<Questionnaire, BaseViewHolder>(R.layout.list_item_question_estimate_guide) {
    override fun convert(holder: BaseViewHolder, item: Questionnaire) {
        holder.setText(R.id.tv_question_title, item.name)
    }
}
