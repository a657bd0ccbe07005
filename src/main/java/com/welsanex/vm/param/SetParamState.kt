/*
 * Outcome of setting parameters, which is either SUCCESS or FAIL.
 */
package com.welsanex.vm.param

enum class SetParamState {
    SUCCESS,FAIL
}
