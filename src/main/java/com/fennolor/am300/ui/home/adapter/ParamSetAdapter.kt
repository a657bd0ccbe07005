/*
 * Binds each CourseParam to a row of six labelled parameter views and lets plus/minus buttons step
 * the rise, fall, work and rest times through preset lists from AM300B2Limit. Frequency and pulse
 * width are only displayed. Each step writes the new value into the bound item and onto the
 * screen, then reports the row through the adapter's item-click listener so the host can react to
 * the edit. A step finds its current position by looking up the displayed text in the list, so
 * that text must match a list entry for stepping to work.
 */
package com.fennolor.am300.ui.home.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.db.CourseParam
import com.welsanex.vm.controler.am300b2.AM300B2Limit
import com.lib.common.util.DisplayUtil
import com.lib.common.utils.Util

class ParamSetAdapter :
    BaseQuickAdapter<CourseParam, BaseViewHolder>(R.layout.am300b_item_param_set) {

    var courseId = 0


    /**
     * Runs on every bind. The listeners are attached again each time and capture this item and
     * these text views, so a recycled row's buttons always act on the item bound to it most
     * recently.
     */
    override fun convert(holder: BaseViewHolder, item: CourseParam) {
        // 初始化 view
        val feqView = holder.getView<View>(R.id.am300b_item_param_set_feq)
        val pulseView = holder.getView<View>(R.id.am300b_item_param_set_widthplush)
        val upTimeView = holder.getView<View>(R.id.am300b_item_param_set_uptime)
        val downTimeView = holder.getView<View>(R.id.am300b_item_param_set_downtime)
        val imulateTimeView = holder.getView<View>(R.id.am300b_item_param_set_worktime)
        val restTimeView = holder.getView<View>(R.id.am300b_item_param_set_resettime)


        /* 更改名称 */
        feqView.findViewById<TextView>(R.id.am300b_dialog_param_name).text = "刺激频率(Hz)"
        pulseView.findViewById<TextView>(R.id.am300b_dialog_param_name).text = "刺激脉宽(μs)"
        upTimeView.findViewById<TextView>(R.id.am300b_dialog_param_name).text = "上升时间(s)"
        downTimeView.findViewById<TextView>(R.id.am300b_dialog_param_name).text = "下降时间(s)"
        imulateTimeView.findViewById<TextView>(R.id.am300b_dialog_param_name).text = "工作时间(s)"
        restTimeView.findViewById<TextView>(R.id.am300b_dialog_param_name).text = "休息时间(s)"

        val feqText = feqView.findViewById<TextView>(R.id.am300b_dialog_param_num)
        val pulseText = pulseView.findViewById<TextView>(R.id.am300b_dialog_param_num)
        val upTimeText = upTimeView.findViewById<TextView>(R.id.am300b_dialog_param_num)
        val downTimeText = downTimeView.findViewById<TextView>(R.id.am300b_dialog_param_num)
        val imulateTimeText = imulateTimeView.findViewById<TextView>(R.id.am300b_dialog_param_num)
        val restTimeText = restTimeView.findViewById<TextView>(R.id.am300b_dialog_param_num)

        feqText.text = item.frequency
        pulseText.text = item.fulseWidth

        // 把秒数转为浮点数
        upTimeText.text = Util.parseFloat(item.upTime).toString()
        downTimeText.text = Util.parseFloat(item.downTime).toString()

        imulateTimeText.text = item.workTime
        restTimeText.text = item.offTime



        /* 每个值改变初始化 */
        upTimeView.findViewById<ImageView>(R.id.am300b_dialog_param_plus).setOnClickListener {
            // indexOf returns -1 when the shown value is not in the list, so plus then moves to
            // index 0, the first entry, and minus yields -2 and does nothing.
            var index =
                AM300B2Limit.timeUpDownList.indexOf(Util.parseFloat(upTimeText.text.toString()))
            index += 1
            // At the last entry the index equals size, so the value stays put and no callback
            // fires; the list end acts as a hard upper bound.
            if (index < AM300B2Limit.timeUpDownList.size) {
                // The item field and the text get the same string, so the next press parses the
                // text back to the entry it came from.
                item.upTime = AM300B2Limit.timeUpDownList[index].toString()
                upTimeText.text = item.upTime

                // The item-click listener doubles as a change notice carrying the pressed button
                // and the row position; adapterPosition can be RecyclerView.NO_POSITION (-1) if
                // the row is no longer in the adapter.
                getOnItemClickListener()?.onItemClick(this, it, holder.adapterPosition)
            }
        }
        upTimeView.findViewById<ImageView>(R.id.am300b_dialog_param_minus).setOnClickListener {
            var index =
                AM300B2Limit.timeUpDownList.indexOf(Util.parseFloat(upTimeText.text.toString()))
            index -= 1
            // Index 0 is the lower bound; a press there leaves the value unchanged and sends
            // nothing.
            if (index >= 0) {
                item.upTime = AM300B2Limit.timeUpDownList[index].toString()
                upTimeText.text = item.upTime

                getOnItemClickListener()?.onItemClick(this, it, holder.adapterPosition)
            }
        }

        // Fall time follows the same rules as rise time and uses the same timeUpDownList, so both
        // share one set of allowed values.
        downTimeView.findViewById<ImageView>(R.id.am300b_dialog_param_plus).setOnClickListener {
            var index =
                AM300B2Limit.timeUpDownList.indexOf(Util.parseFloat(downTimeText.text.toString()))
            index += 1
            if (index < AM300B2Limit.timeUpDownList.size) {
                item.downTime = AM300B2Limit.timeUpDownList[index].toString()
                downTimeText.text = item.downTime

                getOnItemClickListener()?.onItemClick(this, it, holder.adapterPosition)
            }
        }

        downTimeView.findViewById<ImageView>(R.id.am300b_dialog_param_minus).setOnClickListener {
            var index =
                AM300B2Limit.timeUpDownList.indexOf(Util.parseFloat(downTimeText.text.toString()))
            index -= 1
            if (index >= 0) {
                item.downTime = AM300B2Limit.timeUpDownList[index].toString()
                downTimeText.text = item.downTime

                getOnItemClickListener()?.onItemClick(this, it, holder.adapterPosition)
            }
        }

        // Work time is matched as raw text with no parsing, so the stored workTime must be written
        // exactly like a list entry; for example "10.0" would not match an entry "10" and would
        // give -1.
        imulateTimeView.findViewById<ImageView>(R.id.am300b_dialog_param_plus).setOnClickListener {
            var index =
                AM300B2Limit.timeStimulateList.indexOf(imulateTimeText.text.toString())
            index += 1
            if (index < AM300B2Limit.timeStimulateList.size) {
                item.workTime = AM300B2Limit.timeStimulateList[index]
                imulateTimeText.text = item.workTime

                getOnItemClickListener()?.onItemClick(this, it, holder.adapterPosition)

            }
        }

        imulateTimeView.findViewById<ImageView>(R.id.am300b_dialog_param_minus)
            .setOnClickListener {
                var index =
                    AM300B2Limit.timeStimulateList.indexOf(imulateTimeText.text.toString())
                index -= 1
                if (index >= 0) {
                    item.workTime = AM300B2Limit.timeStimulateList[index]
                    imulateTimeText.text = item.workTime

                    getOnItemClickListener()?.onItemClick(this, it, holder.adapterPosition)

                }
            }

        // Rest time uses timeRestList with the same exact-text matching and the same bounds as
        // work time.
        restTimeView.findViewById<ImageView>(R.id.am300b_dialog_param_plus).setOnClickListener {
            var index =
                AM300B2Limit.timeRestList.indexOf(restTimeText.text.toString())
            index += 1
            if (index < AM300B2Limit.timeRestList.size) {
                item.offTime = AM300B2Limit.timeRestList[index]
                restTimeText.text = item.offTime

                getOnItemClickListener()?.onItemClick(this, it, holder.adapterPosition)
            }
        }
        restTimeView.findViewById<ImageView>(R.id.am300b_dialog_param_minus).setOnClickListener {
            var index =
                AM300B2Limit.timeRestList.indexOf(restTimeText.text.toString())
            index -= 1
            if (index >= 0) {
                item.offTime = AM300B2Limit.timeRestList[index]
                restTimeText.text = item.offTime

                getOnItemClickListener()?.onItemClick(this, it, holder.adapterPosition)
            }
        }

    }

    /**
     * Shows a drop-down picker under the anchor view: it is as wide as the anchor, 220dp tall and
     * focusable, lists data through CourseParamSelectAdapter, passes the chosen entry's value to
     * click and then closes.
     */
    private fun showPop(
        dropDown: View,
        data: List<SetParam>,
        selectIndex: Int,
        click: (value: String) -> Unit
    ) {
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.am300b_pop_course_param, null, false)

        val mPop = PopupWindow(popupView, dropDown.width, DisplayUtil.dip2px(220F).toInt(), true)

        // 设置允许在外点击消失
        mPop.isOutsideTouchable = true
        mPop.isTouchable = true

        // 设置背景
        mPop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val adapter = CourseParamSelectAdapter()
        adapter.setList(data)

        adapter.setOnItemClickListener { adapter, view, position ->
            click(data[position].value)
            mPop.dismiss()
        }

        val rv = popupView.findViewById<RecyclerView>(R.id.rv)
        rv.adapter = adapter

        // Scrolls so the entry at selectIndex is visible when the popup opens.
        rv.scrollToPosition(selectIndex)

        mPop.showAsDropDown(dropDown, 0, 0)
    }


    /**
     * Maps uuid to a cap: 294 and 295 give 450, 291 gives 250, and any other value gives 200.
     */
    fun getMax(uuid: Int): Int {
        return when (uuid) {
            294 -> {
                450
            }

            295 -> {
                450
            }

            291 -> {
                250
            }

            else -> {
                200
            }
        }
    }

}
