/*
 * Extends IMoveControllerView with reads of a float buffer and the current wave X position.
 */
package com.welsanex.kangfu.ui.widget.emgview.interfaces

interface IAutoMoveControllerView : IMoveControllerView {
    fun acquireBuf(): List<Float>
    fun acquireCurrentWaveX(): Float
}
