/*
 * Turns clicks on a view into a stream of Unit that never completes. Each subscription sets its
 * own click listener, replacing any listener already on the view, and disposing removes it.
 */
package com.lib.common.rx

import android.view.View

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class ViewClickObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    private class Listener(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            // MainThreadDisposable runs this on the main thread, even when dispose is called from
            // another thread.
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            // Blocks clicks that arrive after dispose but before onDispose has cleared the
            // listener.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
