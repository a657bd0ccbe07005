/*
 * Handles phone-and-password login and WeChat login. Properties delegated to AppConfigSp persist
 * the account, password, token, user id and names, and initView reads them back to prefill the
 * form. The login button validates the input, allows one request per five seconds and sends an MD5
 * hash of the password through LoginViewModel; the userinfo observer then stores the session,
 * saves the user, navigates to "/main/main" and finishes. WeChat login registers this activity as
 * the callback and sends an auth request, and the info observer stores the avatar and nickname,
 * which take priority for username.
 */
package com.welsanex.user.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300.util.DateUtil
import com.fennolor.am300.wxapi.WXEntryActivity
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.module_common.util.EncodingUtil
import com.welsanex.module_common.util.MD5Util
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityLoginBinding
import com.welsanex.user.vm.LoginViewModel
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.singleClick
import com.lib.common.util.InfoVerify
import com.lib.common.util.SdkVersionUtil
import com.lib.common.util.navigation
import com.lib.common.util.showToast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, WXEntryActivity.IWxCallback, TextWatcher {

    private var api: IWXAPI? = null
    /**
     * Starting at 0 lets the first login tap always pass the five-second check.
     */
    private var preTime: Long = 0

    private var userId by AppConfigSp("userId", "")
    private var username by AppConfigSp("username", "")
    private var accountStr by AppConfigSp("accountStr", "")
    private var lastLoginTime by AppConfigSp("lastLoginTime", "")
    /**
     * The key is built from userId as it reads when the activity is constructed, so a later change
     * to userId does not change which entry this property uses.
     */
    private var userhead by AppConfigSp("${userId}_userhead", "")
    private var passwordStr by AppConfigSp("passwordStr", "")
    /**
     * Controls both prefilling the password at start and whether the typed password is kept after
     * a successful login.
     */
    private var remberpwd by AppConfigSp(DelegateSharedPre.remberpwd, false)
    private var token by AppConfigSp("token", "")

    /**
     * Filled by the WeChat info observer; while it is empty, the userinfo observer takes username
     * from the login response instead.
     */
    private var nickname = ""
    private var name = ""

    override fun initView() {
        // 仅设置状态栏透明
        UltimateBarX.statusBarOnly(this)
            .transparent()
            .apply()
        // 1.记住密码
        if (remberpwd) {
            // Checked before the listeners are attached below, so onCheckedChanged does not fire
            // for this restore.
            mBinding.ckBtnRemPwd.isChecked = true
            mBinding.etLoginPwd.setText(passwordStr)
        }
        // 2.初始化
        if (accountStr.isNotEmpty()) {
            // Prefilled before the text watchers are added, so afterTextChanged is not triggered
            // by these restores.
            mBinding.etLoginPhoneNum.setText(accountStr)
        }
        // 3.监听
        mBinding.tvBtnLogin.setOnClickListener(this)
        mBinding.ckPasswordShow.setOnCheckedChangeListener(this)
        mBinding.ckBtnRemPwd.setOnCheckedChangeListener(this)
        mBinding.tvBtnFgtPwd.setOnClickListener(this)
        mBinding.tvBtnRegister.setOnClickListener(this)
        mBinding.ivBtnWx.setOnClickListener(this)
        mBinding.userTest.singleClick {
            startActivity(Intent(this@LoginActivity, TestSettingActivity::class.java))
        }
        mBinding.userTest.setVisible(false)
        // 4.版本号
        mBinding.tvVersion.text = "V${SdkVersionUtil.getAppVersionName(this.applicationContext)}"
        mBinding.etLoginPhoneNum.addTextChangedListener(this)
        mBinding.etLoginPwd.addTextChangedListener(this)
    }

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_login
    }

    override fun onSetViewModel(): Lazy<LoginViewModel> {
        return lazy {
            // 创建 ViewModel 并绑定基础 UI 事件
            val viewModel by ViewModelLazy(
                LoginViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            )
            // The loading, empty and network-error events are observed with empty handlers, so
            // they have no effect on this screen.
            viewModel.uc.showInitLoadViewEvent.observe(this, Observer { })
            viewModel.uc.showTransLoadingViewEvent.observe(this, Observer { })
            viewModel.uc.showNoDataViewEvent.observe(this, Observer { })
            viewModel.uc.showNetWorkErrViewEvent.observe(this, Observer { })
            viewModel.uc.startActivityEvent.observe(this, Observer { params ->
                val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz, bundle)
            })
            viewModel.uc.finishActivityEvent.observe(this, Observer { finish() })
            viewModel.uc.onBackPressedEvent.observe(this, Observer { onBackPressed() })
            viewModel
        }
    }

    override fun initViewObservable() {
        mViewModel.userinfo.observe(this,{
            dismissLoadingDialog()
            // A response counts as success only when it is non-null and has a non-empty userId;
            // otherwise the loading dialog is simply dismissed.
            if (it != null && !TextUtils.isEmpty(it.userId)) {
                if (nickname.isEmpty()) {
                    // When the response name is empty, the saved account is used, so a
                    // phone-number login with no name makes the number the username.
                    username = decodeName(if (TextUtils.isEmpty(it.name)) accountStr else it.name)
                }
                // 登录信息
                userId = it.userId
                token = it.token
                // The account and password are read from the fields at the moment of success, not
                // from the values sent in the request.
                accountStr = mBinding.etLoginPhoneNum.text.toString()
                // The object passed to saveUserInfo carries the typed password rather than the MD5
                // hash that was sent.
                it.password = mBinding.etLoginPwd.text.toString()
                // If remember-password is off, this clears any previously stored password.
                passwordStr = if (remberpwd) mBinding.etLoginPwd.text.toString() else ""
                lastLoginTime = DateUtil.getCurrentDateTime()

                if (userhead.isEmpty()) {
                    userhead = ""
                }
                // The user is saved before navigating and finishing, so the main screen starts
                // after this save has been called.
                mViewModel.saveUserInfo(it)
                navigation("/main/main")
                finish()
            }
        })

        mViewModel.info.observe(this,{
            if(it != null) {
                // Stored under the signing-in user's id; the property above keeps the id read at start.
                var userhead by AppConfigSp("${it.userId}_userhead", "")
                userhead = it.avatarUrl.toString()
                // A null nickname leaves both nickname and username unchanged.
                if (it.nickName != null) {
                    nickname = decodeName(it.nickName.toString())
                    username = nickname
                }
                mViewModel.saveWxInfo(it)
            }
        })
    }

    override fun onClick(v: View?) {
        if (v == mBinding.tvBtnLogin) {
            // The checks run in order: empty phone, empty password, then phone format, and each
            // shows its own toast and stops.
            if (mBinding.etLoginPhoneNum.text.isEmpty()) {
                showToast(R.string.login_verification_phone_null_hint)
                return
            }
            if (mBinding.etLoginPwd.text.isEmpty()) {
                showToast(R.string.login_verification_code_null_hint)
                return
            }
            if (!InfoVerify.isValidMobiNumber(mBinding.etLoginPhoneNum.text.toString())) {
                showToast(R.string.login_verification_code_ture_hint)
                return
            }
            // For example, with preTime at 10000 ms, a tap at 13000 differs by 3000 and gets the
            // toast, while a tap at 16000 differs by 6000 and logs in; preTime moves only when a
            // request is sent.
            if (System.currentTimeMillis() - preTime > 5000) {
                showLoadingDialog("正在登录...")
                postLogin()
                preTime = System.currentTimeMillis()
            }
            else {
                showToast("请勿频繁操作")
            }

        } else if (v == mBinding.tvBtnFgtPwd){
            startActivity(Intent(this,ChangePasswordActivity::class.java))
        }
        else if (v == mBinding.tvBtnRegister){
            startActivity(Intent(this,RegisterActivity::class.java))
            // Finishing here means that leaving the register screen does not return to this login
            // screen.
            finish()
        }
        else if (v == mBinding.ivBtnWx){
            wxLogin()
        }
    }

    private fun postLogin() {
        // The account is stored before the request is sent, so it survives even if the login
        // fails.
        accountStr = mBinding.etLoginPhoneNum.text.toString()
        val userName = mBinding.etLoginPhoneNum.text.toString()
        // Only the hash of the typed password leaves this method.
        val password = MD5Util.encryptionString(mBinding.etLoginPwd.text.toString())
        mViewModel.postLogin(userName, password)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == mBinding.ckPasswordShow) {
            if(isChecked) {
                mBinding.etLoginPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.etLoginPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        } else if (buttonView == mBinding.ckBtnRemPwd) {
            // Persisted immediately on toggle, independent of whether a login follows.
            remberpwd = isChecked
        }
    }

    private fun wxLogin() {
        // The callback is registered before the install check, even when WeChat turns out to be
        // missing.
        WXEntryActivity.callbckListener = this
        // Reading this property creates and registers the API into api, so api is non-null by the
        // time sendReq runs.
        if (isWXAppInstalledAndSupported) {
            val req = SendAuth.Req()
            // The snsapi_userinfo scope asks for the user's profile, and the state value is
            // returned with the auth response.
            req.scope = "snsapi_userinfo"
            req.state = "none"
            api?.sendReq(req)
        } else {
            showToast(R.string.login_wx_error_hint)
        }
    }

    override fun onWxLoginCallback(success: Int) {
        // A value of 0 is treated as success and closes the login screen; any other value shows an
        // error toast.
        if (success == 0) {
            finish()
        } else {
            showToast(R.string.login_verification_error)
        }
    }

    /**
     * Every read builds and registers a new API instance and overwrites api as a side effect.
     */
    private val isWXAppInstalledAndSupported: Boolean
        get() {
            api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false)
            api!!.registerApp("WX_APP_ID_PLACEHOLDER")
            return api!!.isWXAppInstalled
        }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Only the background changes; the button stays clickable, and onClick still does the
        // validation.
        if(mBinding.etLoginPhoneNum.text.isNotEmpty() && mBinding.etLoginPwd.text.isNotEmpty()) mBinding.tvBtnLogin.setBackgroundResource(R.drawable.bg_btn_confirm)
        else mBinding.tvBtnLogin.setBackgroundResource(R.drawable.bg_btn_disable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The watchers are detached from both fields that initView attached them to.
        mBinding.etLoginPhoneNum.removeTextChangedListener(this)
        mBinding.etLoginPwd.removeTextChangedListener(this)
    }
}

/**
 * Called by both observers: it passes the name through EncodingUtil.transcoding with "UTF-8" and
 * returns the result.
 */
fun decodeName(name: String): String {
    return EncodingUtil.transcoding(name, "UTF-8")
}
