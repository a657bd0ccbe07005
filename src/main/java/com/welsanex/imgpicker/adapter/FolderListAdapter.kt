/*
 * Feeds image folders into a list view, with one extra first row that stands for all folders
 * together. setData replaces the backing list, and getCount, getItem and getView shift by one so
 * that row n shows mList[n - 1]. Row 0 shows the image count summed over every folder and the
 * cover of the first folder. setSelectIndex records the single row whose indicator is visible, and
 * all other rows hide theirs.
 */
package com.welsanex.imgpicker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welsanex.imgpicker.R
import com.welsanex.imgpicker.bean.FolderBean
import java.io.File

class FolderListAdapter(private val context: Context) : BaseAdapter() {
    private val mList = ArrayList<FolderBean>()

    /**
     * The row whose indicator is shown. It starts at 0, so the all-images row is marked until
     * setSelectIndex moves it.
     */
    private var mLastPosition = 0

    /**
     * An empty list gives no rows at all, not a lone all-images row; two folders give 3 rows.
     */
    override fun getCount(): Int {
        // One extra row for the all-images entry at position 0.
        return if (mList.isEmpty()) 0 else mList.size + 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): Any? {
        // Row 0 maps to no single folder, so it yields null, and row n yields folder n - 1.
        return if (mList.isEmpty() || position == 0) null else mList[position - 1]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var viewHolder: ViewHolder
        // The holder is stored in the view's tag so that recycled rows skip the findViewById
        // lookups.
        val view = if (convertView == null) {
            viewHolder = ViewHolder()
            LayoutInflater.from(context)
                .inflate(R.layout.mis_list_item_folder, parent, false).apply {
                    viewHolder.cover = findViewById(R.id.cover)
                    viewHolder.path = findViewById(R.id.path)
                    viewHolder.name = findViewById(R.id.name)
                    viewHolder.size = findViewById(R.id.size)
                    viewHolder.indicator = findViewById(R.id.indicator)
                    tag = viewHolder
                }
        } else {
            viewHolder = convertView.tag as ViewHolder
            convertView
        }
        // Row 0 reads mList[0] only to get a value, and its branch below does not use it.
        val folder = if (position == 0) mList[0] else mList[position - 1]
        // The first entry stands for all images together
        if (position == 0) {
            viewHolder.name?.setText(R.string.mis_folder_all)
            viewHolder.path?.setText("/sdcard")
            // The total comes from getTotalImageSize; folders of 3 and 5 images show 8.
            viewHolder.size?.setText(
                String.format(
                    "%d%s",
                    getTotalImageSize(),
                    context.resources.getString(R.string.mis_photo_unit)
                )
            )
            if (mList.size > 0) {
                val f = mList[0]
                Glide.with(context)
                    .load(File(f.cover.path))
                    .error(R.drawable.mis_default_error)
                    .centerCrop()
                    .into(viewHolder.cover!!)
            }
        } else {
            viewHolder.name!!.text = folder.name
            viewHolder.path!!.text = folder.path
            viewHolder.size!!.text = String.format(
                "%d%s",
                folder.images!!.size, context.resources
                    .getString(R.string.mis_photo_unit)
            )
            Glide.with(context)
                .load(File(folder.cover!!.path))
                .placeholder(R.drawable.mis_default_error)
                .centerCrop()
                .into(viewHolder.cover!!)
        }
        // Only the row equal to mLastPosition gets a visible indicator; INVISIBLE keeps the layout
        // width for the others.
        if (mLastPosition == position) {
            viewHolder.indicator!!.visibility = View.VISIBLE
        } else {
            viewHolder.indicator!!.visibility = View.INVISIBLE
        }
        return view
    }

    fun setData(folders: List<FolderBean>) {
        mList.clear()
        if (folders.isNotEmpty()) {
            mList.addAll(folders)
        }
        notifyDataSetChanged()
    }

    /**
     * An unchanged index returns early, which skips a redraw of the whole list.
     */
    fun setSelectIndex(i: Int) {
        if (mLastPosition == i) {
            return
        }
        mLastPosition = i
        notifyDataSetChanged()
    }

    fun getSelectedIndex(): Int {
        return mLastPosition
    }

    /**
     * Sums image counts over every folder, giving the figure on the all-images row.
     */
    private fun getTotalImageSize(): Int {
        var result = 0
        if (mList.size > 0) {
            for (f in mList) {
                result += f.images!!.size
            }
        }
        return result
    }

    class ViewHolder {
        lateinit var cover: ImageView
        lateinit var path: TextView
        lateinit var name: TextView
        lateinit var size: TextView
        lateinit var indicator: ImageView
    }
}
