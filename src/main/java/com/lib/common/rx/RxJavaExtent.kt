/*
 * Adds Observable helpers that run upstream work on the IO pool and deliver results on the main
 * thread, optionally bound to a lifecycle. Also adds a throttled click helper and the main-thread
 * guard used by ViewClickObservable.
 */
package com.lib.common.rx

import android.os.Looper
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import autodispose2.ObservableSubscribeProxy

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

fun<T: Any> Observable<T>.threadChange(): Observable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun<T: Any> Observable<T>.threadChange(owner: LifecycleOwner):ObservableSubscribeProxy<T>{
        // With no event given, AutoDispose ends the stream at the event paired with the owner's
        // last one, such as ON_START to ON_STOP or ON_CREATE to ON_DESTROY.
        return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(
        RxLifecycleUtils.bindLifecycle(owner)
    )
}

fun<T: Any> Observable<T>.threadChange(owner: LifecycleOwner, event: Lifecycle.Event): ObservableSubscribeProxy<T>{
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(
        RxLifecycleUtils.bindLifecycle(owner, event)
    )
}

fun<T: Any> Observable<T>.bindLifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    return this.to(RxLifecycleUtils.bindLifecycle(owner))
}

fun <T : View> T.singleClick(l: Long = 500, listener: T.() -> Unit) {
    // throttleFirst passes one click, then drops clicks for l ms after it. With l = 500, clicks at
    // 0, 200 and 600 ms run the listener at 0 and 600.
    ViewClickObservable(this).throttleFirst(l, TimeUnit.MILLISECONDS).subscribe { listener() }
}

fun checkMainThread(observer: Observer<*>):Boolean{
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // The Observable contract needs onSubscribe before onError, so an empty disposable is
        // handed over first.
        observer.onSubscribe(Disposable.empty())
        observer.onError(
            IllegalStateException(
                "Expected to be called on the main thread but was "
                        + Thread.currentThread().name
            )
        )
        return false
    }
    return true
}
