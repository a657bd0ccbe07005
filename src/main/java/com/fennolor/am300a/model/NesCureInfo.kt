/*
 * Mutable per-channel treatment state with one optional listener; notifyChanged calls that
 * listener on the main thread through HandlerUtil.mainHandler.
 */
package com.fennolor.am300a.model

import com.fennolor.am300a.db.entities.Course
import com.welsanex.kangfu.util.HandlerUtil

data class NesCureInfo(
    var channel: String,
) {
    var course: Course? = null
    var status: Int = 4
    var workState: Int = 6
    var cureTime: Long = -1L
    var lastIntensity: Int = 0

    private var listener: OnChangeListener? = null

    fun setListener(listener: OnChangeListener) {
        this.listener = listener
    }

    fun notifyChanged() {
        // Posting defers the callback, so the listener sees the state as of when the post runs.
        HandlerUtil.mainHandler.post {
            listener?.onChanged()
        }
    }

    /**
     * Keeps course and lastIntensity, while finish also clears those.
     */
    fun reset() {
        status = 4
        workState = 6
        cureTime = -1L
    }

    fun finish() {
        course = null
        status = 4
        workState = 6
        cureTime = -1L
        lastIntensity = 0
    }

    interface OnChangeListener {
        fun onChanged()
    }
}
