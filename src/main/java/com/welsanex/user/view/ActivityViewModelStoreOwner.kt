/*
 * Lazily yields the host activity's ViewModelStore; requireActivity throws if called before the
 * fragment is attached.
 */
package com.welsanex.user.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreOwner(private val fragment: Fragment) :
    () -> ViewModelStore {

    override fun invoke() = fragment.requireActivity().viewModelStore
}
