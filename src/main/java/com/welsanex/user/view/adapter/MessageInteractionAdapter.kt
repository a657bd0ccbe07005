package com.welsanex.user.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.user.R
import com.welsanex.user.entity.MessageItem

/** My questions: the question text, and the details mark once the clinic has replied. */
class MessageInteractionAdapter : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_messageinteraction) {
    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        holder.setText(R.id.item_home_message_content, item.questions)
        holder.setGone(R.id.item_message_details, item.reply.isNullOrEmpty())
    }
}
