/*
 * Registers the home training layout for view type 3 of HomeMultiEntity lists.
 */
package com.fennolor.am300.ui.home.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.HomeMultiEntity

class TrainProvider : BaseItemProvider<HomeMultiEntity>() {
    override val layoutId: Int get() = R.layout.item_home_train
    override val itemViewType: Int get() = 3

    /**
     * Binds nothing, so every view keeps what the layout defines.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultiEntity) {

    }
}
