/*
 * An event class carrying two flags, success defaulting to true and finishActivity defaulting to
 * false.
 */
package com.welsanex.module_common.event

class UpgradeEvent(
    val success: Boolean = true,
    val finishActivity: Boolean = false,
)
