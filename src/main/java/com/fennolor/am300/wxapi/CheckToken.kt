/*
 * Holds the errcode reply from checking a WeChat access token.
 */
package com.fennolor.am300.wxapi

data class CheckToken(
    val errcode: Int
) // 0表示有效，其他表示失败
