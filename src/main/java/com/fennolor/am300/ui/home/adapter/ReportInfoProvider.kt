/*
 * Binds the report header item: it shows the stored user's name and avatar and the evaluation
 * time, then drives five tabs that each fill the same three text views from one entry of the
 * report's estimate content. A tab click stores its id in defaultCheck and fills the views. Each
 * bind re-checks that tab and fires its click, so the text is filled at bind time. defaultCheck is
 * a field of the provider, so the chosen tab is shared by every item this provider binds.
 */
package com.fennolor.am300.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.ui.home.bean.EstimateContent
import com.fennolor.am300.ui.home.bean.ReportMulti
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.GlideUtils

class ReportInfoProvider() : BaseItemProvider<ReportMulti>() {

    /**
     * Zero means no tab has been chosen yet, so the first tab is used.
     */
    private var defaultCheck = 0
    /**
     * Read through the AppConfigSp delegate, with "0" when nothing is stored.
     */
    private var userId by AppConfigSp("userId", "0")
    private var username by AppConfigSp("username", "")
    /**
     * The key is built once, when the delegate is created at construction, from the userId read at
     * that moment. A later change to userId does not change which key this provider reads. userId
     * must be declared above so it is already set up.
     */
    private var userhead by AppConfigSp("${userId}_userhead", "")

    override val layoutId: Int get() = R.layout.item_report_info
    /**
     * Items with view type 1 are routed to this provider.
     */
    override val itemViewType: Int get() = 1
    override fun convert(helper: BaseViewHolder, item: ReportMulti) {
        val name = helper.getView<TextView>(R.id.tv_user_name)
        val headIcon = helper.getView<ImageView>(R.id.iv_user_info)
        name.text = username
        GlideUtils.loaderAvatar(headIcon.context,userhead,R.mipmap.my_people,headIcon)
        //测量时间
        val time = helper.getView<TextView>(R.id.tv_report_time)
        val timeFormat = context.getString(R.string.tv_report_time_demo)
        // The format resource takes evaluateTime as its single argument.
        time.text = String.format(timeFormat, item.report.evaluateTime)
        //第一部分
        val value = helper.getView<TextView>(R.id.tv_report_avg_value)
        val label = helper.getView<TextView>(R.id.tv_report_error_label)
        val valueError = helper.getView<TextView>(R.id.tv_report_error_value)
        val group = helper.getView<RadioGroup>(R.id.tv_item_group)
        val estimateReport = item.report.estimateContent
        // Tabs are wired only when there are at least five entries. With four or fewer, no
        // listeners are attached and the three text views are not set here.
        if (estimateReport.size > 4) {
            val mView = helper.getView<View>(R.id.tv_item_01)
            mView.setOnClickListener {
                defaultCheck = R.id.tv_item_01
                setItem(value, label, valueError, estimateReport[0])
            }
            helper.getView<View>(R.id.tv_item_02).setOnClickListener {
                defaultCheck = R.id.tv_item_02
                // Index 1 is the only entry shown with the rise/fall-time layout.
                setItemForQuick(value, label, valueError, estimateReport[1])
            }
            helper.getView<View>(R.id.tv_item_03).setOnClickListener {
                defaultCheck = R.id.tv_item_03
                setItem(value, label, valueError, estimateReport[2])
            }
            helper.getView<View>(R.id.tv_item_04).setOnClickListener {
                defaultCheck = R.id.tv_item_04
                setItem(value, label, valueError, estimateReport[3])
            }
            helper.getView<View>(R.id.tv_item_05).setOnClickListener {
                defaultCheck = R.id.tv_item_05
                setItem(value, label, valueError, estimateReport[4])
            }
            // On first bind the first tab is selected; later binds restore the checked tab. Either
            // way the tab's own click handler fills it.
            val checked = if (defaultCheck == 0) R.id.tv_item_01 else defaultCheck
            group.check(checked)
            // This must run after the listeners above are attached, because callOnClick runs the
            // listener that fills the views.
            helper.getView<View>(checked).callOnClick()
        }

    }


    /**
     * Fills the variability layout: the average is shown in μV with a state arrow, and the
     * variation line shows its value and range.
     */
    private fun setItem(
        avg: TextView,
        label: TextView,
        variation: TextView,
        estimateContent: EstimateContent
    ) {
        label.text = "变异性"
        avg.text = getItemValue(
            estimateContent.emgAvgValue,
            estimateContent.emgReference,
            estimateContent.emgState
        )
        variation.text =
            getVariationItemValue(estimateContent.variationValue, estimateContent.variationReference)
    }

    private fun setItemForQuick(
        avg: TextView,
        label: TextView,
        variation: TextView,
        estimateContent: EstimateContent
    ) {
        label.text = "上升/下降时间"
        avg.text = getItemValue(
            estimateContent.emgAvgValue,
            estimateContent.emgReference,
            estimateContent.emgState
        )
        // Rise and fall times are shown together as seconds, and only upReference is given as the
        // range.
        variation.text =
            "测量值：${estimateContent.upTime}/${estimateContent.downTimme}s 参考范围：${estimateContent.upReference}"
    }

    /**
     * With value 12.5, range "10-20" and state 1, the result is "测量值：12.5μV ↑ 参考范围：10-20". With
     * state 0 the arrow is empty, which leaves two spaces.
     */
    private fun getItemValue(value: Float, range: String, state: Int = 0, unit: String = "μV"): String {
        return "测量值：$value$unit ${getState(state)} " + "参考范围：$range"
    }

    private fun getVariationItemValue(value: Float, range: String): String {
        return "测量值：$value " + "参考范围：$range"
    }

    private fun getState(state: Int = 0): String {
        // Only 1 and -1 map to arrows. Any other state gives an empty string.
        return when (state) {
            1 -> "↑"
            -1 -> "↓"
            else -> ""
        }
    }


}
