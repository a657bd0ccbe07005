/*
 * Shows the user's asked questions as a paged list with pull-to-refresh and load-more. Each
 * refresh or load-more goes through initData, which sets pageNum and asks the view model for that
 * page. The observer on messageInterationBean then uses pageNum to decide what to do with the
 * result. Page 1 replaces the list, and later pages append to it. An empty first page swaps the
 * list for the clHomeAskmessage view. Tapping an item opens MessageReplyActivity with that item.
 */
package com.welsanex.user.view.interaction

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.welsanex.module_common.ext.setVisible
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityMessageInteractionBinding
import com.welsanex.user.entity.MessageItem
import com.welsanex.user.view.adapter.MessageInteractionAdapter
import com.welsanex.user.vm.MessageInterationViewModel
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.singleClick
import dagger.hilt.android.AndroidEntryPoint

/**
 *  描述：消息互动界面
 */
@AndroidEntryPoint
class MessageInteractionActivity : Hilt_MessageInteractionActivity() {

    companion object {
        /**
         * Bundle key for the tapped MessageItem. MessageReplyActivity reads the same literal
         * string.
         */
        const val MESSAGE_DETAIL = "MESSAGE_DETAIL"
    }
    /**
     * Stays 0 until the first refresh sets it to 1. For example, a refresh followed by two
     * load-mores leaves it at 3.
     */
    private var pageNum = 0
    private val adapter by lazy {
        MessageInteractionAdapter()
    }

    /**
     * Holds every page loaded so far. The adapter is handed this same list, so appends land in
     * what it shows.
     */
    private var messageItem: MutableList<MessageItem> = mutableListOf()


    override fun onBindVariableId() = BR.viewModel

    override fun onBindLayout() = R.layout.activity_message_interaction

    // 创建ViewModel并订阅基础UI事件
    override fun onSetViewModel(): Lazy<MessageInterationViewModel> = lazy {
        val viewModel by ViewModelLazy(
            MessageInterationViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        )
        // The init, transition-loading, no-data and network-error events are observed with empty
        // bodies, so they change nothing on screen.
        viewModel.uc.showInitLoadViewEvent.observe(this, Observer { })
        viewModel.uc.showTransLoadingViewEvent.observe(this, Observer { })
        viewModel.uc.showNoDataViewEvent.observe(this, Observer { })
        viewModel.uc.showNetWorkErrViewEvent.observe(this, Observer { })
        viewModel.uc.startActivityEvent.observe(this, Observer { params ->
            val clazz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
            val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
            startActivity(clazz, bundle)
        })
        viewModel.uc.finishActivityEvent.observe(this, Observer { finish() })
        viewModel.uc.onBackPressedEvent.observe(this, Observer { onBackPressed() })
        viewModel
    }

    override fun initViewObservable() {
        mViewModel.messageInterationBean.observe(this) {
            // Page 1 is a refresh result, so it replaces the old items rather than appending to
            // them.
            if (pageNum == 1) {
                if (it.content?.isNotEmpty() == true) {
                    messageItem.clear()
                    //注意判断为false时，并且改变了上拉更多的ui跟默认的ui配置一致，否则不生效,而且需要在加载里数据源之前调用才能生效
                    mBinding.srMessageRefresh.setEnableLoadMore(true)
                    it.content?.let { it1 -> messageItem.addAll(it1) }
                    adapter.setList(messageItem)
                    mBinding.srMessageRefresh.finishRefresh()
                    mBinding.srMessageRefresh.setVisible(true)
                    mBinding.clHomeAskmessage.setVisible(false)
                } else {
                    mBinding.srMessageRefresh.finishRefresh()
                    mBinding.srMessageRefresh.setVisible(false)
                    mBinding.clHomeAskmessage.setVisible(true)
                }
            } else {
                mBinding.srMessageRefresh.setVisible(true)
                mBinding.clHomeAskmessage.setVisible(false)
                if (it.content?.isNotEmpty() == true) {
                    it.content?.let { it1 -> messageItem.addAll(it1) }
                    adapter.setNewInstance(messageItem)
                    adapter.notifyDataSetChanged()
                    mBinding.srMessageRefresh.finishLoadMore()
                } else {
                    mBinding.srMessageRefresh.finishLoadMore()
                    //将不会再次触发加载更多事件
                    mBinding.srMessageRefresh.setEnableLoadMore(false)
                }
            }
        }

    }
    override fun initView() {
        mBinding.rvMessageinteraction.adapter = adapter
        adapter.apply {
            addChildClickViewIds(R.id.cl_message_context)
            setOnItemChildClickListener { _, view, position ->
                if(view.id==R.id.cl_message_context){
                    val bundle = Bundle()
                    // The item is read from the adapter's current data at the clicked position and
                    // passed as a Parcelable.
                    bundle.putParcelable(MESSAGE_DETAIL, data[position])
                    startActivity(Intent(this@MessageInteractionActivity,MessageReplyActivity::class.java).apply {
                        putExtras(bundle)
                    })
                }
            }
        }

        with(mBinding){
            tvBtnAskquestions.singleClick { startActivity(Intent(this@MessageInteractionActivity,AskQuestionsActivity::class.java)) }
            // Fires the refresh listener, which calls initData(false) and loads page 1.
            srMessageRefresh.autoRefresh()  //第一次进入页面不会触发下拉刷新，自动刷新
            srMessageRefresh.setOnLoadMoreListener {
                initData(true)
            }
            srMessageRefresh.setOnRefreshListener {
                initData(false)
            }
        }
    }

    private fun initData(isloadmore: Boolean) {
        // A refresh resets to 1; a load-more adds 1, so page 2 follows page 1.
        pageNum = if (isloadmore) pageNum + 1 else 1
        mViewModel.getAskQuestionsList(pageNum)
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads page 1 when the user comes back to this screen, such as after asking a question.
        mBinding.srMessageRefresh.autoRefresh()
    }


}
