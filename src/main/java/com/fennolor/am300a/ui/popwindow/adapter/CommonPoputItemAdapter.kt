/*
 * Shows each item of a generic list as one text row in a popup, using the item's toString(), and
 * passes taps to the listener given at construction. The base adapter uses the two overrides for
 * layout and binding; onBindViewHolder reads the data list held by that base class.
 */
package com.fennolor.am300a.ui.popwindow.adapter

import android.content.Context
import android.view.View
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aCommonPopupItemBinding
import com.welsanex.kangfu.adapter.BaseRecyclerViewAdapter

class CommonPoputItemAdapter<T>(context: Context, val listener: OnItemClickListener<T>) :
    BaseRecyclerViewAdapter<T, Am300aCommonPopupItemBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.am300a_common_popup_item
    }

    override fun getViewBinding(view: View): Am300aCommonPopupItemBinding {
        return Am300aCommonPopupItemBinding.bind(view)
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewAdapter<T, Am300aCommonPopupItemBinding>.ViewHolder,
        position: Int
    ) {
        val value = mData.get(position)
        holder.binding.tvValue.setText(value.toString())
        // Only the text view is clickable, and the position passed on is the one captured when
        // this row was bound.
        holder.binding.tvValue.setOnClickListener {
            listener.onItemClick(
                position, value
            )
        }
    }

    public interface OnItemClickListener<T> {
        /**
         * The empty default lets a caller handle only item taps.
         */
        fun onCancel() {
        }

        fun onItemClick(position: Int, value: T)
    }
}
