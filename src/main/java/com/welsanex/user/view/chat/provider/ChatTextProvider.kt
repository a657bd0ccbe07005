/*
 * Renders a plain text chat message as a bubble beside an avatar, mirrored by whether the current
 * user sent it. Sent messages anchor the avatar to the end, received ones to the start. Margins,
 * colors and the avatar image switch with the side. Because rows are recycled, each branch removes
 * the opposite branch's layout rule and resets every margin before the text and time are filled
 * in.
 */
package com.welsanex.user.view.chat.provider

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.util.DateUtil
import com.welsanex.module_common.view.round_circle_layout.RoundCircleFrameLayout
import com.welsanex.user.R
import com.welsanex.user.entity.ChatMsg

class ChatTextProvider : BaseItemProvider<ChatMsg>() {
    override val layoutId: Int
        get() = R.layout.user_chat_text_item

    /**
     * The multi-type adapter routes items of this view type here.
     */
    override val itemViewType: Int
        get() = ChatMsg.TYPE_TEXT

    override fun convert(helper: BaseViewHolder, item: ChatMsg) {
        val resources = context.resources
        val ivHead = helper.getView<ImageView>(R.id.iv_head)
        val rcMsg = helper.getView<RoundCircleFrameLayout>(R.id.rc_msg)
        val tvMsg = helper.getView<TextView>(R.id.tv_msg)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        // Requires iv_head and rc_msg to sit directly in a RelativeLayout in user_chat_text_item,
        // otherwise the casts throw.
        val ivParams = ivHead.layoutParams as RelativeLayout.LayoutParams
        val rcParams = rcMsg.layoutParams as RelativeLayout.LayoutParams
        if (item.isSender) {
            ivParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            ivParams.marginStart = 0
            ivParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.user_chat_msg_head_margin_start)
            // A recycled received row still carries END_OF, and both anchors together would
            // misplace the bubble.
            rcParams.removeRule(RelativeLayout.END_OF)
            rcParams.addRule(RelativeLayout.START_OF, R.id.iv_head)
            // The margin dimensions are swapped against the received branch to mirror the gap on
            // the sent side.
            rcParams.marginStart = resources.getDimensionPixelOffset(R.dimen.user_chat_msg_text_margin_end)
            rcParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.user_chat_msg_text_margin_start)
            rcMsg.setBackgroundColor(resources.getColor(R.color.user_sender_background_color))
            rcMsg.setShadowColor(resources.getColor(R.color.user_sender_shadow_color))
            rcMsg.setStrokeColor(resources.getColor(R.color.user_sender_stroke_color))
            tvMsg.setTextColor(resources.getColor(R.color.user_sender_text_color))
            ivHead.setImageResource(R.mipmap.user_chat_sender)
        } else {
            // Clears ALIGN_PARENT_END left by a sent message in this recycled row, or the avatar
            // would stay at the end.
            ivParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
            ivParams.marginStart = resources.getDimensionPixelOffset(R.dimen.user_chat_msg_head_margin_start)
            ivParams.marginEnd = 0
            rcParams.removeRule(RelativeLayout.START_OF)
            rcParams.addRule(RelativeLayout.END_OF, R.id.iv_head)
            rcParams.marginStart = resources.getDimensionPixelOffset(R.dimen.user_chat_msg_text_margin_start)
            rcParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.user_chat_msg_text_margin_end)
            rcMsg.setBackgroundColor(resources.getColor(R.color.user_receive_background_color))
            rcMsg.setShadowColor(resources.getColor(R.color.user_receive_shadow_color))
            rcMsg.setStrokeColor(resources.getColor(R.color.user_receive_stroke_color))
            tvMsg.setTextColor(resources.getColor(R.color.user_receive_text_color))
            ivHead.setImageResource(R.mipmap.user_chat_hospital)
        }
        tvMsg.text = item.msg
        // Parses the stored send time and re-emits it without seconds, for example 09:30:45
        // becomes 09:30.
        tvTime.text = DateUtil.convertOtherFormat(item.time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")
    }
}
