/*
 * Generic response envelope: nullable code, message and reason fields wrapped around a payload of
 * type T.
 */
package com.welsanex.module_common

data class BaseResp<T>(
    val code: Int?,
    val message: String?,
    val reason: String?,
    val data: T
)
