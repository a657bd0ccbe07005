/*
 * Yields the ViewModelStore of a lazily produced owner; the cast throws if that owner is not a
 * ViewModelStoreOwner.
 */
package com.welsanex.user.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {

    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
