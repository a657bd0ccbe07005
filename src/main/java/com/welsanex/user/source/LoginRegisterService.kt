/*
 * Builds request bodies for the login, auth-code, registration, password-reset, WeChat-binding and
 * logout calls and sends each through one Retrofit interface created from HttpManager's instance.
 * Every wrapper takes its address from UrlManager, passes it as the @Url argument and returns the
 * server's BaseResp<BaseRespLogin> unchanged. wxBindUser alone sends form fields; the others send
 * a Gson JsonObject as the JSON body.
 */
package com.welsanex.user.source

import com.google.gson.JsonObject
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.util.UrlManager
import com.welsanex.user.entity.BaseRespLogin
import com.lib.common.util.Http.HttpManager

import javax.inject.Inject

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

class LoginRegisterService @Inject constructor() {

    interface ILoginRegisterService {

        @POST
        suspend fun postLoginUrl(
                @Url url: String,
                @Body map: JsonObject
        ): BaseResp<BaseRespLogin>

        @POST
        suspend fun serverGetAuthCodeUrl(
                @Url url: String,
                @Body map: JsonObject
        ): BaseResp<BaseRespLogin>

        @POST
        suspend fun postRegisterUrl(
                @Url url: String,
                @Body map: JsonObject
        ): BaseResp<BaseRespLogin>

        @POST
        suspend fun postForgetPwdUrl(
                @Url url: String,
                @Body map: JsonObject
        ): BaseResp<BaseRespLogin>

        @FormUrlEncoded
        @POST
        suspend fun wxBindUserUrl(
                @Url url: String,
                @Field("mobilePhone") phone: String,
                @Field("unionid") unionid: String
        ): BaseResp<BaseRespLogin>

        @POST
        suspend fun logoutUrl(
                @Url url: String,
                @Body map: JsonObject
        ): BaseResp<BaseRespLogin>
    }

    /**
     * Created once per LoginRegisterService instance, at construction; whatever client settings
     * HttpManager holds apply to every call here.
     */
    private val service = HttpManager.getInstance().create(ILoginRegisterService::class.java)

    suspend fun postLogin(
            mobilePhone: String,
            password: String
    ): BaseResp<BaseRespLogin> {
        // Body sent: {"mobilePhone": mobilePhone, "password": password}.
        val url = UrlManager.login
        val map = JsonObject()
        map.addProperty("mobilePhone", mobilePhone)
        map.addProperty("password", password)
        return service.postLoginUrl(url,map)
    }

    suspend fun serverGetAuthCode(
            mobilePhone: String,
            messageType: String
    ): BaseResp<BaseRespLogin> {
        val url = UrlManager.serverGetAuthCode
        val map = JsonObject()
        map.addProperty("mobilePhone", mobilePhone)
        map.addProperty("messageType", messageType)
        return service.serverGetAuthCodeUrl(url,map)
    }

    suspend fun postRegister(
            mobilePhone: String,
            authCode: String,
            password: String
    ): BaseResp<BaseRespLogin> {
        val url = UrlManager.register
        val map = JsonObject()
        map.addProperty("mobilePhone", mobilePhone)
        map.addProperty("authCode", authCode)
        map.addProperty("password", password)
        return service.postRegisterUrl(url,map)
    }


    /**
     * The caller-supplied type goes into the body beside authCode, mobilePhone and newPassword; no
     * value is checked here.
     */
    suspend fun postForgetPwd(
            type: String,
            mobilePhone: String,
            authCode: String,
            newPassword: String
    ): BaseResp<BaseRespLogin> {
        val url = UrlManager.serverForgetPassword
        val map = JsonObject()
        map.addProperty("type", type)
        map.addProperty("authCode", authCode)
        map.addProperty("mobilePhone", mobilePhone)
        map.addProperty("newPassword", newPassword)
        return service.postForgetPwdUrl(url,map)
    }


    suspend fun wxBindUser(
            mobilePhone: String,
            unionid: String
    ): BaseResp<BaseRespLogin> {
        val url = UrlManager.wxBindUser
        return service.wxBindUserUrl(url, mobilePhone, unionid)
    }

    suspend fun logout(
            mobilePhone: String
    ): BaseResp<BaseRespLogin> {
        val url = UrlManager.logoutServlet
        val map = JsonObject()
        // Unlike the other calls, the phone number is sent under "telNumber", not "mobilePhone".
        map.addProperty("telNumber", mobilePhone)
        return service.logoutUrl(url,map)
    }

}
