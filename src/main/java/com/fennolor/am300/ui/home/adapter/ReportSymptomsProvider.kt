/*
 * Binds the symptoms item (view type 3) by rebuilding its container on each bind. The container is
 * cleared, then one row is inflated for each string in diseaseSelected. Every row except the last
 * shows its divider line.
 */
package com.fennolor.am300.ui.home.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.ui.home.bean.ReportMulti
import com.welsanex.module_common.ext.setVisible
import com.lib.common.util.layoutInflater

class ReportSymptomsProvider : BaseItemProvider<ReportMulti>() {
    override val layoutId: Int get() = R.layout.item_report_symptoms
    override val itemViewType: Int get() = 3

    override fun convert(helper: BaseViewHolder, item: ReportMulti) {
        val mView = helper.getView<LinearLayout>(R.id.cl_container_report_symptoms)
        // Recycled holders keep their old rows, so without this clear the rows would pile up
        // across binds.
        mView.removeAllViews()
        // For three symptoms, showLine is true, true, false. An empty list leaves the container
        // empty.
        item.report.estimateReport.diseaseSelected.forEachIndexed { index, s ->
            addView(mView, s, index != item.report.estimateReport.diseaseSelected.size - 1)
        }
    }

    private fun addView(layout: LinearLayout, text: String, showLine: Boolean) {
        // Inflated with no parent. The row is attached later by addView with the container's
        // default layout params.
        val view = context.layoutInflater.inflate(R.layout.item_report_symptoms_detail, null, false)
        val label = view.findViewById<TextView>(R.id.tv_symptom_item_label)
        // The divider is only ever made visible here. Rows that skip this keep the visibility the
        // row layout gives it.
        if (showLine) {
            val line = view.findViewById<View>(R.id.iv_symptom_item_line)
            line.setVisible(true)
        }
        label.text = text
        layout.addView(view)
    }


}
