/*
 * States of an intensity change: requested, in progress, succeeded or failed.
 */
package com.welsanex.vm.param

enum class SetIntensityState {
    SET, SETTING, SET_SUCCESS, SET_FAIL
}
