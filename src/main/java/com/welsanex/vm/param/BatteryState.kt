/*
 * Enumerates three battery conditions, separating a battery restart from low charge.
 */
package com.welsanex.vm.param

enum class BatteryState {
    NORMAL, LOW,
    RESET //电池重启
}
