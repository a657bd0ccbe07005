/*
 * Data binding adapter that lets a layout pick a RecyclerView's list direction with a boolean:
 * true gives a horizontal list, false a vertical one.
 */
package com.lib.common.binding.viewadapter.recycleview

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object ViewAdapter {

   @JvmStatic
   @BindingAdapter("linearLayoutManager")
   fun setLinearLayoutManager(recyclerView: RecyclerView, isHorizontal: Boolean) {
      val layoutManager = LinearLayoutManager(recyclerView.context)
      layoutManager.orientation = if (isHorizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL
      // Each binding call replaces any existing layout manager with a new one.
      recyclerView.layoutManager = layoutManager
   }
}
