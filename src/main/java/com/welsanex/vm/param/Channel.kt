/*
 * Selects channel A, channel B, or both together as AB.
 */
package com.welsanex.vm.param

enum class Channel{
    A,
    B,
    AB
}
