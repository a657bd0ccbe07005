/*
 * Three fixed tag values; their ordinals follow declaration order.
 */
package com.welsanex.vm.controler

enum class Tag {
    AM300B1, AM300B2, AM300A2
}
