/*
 * Shows a paged list of treatment review records and lets the user open a record's details or run
 * its course again. Every load goes through postData, which asks the activity-shared view model
 * for a page. Results arrive on mTreatRecordList, and the observer merges them into mRecordList
 * according to the mRefresh and mLoadMore flags set just before the request. onResume resets the
 * list and flags and passes false as the server argument, while pull-to-refresh and load-more pass
 * true. Re-running a course looks it up by name and type on the IO dispatcher, then gotoCure picks
 * the screen from the BLE state, course type and subtype.
 */
package com.fennolor.am300a.ui.record.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.db.local.AppDatabase
import com.fennolor.am300a.helper.SnHelper
import com.fennolor.am300a.ui.cure.view.GameActivity
import com.fennolor.am300a.ui.cure.view.NesCureActivity
import com.fennolor.am300a.ui.cure.view.SpasticCureActivity
import com.fennolor.am300a.ui.cure.view.TriggerCureActivity
import com.fennolor.am300a.ui.record.adapter.CureReviewAdapter
import com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aCurereviewFragmentBinding
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.util.PermissionUtil
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.util.StringUtil
import com.lib.common.util.ToastUtil
import com.lib.common.util.log.KLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 训练记录 复盘记录
 */
@AndroidEntryPoint
class CureReviewFragment : Hilt_CureReviewFragment() {

    /**
     * Scoped to the host activity, so this fragment and others in the same activity share one
     * instance.
     */
    private val mViewModel: CureRecordViewModel by activityViewModels<CureRecordViewModel>()

    private val adapter: CureReviewAdapter by lazy { CureReviewAdapter() }

    /**
     * Records collected across pages. It is cleared on resume and on pull-to-refresh, appended to
     * otherwise, and handed to the adapter after every result.
     */
    private val mRecordList = arrayListOf<CureReview>()
    private var mTotalSize: Int = 0 //总数量
    /**
     * mRefresh and mLoadMore record which gesture issued the pending request. The observer reads
     * them to finish the matching indicator and to decide whether to clear the list first; each
     * listener sets one true and the other false.
     */
    private var mRefresh: Boolean = false
    private var mLoadMore: Boolean = false

    lateinit var snHelper: SnHelper

    override fun onBindLayout(): Am300aCurereviewFragmentBinding {
        return Am300aCurereviewFragmentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val activity = requireActivity()
        snHelper = SnHelper(activity)
        //clear Cache
        mRecordList.clear()
        mRefresh = false
        mLoadMore = false

        /**
         * 设置空布局
         */
        mBinding.ezLoading.setEmpty(R.layout.am300a_item_emptydata)
        mBinding.rvCoursetype.adapter = adapter
        // Only these two child views are registered, so clicks on other views in an item never
        // reach the listener below.
        adapter.addChildClickViewIds(R.id.item_custom_detail,R.id.btn_re_cure)
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.item_custom_detail -> {
                    // Only EMG stimulation records open the full review screen; every other course
                    // type shows its parameters in a dialog.
                    if (adapter.data[position].courseType == "TYPE_EMG_STIM") {
                        val bundle = Bundle()
                        bundle.putSerializable("key_review", adapter.data[position])

                        // Skips the launch when the fragment is no longer attached to an activity.
                        if (!isAdded)
                            return@setOnItemChildClickListener

                        startActivity(Intent(getActivity(), TreatmentReviewActivity::class.java).apply {
                            putExtras(bundle)
                        })
                    } else {
                        Am300aParamDialog.newInstance(adapter.data[position])
                            .show(requireActivity().supportFragmentManager, Am300aParamDialog::class.java.name)
                    }
                }
                R.id.btn_re_cure -> {
                    // A null name or type becomes an empty string, so the DAO always receives
                    // non-null arguments.
                    val cureName = adapter.data[position].courseName ?: ""
                    val cureType = adapter.data[position].courseType ?: ""
                    // The database lookup runs on the IO dispatcher; the cure starts on the main thread.
                    lifecycleScope.launch {
                        val course = withContext(Dispatchers.IO) { AppDatabase.getInstance().courseDao().getCourseByNameAndType(cureName, cureType) }
                        if (course != null) {
                            gotoCure(course)
                        } else {
                            ToastUtil.showMsg("课程异常，请重新选择课程")
                        }
                    }
                }
            }
        }
    }

    override fun initViewObservable() {
        /**
         * 关联刷新 当病例提交成功后 刷新数据
         */
        mViewModel.mUploadSuccess.observe(viewLifecycleOwner) {
            // A successful upload asks the refresh layout to refresh, so the list reloads after a
            // record is submitted.
            mBinding.srRecord.autoRefresh()
        }

        mViewModel.mTreatRecordList.observe(viewLifecycleOwner) {
            KLog.d("lws", "-------size:" + it.size)
            // Example: 20 rows are shown and a load-more page of 10 arrives, so the 10 are
            // appended for 30 rows. A pull-to-refresh page of 10 clears the list first, leaving
            // 10.
            if (mRefresh) {//下拉刷新
                mBinding.srRecord.finishRefresh()
            } else if (mLoadMore) {//上拉加载更多
                mBinding.srRecord.finishLoadMore()
            }

            if (mRefresh) {//下拉刷新需要清理原有的列表
                mRecordList.clear()
            }

            mRecordList.addAll(it)

            // The total is read from the first record of a non-empty page; an empty page keeps the
            // previous total.
            if (it.isNotEmpty())
                mTotalSize = it[0].totalSize

            // The empty state depends on the accumulated list, not on the page, so an empty later
            // page keeps the existing rows visible.
            if (mRecordList.isEmpty()) {
                mBinding.ezLoading.showEmpty()
                mBinding.rvCoursetype.visibility = View.GONE
            } else {
                mBinding.ezLoading.showContent()
                mBinding.rvCoursetype.visibility = View.VISIBLE
            }

            adapter.setList(mRecordList)
        }

        /**
         * 下拉刷新
         */
        mBinding.srRecord.setOnRefreshListener {
            mRefresh = true
            mLoadMore = false
            postData()
        }

        /**
         * 上拉加载
         */
        mBinding.srRecord.setOnLoadMoreListener {
            mRefresh = false
            mLoadMore = true
            postData()
        }
    }

    override fun onResume() {
        super.onResume()

        refreshData()
    }

    /**
     * Both flags are false here, so the observer neither finishes an indicator nor clears the
     * list. The list is cleared in this method instead, so the result replaces the old rows.
     */
    private fun refreshData() {
        mTotalSize = 0
        mRefresh = false
        mLoadMore = false
        mRecordList.clear()

        postData(false)
    }

    /**
     * server defaults to true; only refreshData passes false.
     */
    private fun postData(server: Boolean = true) {
        //加载更多时需要找到最后一个item的id
        val adapterData = adapter.data

        var lastRecordId = ""
        // Only load-more sends the last shown record's id; a null recordId is turned into an empty
        // string.
        if (mLoadMore && adapterData.isNotEmpty()) {
            val reviewItem = adapterData.last()
            lastRecordId = StringUtil.emptyIfNull(reviewItem.recordId)
        }

        mViewModel.getTreatData(lastRecordId, mRefresh, server)
    }

    fun gotoCure(course: Course) {
        val bleState = BleWrapper.state.value
        // Only states 0 and 2 are handled; any other value does nothing.
        if (bleState == 0) {
            ToastUtil.showMsg("请连接设备")

        } else if (bleState == 2) {
            PermissionUtil.requestPhoneStatePermission(requireActivity()) {
                lifecycleScope.launch {
                    //loading
                    val loadingActivity = requireActivity() as? BaseMVVMActivity<*, *>
                    loadingActivity?.showLoadingDialog()
                    // The dialog is dismissed in this coroutine right after checkSn is called.
                    snHelper.checkSn {
                        val courseType = course.courseType

                        // A course type other than these three starts no screen.
                        when (courseType) {
                            "TYPE_EMG_STIM" -> {//表面肌电
                                startActivity(Intent(context, TriggerCureActivity::class.java).apply {
                                    putExtra("key_cure_course", course)
                                })
                            }
                            "TYPE_NMES" -> {//神经肌肉电刺激
                                startActivity(Intent(context, NesCureActivity::class.java).apply {
                                    putExtra("key_cure_course", course)
                                })
                            }
                            "TYPE_MIRROR" -> {//镜像疗法
                                val subType = course.courseSubType

                                // A mirror subtype other than these two starts nothing. The media
                                // subtype goes through GameActivity's own start helper with a
                                // Bundle instead of an Intent.
                                when (subType) {
                                    "TYPE_MEDIA" -> {
                                        GameActivity.startActivity(requireContext(), Bundle().apply {
                                            putSerializable("key_cure_course", course)
                                        })
                                    }
                                    "TYPE_SPASTIC" -> {
                                        startActivity(Intent(context, SpasticCureActivity::class.java).apply {
                                            putExtra("key_cure_course", course)
                                        })
                                    }
                                }
                            }
                        }
                    }
                    //关闭loading
                    loadingActivity?.dismissLoadingDialog()
                }
            }
        }
    }
}
