/*
 * Shows one treatment record in detail. It reads ids and flags from the launching Intent, loads
 * the record through DataManager.getTreatDetail, and fills the header fields and a course list.
 * Tapping a course opens TreatmentReviewActivity, or, for courses that isNesCourse accepts,
 * downloads wave data through TreatmentReviewViewModel and shows it in a ParamDialog. When canChat
 * holds, a chat item is built by reflection from link-service data, and the toolbar's right icon
 * opens a chat screen by class name.
 */
package com.fennolor.am300.ui.record.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.isNesCourse
import com.fennolor.am300.databinding.Am300bActivityTrainRecordDetailBinding
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.ui.record.viewmodel.TreatmentRecordViewModel
import com.fennolor.am300.ui.record.viewmodel.TreatmentReviewViewModel
import com.fennolor.am300.util.DateUtil
import com.welsanex.kangfu.util.ReflectUtil
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.module_common.util.DateFormatUtil
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.singleClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TrainRecordDetailActivity : Hilt_TrainRecordDetailActivity() {
    /**
     * Intent extra names read in initView; a caller must use these exact keys or the defaults
     * apply.
     */
    companion object {
        const val KEY_TREAT_RECORD_ID = "key_treat_record_id"
        const val KEY_TREAT_ORDER_ID = "key_treat_order_id"
        const val KEY_MODULE_NAME = "key_module_name"
        const val KEY_SOURCE_FROM = "key_source_from"
        const val KEY_TYPE = "key_type"
    }

    private var recordId: String = ""
    private var orderId: String = ""
    /**
     * Defaults to 1 when the extra is absent; together with sourceFrom's default of 0, this makes
     * canChat true.
     */
    private var type: Int = 1
    private var sourceFrom = 0 //展示来源位置
    /**
     * Used only on the course-click path for courses that isNesCourse accepts; its id fields are
     * set before getTreatParam reads them.
     */
    private val mReviewViewModel: TreatmentReviewViewModel by viewModels()
    private lateinit var courseAdapter: CourseAdapter
    /**
     * Stays null until link-service data arrives and reflection succeeds; until then a tap on the
     * right toolbar icon does nothing.
     */
    private var linkServiceChatItem: Parcelable? = null

    /**
     * Binds one course row. Type 29 rows show a total score instead of the arrow, and the click
     * handler in initView ignores them.
     */
    class CourseAdapter :
            BaseQuickAdapter<TreatDetail.Course, BaseViewHolder>(R.layout.am300b_train_record_detail_course){

        override fun convert(holder: BaseViewHolder, item: TreatDetail.Course) {
            // Numbers rows from the adapter position with a two-digit minimum width: position 0
            // shows "01", position 9 shows "10", and position 99 shows "100".
            holder.getView<TextView>(R.id.tv_sort).text = String.format("%02d", holder.adapterPosition+1)
            holder.getView<TextView>(R.id.tv_course_name).text = item.courseName
            holder.getView<TextView>(R.id.tv_course_time).text = DateFormatUtil.timeRecordFormat(item.time)

            val ivRight = holder.getView<ImageView>(R.id.iv_right)
            val tvScore = holder.getView<TextView>(R.id.tv_score)
            if (item.courseType != 29) {
                ivRight.setVisible(true)
                tvScore.setVisible(false)
            } else {
                ivRight.setVisible(false)
                tvScore.setVisible(true)
                tvScore.text = "总得分：${item.score}"
            }
        }
    }

    override fun onBindVariableId(): Int = BR.viewModel

    override fun onBindLayout(): Int = R.layout.am300b_activity_train_record_detail

    /**
     * Creates the view model on first access and subscribes to its UI events. The loading, no-data
     * and network-error observers have empty bodies, so those events leave this screen unchanged.
     */
    override fun onSetViewModel(): Lazy<TreatmentRecordViewModel> {
        return lazy {
            val lazyViewModel = viewModels<TreatmentRecordViewModel>()
            lazyViewModel.value.run {
                uc.showInitLoadViewEvent.observe(this@TrainRecordDetailActivity) {

                }
                uc.showTransLoadingViewEvent.observe(this@TrainRecordDetailActivity) {

                }
                uc.showNoDataViewEvent.observe(this@TrainRecordDetailActivity) {

                }
                uc.showNetWorkErrViewEvent.observe(this@TrainRecordDetailActivity) {

                }

                uc.startActivityEvent.observe(this@TrainRecordDetailActivity) {
                    // Either entry of the event map may be absent, so both casts are nullable and
                    // are passed to startActivity as they are.
                    val c: Class<*>? = it[BaseViewModel.ParameterField.CLASS] as Class<*>?
                    val b: Bundle? = it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                    startActivity(c,b)
                }
                uc.finishActivityEvent.observe(this@TrainRecordDetailActivity) {
                    finish()
                }

                uc.onBackPressedEvent.observe(this@TrainRecordDetailActivity) {
                    onBackPressed()
                }

            }
            lazyViewModel.value
        }
    }

    override fun initViewObservable() {
        if (canChat()) {
            //联系医院、医生
            CommonUtil.getLinkServiceInfo()?.observe(this@TrainRecordDetailActivity) {
                val linkService: LinkService? = LinkService.convert(it)
                linkService?.let {it2->
                    try {
                        // The argument types must match a ChatItem constructor exactly. A missing
                        // class or a failing constructor throws, the catch below handles it, and
                        // setRight is then skipped.
                        linkServiceChatItem = ReflectUtil.newInstance(Class.forName("com.welsanex.user.entity.ChatItem"),
                                arrayOf(Int::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java),
                                arrayOf(2, it2.organizeId, it2.organizeName, "", "", 0 )
                        ) as Parcelable

                        mBinding.tb.setRight(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    override fun initView() {
        // Missing string extras become empty strings, so later calls get "" instead of null.
        recordId = intent.getStringExtra(KEY_TREAT_RECORD_ID)?:""
        orderId = intent.getStringExtra(KEY_TREAT_ORDER_ID)?:""
        type = intent.getIntExtra(KEY_TYPE, 1)
        sourceFrom = intent.getIntExtra(KEY_SOURCE_FROM, 0)
        val moduleName = intent.getStringExtra(KEY_MODULE_NAME)?:""
        mBinding.tb.setTitle(moduleName)

        courseAdapter = CourseAdapter()
        mBinding.rv.run {
            layoutManager = LinearLayoutManager(this@TrainRecordDetailActivity)
            adapter = courseAdapter
        }
        courseAdapter.setOnItemClickListener { _, _, position ->
            val course = courseAdapter.getItem(position)
            if (course.courseType == 29) {
                return@setOnItemClickListener
            }

            // The view-model fields are set first because getTreatParam passes recordOrderId back
            // from the view model. The position is fixed at 0 here.
            if (isNesCourse(course.courseType)) {
                mReviewViewModel.recordId = recordId
                mReviewViewModel.courseId = course.courseId
                mReviewViewModel.coursePosition  = 0
                mReviewViewModel.recordOrderId = orderId
                getTreatParam(course)
            } else {
                // Other courses open the review screen with this row's adapter position and both
                // record ids.
                val intent = Intent(this,TreatmentReviewActivity::class.java).apply {
                    putExtra("key_course_id", course.courseId)
                    putExtra("key_course_position", position)
                    putExtra("key_record_id", recordId)
                    putExtra("key_record_order_id", orderId)
                }
                startActivity(intent)
            }
        }

        // Pull-to-refresh is off, but over-scroll drag still gives elastic scrolling.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(true)

        if(canChat()){
            mBinding.tb.setRightImageResource(R.mipmap.ic_message)
            mBinding.tb.right.singleClick {
                // Taps made before the chat item exists are ignored without any message.
                linkServiceChatItem?.let {
                    val intent = Intent()
                    intent.setClassName(applicationContext, "com.welsanex.user.view.chat.ChatActivity")
                    val bundle = Bundle()
                    bundle.putParcelable("key_chat_item", it)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
        setupView()
        getDetail()
    }

    /**
     * True only for sourceFrom 0 with type 1. For example, type 2 or any other source hides chat.
     */
    private fun canChat(): Boolean {
        return sourceFrom == 0 && type == 1

    }

    /**
     * Shows a blocking loading dialog and observes the download. Every emission closes the dialog.
     * A null emission ends there without a ParamDialog.
     */
    private fun getTreatParam(course: TreatDetail.Course) {
        showLoadingDialog( "正在下载数据...")
        val transformations =
                mReviewViewModel.getWaveData(
                        mReviewViewModel.recordOrderId,
                        course.fileName.replace(".json",""),
                        course.fileData,
                        course
                )

        transformations.observe(this) {
            dismissLoadingDialog()
            if (it == null) {
                //数据下载失败
                return@observe
            }
            ParamDialog(it, 2).show(supportFragmentManager, ParamDialog::class.java.name)
        }
    }

    private fun setupView() {
    }

    private fun getDetail() {
        // A null detail is ignored, and the screen keeps its initial contents.
        DataManager.getTreatDetail(recordId).observe(this) {
            if (it == null)  {
                return@observe
            }

            //展示医生评价和评价内容
            if (it.doctorEvaluation.isNotEmpty()) {
                mBinding.tvEvaluationLabel.setVisible(true)
                mBinding.rcEvaluation.setVisible(true)
                mBinding.viewLine.setVisible(true)
                mBinding.tvEvaluation.text = it.doctorEvaluation
            }

            mBinding.tvPrescriptionName.text = it.prescriptionName
            // Converts the finish time from second precision to minute precision, dropping the
            // seconds field.
            mBinding.tvCureDate.text = DateUtil.convertOtherFormat(it.finishedTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")
            mBinding.tvPrescriptionOrder.text = "第${it.sort}节"
            // Total time uses the same formatter as each course row, so the header and rows read
            // alike.
            mBinding.tvCourseTime.text = DateFormatUtil.timeRecordFormat(it.totalTime)
            // Copies the course list into a new mutable list, which replaces the adapter's data
            // and refreshes the rows.
            courseAdapter.setNewInstance(it.courseList.toMutableList())

        }

    }

}
