package com.welsanex.user.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** WeChat's user info (sns/userinfo), handed to the server's WeChat sign-in. */
@Parcelize
data class WxInfoLogin(
    var openid: String = "",
    var nickname: String = "",
    var sex: Int = 0,
    var headimgurl: String = "",
    var unionid: String = ""
) : Parcelable
