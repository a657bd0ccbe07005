/*
 * Shows the postpartum treatment records in a list with pull-to-refresh and load-more. Every fetch
 * goes through postData, which observes the view model's postpartum list and then updates both the
 * refresh layout and the adapter. Tapping a row fetches wave data for that row's first course
 * entry and opens it in a ParamDialog. A CureFinishEvent of the postpartum type on RxBus triggers
 * a fresh, non-paged reload.
 */
package com.fennolor.am300.ui.record.view

import androidx.fragment.app.viewModels
import com.fennolor.am300.R
import com.fennolor.am300.databinding.Am300bFragmentPostpartumRecordBinding
import com.fennolor.am300.event.CureFinishEvent
import com.fennolor.am300.event.TYPE_CURE_POSTPARTUM
import com.fennolor.am300.ui.record.adapter.PostpartumRecordAdapter
import com.fennolor.am300.ui.record.viewmodel.TreatmentRecordViewModel
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.RxBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * 产后修复
 */
@AndroidEntryPoint
class AM300BPostpartumRecord : Hilt_AM300BPostpartumRecord() {
    private val mViewModel: TreatmentRecordViewModel by viewModels()
    private lateinit var recordAdapter: PostpartumRecordAdapter
    override fun onBindLayout(): Am300bFragmentPostpartumRecordBinding {
        return Am300bFragmentPostpartumRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        recordAdapter = PostpartumRecordAdapter()

        mBinding.loading.setEmpty(R.layout.item_emptydata)
        mBinding.am300bPostpartumRv.adapter = recordAdapter

        // Rows with a null or empty course list do nothing. Otherwise the first course's file
        // name, with ".json" removed, keys the wave-data request, so "a1.json" becomes "a1".
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            val datum = recordAdapter.getItem(position)
            val courseList = datum.courseList
            if (!courseList.isNullOrEmpty()) {
                mViewModel.getWaveData(
                    datum.orderId,
                    courseList[0].fileName.replace(".json", ""),
                    courseList[0].fileData
                ).observe(this) {
                    // A null wave result opens no dialog.
                    if (it != null) {
                        ParamDialog(it, 2)
                            .show(
                                requireActivity().supportFragmentManager,
                                ParamDialog::class.java.name
                            )
                    }
                }
            }
        }

        mBinding.srEvaluation.setOnLoadMoreListener {
            postData(false, true)
        }
        mBinding.srEvaluation.setOnRefreshListener {
            postData(true, false)
        }
        postData(false, false)
    }

    private fun postData(isRefresh: Boolean, loadMore: Boolean) {
        mViewModel.getPostpartum().observe(this) {
            if (isRefresh) {
                mBinding.srEvaluation.finishRefresh()
            } else if (loadMore) {
                // A null page counts as size 0. A page of fewer than 20 records, such as 12, ends
                // paging, while exactly 20 or more leaves load-more open.
                if (it?.size ?: 0 < 20) {
                    mBinding.srEvaluation.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.srEvaluation.finishLoadMore()
                }
            }
            if (it.isNullOrEmpty()) {
                mBinding.loading.showEmpty()
            } else {
                mBinding.loading.showContent()
                // Load-more appends to the current rows. A first load or refresh replaces them and
                // also closes further loading.
                if (loadMore) {
                    recordAdapter.addData(it)
                } else {
                    recordAdapter.setNewInstance(it.toMutableList())
                    if (recordAdapter.data.isEmpty()) mBinding.loading.showEmpty()
                    mBinding.srEvaluation.finishRefreshWithNoMoreData()
                }
            }
        }
    }

    override fun initViewObservable() {
        // Only the postpartum cure type reloads here, and it reloads as a first load, not as a
        // refresh or load-more.
        RxBus.INSTANCE.toObservable(this, CureFinishEvent::class.java)
            .subscribe {
                if (it.type == TYPE_CURE_POSTPARTUM)
                    postData(
                        isRefresh = false,
                        loadMore = false
                    )
            }
    }


}
