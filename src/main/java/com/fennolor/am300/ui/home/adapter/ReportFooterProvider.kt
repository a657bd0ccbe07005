/*
 * Supplies the report's footer row from a fixed layout for items whose itemType is 5. convert
 * binds nothing, so the row shows only what the layout itself contains.
 */
package com.fennolor.am300.ui.home.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.ui.home.bean.ReportMulti

class ReportFooterProvider : BaseItemProvider<ReportMulti>() {

    override val itemViewType: Int get() {
        return 5
    }

    override val layoutId: Int get() {
        return R.layout.item_report_footer
    }

    override fun convert(helper: BaseViewHolder, item: ReportMulti) {

    }

}
