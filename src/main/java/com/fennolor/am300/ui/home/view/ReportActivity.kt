/*
 * Shows an assessment report as a list of typed sections in a RecyclerView. The data comes from
 * one of two sources. An AssessRecord passed in the intent has its wave data loaded through
 * DataManager. Otherwise a sticky EstimateResultEvent starts a chain: link service, then user,
 * then optional maternity info, each feeding ReportVM.getResult and then the recommended
 * prescriptions. Each emission of ReportVM.original uploads the assessment under a new uuid. When
 * the app config's "100105" module is selected, the same emission also uploads the prescription
 * and adds a training footer. The sticky event is cleared in onDestroy.
 */
package com.fennolor.am300.ui.home.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300.R
import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.db.PrescriptionOriginal
import com.fennolor.am300.databinding.ActivityReportBinding
import com.fennolor.am300.event.EstimateResultEvent
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.ui.home.adapter.ReportAdapter
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.home.bean.ReportMulti
import com.fennolor.am300.ui.home.viewmodel.ReportVM
import com.fennolor.am300.util.Util
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.entity.AppConfig
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.entity.MaternityInfo
import com.welsanex.module_common.entity.User
import com.welsanex.module_common.util.CommonUtil
import com.lib.common.mvvm.BaseActivity
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.functions.Consumer

@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity() {
    private val mViewModel: ReportVM by viewModels()
    /**
     * Set only from the intent extra; when null, the report is built from the EstimateResultEvent
     * path instead.
     */
    private var mAssessRecord: AssessRecord? = null
    private lateinit var mAdapter: ReportAdapter
    private var linkService: LinkService? = null
    companion object {
        const val review_report = "review_report"
        const val recordResult = "RecordResult"
    }

    override fun initView() {
        // Without the extra this is null and initData does nothing.
        mAssessRecord = intent.getSerializableExtra(review_report) as AssessRecord?

        mAdapter = ReportAdapter()
        mBinding!!.reportRv.layoutManager = LinearLayoutManager(this)
        mBinding!!.reportRv.adapter = mAdapter

        initData()

    }

    private fun initData() {
        if (mAssessRecord != null) {
            // orderId is passed for both of the first two arguments; null emissions are skipped,
            // so the list stays as it was.
            DataManager.getWaveData(mAssessRecord!!.orderId, mAssessRecord!!.orderId, mAssessRecord!!.fileData, null).observe(this, {
                if (it != null) {
                    setReportAdapter(it)
                }
            })
        }
    }

    override fun initViewObservable() {

        //评估结果
        RxBus.INSTANCE.toObservableSticky(this, EstimateResultEvent::class.java).subscribe(Consumer { estimateResultEvent ->
            when (estimateResultEvent) {
                else -> {
                    // If getLinkServiceInfo returns null, getUserInfo runs at once with
                    // linkService still null. Otherwise it runs on every link-service emission,
                    // after linkService has been replaced.
                    CommonUtil.getLinkServiceInfo()?.also {
                        it.observe(this, Observer { data ->
                            linkService = LinkService.convert(data)
                            getUserInfo(estimateResultEvent)
                        })
                    } ?: getUserInfo(estimateResultEvent)
                }
            }
        }, Consumer {})

        // Every emission creates a fresh uuid, so repeated emissions upload separate assessments.
        mViewModel.original.observe(this, {

            val uuid = Util.getUUID()
            mViewModel.uploaderAsses(uuid)

            CommonUtil.getAppConfig(false).observe(this, Observer { config ->
                dismissLoadingDialog()
                val moduleMap =
                    AppConfig.convert(config).moduleToMap()["100105"]
                // The prescription upload and the footer both depend on this module being present
                // and selected; otherwise neither happens.
                if (moduleMap != null && moduleMap.selected) {
                    uploadPrescription(uuid, it)
                    addFooterView()
                }
            })

        })
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(estimateResultEvent: EstimateResultEvent) {
        CommonUtil.getUser().observe(this, {
            val user = User.convert(it)

            // A null user or an empty phone skips the maternity lookup and passes null maternity
            // to getResult.
            if (user?.mobilePhone.isNullOrEmpty()) {
                setResult(
                    mViewModel.getResult(
                        estimateResultEvent,
                        user,
                        linkService,
                        null
                    )
                )
            } else {
                // The elvis fallback cannot be reached in practice, since this branch runs only
                // when the phone is non-empty.
                CommonUtil.getPregnantWomenInfo(user?.mobilePhone ?: "").observe(this, { json ->
                    val maternity = MaternityInfo.convert(json)
                    setResult(
                        mViewModel.getResult(
                            estimateResultEvent,
                            user,
                            linkService,
                            maternity
                        )
                    )
                })
            }
        })
    }

    private fun setResult(x: RecordResult) {
        setReportAdapter(x)
        // Shown after the report is first filled and dismissed only in the original observer's
        // config callback.
        showLoadingDialog("正在加载中...")

        //设置推荐处方数据
        DataManager.getRecommendWithReport(2).observe(this, { recommend ->
            mViewModel.recommendPrescription(
                x,
                recommend
            )
        })
    }

    private fun uploadPrescription(
        uuid: String,
        pair: Pair<PrescriptionOriginal, Boolean>
    ) {
        // A false flag uploads without asking, 1000 ms later on the main handler. A true flag asks
        // whether to overwrite, and choosing "不覆盖" uploads nothing.
        if (!pair.second) {
            HandlerUtil.mainHandler.postDelayed(
                {
                    mViewModel.uploaderPrescription(uuid, pair.first)
                }, 1000
            )
        } else {

            CommonDialogUtil.buildDialog(
                this,
                "", R.mipmap.ic_recommend_plan_round,
                "是否更新推荐治疗方案",
                false, "覆盖", "不覆盖",
                positiveListener = {
                    mViewModel.uploaderPrescription(uuid, pair.first)
                    it.dismiss()
                },
                negativeListener = {
                    it.dismiss()
                }
            ).show()
        }
    }
    private fun addFooterView() {
        val footerView = layoutInflater.inflate(
            R.layout.am300b_item_report_cure,
            null,
            false
        )
        // Opens TrainActivity with key_type set to 2.
        footerView.findViewById<View>(R.id.tv_report_cure).singleClick {
            val bundle = Bundle()
            bundle.putInt("key_type", 2)
            val intent = Intent(this@ReportActivity, TrainActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        mAdapter.addFooterView(footerView)
    }
    /**
     * Section types go into the adapter in the order 1, 2, 3, 5, and all share the same
     * RecordResult. For example, an empty diseaseSelected gives just 1, 2 and 5. setNewInstance
     * replaces any earlier list.
     */
    private fun setReportAdapter(it: RecordResult) {
        val list: ArrayList<ReportMulti> = ArrayList()
        list.add(ReportMulti(1, it))
        list.add(ReportMulti(2, it))
        if (it.estimateReport.diseaseSelected.isNotEmpty()) {
            list.add(ReportMulti(3, it))
        }
        list.add(ReportMulti(5, it))
        mAdapter.setNewInstance(list)
    }

    override fun onBindLayout() = ActivityReportBinding.inflate(layoutInflater)
    override fun onDestroy() {
        super.onDestroy()
        // Clearing the sticky event stops a later ReportActivity from replaying this result.
        RxBus.INSTANCE.removeStickyEvent(EstimateResultEvent::class.java)
    }
}
