/*
 * Binds each ChatItem row of the chat list. The icon is chosen by item type, and an unread badge
 * is attached to the icon. The last-message line is hidden when empty, and the title and
 * reformatted time are filled in. The badge view is created on first bind and given a fixed id, so
 * a later lookup in the same holder can return it instead of null.
 */
package com.welsanex.user.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.util.DateUtil
import com.welsanex.module_common.ext.setVisible
import com.welsanex.user.R
import com.welsanex.user.entity.ChatItem
import com.welsanex.user.util.BadgeUtil
import q.rorbin.badgeview.QBadgeView

/**
 * 聊天列表适配器
 */
class ChatListAdapter : BaseQuickAdapter<ChatItem, BaseViewHolder>(R.layout.user_chat_list_item) {
    override fun convert(holder: BaseViewHolder, item: ChatItem) {
        val ivLogo = holder.getView<ImageView>(R.id.iv_icon)
        // Both organize types share the hospital icon; a type outside these four cases leaves
        // whatever image the view already shows.
        when(item.type){
            ChatItem.TYPE_SYSTEM -> ivLogo.setImageResource(R.mipmap.user_chat_system)
            ChatItem.TYPE_CURRENT_ORGANIZE, ChatItem.TYPE_HISTORY_ORGANIZE -> ivLogo.setImageResource(R.mipmap.user_chat_hospital)
            ChatItem.TYPE_HISTORY -> ivLogo.setImageResource(R.mipmap.user_chat_history)
        }

        // Null on the first bind of a holder; the created badge gets R.id.user_badgeView so a
        // later lookup by that id can find it.
        var badgeView = holder.getViewOrNull<QBadgeView>(R.id.user_badgeView)
        if (badgeView == null) {
            badgeView = BadgeUtil.createBadge(context, ivLogo) as QBadgeView
            badgeView.id = R.id.user_badgeView
        }
        badgeView.badgeNumber = item.unread //未读消息数量

        // An empty last message collapses the line instead of showing a blank row.
        holder.getView<View>(R.id.tv_last_msg).setVisible(item.lastMsg.isNotEmpty())

        holder.getView<TextView>(R.id.tv_title).text = item.organizeName
        holder.getView<TextView>(R.id.tv_last_msg).text = item.lastMsg
        // Drops the seconds: a time part of 14:05:33 in the source pattern is shown as 14:05.
        holder.getView<TextView>(R.id.tv_date).text =
            DateUtil.convertOtherFormat(item.lastMsgTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")
    }

}
