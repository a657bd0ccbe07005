/*
 * Lazily returns the host activity's default ViewModel factory; requireActivity throws if invoked
 * before the fragment is attached.
 */
package com.welsanex.user.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
