/*
 * Shows whether channel A, B or both are stimulating, or REST.
 */
package com.welsanex.vm.param

enum class StimulateState {
    A_STIMULATE,    //A通道刺激中
    B_STIMULATE,    //B通道刺激中
    AB_STIMULATE,
    REST
}
