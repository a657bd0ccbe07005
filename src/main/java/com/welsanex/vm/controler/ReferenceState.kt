/*
 * Two-valued on/off state for the reference electrode, per its comment.
 */
package com.welsanex.vm.controler

/**
 * func:参考电极状态
 */
enum class ReferenceState {
    ON, OFF
}
