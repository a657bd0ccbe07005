/*
 * Holds mutable contact flags for probe, reference and skin contact; resetFallOffState restores
 * only probe and reference to AB_ON and ON, while reset also clears isStimulate.
 */
package com.welsanex.vm.param

import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.ReferenceState

data class FallOffState(
    var probe: ProbeState = ProbeState.AB_ON, //探头
    var reference: ReferenceState = ReferenceState.ON,  //参考
    var isStimulate: Boolean = false   //接触皮肤
) {

    fun resetFallOffState(){
        probe=ProbeState.AB_ON
        reference=ReferenceState.ON
    }

    fun reset() {
        resetFallOffState()
        isStimulate=false
    }
}
