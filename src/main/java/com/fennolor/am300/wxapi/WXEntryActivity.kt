/*
 * Receives WeChat SDK callbacks and turns a login authorization into an app session. When a
 * SendAuth response arrives, a coroutine switches to the IO dispatcher and works through a chain
 * of calls. It trades the code for a token, checks it and refreshes it if needed, fetches the
 * profile, then asks WxModel to log in. When the login status is "2", it stores the token, user
 * id, name and phone in preferences and the database. It then either opens the main screen or
 * ChangePasswordActivity, reports the result through the static listener and finishes.
 */
package com.fennolor.am300.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.user.source.remote.AppDatabase
import com.welsanex.user.view.ChangePasswordActivity
import com.welsanex.user.view.decodeName
import com.lib.common.util.navigation
import com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDAUTH
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WXEntryActivity : Activity(), IWXAPIEventHandler{

    /**
     * Created in onCreate before the first handleIntent; onNewIntent reuses the same instance.
     */
    private lateinit var api: IWXAPI
    /**
     * Each delegate reads and writes a preference under the given key, with the second argument as
     * default; userId defaults to "0".
     */
    private var loginToken by AppConfigSp("token","")
    private var userId by AppConfigSp("userId","0")
    private var username by AppConfigSp("username", "")
    private var accountStr by AppConfigSp("accountStr", "")

    private val wxModel = WxModel()

    interface IWxCallback {
        /**
         * 微信登录结果回调
         * @param success 0:成功;1:失败(取消)
         */
        fun onWxLoginCallback(success: Int)
    }

    companion object {
        /**
         * Static, so it is shared by every instance and keeps the caller's reference after this
         * activity finishes; it receives 0 on success and 1 on failure.
         */
        var callbckListener: IWxCallback? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so getIntent returns the new intent, then the SDK parses it with
        // this activity as handler.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // No incoming WeChat request is handled; the activity simply closes.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Only authorization responses are acted on; other response types leave the activity open.
        when (resp.type) {
            COMMAND_SENDAUTH -> {
                //登录回调
                CoroutineScope(Dispatchers.Main.immediate + handlerException).launch{
                    // The cast holds because this branch is reached only for COMMAND_SENDAUTH.
                    wxRequest(resp as SendAuth.Resp)
                }
            }
        }
    }

    //协程context结合异常处理
    private val handlerException = CoroutineExceptionHandler { coroutineContext, throwable ->
        callbckListener?.run {
            // Any exception thrown inside wxRequest, such as a failed network or database call, is
            // reported here as failure code 1.
            this.onWxLoginCallback(1)
            finish()
        }
    }

    /**
     * Each wxModel call consumes the previous call's result, so the steps must run in this order.
     */
    private suspend fun wxRequest(authResp: SendAuth.Resp) {
        withContext(Dispatchers.IO) {
            val tokenResp = wxModel.getToken(authResp.code)
            val checkToken = wxModel.checkToken(tokenResp)
            // For example, errcode 0 keeps tokenResp as is, while errcode 1 sends tokenResp to
            // refreshToken and uses its result.
            val token = if (checkToken.errcode != 0) {
                wxModel.refreshToken(tokenResp)
            } else {
                tokenResp
            }
            val wxInfo = wxModel.getInfo(token)
            val wxLoginStatus = wxModel.wxLogin(wxInfo)
            // 2 已绑定手机号 继续登录
            if ("2" == wxLoginStatus.status) { // 表示已经绑定过手机号
                wxLoginStatus.user?.let {
                    it.unionid = wxInfo.unionid
                    loginToken = it.token
                    // userId must be assigned here, before the wxInfo block builds its avatar key
                    // from it.
                    userId = it.userId
                    // 用户信息保存
                    AppDatabase.instance.wxDao().insertUser(it)
                }
                wxLoginStatus.wxInfo?.let {
                    // The key is built per user, so userId "123" gives "123_userhead"; if user was
                    // null, the previously stored userId is used.
                    var userHead by AppConfigSp(userId+"_userhead", "")
                    userHead = it.avatarUrl.toString()
                    username = decodeName(it.nickName.toString())
                    accountStr = it.mobilePhone.toString()
                    // 微信信息保存
                    AppDatabase.instance.wxDao().insertWxInfo(it)
                }
                // Navigation, the callback and finish all run back on the main thread.
                withContext(Dispatchers.Main) {
                    // Status "2" without a user record passes the unionid and profile to
                    // ChangePasswordActivity instead of opening the main screen.
                    if (wxLoginStatus.user == null) {
                        val bundle = Bundle()
                        bundle.putString("unionid", wxInfo.unionid)
                        bundle.putParcelable("wxinfo", wxInfo)
                        val intent = Intent(this@WXEntryActivity, ChangePasswordActivity::class.java)
                        intent.putExtras(bundle)
                        this@WXEntryActivity.startActivity(intent)
                    } else {
                        navigation("/main/main")
                        callbckListener?.run {
                            this.onWxLoginCallback(0)
                        }
                    }
                    // Finishes in both branches, after the next screen has been started.
                    finish()
                }
            } else {
                withContext(Dispatchers.Main) {
                    callbckListener?.run {
                        this.onWxLoginCallback(1)
                    }
                    finish()
                }
            }
        }
    }
}
