/*
 * Shows a generic list in a popup either below an anchor view or above it, and reports either the
 * tapped item or a cancel to one listener. A tap is forwarded by the inner adapter callback, and
 * the popup is then closed without a cancel. Any other dismissal, such as an outside touch, calls
 * onCancel from the dismiss listener. dismissCancel tells these two paths apart, and anchor
 * records the view the popup is showing for, so a repeat show can just refresh the list.
 */
package com.fennolor.am300a.ui.popwindow.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.am300a.ui.popwindow.adapter.CommonPoputItemAdapter
import com.welsanex.am300a.R
import com.lib.common.util.DisplayUtil

class CommonListPopupWindow<T>(
    private val context: Context,
    private val listener: CommonPoputItemAdapter.OnItemClickListener<T>,
) :
    PopupWindow(context) {
    private lateinit var adapter: CommonPoputItemAdapter<T>
    private var anchor: View? = null
    private var dismissCancel = true

    init {
        initPop()
    }

    private fun initPop() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.am300a_common_list_popup, null, false)
        val rv_list = view.findViewById<RecyclerView>(R.id.rv_list)

        adapter = CommonPoputItemAdapter(context, object : CommonPoputItemAdapter.OnItemClickListener<T>{
            override fun onItemClick(position: Int, value: T) {
                listener.onItemClick(position, value)
                dismissNoCancel()
            }
        })
        rv_list.adapter = adapter
        contentView = view
        isOutsideTouchable = true
        isFocusable = false
        this.inputMethodMode = INPUT_METHOD_NEEDED;
        this.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        // 设置PopupWindow 的宽和高

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        setBackgroundDrawable(ColorDrawable(0x00000000))
        setOnDismissListener {
            if (dismissCancel) {
                listener.onCancel()
            }
            anchor = null
        }
    }

    /**
     * PopupWindow.dismiss() runs the dismiss listener synchronously, so clearing the flag around
     * it suppresses onCancel for this call only. Restoring the flag makes later outside-touch
     * dismissals report a cancel again.
     */
    private fun dismissNoCancel() {
        dismissCancel = false
        dismiss()
        dismissCancel = true
    }

    fun showAsDropDown(view: View, data: MutableList<out T>) {
        // 重复弹出的popup window
        if (isShowing) {
            // The window stays open and only swaps its data when the anchor is the same, the popup
            // already holds at least 5 rows, and the new list has more than 5. For example, 6 rows
            // showing and 8 new items refresh in place, while 4 new items close the popup and
            // reopen it.
            if (anchor === view && adapter.itemCount >= 5 && data.size > 5) {
                adapter.updateList(data)
                return
            }
            dismissNoCancel()
        }

        width = view.width
        // The popup is as wide as the anchor and sits 5 dp below it.
        super.showAsDropDown(view, 0, DisplayUtil.dip2px(5f).toInt())
        anchor = view
        adapter.updateList(data)
    }

    fun showAsPullUp(view: View, data: MutableList<out T>) {
        // 重复弹出的popup window
        if (isShowing) {
            if (anchor === view && adapter.itemCount >= 5 && data.size > 5) {
                adapter.updateList(data)
                return
            }
            dismissNoCancel()
        }

        width = view.width
        // The data is loaded before positioning here, unlike in showAsDropDown, because the y
        // offset depends on the content's height.
        adapter.updateList(data)
        val location = IntArray(2)
        view.getLocationInWindow(location)

        var popupHeight = height
        // height is WRAP_CONTENT, a negative constant, so the content is measured at exactly the
        // anchor's width with unbounded height.
        if (popupHeight < 0) {
            contentView.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            popupHeight = contentView.measuredHeight
        }

        // location uses the anchor's window coordinates, so subtracting the popup height puts the
        // popup's bottom edge on the anchor's top. For example, an anchor top of 800 and a height
        // of 300 give y = 500.
        showAtLocation(view, Gravity.START or Gravity.TOP, location[0], location[1] - popupHeight)
        anchor = view
    }
}
