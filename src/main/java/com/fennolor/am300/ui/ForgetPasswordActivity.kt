/*
 * Lets a user reset a forgotten password in two steps: request a verification code for a phone
 * number or email address, then submit that code with a new password. The code button picks one of
 * two endpoints from PhoneEmailUtil.isPhoneOrEmail, and a six-digit reply starts a countdown run
 * by handler and codeTCnt that keeps the button disabled until it reaches zero. The confirm button
 * checks the fields, hashes the password with MD5Util and posts it, turning the numeric reply into
 * a toast and closing on success. The account last submitted persists through accountStr and is
 * prefilled on the next open.
 */
package com.fennolor.am300.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.Toast

import com.fennolor.am300.R
import com.fennolor.am300.util.DelegateSharedPre
import com.welsanex.module_common.util.MD5Util
import com.fennolor.am300.util.OKNetUtil
import com.fennolor.am300.util.PhoneEmailUtil
import com.lib.common.util.InfoVerify
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_forget_password.*

class ForgetPasswordActivity : AppCompatActivity() {
    val TAG = "am300"
    // Backed by shared preferences through the delegate, so reads and writes go to stored data
    // rather than a plain field; the default is an empty string.
    private var accountStr: String by DelegateSharedPre.preference(this, "accountStr", "")
    private val gson = Gson()
    // Seconds left before the code button is enabled again; reset to 60 each time a code is
    // accepted.
    var codeTCnt = 60
    // Counts down the resend delay of the verification code button, one tick per second
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                // Because codeTCnt is set to 60 and the first message is sent with no delay, the
                // first tick shows "59s" at once; after 58 more delayed ticks it shows "1s", and
                // the next tick reaches 0, about 59 seconds after the code was accepted.
                16 -> {
                    --codeTCnt
                    if (codeTCnt > 0) {
                        sendEmptyMessageDelayed(16, 1000)
                        btn_verifyCode.setText("${codeTCnt}s")
                    } else {
                        // Restores the button label and enabled state; removeMessages drops any
                        // tick still queued so the countdown cannot run twice.
                        codeTCnt = 0
                        btn_verifyCode.isEnabled = true
                        btn_verifyCode.setText("获取验证码")
                        removeMessages(16)
                    }
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)
        toolbar.title = ""
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Prefills the account from preferences, which btn_sure writes on every press.
        et_account.setText(accountStr)

        btn_verifyCode.setOnClickListener {
            val account = et_account.text.toString()
            // A result of 1 takes the phone branch, 5 the email branch, and any other value only
            // shows a toast without a request.
            when (PhoneEmailUtil.isPhoneOrEmail(account)) {
                1 -> { //phone
                    val param = "TelNumber=${account}&MessageType=GET_MODPASS_CODE"
                    OKNetUtil.getInstance()
                            .postUploadStr1("https://health.vendor.example/GetVerifyCode", param, object : OKNetUtil.INetCallBack {
                                override fun onSuccess(reCode: String) {
                                    Log.i(TAG, "phone reCode received -")
                                    val code = reCode.trim()
                                    // Only a reply that is exactly six digits after trimming
                                    // starts the countdown; for example "123456\n" qualifies,
                                    // while any other reply is ignored with no message to the
                                    // user.
                                    if (code.matches("[0-9]{6}".toRegex())) {
                                        btn_verifyCode.isEnabled = false
                                        codeTCnt = 60
                                        // Sends the first tick immediately; handleMessage then
                                        // schedules each later one.
                                        handler.sendEmptyMessage(16)
                                    }
                                }

                                override fun onFail(err: String) {
                                    Toast.makeText(this@ForgetPasswordActivity, err, Toast.LENGTH_SHORT).show();
                                }
                            })

                }
                5 -> { //email
                    val body = """<?xml version="1.0" encoding="UTF-8"?><Root><VERSION>1.0</VERSION><ITEM><SMTP>smtp.vendor.example</SMTP><FROM>mailer@vendor.example</FROM><TO>${account}</TO><COPYTO></COPYTO><SUBJECT></SUBJECT><CONTENT></CONTENT><USERNAME>mailer@vendor.example</USERNAME><PASSWORD>YOUR_SMTP_PASSWORD</PASSWORD><FILENAME></FILENAME></ITEM></Root>"""
                    // The XML body, with the typed account as the TO recipient, is sent as the
                    // EMAIL value.
                    val param = "EMAIL=${body}&MessageType=GET_MODPASS_CODE"
                    OKNetUtil.getInstance().postUploadStr1("https://health.vendor.example/SendMail", param, object : OKNetUtil.INetCallBack {
                        override fun onSuccess(reCode: String) {
                            Log.i(TAG, "email reCode received -")
                            val code = reCode.trim()
                            if (code.matches("[0-9]{6}".toRegex())) {
                                btn_verifyCode.isEnabled = false
                                codeTCnt = 60
                                handler.sendEmptyMessage(16)
                            }
                        }

                        override fun onFail(err: String) {
                            Toast.makeText(this@ForgetPasswordActivity, err, Toast.LENGTH_SHORT).show();
                        }
                    })
                }
                else -> {
                    Toast.makeText(this@ForgetPasswordActivity, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                }
            }
        }

        btn_sure.setOnClickListener {
            val account = et_account.text.toString()
            val password = et_password.text.toString()
            val vcode = et_verifyCode.text.toString()
            // Stored before any validation, so even an empty or rejected account replaces the
            // saved one.
            accountStr = account
            if (TextUtils.isEmpty(account)) {
                Toast.makeText(this@ForgetPasswordActivity, "请输入账号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(vcode)) {
                Toast.makeText(this@ForgetPasswordActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The submit check passes the raw text, while the focus listener trims it first.
            if (!InfoVerify.checkPasspord(password)) {
                Toast.makeText(this@ForgetPasswordActivity, "密码输入错误", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Only the value returned by MD5Util.encryptionString is sent; the plain password
            // stays on the device.
            val mds = MD5Util.encryptionString(password)
            // type carries the same classification as the code button (1 phone, 5 email), and the
            // account is sent as TelNumber for both kinds.
            val param = "type=${PhoneEmailUtil.isPhoneOrEmail(account)}&TelNumber=${account}&authCode=${vcode}&NewPassword=${mds}&isPhone=true"
            OKNetUtil.getInstance().postUploadStr1("https://health.vendor.example/ModifyPassword", param, object : OKNetUtil.INetCallBack {
                override fun onSuccess(reCode: String) {
                    Log.i(TAG, "sure reCode:${reCode}")
                    // Reply "1" means success and closes the screen; 2 account missing, 3 system
                    // error, 4 operation timed out, 5 code expired, 7 wrong code; anything else,
                    // including 6, gets the generic failure toast.
                    when (reCode.trim()) {
                        "1" -> {
                            Toast.makeText(this@ForgetPasswordActivity, "修改成功", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                        "2" -> Toast.makeText(this@ForgetPasswordActivity, "账号不存在", Toast.LENGTH_SHORT).show()
                        "3" -> Toast.makeText(this@ForgetPasswordActivity, "系统异常", Toast.LENGTH_SHORT).show()
                        "4" -> Toast.makeText(this@ForgetPasswordActivity, "操作超时，请重新请求验证码和修改密码", Toast.LENGTH_SHORT).show()
                        "5" -> Toast.makeText(this@ForgetPasswordActivity, "验证码超时", Toast.LENGTH_SHORT).show()
                        "7" -> Toast.makeText(this@ForgetPasswordActivity, "验证码错误", Toast.LENGTH_SHORT).show()
                        else -> Toast.makeText(this@ForgetPasswordActivity, "修改失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFail(err: String) {
                    Toast.makeText(this@ForgetPasswordActivity, err, Toast.LENGTH_SHORT).show();
                }
            })
        }

        // Validates only when the field loses focus, showing the hint string as an inline error or
        // clearing it once the password passes.
        et_password.setOnFocusChangeListener { xview, b ->
            if (!b) {
                val password = et_password.text.toString()
                if (!InfoVerify.checkPasspord(password.trim())) {
                    et_password.setError(resources.getString(R.string.user_regpwdhint))
                } else {
                    et_password.setError(null)
                }
            }
        }
    }
    override fun onDestroy() {
        // Drops any queued countdown tick so the handler does not touch the button after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, closes this screen just as the back
            // button does.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
