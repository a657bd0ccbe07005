/*
 * Runs a phone-number registration screen. The user requests a verification code, fills in phone,
 * code and password, and submits once a stored privacy-agreement flag is set. Clicks go through
 * onClick, which validates input and calls RegisterViewModel. Results come back through the
 * userinfo and authCode LiveData observed in initViewObservable. A non-null authCode starts a
 * countdown on a main-looper Handler, and a true userinfo stores the account details in
 * AppConfigSp properties and opens CompleteInfoActivity.
 */
package com.welsanex.user.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.MD5Util
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityRegisterBinding
import com.welsanex.user.vm.RegisterViewModel
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.InfoVerify
import com.lib.common.util.showToast
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity(), View.OnClickListener,
    TextWatcher {

    /**
     * Persistent properties delegated to AppConfigSp under the given keys. The three strings are
     * written only after a successful registration. The privacy flag is cleared on back press and
     * on destroy.
     */
    private var username: String by AppConfigSp("username", "")
    private var accountStr: String by AppConfigSp("accountStr", "")
    private var isAgreePrivacy: Boolean by AppConfigSp("isAgreePrivacy", false)
    private var passwordStr: String by AppConfigSp("passwordStr", "")

    /**
     * Seconds left before another code may be requested; reset to 60 just before the first tick is
     * posted.
     */
    private var codeTCnt = 60

    // Counts down the verification-code button once per second
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0x10 -> {
                    // The count drops before it is shown. Starting from 60, the first tick
                    // displays 59, and the tick that reaches 0 re-enables the button instead of
                    // posting again, so the label runs from 59 down to 1.
                    codeTCnt--
                    if (codeTCnt > 0) {
                        sendEmptyMessageDelayed(0x10, 1000)
                        mBinding.tvBtnVerifyCode.setTextColor(
                            this@RegisterActivity.getColor(
                                R.color.title
                            )
                        )
                        mBinding.tvBtnVerifyCode.text = "${codeTCnt}s后重新获取"
                    } else {
                        codeTCnt = 0
                        mBinding.tvBtnVerifyCode.isEnabled = true
                        mBinding.tvBtnVerifyCode.setTextColor(
                            this@RegisterActivity.getColor(
                                R.color.text_login
                            )
                        )
                        mBinding.tvBtnVerifyCode.text = "获取验证码"
                        // Drops any other pending tick, such as one queued by a second authCode
                        // result during the same countdown.
                        removeMessages(0x10)
                    }
                }
            }
        }
    }


    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_register
    }

    override fun onSetViewModel(): Lazy<RegisterViewModel> {
        // The observers are attached inside the lazy block, so they are registered once, when
        // mViewModel is first read. Empty observers consume those events without changing the
        // screen.
        return lazy {
            val viewModel by viewModels<RegisterViewModel>()

            viewModel.uc.showInitLoadViewEvent.observe(this) {

            }

            viewModel.uc.showTransLoadingViewEvent.observe(this) {

            }

            viewModel.uc.showNoDataViewEvent.observe(this) {

            }

            viewModel.uc.showNetWorkErrViewEvent.observe(this) {

            }



            viewModel.uc.startActivityEvent.observe(this) {
                // The event carries a map; CLASS and BUNDLE are cast to nullable types, so either
                // may be absent.
                val clz: Class<*>? =
                    it[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle: Bundle? =
                    it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz, bundle)
            }

            viewModel.uc.finishActivityEvent.observe(this) {
                finish()
            }
            viewModel.uc.onBackPressedEvent.observe(this) {
                onBackPressed()
            }

            viewModel
        }
    }


    override fun initView() {
        UltimateBarX.statusBarOnly(this).transparent()
            .apply()

        mBinding.tvBtnVerifyCode.setOnClickListener(this)
        mBinding.tvBtnBackLogin.setOnClickListener(this)
        mBinding.tvBtnRegister.setOnClickListener(this)
        mBinding.tvPrivacyItem.setOnClickListener(this)

        mBinding.etRegPhoneNum.addTextChangedListener(this)
        mBinding.etRegVerifyCode.addTextChangedListener(this)
        mBinding.etRegPwd.addTextChangedListener(this)

    }


    override fun initViewObservable() {
        mViewModel.userinfo.observe(this) {
            // Runs for both true and false, so the dialog shown before postRegister always closes;
            // only true stores the account and leaves the screen.
            dismissLoadingDialog()
            if (it) {
                // These values are read from the fields when the result arrives, not captured at
                // submit time.
                accountStr = mBinding.etRegPhoneNum.text.toString()
                passwordStr = mBinding.etRegPwd.text.toString()
                username = accountStr
                startActivity(Intent(this, CompleteInfoActivity::class.java))
                finish()
            }
        }

        mViewModel.authCode.observe(this) {
            // A null value is ignored. Any non-null value disables the button and restarts the
            // countdown from 60.
            if (it != null) {
                showToast("已发送成功")
                mBinding.tvBtnVerifyCode.isEnabled = false
                codeTCnt = 60
                handler.sendEmptyMessage(0x10)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent.let {
            // Closes this screen when the new intent carries a non-empty ExitTag extra. A null
            // intent yields a null extra and is ignored.
            if (!TextUtils.isEmpty(it?.getStringExtra("ExitTag"))) {
                finish()
            }
        }
    }


    override fun onClick(v: View) {

        when (v) {
            mBinding.tvBtnVerifyCode -> {
                val phone = mBinding.etRegPhoneNum.text.toString()
                // A code is requested only for a number that passes InfoVerify.isValidMobiNumber;
                // otherwise a hint toast is shown.
                if (!InfoVerify.isValidMobiNumber(phone)) {
                    showToast(R.string.login_verification_code_ture_hint)
                    return
                }

                mViewModel.serverGetAuthCode(phone, "GET_REGISTER_CODE")
            }
            mBinding.tvBtnRegister -> {
                val phone = mBinding.etRegPhoneNum.text.toString()
                val password = mBinding.etRegPwd.text.toString()
                val verifyCode = mBinding.etRegVerifyCode.text.toString()
                // The checks run in order: empty phone, empty password, empty code, length between
                // 4 and 20 inclusive, then InfoVerify.checkPasspord. The first failure shows its
                // toast and stops the submit.
                if (phone.isEmpty()) {
                    showToast(R.string.login_verification_phone_null_hint)
                    return
                }
                if (password.isEmpty()) {
                    showToast(R.string.login_verification_code_null_hint)
                    return
                }
                if (verifyCode.isEmpty()) {
                    showToast(R.string.tv_verifyCode_null)
                    return
                }
                if (password.length < 4 || password.length > 20) {
                    showToast("密码长度需在4-20位")
                    return
                }
                if (!InfoVerify.checkPasspord(password)) {
                    showToast("密码只能输入大小写字母或数字")
                    return
                }

                // A local delegate on the same key shadows the field. If the flag is false, the
                // protocol screen opens with ProtocolType "1" and no request is sent, so the user
                // must press register again after returning.
                val isAgreePrivacy: Boolean by AppConfigSp("isAgreePrivacy", false)
                if (!isAgreePrivacy) {
                    var bundle = Bundle()
                    bundle.putString("ProtocolType", "1")
                    val intent = Intent(this, ProtocolAndPrivacyActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    return
                }


                // This dialog is closed by the userinfo observer.
                showLoadingDialog("正在注册...")
                // The request sends the output of MD5Util.encryptionString, not the typed
                // password.
                var pwdMd5Str = MD5Util.encryptionString(password)

                mViewModel.postRegister(
                    phone,
                    verifyCode,
                    pwdMd5Str
                )
            }

            mBinding.tvBtnBackLogin -> {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
            mBinding.tvPrivacyItem -> {
                var bundle = Bundle()
                bundle.putString("ProtocolType", "1")
                val intent = Intent(this, ProtocolAndPrivacyActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

    }

    override fun onBackPressed() {
        // Clearing the flag means the agreement must be given again on the next visit.
        isAgreePrivacy = false

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the checkbox on return, for example from ProtocolAndPrivacyActivity, where the
        // flag may have changed.
        val isAgreePrivacy: Boolean by AppConfigSp("isAgreePrivacy", false)
        mBinding.ivPrivacyStatus.setChecked(isAgreePrivacy)
    }

    override fun onDestroy() {
        super.onDestroy()
        isAgreePrivacy = false
        // Removing pending ticks stops handleMessage from updating the binding after the activity
        // is destroyed.
        handler.removeMessages(0x10)
        mBinding.etRegPhoneNum.removeTextChangedListener(this)
        mBinding.etRegVerifyCode.removeTextChangedListener(this)
        mBinding.etRegPwd.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // This is shared by all three fields. It swaps only the button background, not its enabled
        // state, so onClick still does the real validation.
        if (mBinding.etRegPhoneNum.text.isNotEmpty() && mBinding.etRegVerifyCode.text.isNotEmpty() && mBinding.etRegPwd.text.isNotEmpty()) {
            mBinding.tvBtnRegister.setBackgroundResource(R.drawable.bg_btn_confirm)
        } else
            mBinding.tvBtnRegister.setBackgroundResource(R.drawable.bg_btn_disable)
    }

}
