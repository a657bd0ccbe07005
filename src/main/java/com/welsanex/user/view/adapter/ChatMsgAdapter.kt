/*
 * Chat message list mixing message kinds. Each message's type value selects which registered
 * provider, text or course, lays out and binds that row.
 */
package com.welsanex.user.view.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welsanex.user.entity.ChatMsg
import com.welsanex.user.view.chat.provider.ChatCourseProvider
import com.welsanex.user.view.chat.provider.ChatTextProvider

class ChatMsgAdapter : BaseProviderMultiAdapter<ChatMsg>() {

    init {
        // 文本类型处理
        addItemProvider(ChatTextProvider())
        // 课程类型处理
        addItemProvider(ChatCourseProvider())
    }

    /**
     * The returned type must equal the item type of one registered provider for the row to bind.
     */
    override fun getItemType(data: List<ChatMsg>, position: Int): Int {
        return data[position].type
    }
}
