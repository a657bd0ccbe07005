/*
 * Runs the sign-in screen. It fills the fields from saved preferences, then runs a version check
 * whose callback may log in again automatically by the last used method. Account login posts the
 * phone number and an MD5 of the password, then maps the server status to the screen state. On
 * success it saves the userId, links the GravidaInfo record and opens MainActivity. With no
 * network it lets the user in only if the typed password matches the stored one. WeChat login
 * sends a SendAuth request and waits for onWxLoginCallback, which WXEntryActivity reaches through
 * its static listener.
 */
package com.fennolor.am300.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import com.fennolor.am300.R
import com.fennolor.am300.application.App
import com.fennolor.am300.model.bean.JsonStatus
import com.fennolor.am300.model.dao.DaoSession
import com.fennolor.am300.model.dao.GravidaInfoDao
import com.fennolor.am300.util.DelegateSharedPre
import com.welsanex.module_common.util.MD5Util
import com.fennolor.am300.util.OKNetUtil
import com.fennolor.am300.util.StoragePermission
import com.fennolor.am300.util.VersionManager
import com.fennolor.am300.wxapi.WXEntryActivity
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : AppCompatActivity(), View.OnClickListener, WXEntryActivity.IWxCallback {
    private val TAG = "am300"
    private var api: IWXAPI? = null
    // Starts at 0, so the first tap always passes; onClick compares against it.
    private var preTime: Long = 0 //上次点击登录的时间，用于防止重复点击

    // These properties read and write preferences through DelegateSharedPre, so values persist
    // across launches; userId defaults to "0".
    private var userId: String by DelegateSharedPre.preference(this, "userId", "0")
    var accountStr: String by DelegateSharedPre.preference(this, "accountStr", "")
        private set
    var passwordStr: String by DelegateSharedPre.preference(this, "passwordStr", "")
        private set
    // 0 is set by accountLogin and 1 by wxLogin; -1 means no login yet; 3 skips the version check
    // in onCreate.
    var loginWay: Int by DelegateSharedPre.preference(this, "loginWay", -1)
        private set

    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        btn_login.setOnClickListener(this)
        tv_register.setOnClickListener(this)
        tv_forgetPwd.setOnClickListener(this)
        tv_weixin.setOnClickListener(this)

        // accountLogin reads these fields, so automatic login reuses the restored values.
        et_account.setText(accountStr)
        et_password.setText(passwordStr)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The location request is chained here only when this call returns 0; otherwise
            // request code 1 in onRequestPermissionsResult requests location after storage is
            // granted.
            if (StoragePermission.verifyStoragePermissions(this) == 0) {
                android6_RequestLocation(this) //6.0以上需要定位权限
            }
        }
        //检查版本更新
        var verManager = VersionManager(this)
        // When update is not 1, loginWay 0 with saved credentials logs in at once, and loginWay 1
        // starts WeChat after 1000 ms; when update is 1, only the welcome image replaces the form
        // and no login starts.
        verManager.setVersionCheck(object : VersionManager.IVersionCheck {
            override fun onVersionCheck(update: Int) {
                if (update != 1) {
                    if (loginWay == 0 && accountStr != "" && passwordStr != "") {
                        cl_login.visibility = View.INVISIBLE
                        iv_welcome.visibility = View.VISIBLE
                        accountLogin()
                    } else if (loginWay == 1) {
                        cl_login.visibility = View.INVISIBLE
                        iv_welcome.visibility = View.VISIBLE
                        // Handler() binds to the current thread's looper, which is the main thread
                        // here, so wxLogin runs on the UI thread.
                        var handler = Handler()
                        handler.postDelayed(object : Runnable {
                            override fun run() {
                                wxLogin()
                            }
                        }, 1000)
                    }
                } else if (update == 1) {
                    if (accountStr != "" && passwordStr != "") {
                        cl_login.visibility = View.INVISIBLE
                        iv_welcome.visibility = View.VISIBLE
                    }
                }
            }
        })
        // With loginWay 3 the callback never fires, so no automatic login happens.
        if (loginWay != 3) {
            verManager.checkVer(false) //不提示！
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_login -> {
                // A tap at 10000 ms with preTime 0 passes; one at 13000 (3000 later) is ignored;
                // one at 15001 (5001 later) passes. preTime is updated even when validation fails.
                if (System.currentTimeMillis() - preTime > 5000) {
                    accountLogin()
                    preTime = System.currentTimeMillis()
                }
            }
            R.id.tv_register -> {
                startActivity(Intent(this, RegisterActivity::class.java))
            }
            R.id.tv_forgetPwd -> {
                startActivity(Intent(this, ForgetPasswordActivity::class.java))
            }
            R.id.tv_weixin -> {
                wxLogin()
            }
        }
    }

    // loginWay and the account are saved before validation, so even an empty or failed attempt
    // overwrites them.
    internal fun accountLogin() {
        loginWay = 0 //账号登录

        val account = et_account.text.toString()
        accountStr = account
        val password = et_password.text.toString()

        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show()
            return
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码!", Toast.LENGTH_SHORT).show()
            return
        }
        if (OKNetUtil.isNetworkAvailable(this)) { //有网
            progressBar.visibility = View.VISIBLE
            // Only the hash is sent; passwordStr later stores the plain typed password, which the
            // offline branch compares.
            val passwordMD5 = MD5Util.encryptionString(password)

            // The body has the shape mobilePhone=<account>&password=<hash>.
            val sendStr = "mobilePhone=" + account + "&" + "password=" + passwordMD5
            OKNetUtil.getInstance().postUploadStr1("https://login-server.example/pendi/login", sendStr, object : OKNetUtil.INetCallBack {
                override fun onSuccess(reCode: String) {
                    progressBar.visibility = View.INVISIBLE
                    Log.i(TAG, "reCode:" + reCode)
                    val jsonStatu = gson.fromJson(reCode, JsonStatus::class.java)
                    val accountUser = jsonStatu.user
                    Log.d(TAG, "json parse: " + accountUser)
                    val status = jsonStatu.status
                    // Status 0 means missing parameters, 1 success, 2 wrong credentials, and
                    // anything else a server error; every branch except 1 restores the form.
                    return when (status.toInt()) {
                        0 -> {
                            cl_login.visibility = View.VISIBLE
                            iv_welcome.visibility = View.GONE
                            Toast.makeText(this@LoginActivity, "请求参数缺失", Toast.LENGTH_SHORT).show()
                        }
                        1 -> {
                            userId = accountUser.userId
                            // The password is read again from the field and saved for offline
                            // login.
                            passwordStr = et_password.text.toString()
                            //将返回的userId更新到该手机号对应的孕妇信息中
                            val daoSession: DaoSession = (application as App).daoSession
                            val queryBuilder = daoSession.gravidaInfoDao.queryBuilder()
                            // unique() expects at most one record per phone number; userId is
                            // filled only when it is "", so an existing value is never
                            // overwritten.
                            val gravidaInfo = queryBuilder.where(GravidaInfoDao.Properties.MobilePhone.eq(account)).unique()
                            //如果unique返回值非null且userId为空，就更新
                            if (gravidaInfo != null && gravidaInfo.userId == "") {
                                gravidaInfo.userId = userId
                                val daoSession: DaoSession = (application as App).daoSession
                                daoSession.gravidaInfoDao.update(gravidaInfo)
                            }
                            //账号表更新
                            val daoSession1: DaoSession = (application as App).daoSession
                            // insertOrReplace keeps one user row per key on repeated logins.
                            daoSession1.userDao.insertOrReplace(accountUser)

                            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                            // finish() removes the login screen from the back stack.
                            finish()
                        }
                        2 -> {
                            cl_login.visibility = View.VISIBLE
                            iv_welcome.visibility = View.GONE
                            Toast.makeText(this@LoginActivity, "账号或密码错误", Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            cl_login.visibility = View.VISIBLE
                            iv_welcome.visibility = View.GONE
                            Toast.makeText(this@LoginActivity, "服务器异常", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // Restores the form and hides the progress bar, then shows the error text as
                // given.
                override fun onFail(err: String) {
                    cl_login.visibility = View.VISIBLE
                    iv_welcome.visibility = View.GONE
                    progressBar.visibility = View.INVISIBLE
                    Toast.makeText(this@LoginActivity, err, Toast.LENGTH_SHORT).show()
                }
            })
        } else { //没网
            // passwordStr comes from the last successful online login; empty input was already
            // rejected above, so an empty stored value can't match.
            if (passwordStr == password) { //有登录历史且密码一致
                Toast.makeText(this, "离线登录", Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                cl_login.visibility = View.VISIBLE
                iv_welcome.visibility = View.GONE
                Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show()
            }
        }
    }

    internal fun wxLogin() {
        // The static listener is set before the request so WXEntryActivity can report back to this
        // instance.
        WXEntryActivity.callbckListener = this
        loginWay = 1 //微信登录
        if (isWXAppInstalledAndSupported()) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "none"
            // api was set by isWXAppInstalledAndSupported just before this call.
            api?.sendReq(req)
        } else {
            cl_login.visibility = View.VISIBLE
            iv_welcome.visibility = View.GONE
            Toast.makeText(this, "没有安装微信", Toast.LENGTH_SHORT).show()
        }
    }
    //微信登录接口返回的结果
    override fun onWxLoginCallback(code: Int) {
        // Only code 0 closes the screen; any other code brings the form back.
        if (code == 0) { //登录成功
            finish()
        } else {
            cl_login.visibility = View.VISIBLE
            iv_welcome.visibility = View.GONE
        }
    }
    //6.0需要动态授予定位权限，蓝牙扫描才能用
    private fun android6_RequestLocation(context: Context) {
        // Request code 0 here matches the first branch of onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A denial or an empty result, as when the dialog is cancelled, closes the activity.
            0 ->
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish()
                    Toast.makeText(this, "需要打开\'位置信息\'权限来辅助蓝牙扫描，否则蓝牙扫描不到设备!", Toast.LENGTH_LONG).show()
                }
            // Request code 1 is not issued in this class; once granted, it leads on to the
            // location request.
            1 ->
                if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    finish()
                    Toast.makeText(this, "请授权文件存储权限，否则程序无法存储数据!", Toast.LENGTH_LONG).show()
                } else {
                    android6_RequestLocation(this)
                }
        }
    }

    private fun isWXAppInstalledAndSupported(): Boolean {
        // A new API instance is created and registered on every call, and only the installed check
        // is returned.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        api!!.registerApp("YOUR_WX_APP_ID")
        return api!!.isWXAppInstalled
    }
}
