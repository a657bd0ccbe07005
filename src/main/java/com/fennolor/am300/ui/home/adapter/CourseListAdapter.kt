/*
 * Renders each StimulateCourseParam as a single line of text in an item_course row.
 */
package com.fennolor.am300.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.ui.home.bean.StimulateCourseParam

class CourseListAdapter:BaseQuickAdapter<StimulateCourseParam,BaseViewHolder>(R.layout.item_course) {

    override fun convert(holder: BaseViewHolder, item: StimulateCourseParam) {
        // For the second of three items the text starts with "2/3", runs straight into the
        // course's Chinese image name with no separator, and ends with its minutes in parentheses.
        holder.setText(R.id.tv_name,"${holder.adapterPosition+1}/${data.size}${item.course.courseImagenameZh} (${item.course.lengthMinute})")
    }
}
