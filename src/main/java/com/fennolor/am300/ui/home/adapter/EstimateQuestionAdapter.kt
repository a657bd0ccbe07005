/*
 * Shows a numbered list of yes/no questions and stores each answer on the item itself as
 * selectType: 1 for yes, 2 for no, and any other value for unanswered. Binding rebuilds the button
 * states from selectType. The click listeners update the same field and the views, then pass the
 * click on through the adapter's child-click callback.
 */
package com.fennolor.am300.ui.home.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.EstimateQuestionItem

class EstimateQuestionAdapter : BaseQuickAdapter<EstimateQuestionItem, BaseViewHolder>(R.layout.item_estimate_question) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: EstimateQuestionItem) {
        val adapterPosition = holder.adapterPosition
        val tvQ = holder.getView<TextView>(R.id.tv_question_content)
        val tvY = holder.getView<TextView>(R.id.tv_btn_yes)
        val tvN = holder.getView<TextView>(R.id.tv_btn_no)
        tvQ.text = "${adapterPosition + 1}.${item.question}"
        // Once a row is answered, its buttons stay enabled except on the last row, whose answer
        // then can't be changed.
        when (item.selectType) {
            1 -> {
                tvY.isSelected = true
                tvN.isSelected = false
                setBtnEnable(tvY, adapterPosition, tvN)
            }
            2 -> {
                tvN.isSelected = true
                tvY.isSelected = false
                setBtnEnable(tvY, adapterPosition, tvN)
            }
            else -> {
                tvN.isSelected = false
                tvY.isSelected = false
                tvY.isEnabled = true
                tvN.isEnabled = true
            }
        }

        // The listeners capture the position at bind time and reuse it for both the enable check
        // and the callback.
        tvY.setOnClickListener {
            item.selectType = 1
            tvY.isSelected = true
            tvN.isSelected = false
            setBtnEnable(tvY, adapterPosition, tvN)
            setOnItemChildClick(tvY, adapterPosition)
        }
        tvN.setOnClickListener {
            item.selectType = 2
            tvN.isSelected = true
            tvY.isSelected = false
            setBtnEnable(tvY, adapterPosition, tvN)
            setOnItemChildClick(tvN, adapterPosition)
        }
    }

    private fun setBtnEnable(tvY: TextView, adapterPosition: Int, tvN: TextView) {
        tvY.isEnabled = adapterPosition != data.size - 1
        tvN.isEnabled = adapterPosition != data.size - 1
    }
}
