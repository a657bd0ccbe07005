/*
 * Shows SetParam choices as rows with the value text and a selection marker. The marker is visible
 * only while item.select is true, so the highlight moves only when the flag is changed and the row
 * is bound again.
 */
package com.fennolor.am300.ui.home.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.lib.common.util.makeGone
import com.lib.common.util.makeVisible

class CourseParamSelectAdapter : BaseQuickAdapter<SetParam, BaseViewHolder>(R.layout.am300b_course_setting_param_item_list) {

    override fun convert(holder: BaseViewHolder, item: SetParam) {
        holder.setText(R.id.am300b_course_param_num,item.value)
        val select = holder.getView<View>(R.id.am300b_course_param_select)
        if(item.select){
            select.makeVisible()
        }else{
            select.makeGone()
        }
    }

}
