/*
 * Renders a course chat message as a bubble beside an avatar, mirrored by whether the current user
 * sent it. convert first sets the RelativeLayout rules, margins, colors and avatar for that side.
 * It then fills in the message text, the send time, and the course group name and finish time.
 * Rows are recycled between sent and received messages, so each side-dependent property is
 * assigned in both branches.
 */
package com.welsanex.user.view.chat.provider

import android.widget.RelativeLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.util.DateUtil
import com.welsanex.module_common.view.round_circle_layout.RoundCircleLinearLayout
import com.welsanex.user.R
import com.welsanex.user.entity.ChatMsg
import android.widget.ImageView
import android.widget.TextView

class ChatCourseProvider : BaseItemProvider<ChatMsg>() {
    override val layoutId: Int
        get() = R.layout.user_chat_course_item

    /**
     * The multi-type adapter sends items of this view type to this provider, so it must stay
     * distinct from the other providers' types.
     */
    override val itemViewType: Int
        get() = ChatMsg.TYPE_COURSE

    override fun convert(helper: BaseViewHolder, item: ChatMsg) {
        val resources = context.resources
        val ivHead = helper.getView<ImageView>(R.id.iv_head)
        val rcMsg = helper.getView<RoundCircleLinearLayout>(R.id.rc_msg)
        val tvMsg = helper.getView<TextView>(R.id.tv_suggest)
        val tvViewDetail = helper.getView<TextView>(R.id.tv_view_detail)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        // Both casts require iv_head and rc_msg to be direct children of a RelativeLayout in
        // user_chat_course_item, or they throw ClassCastException.
        val ivParams = ivHead.layoutParams as RelativeLayout.LayoutParams
        val rcParams = rcMsg.layoutParams as RelativeLayout.LayoutParams
        if (item.isSender) {
            // Sent messages put the avatar at the end and the bubble just before it.
            ivParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            ivParams.marginStart = 0
            ivParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.user_chat_msg_head_margin_start)
            // Clears the received-side anchor a recycled row may still hold. Without this, END_OF
            // and START_OF would both apply and the bubble would be misplaced.
            rcParams.removeRule(RelativeLayout.END_OF)
            rcParams.addRule(RelativeLayout.START_OF, R.id.iv_head)
            // The start and end dimensions are deliberately swapped here, so the sent bubble
            // mirrors the received one's spacing.
            rcParams.marginStart = resources.getDimensionPixelOffset(R.dimen.user_chat_msg_text_margin_end)
            rcParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.user_chat_msg_text_margin_start)
            rcMsg.setBackgroundColor(resources.getColor(R.color.user_sender_background_color))
            rcMsg.setShadowColor(resources.getColor(R.color.user_sender_shadow_color))
            rcMsg.setStrokeColor(resources.getColor(R.color.user_sender_stroke_color))
            tvMsg.setTextColor(resources.getColor(R.color.user_sender_text_color))
            tvViewDetail.setTextColor(resources.getColor(R.color.user_sender_text_color))
            ivHead.setImageResource(R.mipmap.user_chat_sender)
        } else {
            // Undoes each sender-side rule and margin, for the same recycling reason.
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
            tvViewDetail.setTextColor(resources.getColor(R.color.user_receive_text_color))
            ivHead.setImageResource(R.mipmap.user_chat_hospital)
        }
        tvMsg.text = item.msg
        // Reformats the send time to drop the seconds, so a time part of 14:05:59 shows as 14:05.
        tvTime.text = DateUtil.convertOtherFormat(item.time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")

        val tvCourse = helper.getView<TextView>(R.id.tv_course)
        val tvCourseTime = helper.getView<TextView>(R.id.tv_course_time)
        tvCourse.text = item.courseGroupName
        // The course finish time uses the same input and output patterns as the send time.
        tvCourseTime.text = DateUtil.convertOtherFormat(item.finishedTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")
    }
}
