/*
 * Swallows every Throwable passed to it, so errors are silently dropped.
 */
package com.fennolor.am300.ui.home.view

import io.reactivex.rxjava3.functions.Consumer

class IgnoreThrowableConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // 忽略异常
    }
}
