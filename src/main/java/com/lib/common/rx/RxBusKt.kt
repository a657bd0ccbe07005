/*
 * Wraps RxBus.INSTANCE in top-level functions, mostly using reified generics in place of a Class
 * argument. Java callers reach them through RxBusKt. The subscribing helpers pass the Fragment or
 * FragmentActivity as the lifecycle owner, so each subscription ends at that owner's ON_DESTROY.
 */
@file:JvmName("RxBusKt")

package com.lib.common.rx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import autodispose2.ObservableSubscribeProxy

import io.reactivex.rxjava3.functions.Consumer

//加入该方法后可以直接用post方法来发送消息
fun post(clazz: Any){
    RxBus.INSTANCE.post(clazz)
}

fun postSticky(clazz: Any){
    RxBus.INSTANCE.postSticky(clazz)
}

/**
 * Looks up exactly T's class. A subclass posted as sticky is not returned here, and null comes
 * back when none of T is stored.
 */
inline fun <reified T : Any> getStickyEvent():T?{
    return RxBus.INSTANCE.getStickyEvent(T::class.java)
}


/**
 * Not inline, and takes the class explicitly, so it can be called without a reified type.
 */
fun <T : Any> FragmentActivity.toObservable(
    eventType:Class<T> ,
    result:Consumer<T>,
    error:Consumer<Throwable>
){
    RxBus.INSTANCE.toObservable(this,eventType).subscribe(result,error)
}

inline fun<reified T : Any> FragmentActivity.toObservable(): ObservableSubscribeProxy<T>{
    return RxBus.INSTANCE.toObservable(this,T::class.java)
}

inline fun<reified T : Any> Fragment.toObservable(result: Consumer<T>){
    // Passes an empty error consumer, so a stream error is ignored instead of reaching RxJava's
    // global error handler.
    RxBus.INSTANCE.toObservable(this,T::class.java).subscribe(result, {})
}

inline fun<reified T : Any> Fragment.toObservable(result: Consumer<T>, error: Consumer<Throwable>) {
    RxBus.INSTANCE.toObservable(this, T::class.java).subscribe(result, error)
}

inline fun<reified T : Any> Fragment.toObservable(): ObservableSubscribeProxy<T> {
    return RxBus.INSTANCE.toObservable(this, T::class.java)
}

inline fun<reified T : Any> FragmentActivity.toObservableSticky(): ObservableSubscribeProxy<T> {
    // A stored event of exactly T arrives at subscription, ahead of live posts. Live posts of
    // subclasses of T also match.
    return RxBus.INSTANCE.toObservableSticky(this, T::class.java)
}

inline fun<reified T : Any> FragmentActivity.toObservableSticky(result: Consumer<T>) {
    RxBus.INSTANCE.toObservableSticky(this, T::class.java).subscribe(result, {})
}

inline fun<reified T : Any> Fragment.toObservableSticky(result: Consumer<T>) {
    RxBus.INSTANCE.toObservableSticky(this, T::class.java).subscribe(result, {})
}

inline fun<reified T : Any> Fragment.toObservableSticky(result: Consumer<T>, error: Consumer<Throwable>) {
    RxBus.INSTANCE.toObservableSticky(this, T::class.java).subscribe(result,error)
}

inline fun<reified T : Any> Fragment.toObservableSticky(): ObservableSubscribeProxy<T> {
    return RxBus.INSTANCE.toObservableSticky(this, T::class.java)
}

inline fun<reified T : Any> Fragment.removeSticky() {
    // The removed event is discarded. Subscriptions that already exist keep receiving live posts.
    RxBus.INSTANCE.removeStickyEvent(T::class.java)
}

inline fun<reified T : Any> FragmentActivity.removeSticky() {
    RxBus.INSTANCE.removeStickyEvent(T::class.java)
}
