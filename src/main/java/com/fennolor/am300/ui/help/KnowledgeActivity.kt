/*
 * Lists knowledge-sharing items from HelpVM in a pull-to-refresh list and opens a tapped item's
 * contentUrl in CustomWebActivity under its title. initView wires the adapter, the click and
 * refresh listeners and the first loadData call. loadData only asks the view model to fetch, and
 * results arrive through the LiveData observed in initViewObservable, which ends the refresh and
 * replaces the whole list.
 */
package com.fennolor.am300.ui.help

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.KnowledgeSharing
import com.fennolor.am300.databinding.Am300bActivityKnowledgeBinding
import com.fennolor.am300.ui.home.viewmodel.HelpVM
import com.welsanex.module_common.util.DateFormatUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 知识分享页面
 */
@AndroidEntryPoint
class KnowledgeActivity : Hilt_KnowledgeActivity() {

    private val mViewModel: HelpVM by viewModels()

    override fun onBindLayout(): Am300bActivityKnowledgeBinding {
        return Am300bActivityKnowledgeBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so initView and the observer share one adapter instance.
     */
    private val mAdapter: KnowledgeSharingAdapter by lazy { KnowledgeSharingAdapter() }

    override fun initViewObservable() {
        mViewModel.getKnowledgeSharingList().observe(this) {
            // The refresh indicator stops on every emission, including an empty one.
            mBinding.sr.finishRefresh()
            // setNewInstance takes the given list as the adapter's data, so it receives a mutable
            // copy.
            mAdapter.setNewInstance(it.toMutableList())
            if (it.isNotEmpty()) {
                mBinding.loading.showContent()
            } else {
                mBinding.loading.showEmpty()
                mBinding.loading.setEmptyText("暂无分享内容")
            }
        }
    }

    override fun initView() {
        mBinding.rv.adapter = mAdapter
        // Only the title and URL are passed, so CustomWebActivity loads with GET and no
        // parameters.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            val bundle = Bundle()
            bundle.putString(CustomWebActivity.WEB_TITLE, item.title)
            bundle.putString(CustomWebActivity.WEB_URL, item.contentUrl)
            val intent = Intent(this, CustomWebActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Pull-to-refresh and the first load share loadData, and load-more is turned off, so each
        // fetch replaces the list.
        mBinding.sr.setOnRefreshListener { loadData() }
        mBinding.sr.setEnableLoadMore(false)
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        mViewModel.getKnowledgeSharing()
    }

    class KnowledgeSharingAdapter : BaseQuickAdapter<KnowledgeSharing, BaseViewHolder>(R.layout.am300b_knowledge_sharing_item) {
        override fun convert(holder: BaseViewHolder, item: KnowledgeSharing) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_user, "作者:${item.lecturerName}")
            holder.setText(R.id.tv_introduction, "简介:${item.introduction}")
            // The length row appears only when videoLength is positive; zero or a negative value
            // hides it. setGone(id, false) makes the row visible.
            if (item.videoLength > 0) {
                holder.setGone(R.id.tv_video_length, false)
                val showTime = DateFormatUtil.timeFormat(item.videoLength, true)
                holder.setText(R.id.tv_video_length, "时长:$showTime")
            } else {
                holder.setGone(R.id.tv_video_length, true)
            }
        }
    }
}
