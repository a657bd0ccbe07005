/*
 * Failure kinds reported to listeners while a firmware upgrade runs.
 */
package com.welsanex.vm.controler.am300b1.v3113.upgrade

enum class IapUpgradeError {
    ERROR_LOW_BATTERY,
    ERROR_HARDWARE_MISMATCH,
    ERROR_FLASH,
    ERROR_FILE_CHECK,
    ERROR_PROGRAM,
    ERROR_UNKNOWN,
}
