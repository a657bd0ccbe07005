package com.welsanex.vm.param

/** wave: one of the names in [Wave] */
data class Param(val feq: Int,
                 val pulse: Int,
                 var raseTime: Float,
                 val stimulTime: Int,
                 val fallTime: Float,
                 val restTime: Int,
                 var wave: String,
                 val channel: Channel,
                 var stimulateValue: Int = 0,
                 var maxLimit: Int = 60,
                 var minLimit: Int = 1) : ICourse
