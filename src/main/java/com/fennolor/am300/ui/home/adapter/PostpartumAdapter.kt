/*
 * Lists rehabilitation courses by name.
 */
package com.fennolor.am300.ui.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.db.CourseImage
import com.lib.common.rx.singleClick

/**
 * 康复课程
 */
class PostpartumAdapter : BaseQuickAdapter<CourseImage, BaseViewHolder>(R.layout.am300b_item_postpartum) {
    override fun convert(holder: BaseViewHolder, item: CourseImage) {
        val courseName = holder.getView<TextView>(R.id.am300b_postpartum_course_name)
        courseName.text = item.courseImagenameAd
        // Clicks on the name are passed to the adapter's item click listener with the holder's
        // current position, so the host decides what selecting a course does.
        courseName.singleClick {
            getOnItemClickListener()?.onItemClick(this@PostpartumAdapter, courseName, holder.adapterPosition)
        }
    }
}
