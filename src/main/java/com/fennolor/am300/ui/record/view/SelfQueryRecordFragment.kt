/*
 * Shows a line chart of daily check records over a chosen date range, with a green synthesisMuscle
 * series and a blue fastMuscle series. initView puts a default range into the two date text views
 * and calls initdata. initdata queries the view model with those texts, normalises the records and
 * keeps one per day, rebuilds dateList and calls initchart, which sets up the axes and plots
 * through generateDataLine. The date texts, dateList and dailCheckData are shared state that the
 * chart reads when it is built, so they must be refreshed before initchart runs. Two checkboxes
 * choose which series are drawn, and picked dates only take effect when the commit button reloads.
 */
package com.fennolor.am300.ui.record.view

import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.databinding.SelfqueryRecordFragmentBinding
import com.fennolor.am300.event.CureFinishEvent
import com.fennolor.am300.event.UpLoadResultEvent
import com.fennolor.am300.ui.home.adapter.MyValueFormatter
import com.fennolor.am300.ui.record.viewmodel.SelfQueryRecordViewModel
import com.fennolor.am300.util.DateUtil
import com.fennolor.am300.util.PickerViewUtil
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.RxBus
import com.lib.common.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelfQueryRecordFragment : Hilt_SelfQueryRecordFragment(), View.OnClickListener {

    /**
     * X-axis labels; the position of a date in this list is the x value of its points, so it must
     * be rebuilt before the chart is.
     */
    private var dateList: List<String> = mutableListOf<String>()
    /**
     * Records as initdata leaves them: dates in MM.dd form, at most one per date, sorted by that
     * string.
     */
    private var dailCheckData = mutableListOf<DailyCheck>()
    private var starttime = ""
    private var endtime =""
    private val color = Color.rgb(153, 153, 153) // 灰色
    private val mViewModel: SelfQueryRecordViewModel by viewModels()
    /**
     * Kept so the previous query's observer can be removed before a new one is attached; otherwise
     * older queries would keep rewriting dailCheckData and redrawing the chart.
     */
    private var dailyCheckLiveData: LiveData<*>? = null
    var data:String=""
    override fun onBindLayout(): SelfqueryRecordFragmentBinding {
        return SelfqueryRecordFragmentBinding.inflate(layoutInflater)
    }

    override fun initView() {

        mBinding.tvBeginTime.setOnClickListener(this)
        mBinding.tvEndTime.setOnClickListener(this)
        mBinding.tvBtnCommit.setOnClickListener(this)

        // Default range: the start comes from getDistanceDateByMonth with -1, and the end is
        // today's date reformatted to yyyy-MM-dd.
        starttime = DateUtil.getDistanceDateByMonth(-1,"yyyy-MM-dd","")
        endtime = DateUtil.convertOtherFormat(DateUtil.getCurrentDateTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
        dateList = PickerViewUtil.getBetweenDate(starttime,endtime)

        mBinding. tvBeginTime.text = starttime
        mBinding. tvEndTime.text = endtime
        initdata()


        // Checking this box draws both series (mode 0) if the other box is checked, else only the
        // fast series (mode 2). Unchecking removes dataset index 1, which is the fast series when
        // both are shown, then forces the other box on so one series always stays selected.
        mBinding.ckFastmuscleRecord.setOnCheckedChangeListener { buttonView, isChecked ->
                //状态为选中
                if (isChecked) {
                    if(mBinding.ckCompreRecord.isChecked){
                        mBinding.chart.data = generateDataLine(0)
                    }
                    else{
                        mBinding.chart.data = generateDataLine(2)
                    }
                    mBinding.chart.invalidate()


                } else {
                    (mBinding.chart.data as LineData).removeDataSet(1)
                    mBinding.chart.invalidate()
                    mBinding.ckCompreRecord.isChecked = true

                }



}
        // Mirrors the fast box. Unchecking removes index 0, the synthesis series when both are
        // shown. If the fast box was off, turning it on fires its listener, which draws the fast
        // series alone because this box is already off.
        mBinding.ckCompreRecord.setOnCheckedChangeListener { buttonView, isChecked ->
            //状态为选中
            if (isChecked) {
                if(mBinding.ckFastmuscleRecord.isChecked){
                    mBinding.chart.data = generateDataLine(0)
                }
                else{
                    mBinding.chart.data = generateDataLine(1)
                }

                mBinding.chart.invalidate()
            } else {

                (mBinding.chart.data as LineData).removeDataSet(0)
                mBinding.chart.invalidate()
                mBinding.ckFastmuscleRecord.isChecked = true


            }



        }


    }

    /**
     * Reapplies every axis setting from the current dateList and replaces the chart data with both
     * series, so it must run after dateList and dailCheckData are updated.
     */
    private fun initchart(){

        // 关闭描述
        mBinding.chart.description.isEnabled = false

        mBinding.chart.setDrawGridBackground(false)

        // 设置是否可以缩放
        mBinding.chart.setScaleEnabled(false)

        mBinding.chart.setExtraBottomOffset(5f)
        mBinding.chart.setExtraLeftOffset(5f)
        val xAxis: XAxis = mBinding.chart.getXAxis()
        xAxis.axisLineColor = color
        xAxis.setDrawGridLines(false)
        xAxis.textSize = 12f
        xAxis.setDrawAxisLine(true)
        xAxis.axisLineWidth = 0.8f
        xAxis.setDrawScale(true)
        xAxis.setLabelCount(11,true)
        xAxis.mAxisRange = 3f
        // The x range spans the list indices, e.g. 31 dates give 0 to 30. With 11 forced labels
        // the labels then fall at 0, 3, 6 … 30.
        xAxis.axisMaximum = dateList.size - 1f
        xAxis.axisMinimum = 0f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAxisLineColor(color)
        xAxis.textColor = color
        val leftAxis: YAxis = mBinding.chart.getAxisLeft()
        leftAxis.setLabelCount(5, true)
        leftAxis.setAxisMinimum(0f)

        leftAxis.textColor = color
        leftAxis.textSize = 10f
        leftAxis.axisLineColor = color
        leftAxis.axisLineWidth = 0.8f
        leftAxis.gridColor = color
        leftAxis.gridLineWidth = 0.8f
        // The y range is fixed at 0 to 100 whatever the data, and MyValueFormatter adds a μV
        // suffix to the labels.
        leftAxis.axisMaximum=100f
        leftAxis.axisMinimum=0f
        mBinding.chart.xAxis.labelRotationAngle=60f

        //左轴刻度
        leftAxis.valueFormatter = MyValueFormatter("μV")

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // 将X轴的索引值转换为日期字符串
                val index = value.toInt()
                // toInt truncates fractional label positions, and any index outside the list shows
                // a blank label.
                return if (index in dateList.indices) dateList[index]  else ""
            }
        }

        // 隐藏右边Y轴且不绘制Y轴上的横向网格线
        val rightAxis: YAxis = mBinding.chart.axisRight
        // Zero text size and transparent text hide the right axis labels, while its axis line is
        // still drawn.
        rightAxis.textSize = 0f

        // 禁用图例
        val l: Legend = mBinding.chart.getLegend()
        l.setEnabled(false)


        rightAxis.setDrawGridLines(false)
        rightAxis.textColor = Color.TRANSPARENT
        rightAxis.axisLineWidth = 0.8f

        // 页面显示的时候动画
        mBinding.chart.animateX(750)
        // Always starts with both series, which matches the commit button checking both boxes.
        mBinding.chart.data = generateDataLine(0)




    }
    /**
     * Mode 0 returns both series, 1 only synthesis and 2 only fast; any other value gives an empty
     * LineData. Each date index i is checked against every record, and a matching record adds a
     * point at x = i to both lists. For example, if dateList[4] equals a record's date, that
     * record plots at x = 4. Dates with no record get no point.
     */
    private fun generateDataLine(lineDatas : Int): LineData {


        val values = ArrayList<Entry>()
        val fastmuscle = ArrayList<Entry>()

        for (i in 0 until dateList.size) {

            // With no records, neither list gets any entries, so both series are empty.
            if (dailCheckData.size == 0) {
                val data = Entry(i.toFloat(), 0f)
            }
            else {
                 for (j in 0 until dailCheckData.size ) {


                    // Points appear only when both lists hold dates as the same string form.
                    if (dailCheckData[j].date== dateList[i]) {
                        val data = (dailCheckData[j].date)
                        values.add(Entry(i.toFloat(), (dailCheckData[j].synthesisMuscle)))
                        val fastmusic = (dailCheckData[j].date)
                        fastmuscle.add(Entry(i.toFloat(), (dailCheckData[j].fastMuscle)))



                    }

                }
            }
        }

        val lineData = LineDataSet(values, "")
        lineData.apply {
            lineWidth = 2f // 设置曲线的宽度
            color = Color.rgb(7, 211, 109)
            setDrawCircles(true)
            circleRadius = 1f // 设置圈圈的大小

            // 设置圈圈的颜色
            setCircleColor(Color.rgb(7, 211, 109))
            // 设置是否显示数据点的值
            setDrawValues(false)
            // 设置选中后十字高亮显示
            isHighlightEnabled = false

        }
        val fastmuscleData = LineDataSet(fastmuscle, "")

        fastmuscleData.apply {
            lineWidth = 2f // 设置曲线的宽度


            setDrawCircles(true)

            circleRadius = 1f // 设置圈圈的大小

            // 设置圈圈的颜色
                setCircleColor(Color.rgb(58, 131, 246))
            // 曲线颜色 一个Dateset的曲线只能有一种颜色
            color= Color.rgb(58, 131, 246)
            // 设置是否显示数据点的值
            setDrawValues(false)
            // 设置选中后十字高亮显示
            isHighlightEnabled = false

        }


        val dataset = ArrayList<ILineDataSet>()
        // In mode 0 synthesis is index 0 and fast is index 1; the checkbox listeners rely on this
        // order for removeDataSet.
        when (lineDatas){
            0 -> {
                dataset.add(lineData)
                dataset.add(fastmuscleData)
            }
            1 -> {
                dataset.add(lineData)
            }
            2 ->{
                dataset.add(fastmuscleData)
            }
        }

        return LineData(dataset)

    }
    /**
     * Reloads records for the range shown in the two date texts and rebuilds the chart each time
     * the LiveData emits.
     */
    private fun initdata(){
        // Without a view there is no view lifecycle to observe on; initView loads again.
        if (view == null) return
        dailyCheckLiveData?.removeObservers(viewLifecycleOwner)
        // Reads the texts rather than starttime/endtime, because picking a start date updates only
        // the texts.
        val liveData = mViewModel.dailyCheckByTime(mBinding.tvBeginTime.text.toString(),mBinding.tvEndTime.text.toString())
        dailyCheckLiveData = liveData
        liveData.observe(viewLifecycleOwner) {
            dailCheckData.clear()
            if (!it.isNullOrEmpty()) {
                // Reversing before distinctBy keeps, for each date, the record that came last in
                // the emitted list. If A then B share a day, B is kept.
                val dailyCheckList = it.reversed()
                for (dailyCheck in dailyCheckList) {
                    // Changes the records in place to MM.dd, so the later sort orders by month,
                    // then day.
                    dailyCheck.date = DateUtil.transformDateString(dailyCheck.date, "yyyy-MM-dd", "MM.dd")
                }

               val distinctDailyCheckList =  dailyCheckList.distinctBy { it.date }.sortedBy { it.date }
                dailCheckData.addAll(distinctDailyCheckList)
            }
            if( dailCheckData.size==0){
                showToast("暂无数据")

            }
            // Rebuilt from the same texts as the query, so the x indices cover the queried range.
            dateList = PickerViewUtil.getBetweenDate( mBinding.tvBeginTime.text.toString(),mBinding.tvEndTime.text.toString())

         initchart()

      }

    }
    /**
     * A picked date only changes the texts and fields; no query runs until the commit button is
     * pressed.
     */
    override fun onClick(v: View?) {

        when (v) {
            mBinding.tvBeginTime -> {
                PickerViewUtil.selectDate(activity, { date, v ->

                    data = DateUtil.date2String(date, "yyyy-MM-dd")

                    mBinding.tvBeginTime.setText(DateUtil.date2String(date, "yyyy-MM-dd"))
                    // Picking a start date moves the end to getDistanceDateByMonth with +1 from
                    // that day.
                    endtime=DateUtil.getDistanceDateByMonth(1,"yyyy-MM-dd",DateUtil.date2String(date, "yyyy-MM-dd"))
                    mBinding.tvEndTime.setText(endtime)

                }, mBinding.tvBeginTime.text.toString(), DateUtil.getDistanceDateByMonth(-1,"yyyy-MM-dd",""))
            }
            mBinding.tvEndTime -> {
                PickerViewUtil.selectDate(activity, { date, v ->

                    endtime=DateUtil.date2String(date, "yyyy-MM-dd")
                    mBinding.tvEndTime.text = endtime
                    // Picking an end date moves the start to getDistanceDateByMonth with -1 from
                    // that day.
                    starttime=DateUtil.getDistanceDateByMonth(-1,"yyyy-MM-dd",DateUtil.date2String(date, "yyyy-MM-dd"))
                    mBinding.tvBeginTime.text = starttime

                },endtime)
            }
            mBinding.tvBtnCommit -> {
                // These setters fire listeners only for boxes that were unchecked; initdata then
                // redraws both series anyway.
                mBinding.ckCompreRecord.isChecked = true
                mBinding.ckFastmuscleRecord.isChecked = true
                initdata()
            }
        }

    }

    override fun initViewObservable() {
        RxBus.INSTANCE.toObservable(
            this, CureFinishEvent::class.java
        ).subscribe {
            // Only type 3 finish events trigger a reload.
            if(it.type==3){
                initdata()
            }

        }
        RxBus.INSTANCE.toObservable(this,UpLoadResultEvent::class.java).subscribe {
            // A successful upload redraws from the cached records without running a new query.
            if(it.result){
                initchart()
            }
        }

    }

}
