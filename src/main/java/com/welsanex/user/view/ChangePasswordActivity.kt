/*
 * Runs a two-stage phone screen that either resets a password or binds a WeChat account to a phone
 * number, chosen by whether the launch extras carry a unionid. The user enters a phone number and
 * requests an SMS code, which starts a 60-second countdown driven by the handler. In bind mode the
 * next-step button posts a bind request. Otherwise it swaps the form to new-password fields, whose
 * MD5 hash is submitted with the phone and code. Results come back through ChangePwdViewModel
 * LiveData observed in initViewObservable: status ends the flow, and userinfo stores credentials,
 * saves the user and WeChat records, then calls wxRequest to log in and open the main screen.
 */
package com.welsanex.user.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelLazy

import com.alibaba.android.arouter.launcher.ARouter
import com.fennolor.am300.wxapi.WxModel
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.MD5Util
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityChangePasswordBinding
import com.welsanex.user.entity.WxInfo
import com.welsanex.user.entity.WxInfoLogin
import com.welsanex.user.entity.WxLoginStatus
import com.welsanex.user.source.remote.AppDatabase
import com.welsanex.user.vm.ChangePwdViewModel
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.InfoVerify
import com.lib.common.util.showToast

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered with ARouter under "/User/CHANGE_PWD" and with Hilt; the activity itself handles
 * clicks for all three buttons.
 */
@Route(path = "/User/CHANGE_PWD")
@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity(),
    View.OnClickListener {

    /**
     * Each property is delegated to AppConfigSp under its key with an empty-string default, so
     * assignments below go through the delegate rather than a plain field.
     */
    private var accountStr by AppConfigSp("accountStr", "")
    private var userId by AppConfigSp("userId", "")
    private var token by AppConfigSp("token", "")
    /**
     * The key is built once, at construction, from the userId read at that moment; wxRequest
     * builds a fresh delegate because userId may have changed by then.
     */
    private var userHead by AppConfigSp("${userId}_userhead", "")
    private var username by AppConfigSp("username", "")

    /**
     * Set from the launch extras; a non-empty value means WeChat bind mode, and null or empty
     * means password-change mode.
     */
    private var unionid: String? = null

    private val wxModel = WxModel()

    /**
     * Seconds left before a new code may be requested; reset to 60 each time a code is sent.
     */
    private var codeTCnt = 60
    /**
     * WeChat login payload from the "wxinfo" extra, replayed in wxRequest after binding.
     */
    private var wxInfos : WxInfoLogin? = null

    /**
     * Bound to the main looper so it can update views. Message 16 is one countdown tick that
     * reposts itself every second. After a send, codeTCnt is 60 and the immediate first tick shows
     * 59; the 60th tick reaches 0, re-enables the button and restores its label.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 16) {
                codeTCnt--
                if (codeTCnt > 0) {
                    sendEmptyMessageDelayed(16, 1000)
                    mBinding.tvBtnVerifyCode.setTextColor(getColor(R.color.title))
                    mBinding.tvBtnVerifyCode.text = "${codeTCnt}s后重新获取"
                } else {
                    // Clamps the count to zero; removeMessages clears any tick still queued, so
                    // the countdown stops here.
                    codeTCnt = 0
                    mBinding.tvBtnVerifyCode.isEnabled = true
                    mBinding.tvBtnVerifyCode.setTextColor(getColor(R.color.text_login))
                    mBinding.tvBtnVerifyCode.text = "获取验证码"
                    removeMessages(16)
                }
            }
        }
    }

    /**
     * WeChat profile looked up by unionid in initView; it gets the new userId and is saved once
     * the bind returns user info.
     */
    private var wxInfo : WxInfo? = null

    override fun onDestroy() {
        super.onDestroy()
        // Dropping queued ticks keeps the delayed handler from touching the binding after the
        // activity is destroyed.
        handler.removeMessages(16)
    }

    override fun initViewObservable() {
        // A non-null authCode means the code was sent: disable the button and start the countdown
        // from 60 with an immediate first tick.
        mViewModel.authCode.observe(this){
            it?.let {
                showToast("已发送成功")
                mBinding.tvBtnVerifyCode.isEnabled = false
                codeTCnt = 60
                handler.sendEmptyMessage(16)
            }
        }
        // The loading dialog closes for any status, including null. Status 1 ends the flow: with
        // no stored userId the screen just closes; otherwise the stored id is cleared and
        // LoginActivity is opened.
        mViewModel.status.observe(this) {
            dismissLoadingDialog()
            it?.let {
                if (it == 1) {
                    if (TextUtils.isEmpty(userId)){
                        finish()
                    } else {

                    userId = ""
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                    }
                }
            }
        }

        // Arrives after a successful bind. The returned id, phone and token are stored first, so
        // the saved WeChat record and wxRequest see the new userId.
        mViewModel.userinfo.observe(this){
            it?.let {
                userId = it.userId
                accountStr = it.mobilePhone
                token = it.token

                mViewModel.saveUserInfo(it)

                // Runs only if the getWxInfo lookup from initView has already delivered a record.
                wxInfo?.let {wxinfo->
                    wxinfo.userId = it.userId
                    mViewModel.saveWxInfo(wxinfo)
                }

                // wxRequest is a suspend function, so it needs a coroutine; it switches to the IO
                // dispatcher itself.
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    wxRequest()
                }

            }
        }
    }
    /**
     * Logs in with the stored WeChat payload on the IO dispatcher, stores the returned user and
     * profile in AppDatabase and the config properties, and opens "/main/main" when a token is
     * present. If wxInfos is null, wxLoginStatus is null, so only the token check runs, using the
     * token saved from userinfo.
     */
    suspend fun wxRequest() {
        withContext(Dispatchers.IO){
            val wxLoginStatus: WxLoginStatus? = wxInfos?.let {
                wxModel.wxLogin(
                    it
                )

            }
            wxLoginStatus?.user?.let {
                // wxInfos cannot be null here, because wxLoginStatus was produced from it.
                it.unionid = wxInfos!!.unionid
                token = it.token
                userId = it.userId
                AppDatabase.instance.wxDao().insertUser(it)
            }

            wxLoginStatus?.wxInfo?.let {
                // A new delegate is created so the avatar key uses the userId assigned just above,
                // not the one read at construction.
                var currentUserHead by AppConfigSp("${userId}_userhead", "")
                currentUserHead = it.avatarUrl.toString()
                username = decodeName(it.nickName.toString())
                accountStr = it.mobilePhone.toString()
                AppDatabase.instance.wxDao().insertWxInfo(it)
            }

            // The token comes from either userinfo or the WeChat login above; an empty token
            // leaves the user on this screen.
            if (!TextUtils.isEmpty(token)) {
                ARouter.getInstance().build("/main/main").navigation()
                finish()
            }
        }
    }

    /**
     * Reads the extras to pick the mode: bind mode changes the title and enables next-step at
     * once. Without extras the screen stays in password-change mode with its layout defaults.
     */
    override fun initView() {

        intent.extras?.let {
            unionid = it.getString("unionid")
            wxInfos = it.getParcelable("wxinfo")
            if (unionid.isNullOrEmpty()) {
                mBinding.trainTb.setTitle(getString(R.string.tv_btn_change_pwd))
                mBinding.tvBtnNextStep.setText(R.string.tv_btn_next_step)
            } else {
                mBinding.trainTb.setTitle(getString(R.string.vx_bind_title))
                mBinding.tvBtnNextStep.isEnabled = true
                mBinding.tvBtnNextStep.setText(R.string.vx_bind)
            }

            // Observes the stored WeChat profile for this unionid so it is ready by the time the
            // bind returns.
            unionid?.let { uni ->
                mViewModel.getWxInfo(uni).observe(this) {
                    wxInfo = it
                }
            }
        }

        mBinding.tvBtnVerifyCode.setOnClickListener(this)
        mBinding.tvBtnNextStep.setOnClickListener(this)
        mBinding.tvBtnNextStep1.setOnClickListener(this)

        // Both watchers call the same check, so next-step tracks whether both fields hold text.
        mBinding.etChgPwdPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSaveBtnState()
            }
        })

        mBinding.etChgPwdVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSaveBtnState()
            }
        })

    }

    /**
     * Only checks that neither phone nor code is empty; onClick validates the number's format.
     */
    private fun updateSaveBtnState() {
        if (mBinding.etChgPwdPhoneNum.text.toString().isEmpty()) {
            mBinding.tvBtnNextStep.isEnabled = false
            return
        }

        if (mBinding.etChgPwdVerifyCode.text.toString().isEmpty()) {
            mBinding.tvBtnNextStep.isEnabled = false
            return
        }

        mBinding.tvBtnNextStep.isEnabled = true
    }

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_change_password
    }

    /**
     * 创建与本页面同生命周期的 ViewModel，并订阅基础 UI 事件
     */
    override fun onSetViewModel(): Lazy<ChangePwdViewModel> {
        // The ViewModel is scoped to this activity's store and created on first access. The base
        // UI event observers are attached once inside the lazy block; only start-activity, finish
        // and back-press events act, and the others have empty bodies.
        return lazy {
            val viewModel by ViewModelLazy(
                ChangePwdViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            )
            viewModel.uc.showInitLoadViewEvent.observe(this) { }
            viewModel.uc.showTransLoadingViewEvent.observe(this) { }
            viewModel.uc.showNoDataViewEvent.observe(this) { }
            viewModel.uc.showNetWorkErrViewEvent.observe(this) { }
            viewModel.uc.startActivityEvent.observe(this) { params ->
                val clazz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clazz, bundle)
            }
            viewModel.uc.finishActivityEvent.observe(this) { finish() }
            viewModel.uc.onBackPressedEvent.observe(this) { onBackPressed() }
            viewModel
        }
    }

    /**
     * Identifies the button by reference equality against the three bound views.
     */
    override fun onClick(v: View?) {
        if (v === mBinding.tvBtnVerifyCode) {
            val inputNumber = mBinding.etChgPwdPhoneNum.text.toString()
            // The number must pass InfoVerify before a code of type "GET_MODPASS_CODE" is
            // requested.
            if (!InfoVerify.isValidMobiNumber(inputNumber))
                showToast(R.string.login_verification_code_ture_hint)
            else {
                mViewModel.serverGetAuthCode(inputNumber, "GET_MODPASS_CODE")
            }
        } else if (v === mBinding.tvBtnNextStep) {
            val phoneNumber = mBinding.etChgPwdPhoneNum.text.toString()
            // Checks run in order: empty phone, empty code, invalid phone format, then the mode
            // decides the action.
            if (phoneNumber.isEmpty()) {
                showToast("请输入手机号")
            } else {
                val verifyCode = mBinding.etChgPwdVerifyCode.text
                if (verifyCode.isEmpty()) {
                    showToast("请输入验证码")
                }else if (!InfoVerify.isValidMobiNumber(phoneNumber))
                    showToast(R.string.login_verification_code_ture_hint)
                else if(!TextUtils.isEmpty(unionid)){
                    showLoadingDialog()
                    unionid.let {
                        mViewModel.postwxBindUser(phoneNumber, it!!)
                    }

                }else {
                    // Password mode does not check the code with the server here. It hides the
                    // first form and shows the second, leaving the phone and code text in place
                    // for the final submit.
                    mBinding.clContainerItemChgPwdPhoneNum.visibility = View.GONE
                    mBinding.clContainerItemChgPwdVerifyCode.visibility = View.GONE
                    mBinding.tvBtnNextStep.visibility = View.GONE
                    mBinding.clContainerItemChgPwdPhoneNum1.visibility = View.VISIBLE
                    mBinding.clContainerItemChgPwdVerifyCode1.visibility = View.VISIBLE
                    mBinding.tvBtnNextStep1.visibility = View.VISIBLE
                    mBinding.trainTb.setTitle(getString(R.string.tv_btn_change_pwd))
                }
            }
        }else if(v === mBinding.tvBtnNextStep1){
            // The fields with the "1" suffix hold the new password and its confirmation.
            val newPwd: String = mBinding.etChgPwdPhoneNum1.text.toString()
            val confirmPwd: String = mBinding.etChgPwdVerifyCode1.text.toString()
            if (TextUtils.isEmpty(newPwd)) {
                Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(confirmPwd)) {
                Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show()
                return
            }
            if (newPwd != confirmPwd) {
                Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show()
                return
            }
            // Length is checked before characters. For example, "abc" fails the length check,
            // while "abc!" passes it but fails checkPasspord.
            if (newPwd.length < 4 || newPwd.length > 20) {
                Toast.makeText(this, "密码长度需在4-20位", Toast.LENGTH_SHORT).show()
                return
            } else {
                if (!InfoVerify.checkPasspord(newPwd)) {
                    Toast.makeText(this, "密码只能输入大小写字母或数字", Toast.LENGTH_SHORT).show()
                    return
                }
                // Only the MD5 hash of the password is sent, along with the phone and code from
                // the first stage, still held in their hidden fields.
                val newPwdMd5: String = MD5Util.encryptionString(newPwd)
                showLoadingDialog("正在提交...");

                mViewModel.postForgetPwd("1",mBinding.etChgPwdPhoneNum.text.toString(), mBinding.etChgPwdVerifyCode.text.toString(), newPwdMd5
                )
            }
        }
    }

}
