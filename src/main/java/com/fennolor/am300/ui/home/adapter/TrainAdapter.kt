/*
 * Binds each CourseGroup to a training row: the title, the total time as hours and minutes, and a
 * state icon, number and progress text chosen by status. Status 2 or 4 shows the done icon and the
 * finish date, with the number hidden. Status 3 shows the in-progress icon with the number and
 * text selected. Any other status shows the undone icon. When isLinkService is true the number
 * text is blank instead of the 1-based row position.
 */
package com.fennolor.am300.ui.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.db.CourseGroup
import com.welsanex.module_common.util.DateFormatUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TrainAdapter(val isLinkService: Boolean = false) :
    BaseQuickAdapter<CourseGroup, BaseViewHolder>(
        R.layout.item_train
    ) {

    override fun convert(holder: BaseViewHolder, item: CourseGroup) {
        holder.getView<TextView>(R.id.tv_tp_title).text = item.courseGroupName
        holder.getView<TextView>(R.id.tv_tp_info_duration).text = DateFormatUtil.formatSecondToHourMinute(item.totalTime)
        val logoIv = holder.getView<ImageView>(R.id.iv_tp_item_state)
        val numTv = holder.getView<TextView>(R.id.tv_tp_item_state)
        val stateTv = holder.getView<TextView>(R.id.tv_tpi_progress)
        // The branches give either "" or an Int, so index is used through toString: position 2
        // shows "3".
        val index = if (isLinkService) {
            ""
        } else {
            (holder.adapterPosition + 1)
        }
        when (item.status) {
            2,4 -> { // 已完成
                logoIv.setImageResource(R.mipmap.ic_tpi_done)
                numTv.visibility = View.INVISIBLE
                numTv.isSelected = false
                // Shows an empty string when finishedTime is missing or cannot be parsed.
                stateTv.text = dateFormat(item.finishedTime)
                stateTv.isSelected = false
            }
            3 -> { // 进行中
                logoIv.setImageResource(R.mipmap.ic_tpi_doing)
                numTv.text = index.toString()
                numTv.visibility = View.VISIBLE
                numTv.isSelected = true
                stateTv.setText(R.string.tv_tip_progress_doing)
                stateTv.isSelected = true
            }
            else -> { // 未进行
                logoIv.setImageResource(R.mipmap.ic_tpi_undo)
                numTv.text = index.toString()
                numTv.visibility = View.VISIBLE
                numTv.isSelected = false
                stateTv.setText(R.string.tv_tip_progress_undoing)
                stateTv.isSelected = false
            }
        }
    }

    private fun dateFormat(time: String?): String {
        if (TextUtils.isEmpty(time)) return ""
        // Replacing 'T' and 'Z' with spaces turns an ISO-like timestamp into "yyyy-MM-dd HH:mm:ss
        // " text. parse reads from the start and ignores any trailing text, such as fractional
        // seconds.
        val dateString = time?.replace("T", " ")?.replace("Z", " ")
        var timeM = ""
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).also {
                // The timestamp text is read as GMT+08 wall-clock time.
                it.timeZone = TimeZone.getTimeZone("GMT+08")
            }
            val millSeconds = format.parse(dateString).time
            timeM = DateFormatUtil.formatTimeYMD(millSeconds)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timeM
    }

}
