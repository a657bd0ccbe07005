/*
 * Shows a paged, pull-to-refresh list of assessment records and opens a report screen for records
 * stored as .json or .dat files. initView wires the adapter, click handler and swipe listeners,
 * then loads the first page. postData passes the view model the last loaded record id and a page
 * size of 10, then merges the result into mList, which backs the adapter. Old records from a
 * second query are kept in mOldList and merged only when a page loads from scratch. Bus events for
 * finished assessments or successful uploads trigger reloads.
 */
package com.fennolor.am300.ui.record.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300.R
import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.databinding.EvaluationRecordFragmentBinding
import com.fennolor.am300.event.CureFinishEvent
import com.fennolor.am300.event.TYPE_ESTIMATE
import com.fennolor.am300.event.UpLoadResultEvent
import com.fennolor.am300.ui.home.view.ReportActivity
import com.fennolor.am300.ui.record.adapter.EvaluationRecordAdapter
import com.fennolor.am300.ui.record.viewmodel.EvaluationRecordViewModel
import com.fennolor.am300.util.CollectionUtil
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.RxBus
import com.lib.common.util.StringUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class EvaluationRecordFragment :
    Hilt_EvaluationRecordFragment(),
    OnRefreshListener {

    private val mViewModel:EvaluationRecordViewModel by viewModels()
    private val mAdapter by lazy { EvaluationRecordAdapter() }
    private val mList by lazy { mutableListOf<AssessRecord>() }

    /**
     * Holds whatever the old-records query last returned; it is appended to each from-scratch
     * load, not to load-more pages.
     */
    private val mOldList by lazy { mutableListOf<AssessRecord>() }

    override fun onBindLayout(): EvaluationRecordFragmentBinding = EvaluationRecordFragmentBinding.inflate(layoutInflater)


    override fun initView() {
        // 切换无数据时页面
        mBinding.loading.setEmpty(R.layout.item_emptydata)
        mBinding.rcEvaluation.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rcEvaluation.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, i ->
            val assRecord = mAdapter.data[i]
            // The .json check is case-sensitive but the .dat check is not, so "a.DAT" opens a
            // report while "a.JSON" does not; other rows ignore clicks.
            if (assRecord.fileName.endsWith(".json") ||
                assRecord.fileName.lowercase(Locale.getDefault()).endsWith(".dat")
            ) {

                val bundle = Bundle()
                bundle.putSerializable("review_report", assRecord)
                // Skips navigation when the fragment is detached, since the Intent needs a host
                // activity.
                if (isAdded) {
                    val intent = Intent(activity, ReportActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

        }
        mBinding.srEvaluation.setOnLoadMoreListener({ refreshLayout ->
            postData(false, true)
        })
        mBinding.srEvaluation.setOnRefreshListener{ refreshLayout ->
            postData(true, false)
        }
        postData(false, false)
    }

    /**
     * desc: 数据请求
     * param: [isRefresh] 是否是刷新操作
     * param：[isLoadMore]是否是加载更多
     */
    private fun postData(isRefresh: Boolean, isLoadMore: Boolean) {
        // Stays empty for the initial load and refreshes; only load-more continues from the last
        // record in mList.
        var lastRecordId = ""
        // 请求数据

        if (isLoadMore && mList.isNotEmpty()) lastRecordId = StringUtil.emptyIfNull(mList.last().recordId)
        // 观察结果 :1> 刷新关闭浮层控制 2> 更新页面数据
        mViewModel.postTreatmentList(lastRecordId, 10, isRefresh).observe(this) {
            if (isRefresh) {
                mBinding.srEvaluation.finishRefresh()
            } else if (isLoadMore) {
                // A null result counts as 0 items, so anything under 10 (for example 7) marks the
                // last page and stops further load-more.
                if (it?.size ?: 0 < 10) mBinding.srEvaluation.finishLoadMoreWithNoMoreData() else mBinding.srEvaluation.finishLoadMore()
            }
            if (it != null) {
                mBinding.loading.showContent()
                if (isLoadMore) {
                    // 去除重复数据
                    val list = CollectionUtil.removeRepeatList(mAdapter.data, it)
                    mList.addAll(list)
                    mAdapter.setNewInstance(mList)
                } else {
                    // A from-scratch load replaces everything: the new page plus old records,
                    // sorted newest finishedTime first.
                    mList.clear()
                    mList.addAll(it)
                    if(mOldList.isNotEmpty())
                        mList.addAll(mOldList)
                    if(mList.size > 1) {
                        mList.sortByDescending { item -> item.finishedTime }
                    }
                    mAdapter.setNewInstance(mList)
                    mAdapter.notifyDataSetChanged()
                    // The empty view depends on the merged list, including the old
                    // records.
                    if (mList.isEmpty()) {
                        mBinding.loading.showEmpty()
                    }
                }
            }
        }
        // Each postData call adds another observer, and a null or empty result keeps the previous
        // old records.
        mViewModel.getOldTreatmentList().observe(this){
            if (!it.isNullOrEmpty()) {
                mOldList.clear()
                mOldList.addAll(it)
            }
        }
    }

    override fun initViewObservable() {
        //治疗结束
        RxBus.INSTANCE.toObservable(this, CureFinishEvent::class.java).subscribe { cureFinishEvent ->
            if (cureFinishEvent.type == TYPE_ESTIMATE) {
                // Reloads the first page without showing the refresh header.
                postData(false, false)
            }
        }
        //监听上传结果事件
        RxBus.INSTANCE.toObservable(this, UpLoadResultEvent::class.java).subscribe { uploadResultEvent ->
            if (uploadResultEvent.result) {
                // autoRefresh shows the header and fires the refresh lambda set in initView, which
                // calls postData(true, false).
                mBinding.srEvaluation.autoRefresh()
            }
        }
    }

    /**
     * Does nothing; refreshing is handled by the lambda registered in initView.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
    }


}
