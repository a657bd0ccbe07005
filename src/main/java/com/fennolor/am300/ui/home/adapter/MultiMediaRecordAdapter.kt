/*
 * Shows multimedia training records as ranked rows with a score, a time and a rank badge. The
 * badge comes from the row's layout position, so the order of the list given to the adapter is the
 * ranking.
 */
package com.fennolor.am300.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.db.MultiMediaRecord

class MultiMediaRecordAdapter : BaseQuickAdapter<MultiMediaRecord, BaseViewHolder>(R.layout.am300b_item_media_record_list) {
    override fun convert(holder: BaseViewHolder, item: MultiMediaRecord) {
        holder.setText(R.id.tv_game_history_score,"${item.score}")
        holder.setText(R.id.tv_game_history_time,item.time)
        // Positions 0 to 4 get the badges for first to fifth. From the sixth row on the image is
        // cleared, which also removes a badge left behind by a recycled row.
        when(holder.layoutPosition){
            0 -> {
                holder.setImageResource(R.id.iv_game_history_number,R.mipmap.ic_game_number_one)
            }
            1 -> {
                holder.setImageResource(R.id.iv_game_history_number,R.mipmap.ic_game_number_two)
            }
            2 -> {
                holder.setImageResource(R.id.iv_game_history_number,R.mipmap.ic_game_number_three)
            }
            3 -> {
                holder.setImageResource(R.id.iv_game_history_number,R.mipmap.ic_game_number_four)
            }
            4 -> {
                holder.setImageResource(R.id.iv_game_history_number,R.mipmap.ic_game_number_five)
            }
            else -> {
                holder.setImageDrawable(R.id.iv_game_history_number,null)
            }
        }
    }
}
