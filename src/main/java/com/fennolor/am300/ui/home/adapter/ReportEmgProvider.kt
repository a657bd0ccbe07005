/*
 * Binds the EMG row of a report, which has one or two EMGView charts and a popup that picks the
 * Y-axis upper limit. Each chart is built from an axis layer, a wave layer and a touch layer that
 * share one CommonParams and one ReviewMoveController. The field maxY is shared state: it seeds
 * csMaxY when a chart lays out, marks the chosen popup option, and is written back by a pick. Only
 * chart A reacts to a pick at once, through csA. convert must run before the popup opens, since it
 * creates the option list the popup fills.
 */
package com.fennolor.am300.ui.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.ReportUpperBean
import com.fennolor.am300.ui.home.bean.ReportMulti
import com.fennolor.am300.view.ReviewWaveView
import com.fennolor.am300.view.TouchView
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.ReviewMoveController
import com.welsanex.kangfu.ui.widget.emgview.interfaces.Callback
import com.welsanex.kangfu.ui.widget.emgview.view.CSView_300B
import com.welsanex.module_common.popupwindow.CommonPopupWindow
import com.welsanex.module_common.popupwindow.ViewHolder
import com.lib.common.util.DisplayUtil
import com.lib.common.util.makeGone

class ReportEmgProvider : BaseItemProvider<ReportMulti>() {

    /**
     * One adapter serves the popup list; it is created on first use and given the current option
     * list each time the popup opens.
     */
    private val mAdapter by lazy { PopupWindowAdapter() }
    private var mPopupWindow: CommonPopupWindow? = null
    /**
     * The popup fills this with 17 options: 50 to 90 by 10, 100 to 1000 by 100, then 1500 and
     * 2000.
     */
    private lateinit var mReportUpperList: ArrayList<ReportUpperBean>
    /**
     * Y-axis upper limit in μv, starting at 50. It lives on the provider, so a pick carries over
     * to charts bound afterwards.
     */
    private var maxY = 50f

    /**
     * Axis layer of the most recently bound A chart; null until the first bind.
     */
    private var csA: CSView_300B? = null

    /**
     * Must equal the itemType of EMG rows for ReportAdapter to route them here.
     */
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() = R.layout.am300b_item_report_emg

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ReportMulti) {

        val emgData = item.report.emgData

        val bgColor = Color.parseColor("#F2F3F6")

        val emgViewA = helper.getView<EMGView>(R.id.am300b_estimate_report_emg_a)
        emgViewA.setMBackgroundColor(bgColor)
        val emgViewB = helper.getView<EMGView>(R.id.am300b_estimate_report_emg_b)
        emgViewB.setMBackgroundColor(bgColor)
        val clBPart = helper.getView<View>(R.id.am300b_estimate_report_emg_b_cl)
        val tvBAbdomen = helper.getView<TextView>(R.id.am300b_estimate_report_b_abdomen)

        // Without B data the B chart and its container are hidden, but B is still configured below
        // with the empty list.
        if (emgData.emgB.isEmpty()) {
            emgViewB.makeGone()
            clBPart.makeGone()
        } else {
            val abdomen = item.report.estimateReport.abdominalParticipation
            // Shows abdominal participation as a percent; for example, 35 gives 腹部参与度：35%.
            tvBAbdomen.text = "腹部参与度：$abdomen%"
        }

        setEmgConfig(true, emgViewA, emgData.emgA, emgData.thresholdA)
        setEmgConfig(false, emgViewB, emgData.emgB, emgData.thresholdB)

        // Starting empty makes the next popup open rebuild the options, marking the one equal to
        // the current maxY.
        mReportUpperList = ArrayList()
        helper.getView<TextView>(R.id.tv_upper_pop_choose).setOnClickListener { view ->
            showToBottomWindow(view)
        }

    }

    /**
     * Each chart gets a fresh CommonParams and ReviewMoveController, so the two charts keep
     * separate bounds and state. isA picks which data slots the touch layer fills.
     */
    private fun setEmgConfig(isA: Boolean, emgView: EMGView, emg: List<Float>, thresholds: List<Float>) {

        val moveController = ReviewMoveController()
        val commonParams = CommonParams()

        // 触摸视图
        val topTouchCSView = TouchView(emgView, commonParams, moveController)
        topTouchCSView.params.aEmgLabelText = "盆底肌电值"
        topTouchCSView.params.bEmgLabelText = "腹部肌电值"
        // 波形
        val waveView = ReviewWaveView(emgView, commonParams, moveController)
        // 坐标轴
        val csView = CSView_300B(emgView, commonParams, moveController)

        if (isA) csA = csView

        // Only the wave layer is bound to the controller; the axis and touch layers receive it
        // through their constructors.
        moveController.bindMoveControllerView(waveView)

        // A bound-again holder drops the layers of its last bind before adding these.
        emgView.removeAllLayers()
        emgView.addView(csView)
        emgView.addView(waveView)
        emgView.addView(topTouchCSView)

        emgView.callback = object : Callback {
            // Layout values are set here rather than at bind time, and setEmgViewCommonParams
            // reads emgView's width and height as they are when onCreate runs.
            override fun onCreate() {
                setEmgViewCommonParams(commonParams, emgView)
                csView.params.apply {
                    yLabelCnt = 10
                    xLabelCnt = 6
                    yUnit = "μv"
                    yUnitTextSize = DisplayUtil.sp2px(8f)
                    endLabelLimitTime = 17
                    xPadding = DisplayUtil.dip2px(2f)
                    yPadding = DisplayUtil.dip2px(2f)
                    textSize = DisplayUtil.sp2px(8f)
                }

                waveView.params.apply {
                    courseTimePoint = 3770
                }

                topTouchCSView.params.apply {
                    touchLinePaintStorkWidth = DisplayUtil.dip2px(1f)
                    touchTextSize = DisplayUtil.dip2px(12f)
                }
            }
        }

        // Both charts pass their thresholds to the wave layer and leave the third list empty.
        waveView.setData(emg, thresholds, listOf())
        // A's samples and thresholds fill the first and third slots, matching the pelvic-floor
        // label. B's samples fill the second slot, matching the abdominal label, with no
        // thresholds.
        if (isA) {
            topTouchCSView.setData(emg, listOf(), thresholds, listOf(), listOf())
        } else {
            topTouchCSView.setData(listOf(), emg, listOf(), listOf(), listOf())
        }


    }

    /**
     * The plot spans the whole view and takes the shared maxY, so a chart bound after a pick
     * starts with that limit. Left padding here stays 16dp whatever maxY is.
     */
    private fun setEmgViewCommonParams(commonParams: CommonParams, emgView: EMGView) {
        commonParams.left = 0f
        commonParams.top = 0f
        commonParams.right = emgView.width.toFloat()
        commonParams.bottom = emgView.height.toFloat()
        commonParams.csPaddingLeft = DisplayUtil.dip2px(16f)
        commonParams.csPaddingTop = DisplayUtil.dip2px(16f)
        commonParams.csPaddingBottom = DisplayUtil.dip2px(16f)
        commonParams.oneScreenTime = 377
        commonParams.csMaxY = maxY
    }

    /**
     * A new popup is built on each open, and its list and click handler are set up in the view
     * listener.
     */
    private fun showToBottomWindow(views: View) {
        // Returns early while a popup is showing, so a second tap does not open another one.
        if (this.mPopupWindow != null && mPopupWindow!!.isShowing) {
            return
        }
        mPopupWindow = CommonPopupWindow.Builder(this.context)
            .setContentView(R.layout.report_popupwindow_filter)
            .setViewParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            .setOutsideTouchable(true)
            .setOnViewListener { view: ViewHolder, _: PopupWindow ->
                if (mReportUpperList.size == 0) {
                    // Options are added only when the list is empty, which is the first open after
                    // a bind. Later opens reuse the options with their isChoose flags.
                    for (i in 50..90 step 10) {
                        //添加数据
                        addReportUpper(i)
                    }
                    for (i in 100..1000 step 100) {
                        addReportUpper(i)
                    }
                    for (i in 1500..2000 step 500) {
                        addReportUpper(i)
                    }
                }
                val rv = view.getView<RecyclerView>(R.id.popup_rv)
                // Hands the current list to the shared adapter on each open, since convert may
                // have replaced it.
                mAdapter.setNewInstance(mReportUpperList)
                rv.adapter = mAdapter
                mAdapter.setOnItemClickListener { _, _, position ->
                    (views as TextView).text = mReportUpperList[position].upperValue
                    // The option text is parsed as the new limit; for example, picking "500" sets
                    // maxY to 500f.
                    maxY = mReportUpperList[position].upperValue.toFloat()

                    // Only chart A is updated here, and its left padding follows the limit: 500
                    // falls in 100 to 999.99 and gets 22dp, 1500 gets 27dp, and 50 to 90 get 16dp.
                    csA?.commonParams?.apply {
                        csMaxY = maxY
                        csPaddingLeft = when (csMaxY) {
                            in 100.0..999.99 ->
                                DisplayUtil.dip2px(22f)
                            in 1000.0..2000.0 ->
                                DisplayUtil.dip2px(27f)
                            else ->
                                DisplayUtil.dip2px(16f)
                        }
                        notifyParamsChanged()
                    }

                    // Exactly one option stays chosen, and the flags show the next time the popup
                    // opens.
                    for (i in mReportUpperList.indices) {
                        mReportUpperList[i].isChoose = i == position
                    }
                    this.mPopupWindow?.dismiss()
                }
            }
            .build()
        // Shows the popup below the tapped text view.
        mPopupWindow?.showAsDropDown(views)
    }

    /**
     * 填充list集合
     */
    private fun addReportUpper(id: Int) {
        // The option matching the current maxY is marked chosen.
        val upper = ReportUpperBean(id.toString(), id == maxY.toInt())
        mReportUpperList.add(upper)
    }

}
