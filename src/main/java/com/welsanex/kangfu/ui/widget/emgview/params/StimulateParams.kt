/*
 * Drawing parameters of a chart layer's stimulation bands.
 */
package com.welsanex.kangfu.ui.widget.emgview.params

import android.graphics.Color

import com.welsanex.kangfu.ui.widget.emgview.base.BaseParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView

/**
 * Passes the view to BaseParams and adds only the band colour.
 */
class StimulateParams(view: IView<out IParams>) : BaseParams(view) {
    /** fill colour of the stimulation bands */
    var color = Color.parseColor("#F9C77C")
}
