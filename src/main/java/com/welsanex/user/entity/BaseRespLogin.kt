/*
 * Immutable login result carrying status, token, user and nullable weixinInfo.
 */
package com.welsanex.user.entity

data class BaseRespLogin(
        val status: Int,
        val token: String,
        val user: User,
        val weixinInfo: WxInfo?,
        val authCode: String,//授权码
        val rehabInfo: GravidaInfo//产康服务
)
