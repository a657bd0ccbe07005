/*
 * Shows one of two chat lists, picked by the type in its arguments. The start list is loaded by
 * the activity-scoped ChatViewModel through getChatList and arrives through listStart. The history
 * list is read straight from listHistory. Tapping a row opens ChatActivity with that ChatItem,
 * except the start list's history row, which places a history-type instance of this fragment in
 * fl_container. In start mode, a start-chat button appears once link-service info arrives.
 */
package com.welsanex.user.view.chat

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.ext.showFragment
import com.welsanex.user.R
import com.welsanex.user.databinding.UserFragmentChartListBinding
import com.welsanex.user.entity.ChatItem
import com.welsanex.user.source.local.DataManager
import com.welsanex.user.view.adapter.ChatListAdapter
import com.welsanex.user.vm.ChatViewModel
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.singleClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatListFragment :
    Hilt_ChatListFragment() {

    /**
     * Activity-scoped, so a start instance and the history instance it opens in the same activity
     * share one ViewModel and its lists.
     */
    private val mViewModel by activityViewModels<ChatViewModel>()

    private lateinit var adapter: ChatListAdapter

    /**
     * Stays null until non-null link-service info is observed. A later null leaves both this item
     * and the visible button unchanged.
     */
    private var linkServiceChatItem: ChatItem? = null

    private var type = TYPE_START

    override fun onBindLayout(): UserFragmentChartListBinding {
        return UserFragmentChartListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The default applies only when arguments is null. A Bundle without KEY_TYPE yields 0,
        // which matches neither constant, so initData would take the history branch.
        type = arguments?.getInt(KEY_TYPE) ?: TYPE_START
        // Pull-to-refresh is off, but over-scroll drag keeps the list's bounce.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(true)
        initRv()
        initListener()
    }

    override fun initViewObservable() {
        // History mode registers no observers. Its data is set once per onStart in initData.
        if (type == TYPE_START) {
            mViewModel.listStart.observe(viewLifecycleOwner, Observer { it ->
                if (it.isEmpty()) {
                    // An empty list is still passed to the adapter so that earlier rows are
                    // cleared before the no-data text shows.
                    adapter.setNewInstance(it)
                    mBinding.tvNoData.setVisible(true)
                } else {
                    mBinding.tvNoData.setVisible(false)
                    adapter.setNewInstance(it)
                }
            })

            DataManager.getLinkServiceInfo().observe(viewLifecycleOwner, { linkServiceInfo ->
                if (linkServiceInfo != null) {
                    // Wraps the organization as a chat target. Only its id and name come from the
                    // info, and the remaining fields are fixed values.
                    linkServiceChatItem = ChatItem(
                        ChatItem.TYPE_CURRENT_ORGANIZE,
                        linkServiceInfo.organizeId,
                        linkServiceInfo.organizeName,
                        "",
                        "",
                        0
                    )
                    mBinding.ivStartChat.setVisible(true)
                }
            })
        }
    }

    private fun initListener() {
        mBinding.ivStartChat.singleClick {
            linkServiceChatItem?.let {
                gotoChat(it)
            }
        }
    }

    private fun initRv() {
        adapter = ChatListAdapter()
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.adapter = adapter
        // The type is checked at click time, so the same listener serves both modes.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // In the start list, an item of type 4 opens the history list
            if (type == TYPE_START && item.type == ChatItem.TYPE_HISTORY) {
                gotoHistory()
            } else {
                gotoChat(adapter.getItem(position))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the start list is fetched again after returning from
        // ChatActivity.
        initData()
    }

    private fun initData() {
        if (type == TYPE_START) {
            mViewModel.getChatList()
        } else {
            adapter.setNewInstance(mViewModel.listHistory)
        }
    }

    private fun gotoChat(item: ChatItem) {
        val bundle = Bundle()
        bundle.putParcelable("key_chat_item", item)
        // Starting an activity from a fragment that is not attached to an activity throws, so the
        // tap is dropped in that case.
        if (isAdded) {
            val chatIntent = Intent(activity, ChatActivity::class.java)
            chatIntent.putExtras(bundle)
            startActivity(chatIntent)
        }
    }

    private fun gotoHistory() {
        showFragment(
            requireActivity().supportFragmentManager,
            R.id.fl_container,
            newInstance(TYPE_HISTORY)
        )
    }

    companion object {

        private const val KEY_TYPE = "key_type"

        const val TYPE_START = 1

        const val TYPE_HISTORY = 2

        /**
         * The only shown way to set KEY_TYPE. Use TYPE_START or TYPE_HISTORY.
         */
        fun newInstance(type: Int): ChatListFragment {
            val args = Bundle()
            args.putInt(KEY_TYPE, type)
            val fragment = ChatListFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
