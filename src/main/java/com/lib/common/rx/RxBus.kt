/*
 * Sends events of any type through one serialized PublishSubject shared by the whole process, and
 * subscribers pick them out by class. It also keeps the latest sticky event for each exact runtime
 * class. toObservableSticky hands the stored value to each new subscriber before live posts, and
 * every returned stream is disposed at the owner's ON_DESTROY.
 */
package com.lib.common.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import autodispose2.ObservableSubscribeProxy

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

import java.util.concurrent.ConcurrentHashMap

class RxBus private constructor() {
    /**
     * Serialized so that onNext calls from several threads reach subscribers one at a time. Being
     * a PublishSubject, it keeps nothing, so an event posted while no one is subscribed is lost.
     */
    private val mSubject: Subject<Any>

    fun post(any: Any) {
        mSubject.onNext(any)
    }

    fun hasObservers(): Boolean {
        return mSubject.hasObservers()
    }

    fun <T : Any> toObservable(lifecycleOwner: LifecycleOwner, eventType: Class<T>): ObservableSubscribeProxy<T> {
        // ofType matches by instance, so a subclass event also reaches subscribers of its parent
        // class.
        return mSubject
            .ofType(eventType)
            .to(RxLifecycleUtils.bindLifecycle(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
    }

    private val mStickyEventMap: MutableMap<Class<*>, Any?>

    fun postSticky(event: Any) {
        // Keyed by runtime class: a subclass of B posted here is stored under the subclass, and a
        // sticky lookup for B will not find it.
        mStickyEventMap[event.javaClass] = event
        post(event)
    }

    fun <T : Any?> toObservableSticky(
        lifecycleOwner: LifecycleOwner,
        eventType: Class<T>
    ): ObservableSubscribeProxy<T> {
        var mObservable: Observable<T>? = null
        synchronized(mStickyEventMap) {
            val observable = mSubject.ofType(eventType)
            val event: Any? = mStickyEventMap[eventType]
            if (event != null) {
                // The replayed value is the one read here, when this method runs, not when the
                // stream is later subscribed. This one-shot source never completes.
                mObservable = Observable.merge(observable, Observable.create { emitter ->
                    emitter.onNext(
                        eventType.cast(
                            event
                        )
                    )
                })
                return mObservable!!.to(RxLifecycleUtils.bindLifecycle(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
            } else {
                mObservable = observable!!
            }
        }
        return mObservable!!.to(RxLifecycleUtils.bindLifecycle(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
    }

    fun <T> getStickyEvent(eventType: Class<T>): T? {
        return eventType.cast(mStickyEventMap[eventType])
    }

    fun <T> removeStickyEvent(eventType: Class<T>): T {
        return eventType.cast(mStickyEventMap.remove(eventType))
    }

    fun removeAllStickyEvents() {
        mStickyEventMap.clear()
    }

    private object Holder {
        val rxBus = RxBus()
    }

    companion object {
        val INSTANCE: RxBus = Holder.rxBus
    }

    init {
        mSubject = PublishSubject.create<Any>().toSerialized()
        mStickyEventMap = ConcurrentHashMap()
    }
}
