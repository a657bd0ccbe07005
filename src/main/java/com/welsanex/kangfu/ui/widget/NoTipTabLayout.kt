/*
 * Tab layout that removes each added tab's tooltip.
 */
package com.welsanex.kangfu.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout whose tabs show no tooltip on a long press.
 */
class NoTipTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // Cleared after super.addTab, so whatever tooltip the tab's view had by then is removed;
        // null text means none.
        TooltipCompat.setTooltipText(tab.view, null)
    }
}
