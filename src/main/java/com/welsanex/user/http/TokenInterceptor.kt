/*
 * Checks each successful POST response for a JSON "code" of 405 and, on the first such reply,
 * opens LoginActivity in a fresh task, shows a login-expired toast and sets remberpwd to false.
 * Further 405 replies are ignored until a reply with any other code re-arms the flag. The body
 * stream can be read only once, so its bytes are wrapped in a new response for the rest of the
 * chain.
 */
package com.welsanex.user.http

import android.content.Intent

import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.user.view.LoginActivity
import com.lib.common.BaseApplication
import com.lib.common.util.StringUtil
import com.lib.common.util.ToastUtil

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

class TokenInterceptor: Interceptor {

    private var remberpwd by AppConfigSp(DelegateSharedPre.remberpwd, false)
    /**
     * Shared by concurrent calls and read or written only under synchronized(this); true means the
     * next 405 reply may open the login screen.
     */
    private var reLogin = true

    override fun intercept(chain: Interceptor.Chain): Response {
        //获取请求及响应
        val request = chain.request()
        val response = chain.proceed(request)
        //对post请求且响应成功时进行处理
        if (request.method() == "POST" && response.isSuccessful) {
            val bytes = response.body()?.byteStream()?.readBytes() ?: ByteArray(0)
            val s = StringUtil.bytesToString(bytes)
            // An empty or non-JSON body is read as code 500, so it counts as a normal reply and
            // re-arms reLogin.
            val json = if (s.isNullOrEmpty()) "{\"code\":500}" else s
            val code = try { JSONObject(json).optInt("code") } catch (e: JSONException) { 500 }
            if (code == 405) {
                // also returns the old value while storing false, so with two parallel 405 replies
                // the first sees true and opens login, and the second sees false and does nothing.
                if (synchronized(this) { reLogin.also { reLogin = false } }) {
                    val intent = Intent(BaseApplication.getInstance(), LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    BaseApplication.getInstance().startActivity(intent)
                    ToastUtil.showMsg("登录过期，请重新登录")
                    remberpwd = false
                }
            } else {
                synchronized(this) { reLogin = true }
            }
            //响应体已被读取，用读取的内容生成新的响应
            return response.newBuilder()
                    .body(ResponseBody.create(response.body()?.contentType(), bytes))
                    .build()
        }
        return response
    }
}
