/*
 * Carries the phone call state string that PhoneStateReceiver posts.
 */
package com.welsanex.module_common.view

data class PhoneStateEvent(val state: String)
