/*
 * Shows one question taken from the intent extras. It also shows the reply and reply time when a
 * reply exists.
 */
package com.welsanex.user.view.interaction

import com.welsanex.module_common.util.DateUtil
import com.welsanex.user.databinding.ActivityInteractiveReplyBinding
import com.welsanex.user.entity.MessageItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageReplyActivity: Hilt_MessageReplyActivity(){

    override fun onBindLayout(): ActivityInteractiveReplyBinding = ActivityInteractiveReplyBinding.inflate(layoutInflater)
    override fun initView() {
        val bundle = intent.extras
        // The key matches MessageInteractionActivity.MESSAGE_DETAIL. Without that item, no text is
        // set.
        val messageBean = bundle?.getParcelable<MessageItem>("MESSAGE_DETAIL")
        if(messageBean!=null){
            with(mBinding){
                tvMessageAsk.text = messageBean.questions
                tvMessageTime.text = "提问时间:${DateUtil.fixServerTime(messageBean.createTime)}"

                // With a null or empty reply, the reply views keep their layout defaults.
                if(!messageBean.reply.isNullOrEmpty()){
                    tvMessageReply.text = messageBean.reply
                    tvReplyTime.text = "回复时间:${DateUtil.fixServerTime(messageBean.replyTime)}"
                }
            }
        }
    }
    /**
     * Nothing is observed, because all data arrives through the intent.
     */
    override fun initViewObservable() {

    }
}
