/*
 * Carries the openid, access token and refresh token returned by WeChat.
 */
package com.fennolor.am300.wxapi

data class Token(
    val openid: String,
    val access_token: String,
    val refresh_token: String
)
