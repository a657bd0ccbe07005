/*
 * Shows one chat conversation. initView reads a ChatItem from the intent, adjusts the input
 * controls to its type, then sets up the list, the listeners and the first load, in that order.
 * Older pages arrive through chatMsgList and are inserted at the top, while each sent text arrives
 * through sendMsg and is appended at the bottom. The view model holds the chat item and the paging
 * counters that the scroll listener reads before it asks for the next page.
 */
package com.welsanex.user.view.chat

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.am300.ui.record.view.TrainRecordDetailActivity
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.util.DateUtil
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.UserActivityChatBinding
import com.welsanex.user.entity.ChatItem
import com.welsanex.user.entity.ChatMsg
import com.welsanex.user.view.adapter.ChatMsgAdapter
import com.welsanex.user.vm.ChatViewModel
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.singleClick
import com.lib.common.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {

    /**
     * Assigned only in initRv; any read before that throws an uninitialized-property exception.
     */
    private lateinit var adapter: ChatMsgAdapter

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.user_activity_chat
    }

    override fun onSetViewModel(): Lazy<ChatViewModel> {
        return lazy {
            // The view model is scoped to this activity's store. The four view-state events below
            // are observed with empty bodies, so they change nothing on this screen.
            ViewModelLazy(ChatViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }).value.apply {
                uc.showInitLoadViewEvent.observe(this@ChatActivity) {

                }
                uc.showTransLoadingViewEvent.observe(this@ChatActivity) {

                }
                uc.showNoDataViewEvent.observe(this@ChatActivity) {

                }
                uc.showNetWorkErrViewEvent.observe(this@ChatActivity) {

                }
                uc.startActivityEvent.observe(this@ChatActivity) {
                    // Both values are cast to nullable types, so a missing key yields null rather
                    // than a cast failure.
                    val clz = it[BaseViewModel.ParameterField.CLASS] as Class<*>?
                    val bundle = it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                    this@ChatActivity.startActivity(clz, bundle)
                }
                uc.finishActivityEvent.observe(this@ChatActivity) {
                    this@ChatActivity.finish()
                }
                uc.onBackPressedEvent.observe(this@ChatActivity) {
                    this@ChatActivity.onBackPressed()
                }
            }
        }
    }

    fun autoCloseKeyboard(): Boolean {
        return false
    }

    override fun initViewObservable() {
        // Rows already shown are dropped by equality, so a page delivered twice adds nothing. The
        // rest are inserted at position 0 in the page's order: with [c, d] shown and page [a, b,
        // c], the list becomes [a, b, c, d].
        mViewModel.chatMsgList.observe(this) {
            val newList = mutableListOf<ChatMsg>()
            it.forEach { newChat ->
                if (!adapter.data.contains(newChat)) {
                    newList.add(newChat)
                }
            }
            if (newList.isNotEmpty()) {
                adapter.addData(0, newList)
            }
        }

        mViewModel.sendMsg.observe(this) {
            // The sent text is echoed locally as a sender text row stamped with the current time.
            // It is then scrolled to at index itemCount - 1.
            adapter.addData(ChatMsg().apply {
                this.isSender = true
                this.type = ChatMsg.TYPE_TEXT
                this.msg = it
                this.time = DateUtil.getCurrentDateTime()
            })
            mBinding.rv.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun initView() {
        mBinding.refreshLayout.apply {
            setEnableRefresh(false)
            setEnableOverScrollDrag(true)
        }
        // Without the extra, this returns before the list, the listeners and the data load are set
        // up.
        val chatItem = intent.getParcelableExtra<ChatItem>(KEY_CHAT_ITEM) ?: return
        mViewModel.chatItem = chatItem
        mBinding.tb.setTitle(mViewModel.chatItem.organizeName)
        // System chats hide the input entirely. History-organization chats keep it visible but
        // disabled, with a disabled icon and a tip. Other types are left as laid out.
        when (mViewModel.chatItem.type) {
            ChatItem.TYPE_SYSTEM -> {
                mBinding.rcInput.setVisible(false)
                mBinding.ivSend.setVisible(false)
            }
            ChatItem.TYPE_HISTORY_ORGANIZE -> {
                mBinding.ivSend.setImageResource(R.mipmap.user_send_message_disable)
                mBinding.tvHistoryTip.setVisible(true)
                mBinding.etInput.isEnabled = false
                mBinding.ivSend.isEnabled = false
            }
        }
        initRv()
        initListener()
        initData()
    }

    private fun initListener() {
        mBinding.ivSend.singleClick {
            val text = mBinding.etInput.text.toString().trim()
            // Input of only whitespace trims to empty and is rejected. Otherwise the field is
            // cleared before the text is sent.
            if (text.isEmpty()) {
                ToastUtil.showMsg("不能发送空消息")
                return@singleClick
            }
            mBinding.etInput.setText("")
            mViewModel.sendMsg(text)
        }

        // Load the next page of older messages once the list rests at its top
        mBinding.rv.addOnScrollListener(object :RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(-1) is false only at the top. The page check stops
                    // requests past the last page; with currentPage 2 and totalPage 3, page 3 is
                    // requested.
                    if (!mBinding.rv.canScrollVertically(-1) && mViewModel.currentPage < mViewModel.totalPage)
                        mViewModel.getChatDetail(mViewModel.currentPage + 1)
                }
            }
        })
    }

    private fun initRv() {
        adapter = ChatMsgAdapter()
        mBinding.rv.apply {
            adapter = this@ChatActivity.adapter
            layoutManager = LinearLayoutManager(applicationContext).apply {
                // Rows anchor to the bottom, so a short conversation sits next to the input.
                stackFromEnd = true
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val chatMsg = adapter.getItem(position)
            // Only course messages react to taps, opening the record detail with its ids and a
            // source value of 1.
            if (chatMsg.type == ChatMsg.TYPE_COURSE) {
                val intent = Intent(applicationContext, TrainRecordDetailActivity::class.java)
                intent.putExtra("key_treat_record_id", chatMsg.recordId)
                intent.putExtra("key_treat_order_id", chatMsg.orderId)
                intent.putExtra("key_module_name", getString(R.string.home_train))
                intent.putExtra("key_source_from", 1)
                startActivity(intent)
            }
        }
    }

    private fun initData() {
        // Marks the organization's messages as read, then loads the first page through
        // getChatDetail's default argument.
        mViewModel.allRead(mViewModel.chatItem.organizeId)
        mViewModel.getChatDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the paging listener added in initListener.
        mBinding.rv.clearOnScrollListeners()
    }

    companion object {
        /**
         * Intent extra key under which callers pass the ChatItem.
         */
        const val KEY_CHAT_ITEM = "key_chat_item"
    }
}
