/*
 * Enumerates four device types, and their ordinals follow declaration order starting with AM300B
 * at 0.
 */
package com.welsanex.module_common.entity

enum class DeviceType {
    AM300B,
    AM300A,
    AM300B_POSTPARTUM, // 产后
    AM300B_ANORECTUM // 肛肠
}
