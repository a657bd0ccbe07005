/*
 * Supplies the row for home list entries of view type 4. It binds an item_home_func layout with
 * the entry's icon as the image background and its name and tips as title and subtitle.
 */
package com.fennolor.am300.ui.home.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.HomeMultiEntity

/**
 * @Describe 多功能提供者
 */
class FuncProvider : BaseItemProvider<HomeMultiEntity>(){

    /**
     * Entries meant for this row must carry an itemType of 4.
     */
    override val itemViewType: Int get() = 4

    override val layoutId: Int get() = R.layout.item_home_func

    override fun convert(helper: BaseViewHolder, item: HomeMultiEntity) {
        helper.getView<ImageView>(R.id.item_func_img)
            .setBackgroundResource(item.icon)
        helper.getView<TextView>(R.id.item_func_name).text = item.name
        helper.getView<TextView>(R.id.tv_subtitle).text = item.tips
    }
}
