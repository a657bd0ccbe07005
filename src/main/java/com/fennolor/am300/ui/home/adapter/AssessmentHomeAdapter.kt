/*
 * Binds each AssessmentEvent to an item_home_func row. The event's icon resource becomes the image
 * view's background, and its name and tips fill the title and subtitle text views.
 */
package com.fennolor.am300.ui.home.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.ui.home.bean.AssessmentEvent

class AssessmentHomeAdapter: BaseQuickAdapter<AssessmentEvent, BaseViewHolder>(R.layout.item_home_func) {

    override fun convert(holder: BaseViewHolder, item: AssessmentEvent) {
        holder.getView<ImageView>(R.id.item_func_img)
            .setBackgroundResource(item.icon)
        holder.getView<TextView>(R.id.item_func_name).text = item.name
        holder.getView<TextView>(R.id.tv_subtitle).text = item.tips
    }
}
