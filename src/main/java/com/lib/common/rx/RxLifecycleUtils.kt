/*
 * Builds AutoDispose converters that dispose a stream on a LifecycleOwner event. That event is
 * either the one paired with the owner's current state or one the caller names.
 */
package com.lib.common.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

object RxLifecycleUtils {
    fun<T> bindLifecycle(lifecycleOwner: LifecycleOwner): AutoDisposeConverter<T>{
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner))
    }

    fun<T> bindLifecycle(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, event))
    }
}
