/*
 * Records which of channels A and B are valid: both, one or neither.
 */
package com.welsanex.vm.controler

enum class EmgValid {
    AB_VALID,
    A_VALID,
    B_VALID,
    AB_INVALID;
}
