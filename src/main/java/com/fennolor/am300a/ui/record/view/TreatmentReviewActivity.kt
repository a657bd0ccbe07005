/*
 * Shows a finished treatment record as two EMG wave channels on one EMGView, with an axis layer, a
 * touch readout and a time slider. initView reads the CureReview from the intent into the view
 * model and builds the sub-views. initViewObservable observes the record detail and passes each
 * non-null result to setupWave. All five sub-views share one CommonParams and one
 * ReviewMoveController, and only wvView is bound to that controller. EMGView's onCreate callback
 * sets sizes and a default 60-unit span, and setupWave replaces the span with the course's own
 * duration.
 */
package com.fennolor.am300a.ui.record.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300a.data.RecordResult
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.ui.dialog.ReviewMoreParamsDialog
import com.fennolor.am300a.ui.record.viewmodel.TreatmentReviewViewModel
import com.fennolor.am300a.view.CSView
import com.fennolor.am300a.view.ReviewWaveView
import com.fennolor.am300a.view.SliderView
import com.fennolor.am300a.view.TouchView
import com.welsanex.am300a.BR
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aActivityTreatmentReviewBinding
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.Callback
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.singleClick
import com.lib.common.util.DisplayUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TreatmentReviewActivity : Hilt_TreatmentReviewActivity() {

    /**
     * These lateinit views are assigned only in setupEmgView, which initView calls, so setupWave
     * must not run before them or it throws.
     */
    private lateinit var moveController: ReviewMoveController
    private lateinit var csView: CSView
    private lateinit var wvView: ReviewWaveView
    private lateinit var wvViewB: ReviewWaveView
    private lateinit var touchView: TouchView
    private lateinit var sliderView: SliderView


    /**
     * Last record passed to setupWave; it stays null until data arrives, so the more-params click
     * does nothing before then.
     */
    private var recordData: RecordResult? = null

    override fun onBindVariableId() = BR._all

    override fun onBindLayout() = R.layout.am300a_activity_treatment_review

    /**
     * The view model is created lazily from this activity's store and default factory. The
     * loading, no-data and network-error events are observed with empty bodies, so they have no
     * visible effect here.
     */
    override fun onSetViewModel() = lazy {
        val viewModel by ViewModelLazy(
            TreatmentReviewViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        )
        viewModel.apply {
            // 这个是订阅library中的一些操作，这些一般都是基本的封装不用管，如果要管可以去library
            uc.showInitLoadViewEvent.observe(this@TreatmentReviewActivity, {})
            uc.showTransLoadingViewEvent.observe(this@TreatmentReviewActivity, {})
            uc.showNoDataViewEvent.observe(this@TreatmentReviewActivity, {})
            uc.showNetWorkErrViewEvent.observe(this@TreatmentReviewActivity, {})
            uc.startActivityEvent.observe(this@TreatmentReviewActivity, {
                this@TreatmentReviewActivity.startActivity(
                    it[BaseViewModel.ParameterField.CLASS] as Class<*>?,
                    it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                )
            })
            uc.finishActivityEvent.observe(this@TreatmentReviewActivity, { this@TreatmentReviewActivity.finish() })
            uc.onBackPressedEvent.observe(this@TreatmentReviewActivity, { this@TreatmentReviewActivity.onBackPressed() })
        }
    }

    override fun initView() {
        // The cast throws if the extra is missing or is not a CureReview, so callers must always
        // put one under KEY_REVIEW.
        val review = intent.getSerializableExtra(KEY_REVIEW) as CureReview
        mViewModel.recordId = review.cureReviewUUID
        // Uses the first course image id, or an empty string when the list is empty.
        mViewModel.courseId = review.courseImageUUIDList.getOrNull(0) ?: ""
        mViewModel.finishedTime = review.getFinishedTimeSafety() ?: ""
        mBinding.ivBack.singleClick {
            finish()
        }
        mBinding.tvMoreParams.singleClick {
            // The dialog is built from the loaded record and the view model's finishedTime, and
            // only once recordData is non-null.
            recordData?.run {
                ReviewMoreParamsDialog.newInstance(this, mViewModel.finishedTime)
                    .show(supportFragmentManager)
            }
        }
        setupEmgView()
    }

    override fun initViewObservable() {
        // Null results are skipped, so an empty fetch leaves the chart at its defaults.
        mViewModel.getTreatDetail().observe(this) {
            if (it != null) {
                setupWave(it)
            }
        }
    }

    private fun setupWave(recordData: RecordResult) {
        this.recordData = recordData
        mBinding.tvCourseName.text = String.format("课程名称：%s", recordData.caseHst.courseName)
        val emgData = recordData.emgData
        // courseDuration is text; anything that is not an integer becomes 0, which gives a zero
        // time span. For example, "90" gives 900 points.
        val duration = recordData.caseHst.courseDuration.toIntOrNull() ?: 0
        val timePoint = duration * 10
        /*第一路肌电数据*/
        wvView.params.courseTimePoint= timePoint
        wvView.params.notifyParamsChanged()
        // Only channel A gets its threshold list; channel B gets an empty one, and its isShowTh
        // flag is also turned off in onCreate.
        wvView.setData(emgData.emgA, recordData.emgData.thresholdA);
        /*第二路肌电数据*/
        wvViewB.params.courseTimePoint= timePoint
        wvViewB.params.notifyParamsChanged()
        wvViewB.setData(emgData.emgB, listOf())
        // The touch layer reads both channels, channel A's threshold and both power lists, so it
        // can show values for either wave at a touched point.
        touchView.setData(emgData.emgA, emgData.emgB, recordData.emgData.thresholdA, recordData.emgData.trPowerA, recordData.emgData.trPowerB);
        //时间轴
        sliderView.params.totalPoint = timePoint
        sliderView.params.notifyParamsChanged()

        //如果转换完成之后的，最大值大于0，才刷新y坐标轴的值
        if (emgData.axisYmaxA > 0) {
            // A positive axisYmaxA replaces the default csMaxY of 100f. For example, 250 gives a
            // 250f axis top, while 0 keeps 100f.
            csView.commonParams.csMaxY = emgData.axisYmaxA.toFloat()
            csView.commonParams.notifyParamsChanged()
        }

        var max = 0f
        recordData.emgData.trPowerA.forEach {
            if (it.trPower > max) {
                max = it.trPower
            }
        }

    }

    /**
     * This runs on every onStart, so immersive mode is set again each time the activity returns to
     * the foreground.
     */
    override fun onStart() {
        super.onStart()
        //隐藏虚拟按键
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun setupEmgView() {
        val emgView = mBinding.emgView
        emgView.mBackgroundColor = Color.parseColor("#F1F3F6")
        moveController = ReviewMoveController()
        val commonParams = CommonParams()
        // CSView and TouchView take the controller cast to the generic controller type, while the
        // wave and slider views take it as it is.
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
        // Only the channel A wave is bound to the move controller.
        moveController.bindMoveControllerView(wvView)
        emgView.callback = object : Callback {
            // setEmgViewCommonParams reads emgView's width and height here, so the bounds use the
            // view's size at the moment EMGView calls onCreate.
            override fun onCreate() {
                setEmgViewCommonParams(commonParams, emgView)
                // oneScreenTime was set to 60 just above, so timePoint starts at 600 until
                // setupWave replaces it with the course duration times 10.
                val timePoint = commonParams.oneScreenTime * 10
                sliderView.params.totalPoint = timePoint
                sliderView.params.paddingTop = DisplayUtil.dip2px(25f)
                sliderView.params.rectHeight = DisplayUtil.dip2px(10f)
                csView.params.yLabelCnt = 5
                csView.params.xLabelCnt = 3
                csView.params.xPadding = DisplayUtil.dip2px(4f)
                csView.params.yPadding = DisplayUtil.dip2px(4f)
                csView.params.textSize = DisplayUtil.dip2px(10f)
                csView.params.yUnit = "(μV)"
                csView.params.yUnitTextSize = DisplayUtil.dip2px(12f)
                wvView.params.courseTimePoint = timePoint
                wvView.params.isShowShadow = false
                wvView.params.wavePaintColor = Color.parseColor("#45ABE4")
                wvViewB.params.courseTimePoint = timePoint
                wvViewB.params.isShowShadow = false
                wvViewB.params.isShowTh = false
                // The two channels differ only in colour and threshold display, so the user can
                // tell them apart.
                wvViewB.params.wavePaintColor = Color.parseColor("#27BAA0")
                touchView.params.touchLinePaintStorkWidth = DisplayUtil.dip2px(1f)
                touchView.params.touchTextSize = DisplayUtil.dip2px(12f)
            }
        }
    }

    /**
     * Fills the shared params that every sub-view reads: bounds that cover the whole EMGView,
     * chart padding converted from dp to px, a 60-unit screen span and a default y maximum of
     * 100f.
     */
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


    companion object {
        /**
         * Intent key for the serialized CureReview that initView reads.
         */
        const val KEY_REVIEW = "key_review"
    }
}
