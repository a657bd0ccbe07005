/*
 * Wave-name string constants, the values that Param.wave is documented to hold.
 */
package com.welsanex.vm.param

object Wave {
    const val SWave = "SWave"
    const val TSWave = "TSWave"
    const val TWave = "TWave"
}
