/*
 * Binds each ReportUpperBean to a popup list row, showing its upperValue as text and toggling the
 * row's choice marker from isChoose.
 */
package com.fennolor.am300.ui.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.ReportUpperBean
import com.welsanex.module_common.ext.setVisible

class PopupWindowAdapter :
    BaseQuickAdapter<ReportUpperBean, BaseViewHolder>(R.layout.item_popup_window) {
    override fun convert(holder: BaseViewHolder, item: ReportUpperBean) {
        holder.getView<TextView>(R.id.tv_report_upperPop).text = item.upperValue

        val chose = holder.getView<TextView>(R.id.item_report_isChoose)
        // A null isChoose leaves the marker in whatever visibility the recycled row last had.
        item.isChoose?.let { chose.setVisible(it) }
    }

}
