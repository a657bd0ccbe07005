/*
 * Home list adapter that draws each HomeMultiEntity with the registered provider whose view type
 * equals the entry's itemType.
 */
package com.fennolor.am300.ui.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.fennolor.am300.data.entity.HomeMultiEntity

/**
 * @Describe 首页多布局适配器
 */
class HomeMultiAdapter : BaseProviderMultiAdapter<HomeMultiEntity>(){

    init {
        addItemProvider(TrendProvider())        // 走势图
        addItemProvider(TrainProvider())        // 功能训练
        addItemProvider(RecordProvider())       // 训练记录
        addItemProvider(FuncProvider())         // 功能介绍
    }

    override fun getItemType(data: List<HomeMultiEntity>, position: Int): Int =
        data[position].itemType

}
