/*
 * Declares a single no-argument change notification that every parameter holder must implement.
 */
package com.welsanex.kangfu.ui.widget.emgview.interfaces

interface IParams {
    /**
     * params change
     */
    fun notifyParamsChanged()
}
