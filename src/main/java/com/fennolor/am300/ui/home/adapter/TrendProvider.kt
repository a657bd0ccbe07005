/*
 * Draws the home list's trend row (item view type 1) as a line chart with one point per daily
 * check, using each check's fastMuscle and synthesisMuscle values in date order. convert stores
 * the row's views in the provider's fields and sorts the checks. It then calls initChart, which
 * styles the axes, builds the date labels and sets both lines through generateDataLine. The two
 * checkboxes work as exclusive filters: checking one removes a line from the current data, and
 * unchecking rebuilds the data. When there are no checks, the fixed sample arrays line1 and line2
 * are drawn under the mask text.
 */
package com.fennolor.am300.ui.home.adapter

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.HomeMultiEntity
import com.fennolor.am300.util.DateUtil
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.welsanex.module_common.ext.setVisible

class TrendProvider : BaseItemProvider<HomeMultiEntity>() {
    /**
     * Holds the X labels in MM.dd form; position i labels the entry whose x is i.
     */
    private val dateList = ArrayList<String>()
    var lineChart: LineChart? = null
    var demomask: TextView? = null
    /**
     * Grey used for the axis lines, the label text and the grid.
     */
    private val color = Color.rgb(153, 153, 153)
    var ckComMuscle: CheckBox? = null
    var ckFastMuscle: CheckBox? = null


    //一源数据
    private var line1 =
        arrayOf(0f, 10f, 20f, 23.3f, 26.6f, 29.9f, 30f, 30.0f, 30.0f, 30f)

    //二源数据
    private var line2 =
        arrayOf(0f, 9f, 18f, 19f, 20f, 21f, 23f, 25f, 27f, 29f)


    override val layoutId: Int
        get() = R.layout.item_home_trend
    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: HomeMultiEntity) {
        //图表

        lineChart = helper.getView<View>(R.id.chart) as LineChart
        //无数据时的折线图蒙版
        demomask = helper.getView<View>(R.id.tv_demomask) as TextView
        ckFastMuscle = helper.getView<View>(R.id.ck_fast_muscle) as CheckBox
        ckComMuscle = helper.getView<View>(R.id.ck_com_muscle) as CheckBox

        // Sorts in place so the x index order is by date; a null list or a one-item list is left
        // as is.
        if ((item.dailCheckBeans?.size ?: 0) > 1) {
            item.dailCheckBeans!!.sortBy { it.date }
        }
        initChart(item)
        // Checking this box removes data set 0 (the fast line) and then clears the other box. If
        // the other box was checked, clearing it fires its listener with ckFastMuscle checked, so
        // it rebuilds with mode 2. Either way only the synthesis line stays.
        ckFastMuscle!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                (lineChart!!.data as LineData).removeDataSet(0)
                lineChart!!.invalidate()
                // CompoundButton fires the other listener only if this actually changes its state.
                ckComMuscle!!.isChecked = false
            } else {
                //什么都不处理表示同时选中，所以需要重新画，不然数据源是空的
                if (!ckComMuscle!!.isChecked) {
                    lineChart!!.data = generateDataLine(item, 0)
                } else {
                    lineChart!!.data = generateDataLine(item, 1)
                }
                lineChart!!.invalidate()
            }
        }

        // Mirrors the fast box: the end state of checking it is the fast line alone, because
        // unchecking the fast box rebuilds with mode 1.
        ckComMuscle!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // With one set left, index 0 is the only one; with both present, index 1 is the
                // synthesis line.
                var index = if ((lineChart!!.data as LineData).getDataSets().size <= 1) 0 else 1
                (lineChart!!.data as LineData).removeDataSet(index)
                lineChart!!.invalidate()
                ckFastMuscle!!.isChecked = false
            } else {
                //什么都不处理表示同时选中，所以需要重新画

                if (!ckFastMuscle!!.isChecked) {
                    lineChart!!.data = generateDataLine(item, 0)

                } else {
                    lineChart!!.data = generateDataLine(item, 2)
                }
                lineChart!!.invalidate()
            }
        }
    }


    /**
     * lineDatas chooses the sets: 0 gives both, 1 the fast line only and 2 the synthesis line
     * only. Any other value yields an empty LineData. The method also shows the mask only when the
     * sample data is used.
     */
    private fun generateDataLine(item: HomeMultiEntity, lineDatas: Int): LineData {
        val lineData1: ArrayList<Entry> = ArrayList()
        val lineData2: ArrayList<Entry> = ArrayList()
        if ((item.dailCheckBeans?.size ?: 0) != 0) {
            demomask?.setVisible(false)
            // x is the list index, so a null value leaves a gap at that x instead of shifting the
            // later points.
            for (index in 0..(item.dailCheckBeans?.size ?: 1) - 1) {
                item.dailCheckBeans?.get(index)?.fastMuscle?.let {
                    Entry(index.toFloat(),
                        it
                    )
                }?.let { lineData1.add(it) }
                item.dailCheckBeans?.get(index)?.synthesisMuscle?.let {
                    Entry(index.toFloat(),
                        it
                    )
                }?.let { lineData2.add(it) }
            }
        } else {
            // Ten sample points, x 0 to 9, fill the fixed X range under the mask.
            demomask?.setVisible(true)
            /* 以下是假数据，当没有历史数据时，假数据做蒙版用 */
            for (index in 0..line1.size - 1) {
                lineData1.add(Entry(index.toFloat(), line1[index]))
                lineData2.add(Entry(index.toFloat(), line2[index]))
            }
        }


        val data1 = LineDataSet(lineData1, "")
        data1.lineWidth = 2f///线宽
        data1.color = Color.rgb(7, 211, 109)
        data1.setDrawCircles(true)
        data1.circleRadius = 1f
        data1.setCircleColor(Color.rgb(7, 211, 109))
        data1.setDrawValues(false)//数据不显示在图表点上
        data1.setDrawCircleHole(false)
        data1.isHighlightEnabled = false

        val data2 = LineDataSet(lineData2, "")
        data2.lineWidth = 2f///线宽
        data2.setDrawCircles(true)
        data2.circleRadius = 1f
        data2.color = Color.rgb(58, 131, 246)
        data2.setCircleColor(Color.rgb(58, 131, 246))
        data2.setDrawCircleHole(false)
        data2.setDrawValues(false)//数据不显示在图表点上
        data2.isHighlightEnabled = false


        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        when (lineDatas) {
            0 -> {
                dataSets.add(data1)
                dataSets.add(data2)
            }
            1 -> {
                dataSets.add(data1)
            }
            2 -> {
                dataSets.add(data2)
            }
        }
        return LineData(dataSets)
    }

    private fun initChart(item: HomeMultiEntity) {
        val description: Description = lineChart!!.getDescription()
        description.isEnabled = false
        //为true时，绘图区域背景颜色 如果在下方的设置ViewPort设置一个固定的长和宽高，无论怎么缩放 背景颜色都是一个矩形
        lineChart!!.setDrawGridBackground(false)

        //允许拖动
        lineChart!!.setDragEnabled(true)
        //设置水平和垂直方向的缩放均不能用
        lineChart!!.setScaleEnabled(false)

        // Extra offsets keep the rotated date labels and the left labels from being clipped.
        lineChart!!.setExtraBottomOffset(5f)
        lineChart!!.setExtraLeftOffset(3.0f)
        val xAxis: XAxis = lineChart!!.getXAxis()
        xAxis.setAxisLineColor(color)
        //关闭网格
        xAxis.setDrawGridLines(false)
        //设置字体大小
        xAxis.setTextSize(13f)
        //设置X轴 线画出来
        xAxis.setDrawAxisLine(true)
        //X轴的宽度
        xAxis.setAxisLineWidth(0.8f)
        //绘制刻度线
        xAxis.setDrawScale(true)

        //X轴的刻度数量 true强制为该数设置确切数量
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setAxisLineColor(color)
        // Ten forced labels with maximum 9 put one label at each whole x from 0 to 9.
        xAxis.setLabelCount(10, true)
        xAxis.setAxisMaximum(9f)
        xAxis.setTextColor(color)

        val axisLeft: YAxis = lineChart!!.getAxisLeft()
        // Six forced labels over 0 to 100 give steps of 20.
        axisLeft.setLabelCount(6, true)
        axisLeft.setAxisMinimum(0f)
        axisLeft.setTextColor(color)
        axisLeft.setTextSize(13f)
        //轴线的颜色
        axisLeft.setAxisLineColor(color)
        //轴宽度
        axisLeft.setAxisLineWidth(.8f)
        axisLeft.setGridColor(color)
        axisLeft.setGridLineWidth(.8f)

        axisLeft.setAxisMaximum(100f)
        axisLeft.setAxisMinimum(0f)
        lineChart!!.xAxis.setLabelRotationAngle(60f)
        axisLeft.setValueFormatter(
            MyValueFormatter("μV")
        )
        // dateList is rebuilt only when the list is non-null; otherwise the labels from the last
        // build stay.
        if (item.dailCheckBeans != null) {
            this.dateList.clear()
            for (i in item.dailCheckBeans!!.indices) {
                val date = item.dailCheckBeans!![i].date
                val dateString = DateUtil.transformDateString(date, "yyyy-MM-dd", "MM.dd")
                dateList.add(dateString)
            }
        }
        // 设置x轴显示值的格式
        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                // Positions with no date get a blank label; for example, with three checks x = 5
                // shows "".
                return if (index in 0..dateList.lastIndex) {
                    dateList[index]
                } else {
                    ""
                }
            }


        })

        val axisRight = lineChart!!.getAxisRight()
        val legend: Legend = lineChart!!.getLegend()
        legend.isEnabled = false
        axisRight.setDrawGridLines(false)
        // The right axis line is kept but its labels are made invisible.
        axisRight.setTextColor(Color.TRANSPARENT)

        axisRight.setAxisLineWidth(0.8f)
        // generateDataLine on the next line sets the mask again to match the data it uses.
        demomask?.setVisible(false)
        lineChart!!.setData(generateDataLine(item, 0))
        lineChart!!.animateX(1500)
    }


}
