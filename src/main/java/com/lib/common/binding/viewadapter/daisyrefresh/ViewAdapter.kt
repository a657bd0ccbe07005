/*
 * Data-binding adapters that run a BindingCommand when a view is clicked or long-pressed; with a
 * null command the listener is still installed but does nothing.
 */
package com.lib.common.binding.viewadapter.daisyrefresh

import android.view.View
import androidx.databinding.BindingAdapter
import com.lib.common.binding.command.BindingCommand
import com.lib.common.rx.singleClick

/**
 * 自定义的DataBindAdapter
 */
object ViewAdapter {
    @JvmStatic
    @BindingAdapter(value = ["onClickCommand"], requireAll = false)
    fun onViewClickCommand(view: View, command: BindingCommand<*>?) {
        view.singleClick() {
            command?.execute()
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["onLongClickCommand"], requireAll = false)
    fun onViewLongClickCommand(view: View, command: BindingCommand<*>?) {
        view.setOnLongClickListener {
            command?.execute()
            // Returning false leaves the long press unconsumed, so the view's click listener can
            // still fire on release.
            false
        }
    }
}
