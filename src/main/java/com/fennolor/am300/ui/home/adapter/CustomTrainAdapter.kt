/*
 * Binds each CustomTrain to an item_custom_train row by copying its title and tips into the two
 * text views. The adapter keeps no state beyond its list data.
 */
package com.fennolor.am300.ui.home.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.ui.home.bean.CustomTrain

/**
 * @Describe 自定义
 */
class CustomTrainAdapter : BaseQuickAdapter<CustomTrain,BaseViewHolder>(R.layout.item_custom_train) {

    override fun convert(holder: BaseViewHolder, item: CustomTrain) {
        holder.getView<TextView>(R.id.item_custom_title).text = item.title
        holder.getView<TextView>(R.id.item_custom_tips).text = item.tips
    }
}
