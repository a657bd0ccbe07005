/*
 * Feeds ViewPager2 one page per route string, creating each page's fragment on demand by resolving
 * its route through navigation from the owning activity.
 */
package com.welsanex.home.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lib.common.util.navigation

class PagerFragmentStateAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: ArrayList<String>
) : FragmentStateAdapter(fragmentActivity) {

    private val fragmentActivity: FragmentActivity = fragmentActivity


    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Page order follows the order of the route list.
        return fragmentActivity.navigation<Fragment>(fragments.get(position))
    }

}
