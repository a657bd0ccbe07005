/*
 * Registers an account by phone number in two network steps: first a verify-code request, then a
 * post of the phone, code and MD5-hashed password. Each server reply is parsed by Gson into a
 * status and mapped to a toast message. Status 1 on the code request starts a 60-second countdown
 * on the code button through the Handler. Status 1 on registration opens PersonInfoActivity and
 * finishes this screen. The account text is kept in a shared-preference delegate, so the last
 * account is prefilled next time.
 */
package com.fennolor.am300.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.MenuItem
import android.widget.Toast
import android.text.TextUtils
import android.content.Intent

import com.fennolor.am300.R
import com.fennolor.am300.model.bean.JsonStatus
import com.fennolor.am300.util.DelegateSharedPre
import com.welsanex.module_common.util.MD5Util
import com.fennolor.am300.util.OKNetUtil
import com.fennolor.am300.util.PhoneEmailUtil
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : AppCompatActivity() {


    private val TAG = "am300"
    // Each read and write goes through the preference delegate. The register click assigns it
    // before any validation, so even a rejected number is saved.
    private var accountStr: String by DelegateSharedPre.preference(this, "accountStr", "")

    private val gson = Gson()
    // Seconds left on the code button. recodeForVerify resets it to 60 before sending the first
    // tick.
    private var codeTCnt: Int = 60
    // counts down the verify-code button once per second
    private val handler = object : Handler() {
        // The no-argument Handler uses the creating thread's looper, here the main thread, so the
        // view updates are safe to make. Each message 16 decrements first, so the first tick after
        // a reset shows 59s.
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                16 -> {
                    codeTCnt--
                    if (codeTCnt > 0) {
                        // Only one tick is scheduled per message, so the count drops once a
                        // second. After 60 ticks the else branch restores the button.
                        sendEmptyMessageDelayed(16, 1000)
                        btn_verifyCode.text = codeTCnt.toString() + "s"
                    } else {
                        codeTCnt = 0
                        btn_verifyCode.isEnabled = true
                        btn_verifyCode.text = "\u83b7\u53d6\u9a8c\u8bc1\u7801"
                        // This drops any stray tick so the count cannot go below zero on a later
                        // message.
                        removeMessages(16)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        toolbar.title = ""
        // The title is cleared before the toolbar becomes the action bar. The up arrow it enables
        // is handled in onOptionsItemSelected.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        et_account.setText(accountStr)

        btn_verifyCode.setOnClickListener {
            val account = et_account.text.toString()
            // Only emptiness is checked before asking for a code; the number's format is validated
            // only in the register click.
            if (TextUtils.isEmpty(account)) {
                Toast.makeText(this@RegisterActivity, "\u8bf7\u8f93\u5165\u6ce8\u518c\u624b\u673a\u53f7", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@RegisterActivity, "\u53d1\u9001\u9a8c\u8bc1\u7801", Toast.LENGTH_SHORT).show()
                val postStr = "mobilePhone=" + account + "&messageType=GET_REGISTER_CODE"
                OKNetUtil.getInstance().postUploadStr1(
                        "https://health.vendor.example/getPendiVerifyCode", postStr,
                        object : OKNetUtil.INetCallBack {
                            // Mapping a status-1 reply also disables the button and starts the
                            // countdown, besides producing the toast text.
                            override fun onSuccess(reCode: String) {
                                val message = recodeForVerify(reCode)
                                Toast.makeText(this@RegisterActivity, message, Toast.LENGTH_SHORT).show()
                            }

                            override fun onFail(err: String) {
                                Toast.makeText(this@RegisterActivity, err, Toast.LENGTH_SHORT).show()
                            }

                        }
                )
            }
        }

        //注册
        btn_register.setOnClickListener {
            accountStr = et_account.text.toString()
            val passwordStr = et_password.text.toString()
            val verifyStr = et_verifyCode.text.toString()
            if (TextUtils.isEmpty(accountStr)) {
                Toast.makeText(this@RegisterActivity, "\u8bf7\u8f93\u5165\u8d26\u53f7", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Any result from isPhoneOrEmail other than 1 rejects the account.
            if (PhoneEmailUtil.isPhoneOrEmail(accountStr) != 1) {
                Toast.makeText(this@RegisterActivity, "\u8f93\u5165\u624b\u673a\u53f7\u6709\u8bef", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(verifyStr)) {
                Toast.makeText(this@RegisterActivity, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Checks run in the order account, format, code, password. The first failure shows its
            // toast and returns, so one tap produces at most one message.
            if (!PhoneEmailUtil.checkPasspord(passwordStr)) {
                Toast.makeText(this@RegisterActivity, "\u5bc6\u7801\u8f93\u5165\u9519\u8bef", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Only the MD5 hash of the password goes into the request body.
            val password = MD5Util.encryptionString(passwordStr)

            val postStr = "mobilePhone=" + accountStr + "&authCode=" + verifyStr + "&password=" + password
            OKNetUtil.getInstance().postUploadStr1(
                    "https://health.vendor.example/pendi/regiter", postStr,
                    object : OKNetUtil.INetCallBack {
                        override fun onSuccess(reCode: String) {
                            val message = recodeForRegister(reCode)
                            Toast.makeText(this@RegisterActivity, message, Toast.LENGTH_SHORT).show()
                        }

                        override fun onFail(err: String) {
                            Toast.makeText(this@RegisterActivity, err, Toast.LENGTH_SHORT).show()
                        }

                    }

            )
        }

        //密码合法检测
        et_password.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // On focus loss, the trimmed text is checked and the field's error is set or
                // cleared. This only flags the field; it does not block registering.
                val pwStr = et_password.text.toString()
                if (!PhoneEmailUtil.checkPasspord(pwStr.trim())) {
                    et_password.error = resources.getString(R.string.user_regpwdhint)
                } else {
                    et_password.error = null
                }
            }
        }
    }


    // Parses the reply into JsonStatus and switches on its status as an integer. Numbers outside 0
    // to 5 fall to the else message. A non-numeric status makes parseInt throw
    // NumberFormatException.
    internal fun recodeForVerify(reCode: String): String {
        val jsonStatus = gson.fromJson(reCode, JsonStatus::class.java)
        val str: String
        when (Integer.parseInt(jsonStatus.status)) {
            0 -> str = "\u8bf7\u6c42\u53c2\u6570\u7f3a\u5931"
            1 -> {
                str = "\u83b7\u53d6\u9a8c\u8bc1\u6210\u529f"
                btn_verifyCode.isEnabled = false
                // Resetting to 60 means each successful request restarts the full countdown.
                // sendEmptyMessage delivers the first tick at once.
                codeTCnt = 60
                handler.sendEmptyMessage(16)
            }
            2 -> str = "\u624b\u673a\u53f7\u5df2\u5b58\u5728"
            3 -> str = "\u8bf7\u6c42\u9a8c\u8bc1\u7801\u65f6\u77ed\u4fe1\u5e73\u53f0\u53d1\u751f\u6545\u969c\uff0c\u8bf7\u6c42\u5931\u8d25"
            4 -> str = "\u8bf7\u6c42\u8fc7\u4e8e\u9891\u7e41"
            5 -> str = "\u7cfb\u7edf\u5f02\u5e38"
            else -> str = "\u8fd4\u56de\u672a\u77e5"
        }
        return str
    }


    /**
     * status：
     * <p>
     * 0：请求参数缺失
     * <p>
     * 1：注册成功
     * <p>
     * 2：尚未获取验证码
     * <p>
     * 3：验证码超时
     * <p>
     * 4：验证码错误
     * <p>
     * 5：手机号已存在
     * <p>
     * 6：注册失败
     * <p>
     * 7：系统异常
     */
    internal fun recodeForRegister(reCode: String): String {
        // Same parsing as recodeForVerify, with its own status table. Status 1 starts
        // PersonInfoActivity and finishes this screen, and the caller still shows the returned
        // message afterwards.
        val jsonStatus = gson.fromJson(reCode, JsonStatus::class.java)
        val str: String
        when (Integer.parseInt(jsonStatus.status)) {
            0 -> str = "\u8bf7\u6c42\u53c2\u6570\u7f3a\u5931"

            1 -> {
                str = "\u6ce8\u518c\u6210\u529f"
                startActivity(Intent(this, PersonInfoActivity::class.java))
                finish()
            }
            2 -> str = "\u5c1a\u672a\u83b7\u53d6\u9a8c\u8bc1\u7801"
            3 -> str = "\u9a8c\u8bc1\u7801\u8d85\u65f6"
            4 -> str = "\u9a8c\u8bc1\u7801\u9519\u8bef"
            5 -> str = "\u624b\u673a\u53f7\u5df2\u5b58\u5728"
            6 -> str = "\u6ce8\u518c\u5931\u8d25"
            7 -> str = "\u7cfb\u7edf\u5f02\u5e38"
            else -> str = "\u8fd4\u56de\u672a\u77e5"
        }
        return str
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow simply closes the screen; nothing is saved beyond what the
            // register click already stored.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // A null token removes every pending message and callback, so no countdown tick touches
        // the button after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
