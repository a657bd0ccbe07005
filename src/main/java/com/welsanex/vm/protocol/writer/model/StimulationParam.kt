/*
 * Value class of six Int stimulation settings, usable wherever an ICourse is expected.
 */
package com.welsanex.vm.protocol.writer.model

import com.welsanex.vm.param.ICourse

data class StimulationParam(
    val feq: Int,
    val pulse: Int,
    val raseTime: Int,
    val stimulTime: Int,
    val fallTime: Int,
    val restTime: Int
) : ICourse
