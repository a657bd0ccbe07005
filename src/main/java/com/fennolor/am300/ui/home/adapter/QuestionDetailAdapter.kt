/*
 * Binds questionnaire topics to rows that reuse a fixed RadioGroup of option buttons. convert
 * shows one button per selection entry and hides the rest. It shows the score block with a
 * numbered title only when index is not -1, and restores the checked button from selectedIndex.
 * setVisibility collapses a hidden view to zero size.
 */
package com.fennolor.am300.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.TopicItem

class QuestionDetailAdapter :
    BaseQuickAdapter<TopicItem, BaseViewHolder>(R.layout.list_item_question) {
    override fun convert(holder: BaseViewHolder, item: TopicItem) {
        val rbGroup = holder.getView<RadioGroup>(R.id.rb_group)
        // A null or empty selection hides the whole option group.
        if (item.selection == null || item.selection!!.isEmpty()) {
            rbGroup.visibility = View.GONE
        } else {
            rbGroup.visibility = View.VISIBLE
            for ((index, choice) in item.selection!!.withIndex()) {
                (rbGroup[index] as RadioButton).text = choice
                rbGroup[index].visibility = View.VISIBLE
            }
            // Hides buttons left over from rows with more choices. For example, 3 choices in a
            // 5-button group hides children 3 and 4.
            for (index in item.selection!!.size until rbGroup.childCount) {
                rbGroup[index].visibility = View.GONE
            }
        }
        if (item.index != -1) {
            setVisibility(true, holder.getView(R.id.cn_score))
            holder.getView<TextView>(R.id.tv_question_detail).text = "${item.index}.${item.name}"
        } else {
            setVisibility(false, holder.getView(R.id.cn_score))
        }
        // A value of -1 or lower clears the check, so a recycled row does not keep an earlier
        // answer.
        if (item.selectedIndex!! > -1) {
            (rbGroup[item.selectedIndex!!] as RadioButton).isChecked = true
        }else{
            rbGroup.clearCheck()
        }
    }

    /**
     * Replaces the view's layout params with new RecyclerView params. Hidden gives 0×0, so the
     * view takes no space.
     */
    fun setVisibility(isVisible: Boolean, itemView: View) {
        val param = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (isVisible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.visibility = View.VISIBLE
        } else {
            param.height = 0
            param.width = 0
            itemView.visibility = View.GONE
        }
        itemView.layoutParams = param
    }
}
