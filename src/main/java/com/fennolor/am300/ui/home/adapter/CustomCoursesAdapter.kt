/*
 * Lists Course database entries in item_custom_course_detail rows, each with a title taken from
 * courseImagenameAd and a duration label.
 */
package com.fennolor.am300.ui.home.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.db.Course

/**
 * @Describe 自定义疗程
 */
class CustomCoursesAdapter(isPrint: Boolean = false) : BaseQuickAdapter<Course,BaseViewHolder>(R.layout.item_custom_course_detail) {

    override fun convert(holder: BaseViewHolder, item: Course) {
        holder.getView<TextView>(R.id.item_custom_course_title).text = item.courseImagenameAd
        // The minutes value gets the Chinese unit 分钟 appended, so a 20-minute course shows as
        // "20分钟".
        holder.getView<TextView>(R.id.item_custom_course_time).text = "${item.lengthMinute}分钟"
    }
}
