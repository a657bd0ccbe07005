/*
 * Shows a paged list of treatment records for one record code and type, merging server pages with
 * old records from the view model and sorting them newest finished first. initView reads the
 * arguments, builds the adapter and wires refresh and load-more to postData, which reloads old
 * records through oldrecord before each request. Tapping an item either opens a training detail
 * page, or downloads the treatment detail, then its wave data, and finally shows a parameter
 * dialog or the review screen. RxBus events for finished cures and successful uploads trigger
 * reloads.
 */
package com.fennolor.am300.ui.record.view

import android.content.Intent
import androidx.fragment.app.viewModels
import com.fennolor.am300.R
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.data.entity.EvalutionEntity
import com.fennolor.am300.data.isNesCourse
import com.fennolor.am300.databinding.TreatmentrecordFragmentBinding
import com.fennolor.am300.event.CureFinishEvent
import com.fennolor.am300.event.TYPE_CURE_POSTPARTUM
import com.fennolor.am300.event.UpLoadResultEvent
import com.fennolor.am300.ui.record.adapter.TreatmentRecordAdapter
import com.fennolor.am300.ui.record.viewmodel.TreatmentRecordViewModel
import com.fennolor.am300.ui.record.viewmodel.TreatmentReviewViewModel
import com.fennolor.am300.util.CollectionUtil
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.RxBus
import com.lib.common.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TreatmentRecordFragment : Hilt_TreatmentRecordFragment() {
    /**
     * Both view models are scoped to this fragment; mReviewViewModel also carries the selected
     * record's ids between the click handler and getTreatDetail.
     */
    private val mViewModel: TreatmentRecordViewModel by viewModels()
    private val mReviewViewModel: TreatmentReviewViewModel by viewModels()
    /**
     * mList is the list handed to the adapter, and mOldList holds the old records that are merged
     * in on every full reload.
     */
    private lateinit var mList:ArrayList<EvalutionEntity>
    private lateinit var mOldList:ArrayList<EvalutionEntity>
    private lateinit var unUploadList:ArrayList<EvalutionEntity>
    /**
     * Replaced by the "code" argument in initView, and compared in initViewObservable to decide
     * which CureFinishEvent types cause a reload.
     */
    private var code:String = "00580001"
    private var type:Int = 1
    private lateinit var adapter: TreatmentRecordAdapter

    /**
     * Implemented by the anonymous object in initView and handed to the adapter, which supplies
     * the tapped entity, its record and an optional course.
     */
    interface OnItemChildViewClickListener{
        fun onClick(viewId:Int, entity: EvalutionEntity,course: TreatDetail.Course?, childPosition: Int, treatRecord: TreatRecord)
    }
    override fun onBindLayout(): TreatmentrecordFragmentBinding =  TreatmentrecordFragmentBinding.inflate(layoutInflater)

    override fun initView() {
        // A missing arguments bundle and a missing key both fall back to the same defaults as the
        // field initialisers.
        code = arguments?.getString("code","00580001")?:"00580001"
        type = arguments?.getInt("type",1)?:1
        mList = ArrayList()
        mOldList = ArrayList()
        unUploadList = ArrayList()
        mBinding.loading.setEmpty(R.layout.item_emptydata)
        adapter = TreatmentRecordAdapter(code,type)
        mBinding.rcEvaluation.adapter = adapter
        adapter.setOnItemListener(object :OnItemChildViewClickListener{
            override fun onClick(
                viewId: Int,
                entity: EvalutionEntity,
                course: TreatDetail.Course?,
                childPosition: Int,
                treatRecord: TreatRecord
            ) {
                // Training and recommended records open the detail page, games do nothing,
                // everything else is reviewed from the downloaded treatment data.
                val isRecommendRecord = treatRecord.moduleName == getString(R.string.home_train) ||
                        treatRecord.moduleName == getString(R.string.recommend_title)
                if (isRecommendRecord) {
                    startActivity(Intent(requireContext(), TrainRecordDetailActivity::class.java).apply {
                        putExtra("key_type", type)
                        putExtra("key_treat_record_id", treatRecord.recordId)
                        putExtra("key_treat_order_id", treatRecord.orderId)
                        putExtra("key_module_name", treatRecord.moduleName ?: treatRecord.prescriptionName)
                    })
                } else if (treatRecord.moduleName != getString(R.string.func_game)){
                    // getTreatDetail takes no arguments, so both ids are set on the view model
                    // before it is called.
                    mReviewViewModel.recordId = treatRecord.recordId
                    mReviewViewModel.recordOrderId = entity.contentItem?.orderId.toString()
                    // The loading dialog opened here is dismissed later by getTreatDetail or
                    // getWaveData, on both success and failure.
                    showLoadingDialog("正在下载数据...")
                    getTreatDetail()
                }
            }

        })

        mBinding.srEvaluation.setOnLoadMoreListener {
            postData(false,true)
        }
        mBinding.srEvaluation.setOnRefreshListener {
            postData(true,false)
        }
        // The first load is neither a refresh nor a load-more, so it rebuilds the whole list.
        postData(false,false)
    }

    private fun getWaveData(treatDetail: TreatDetail) {
        // Only the first course is reviewed; an empty course list closes the dialog and shows a
        // toast instead.
        val course = treatDetail.courseList.firstOrNull()
        if (course == null) {
            dismissLoadingDialog()
            ToastUtil.showMsg(R.string.review_not_find_course)
            return
        }
        mReviewViewModel.getWaveData(
            mReviewViewModel.recordOrderId,
            course.fileName.replace(".json", ""),
            course.fileData,
            course
        ).observe(this) {
            // The dialog is dismissed for every result, including null, which then ends without a
            // message.
            dismissLoadingDialog()
            if (it == null) {
                return@observe
            }

            // A courseType that does not parse as a number is treated as 0.
            val supmentarFlag = it.caseHst.courseType.toIntOrNull() ?: 0
            if (isNesCourse(supmentarFlag)) {
                // NES courses show their parameters in a dialog; any other course opens the review
                // screen at position 0, which matches the first course chosen above.
                ParamDialog(it, 2).show(requireActivity().supportFragmentManager, ParamDialog::class.java.name)
            } else {
                startActivity(Intent(requireContext(), TreatmentReviewActivity::class.java).apply {
                    putExtra("key_course_id", course.courseId)
                    putExtra("key_course_position", 0)
                    putExtra("key_record_id", treatDetail.recordId)
                    putExtra("key_record_order_id", treatDetail.orderId)
                })
            }
        }
    }

    /**
     * isRefresh finishes the pull-to-refresh, loadMore appends a page, and when both are false the
     * list is rebuilt quietly.
     */
    private fun postData(isRefresh: Boolean, loadMore: Boolean) {
            oldrecord()
            val datas = adapter.data
            var recordId = ""
            // When loading more, page on from the last uploaded record
            datas.let {
                if(loadMore){
                    if(it.isNotEmpty()){
                        // Paging starts from the last item with uploadStatus 1; for items A(1),
                        // B(1), C(0) the request uses B's recordId. If no item matches, recordId
                        // stays empty, as it does on a full load.
                        val evalutionEntity = it.findLast { all -> all?.contentItem?.uploadStatus == 1}
                        recordId = evalutionEntity?.contentItem?.recordId?:""
                    }
                }
            }


            // Pages are requested 10 at a time.
            mViewModel.postPatientList(recordId,10,isRefresh,code,type).observe(this) {
                if (isRefresh) {
                    mBinding.srEvaluation.finishRefresh()
                } else if (loadMore) {
                    // A short or null page ends paging; for example, 7 results call
                    // finishLoadMoreWithNoMoreData.
                    if ((it?.size ?: 0) < 10) {
                        mBinding.srEvaluation.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.srEvaluation.finishLoadMore()
                    }
                }

                if (it != null) {
                    mBinding.loading.showContent()
                    if (loadMore) {
                        // The new page is passed through removeRepeatList together with the
                        // current adapter data before it is appended.
                        var list1 = CollectionUtil.removeRepeatList(adapter.data, instantiate(it))

                        if (list1.size > 1) {
                            // Newest finishedTime comes first, and compareValues ranks null
                            // lowest, so items with no finishedTime sink to the end. Only the new
                            // page is sorted here, and it is then appended after the existing
                            // items.
                            list1.sortWith { o, o1 ->
                                compareValues(
                                    o1.contentItem?.finishedTime,
                                    o.contentItem?.finishedTime
                                )
                            }
                        }
                        mList.addAll(list1)
                        adapter.setNewInstance(mList)
                    } else {
                        mList.clear()
                        // A full load rebuilds the list from the fresh page plus whatever mOldList
                        // currently holds.
                        mList = instantiate(it)

                        if (mOldList.isNotEmpty()) {
                            mList.addAll(mOldList)
                        }

                        if (mList.size > 1) {
                            mList.sortWith { o, o1 ->
                                compareValues(
                                    o1.contentItem?.finishedTime,
                                    o.contentItem?.finishedTime
                                )
                            }
                        }
                        adapter.setNewInstance(mList)

                        // The empty view is shown only on a full load; load-more never switches to
                        // it.
                        if (adapter.data.isEmpty()) {
                            mBinding.loading.showEmpty()
                        }
                    }
                }
            }
    }
    fun oldrecord() {
        // Each result replaces mOldList rather than adding to it.
        mViewModel.getOldTreatmentList().observe(this) {
            if (it != null) {
                mOldList.clear()
                mOldList.addAll(instantiate(it))
            }
        }
    }

    override fun initViewObservable() {
        RxBus.INSTANCE.toObservable(this,CureFinishEvent::class.java).subscribe {
            // With the default code, cure events of type 0 or 2 reload the list; with "00580002",
            // only postpartum cures do.
            if(code == "00580001"){
                when(it.type){
                    0,2 ->{
                        postData(false,false)
                    }
                }
            }else if(code == "00580002"){
               if(it.type == TYPE_CURE_POSTPARTUM){
                   postData(false,false)
               }
            }

        }
        RxBus.INSTANCE.toObservable(this,UpLoadResultEvent::class.java).subscribe {
            if (it.result) {
                // autoRefresh fires the refresh listener, which calls postData(true, false).
                mBinding.srEvaluation.autoRefresh()
            }
        }
    }

    private fun getTreatDetail() {
        mReviewViewModel.getTreatDetail().observe(this){
            // A null detail closes the loading dialog and shows no message.
            if(it == null){
                dismissLoadingDialog()
                return@observe
            }
            getWaveData(it)
        }
    }

    private fun instantiate(contents:List<TreatRecord>): ArrayList<EvalutionEntity> {
        val list = arrayListOf<EvalutionEntity>()
        // Each record is wrapped in a new EvalutionEntity(1) in the same order, and an empty input
        // gives an empty list.
        if (contents.size != 0) {
            contents.forEachIndexed { index, content ->
                val item = EvalutionEntity(1)
                item.contentItem = content
                list.add(item)
            }
        }
        return list
    }
}
