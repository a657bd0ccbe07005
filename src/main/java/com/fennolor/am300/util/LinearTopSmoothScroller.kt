package com.fennolor.am300.util

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

//Smooth scroller that snaps the target item to the top
class LinearTopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    /**
     * SNAP_TO_START aligns the target item's top with the list's top, whatever the scroll
     * direction.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
