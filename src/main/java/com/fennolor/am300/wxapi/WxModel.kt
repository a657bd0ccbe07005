package com.fennolor.am300.wxapi

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welsanex.module_common.util.UrlManager
import com.welsanex.user.entity.WxInfoLogin
import com.welsanex.user.entity.WxLoginStatus
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * WeChat sign-in: the OAuth calls to WeChat's sign-in service (code -> token, check, refresh, user info), then
 * the clinic server's WeChat login. Blocking; callers run it on an IO dispatcher.
 */
class WxModel {
    companion object {
        const val APP_ID = "YOUR_WX_APP_ID"
        const val APP_SECRET = "YOUR_WX_APP_SECRET"

        /** WeChat's sign-in service. */
        var wxApi = "https://api.weixin.qq.com"
    }

    private val client = OkHttpClient()
    private val gson = Gson()

    private fun call(request: Request): JsonObject = client.newCall(request).execute().use {
        gson.fromJson(it.body()?.string() ?: throw IOException("empty reply"), JsonObject::class.java)
    }

    /** A WeChat reply; an errcode other than 0 is a failure. */
    private fun wx(path: String): JsonObject = call(Request.Builder().url(wxApi + path).build()).also {
        if (it.has("errcode") && it.get("errcode").asInt != 0) throw IOException(it.get("errmsg")?.asString ?: "wechat error")
    }

    fun getToken(code: String): Token =
        gson.fromJson(wx("/sns/oauth2/access_token?appid=$APP_ID&secret=$APP_SECRET&code=$code&grant_type=authorization_code"), Token::class.java)

    fun checkToken(token: Token): CheckToken =
        gson.fromJson(call(Request.Builder().url("$wxApi/sns/auth?access_token=${token.access_token}&openid=${token.openid}").build()), CheckToken::class.java)

    fun refreshToken(token: Token): Token =
        gson.fromJson(wx("/sns/oauth2/refresh_token?appid=$APP_ID&grant_type=refresh_token&refresh_token=${token.refresh_token}"), Token::class.java)

    fun getInfo(token: Token): WxInfoLogin =
        gson.fromJson(wx("/sns/userinfo?access_token=${token.access_token}&openid=${token.openid}"), WxInfoLogin::class.java)

    /** The clinic server's WeChat login: status "2" with the user when the WeChat account is bound to a phone. */
    fun wxLogin(info: WxInfoLogin): WxLoginStatus {
        val body = FormBody.Builder().add("unionid", info.unionid).add("openid", info.openid).add("nickname", info.nickname)
            .add("headimgurl", info.headimgurl).add("sex", info.sex.toString()).build()
        val reply = call(Request.Builder().url(UrlManager.getServerAddress() + "/pendi/wxLogin").post(body).build())
        if (reply.get("code")?.asInt != 1) throw IOException(reply.get("message")?.asString ?: "login failed")
        return gson.fromJson(reply.getAsJsonObject("data"), WxLoginStatus::class.java)
    }
}
