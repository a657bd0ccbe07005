/*
 * Lists MultiMedia items as rows with a cover image chosen from the icon string, a title, a
 * description and a formatted duration.
 */
package com.fennolor.am300.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.ui.home.bean.MultiMedia
import com.welsanex.module_common.util.DateFormatUtil

class MultiMediaAdapter:BaseQuickAdapter<MultiMedia, BaseViewHolder>(R.layout.item_media_list) {
    /**
     * These strings are the recognised values of MultiMedia.icon, and convert maps each one to a
     * single cover image.
     */
    companion object{
        const val TYPE_STANDARD = "standard"
        const val TYPE_ENDURANCE = "endurance"
        const val TYPE_POWER = "power"
        const val TYPE_RELAX = "relax"
    }

    override fun convert(holder: BaseViewHolder, item: MultiMedia) {
        // An icon that matches none of the constants sets no image, so a recycled row can keep the
        // cover of the item it showed before.
        when(item.icon){
            TYPE_STANDARD -> holder.setImageResource(R.id.iv_multi_media_cover, R.mipmap.ic_media_train_standard)
            TYPE_ENDURANCE -> holder.setImageResource(R.id.iv_multi_media_cover, R.mipmap.ic_media_train_endurance)
            TYPE_POWER -> holder.setImageResource(R.id.iv_multi_media_cover, R.mipmap.ic_media_train_power)
            TYPE_RELAX -> holder.setImageResource(R.id.iv_multi_media_cover, R.mipmap.ic_relaxmedia)
        }
        holder.setText(R.id.tv_multi_media_title, item.name)
        holder.setText(R.id.tv_multi_media_tip, item.description)
        holder.setText(R.id.tv_multi_media_time, DateFormatUtil.timeFormatUnit(item.time))
    }
}
