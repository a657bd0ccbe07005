/*
 * Base RecyclerView adapter that keeps its own item list and inflates each row from the layout id
 * a subclass supplies. Each holder gets a view binding that the subclass builds from the row.
 * Subclasses still do the item binding, and updateList replaces the whole list and redraws every
 * row.
 */
package com.welsanex.kangfu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRecyclerViewAdapter<T, VB : ViewBinding>(val context: Context) : RecyclerView.Adapter<BaseRecyclerViewAdapter<T,VB>.ViewHolder>() {

    protected val mData = ArrayList<T>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(getLayoutId(),parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun updateList(list:List<T>){
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun getLayoutId(): Int
    abstract fun getViewBinding(view: View): VB

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Built once, when onCreateViewHolder makes the holder, so later binds reuse this binding.
         */
        val binding: VB = getViewBinding(itemView)
    }

}
