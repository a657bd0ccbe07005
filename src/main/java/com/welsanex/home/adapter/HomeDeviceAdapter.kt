/*
 * Binds each HomeDev in the adapter's list to one item_home_dev row, filling the name and
 * description views and a formatted last-state line.
 */
package com.welsanex.home.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.modlue_home.R
import com.welsanex.module_common.entity.HomeDev

class HomeDeviceAdapter : BaseQuickAdapter<HomeDev, BaseViewHolder>(R.layout.item_home_dev) {
    override fun convert(holder: BaseViewHolder, item: HomeDev) {
        holder.getView<TextView>(R.id.item_dev_name).text = item.name
        holder.getView<TextView>(R.id.item_dev_description).text = item.description
        // An empty or null lastState clears the view instead of showing the home_last_state
        // template with nothing filled in.
        holder.getView<TextView>(R.id.item_dev_last_state).text = if (TextUtils.isEmpty(item.lastState)) "" else String.format(context.getString(R.string.home_last_state), item.lastState)
    }
}
