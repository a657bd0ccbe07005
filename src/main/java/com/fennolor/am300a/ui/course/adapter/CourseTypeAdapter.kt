/*
 * Binds each Course to a list row showing its name and its length in minutes, with a Chinese unit
 * suffix.
 */
package com.fennolor.am300a.ui.course.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300a.db.entities.Course
import com.welsanex.am300a.R

class CourseTypeAdapter() :
    BaseQuickAdapter<Course, BaseViewHolder>(R.layout.am300a_item_coursetype) {
    override fun convert(holder: BaseViewHolder, item: Course) {
        holder.getView<TextView>(R.id.item_custom_course_title).text = item.courseName
        // If courseLength is an integer type, the division truncates, so 150 shows as "2分钟".
        holder.getView<TextView>(R.id.item_custom_course_time).text =
            (item.courseLength / 60).toString() + "分钟"
    }
}
