/*
 * Declares a single no-argument onCreate hook that implementers must supply.
 */
package com.welsanex.kangfu.ui.widget.emgview.interfaces

interface Callback {
    /**
     * create
     */
    fun onCreate()
}
