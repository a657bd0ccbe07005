/*
 * Popup that lists stimulation courses in a RecyclerView inflated from its own layout. It sizes
 * itself to its content, takes focus and closes on a touch outside. setCourseList copies the given
 * list into a list the popup owns and hands that list to the adapter.
 */
package com.fennolor.am300.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.fennolor.am300.R
import com.fennolor.am300.ui.home.adapter.CourseListAdapter
import com.fennolor.am300.ui.home.bean.StimulateCourseParam

class CourseListPopWindow(ctx: Context): PopupWindow(ctx) {

    private var mRootView: View? = null
    private var mDataRv: RecyclerView? = null

    private val mAdapter = CourseListAdapter()
    /**
     * Holds a copy of the caller's items, so later changes to the caller's list do not reach the
     * adapter.
     */
    private var mCourseList: ArrayList<StimulateCourseParam> = ArrayList()

    init {
        init(ctx)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        mRootView = inflater.inflate(R.layout.popwindow_course_list, null)
        contentView = mRootView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        mDataRv = mRootView?.findViewById(R.id.rv_data)
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        // Uses the platform dialog animation when the popup shows and hides.
        this.animationStyle = android.R.style.Animation_Dialog

        mDataRv?.adapter = mAdapter

        // Transparent background, so only the inflated layout's own drawing is visible.
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setCourseList(list: ArrayList<StimulateCourseParam>) {
        mCourseList.clear()
        mCourseList.addAll(list)
        // The same mCourseList instance is passed on every call, after its contents have been
        // replaced.
        mAdapter.setNewInstance(mCourseList)
    }
}
