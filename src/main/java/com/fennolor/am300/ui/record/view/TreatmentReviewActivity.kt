package com.fennolor.am300.ui.record.view

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.databinding.ActivityTreatmentReviewBinding
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.record.viewmodel.TreatmentReviewViewModel
import com.fennolor.am300.view.CSView
import com.fennolor.am300.view.ReviewWaveView
import com.fennolor.am300.view.SliderView
import com.fennolor.am300.view.TouchView
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.singleClick
import com.lib.common.util.DisplayUtil
import com.lib.common.util.ToastUtil
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.Callback
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Review of one course of a treatment record: its EMG wave (both channels), thresholds and stimulation, with a
 * touch read-out and a time slider. Extras: key_course_id, key_course_position, key_record_id, key_record_order_id.
 */
@AndroidEntryPoint
class TreatmentReviewActivity : Hilt_TreatmentReviewActivity() {

    private lateinit var moveController: ReviewMoveController
    private lateinit var csView: CSView
    private lateinit var wvView: ReviewWaveView
    private lateinit var wvViewB: ReviewWaveView
    private lateinit var touchView: TouchView
    private lateinit var sliderView: SliderView

    override fun onBindVariableId() = BR._all

    override fun onBindLayout() = R.layout.activity_treatment_review

    override fun onSetViewModel() = lazy {
        val viewModel by ViewModelLazy(TreatmentReviewViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
        viewModel.apply {
            uc.startActivityEvent.observe(this@TreatmentReviewActivity) {
                startActivity(it[BaseViewModel.ParameterField.CLASS] as Class<*>?, it[BaseViewModel.ParameterField.BUNDLE] as Bundle?)
            }
            uc.finishActivityEvent.observe(this@TreatmentReviewActivity) { finish() }
            uc.onBackPressedEvent.observe(this@TreatmentReviewActivity) { onBackPressed() }
        }
    }

    override fun initView() {
        mViewModel.recordId = intent.getStringExtra("key_record_id") ?: ""
        mViewModel.courseId = intent.getStringExtra("key_course_id") ?: ""
        mViewModel.coursePosition = intent.getIntExtra("key_course_position", 0)
        mViewModel.recordOrderId = intent.getStringExtra("key_record_order_id") ?: ""
        mBinding.ivBack.singleClick { finish() }
        setupEmgView()
    }

    override fun initViewObservable() {
        mViewModel.getTreatDetail().observe(this) { detail ->
            // The course at the given position, or the one with the given id when the list has changed.
            val course = detail?.courseList?.getOrNull(mViewModel.coursePosition)?.takeIf { it.courseId == mViewModel.courseId }
                ?: detail?.courseList?.firstOrNull { it.courseId == mViewModel.courseId }
            if (detail == null || course == null) {
                ToastUtil.showMsg(R.string.review_not_find_course)
                return@observe
            }
            mBinding.tvDate.text = detail.finishedTime
            mViewModel.getWaveData(mViewModel.recordOrderId, course.fileName.replace(".json", ""), course.fileData, course)
                .observe(this) { if (it != null) setupWave(it, course) }
        }
    }

    private fun setupWave(recordData: RecordResult, course: TreatDetail.Course) {
        mBinding.tvCourseName.text = String.format("课程名称：%s", recordData.caseHst.courseName.ifEmpty { course.courseName })
        val emgData = recordData.emgData
        val timePoint = course.time * 10
        wvView.params.courseTimePoint = timePoint
        wvView.params.notifyParamsChanged()
        wvView.setData(emgData.emgA, emgData.thresholdA, emgData.trPowerA)
        wvViewB.params.courseTimePoint = timePoint
        wvViewB.params.notifyParamsChanged()
        wvViewB.setData(emgData.emgB, listOf(), emgData.trPowerB)
        touchView.setData(emgData.emgA, emgData.emgB, emgData.thresholdA, emgData.trPowerA, emgData.trPowerB)
        sliderView.params.totalPoint = timePoint
        sliderView.params.notifyParamsChanged()
        if (emgData.axisYmaxA > 0) {
            csView.commonParams.csMaxY = emgData.axisYmaxA.toFloat()
            csView.commonParams.notifyParamsChanged()
        }
        mBinding.tvMaxEmg.text = String.format("%.1f", emgData.emgA.maxOrNull() ?: 0f)
        mBinding.tvMaxIntensity.text = String.format("%.1f", emgData.trPowerA.maxOfOrNull { it.trPower } ?: 0f)
    }

    private fun setupEmgView() {
        val emgView = mBinding.emgView
        emgView.mBackgroundColor = Color.parseColor("#F1F3F6")
        moveController = ReviewMoveController()
        val commonParams = CommonParams()
        csView = CSView(emgView, commonParams, moveController as BaseMoveController<IMoveControllerView>)
        wvView = ReviewWaveView(emgView, commonParams, moveController)
        wvViewB = ReviewWaveView(emgView, commonParams, moveController)
        touchView = TouchView(emgView, commonParams, moveController as BaseMoveController<IMoveControllerView>)
        sliderView = SliderView(emgView, commonParams, moveController)
        emgView.addView(csView)
        emgView.addView(wvView)
        emgView.addView(wvViewB)
        emgView.addView(touchView)
        emgView.addView(sliderView)
        moveController.bindMoveControllerView(wvView)
        emgView.callback = object : Callback {
            override fun onCreate() {
                setEmgViewCommonParams(commonParams, emgView)
                val timePoint = commonParams.oneScreenTime * 10
                sliderView.params.totalPoint = timePoint
                csView.params.yUnit = "(μV)"
                wvView.params.courseTimePoint = timePoint
                wvView.params.wavePaintColor = Color.parseColor("#45ABE4")
                wvViewB.params.courseTimePoint = timePoint
                wvViewB.params.wavePaintColor = Color.parseColor("#27BAA0")
            }
        }
    }

    private fun setEmgViewCommonParams(commonParams: CommonParams, emgView: EMGView) {
        commonParams.left = 0F
        commonParams.top = 0F
        commonParams.right = emgView.width.toFloat()
        commonParams.bottom = emgView.height.toFloat()
        commonParams.csPaddingTop = DisplayUtil.dip2px(30f)
        commonParams.csPaddingLeft = DisplayUtil.dip2px(30f)
        commonParams.csPaddingBottom = DisplayUtil.dip2px(40f)
        commonParams.oneScreenTime = 60
        commonParams.csMaxY = 100f
    }
}
