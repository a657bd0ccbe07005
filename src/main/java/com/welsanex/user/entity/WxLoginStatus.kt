package com.welsanex.user.entity

/** The server's answer to a WeChat sign-in: status "2" = a phone is bound to this WeChat account. */
data class WxLoginStatus(val status: String, val user: User?, val wxInfo: WxInfo?)
