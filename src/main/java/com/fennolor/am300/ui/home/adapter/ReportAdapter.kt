/*
 * Routes a multi-type report list to four row providers. getItemType returns each row's own
 * itemType, and the library binds that row with the provider whose itemViewType equals it.
 */
package com.fennolor.am300.ui.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.fennolor.am300.ui.home.bean.ReportMulti

class ReportAdapter : BaseProviderMultiAdapter<ReportMulti>() {

    init {
        addItemProvider(ReportInfoProvider())
        addItemProvider(ReportEmgProvider())
        addItemProvider(ReportSymptomsProvider())
        addItemProvider(ReportFooterProvider())
    }

    override fun getItemType(data: List<ReportMulti>, position: Int): Int {
        return data[position].itemType
    }

}
