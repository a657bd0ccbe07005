/*
 * Shows a grid or list of images, each loaded from its file path with Glide. setData replaces the
 * whole list and redraws it. A tap on a row passes that row's position and image to the listener
 * given through setOnItemClickListener.
 */
package com.welsanex.imgpicker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welsanex.imgpicker.R
import com.welsanex.imgpicker.bean.ImageBean
import com.welsanex.imgpicker.listenner.OnItemClickListener
import java.io.File

class ImageListAdapter(private val context: Context) :
    RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {
    
    private val imageDatas = ArrayList<ImageBean>()
    /**
     * This must be set through setOnItemClickListener before any item is tapped, since it is
     * lateinit.
     */
    private lateinit var mListener: OnItemClickListener
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image_list, parent, false)
        return ViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = imageDatas[position]
        Glide.with(context)
            .asBitmap()
            .load(File(data.path))
            .into(holder.dataImg)
        
        // The position and data are captured when the row is bound, not read at tap time.
        holder.itemView.setOnClickListener {
            mListener.onItemClick(position,data)
        }
    }
    
    override fun getItemCount(): Int {
        
        return imageDatas.size
    }
    
    fun setData(data: List<ImageBean>) {
        imageDatas.clear()
        imageDatas.addAll(data)
        notifyDataSetChanged()
    }
    
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }
    
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dataImg: ImageView = itemView.findViewById(R.id.img_data)
    }
}
