/*
 * Tags a RecordResult with an item type for multi-type list adapters.
 */
package com.fennolor.am300.ui.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReportMulti(override val itemType: Int, val report: RecordResult) : MultiItemEntity
