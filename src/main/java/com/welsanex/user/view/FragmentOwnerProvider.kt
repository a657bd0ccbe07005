/*
 * Producer that returns the given fragment itself whenever it is invoked.
 */
package com.welsanex.user.view

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke() = fragment
}
