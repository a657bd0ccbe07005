/*
 * Event bundling a time, an EmgViewStyle and a triple of threshold units, nested lists of
 * UnitPoint and sound units.
 */
package com.fennolor.am300.event

import com.fennolor.am300.ui.home.bean.EmgViewStyle
import com.fennolor.am300.ui.home.bean.SoundUnit
import com.fennolor.am300.ui.home.bean.ThresholdUnit
import com.fennolor.am300.ui.home.bean.UnitPoint

class EstimateResultEvent(val time: Int, val emgViewStyle: EmgViewStyle, val data: Triple<MutableList<ThresholdUnit>, MutableList<MutableList<UnitPoint>>, MutableList<SoundUnit>>) {
}
