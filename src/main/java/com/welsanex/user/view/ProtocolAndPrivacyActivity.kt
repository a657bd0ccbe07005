/*
 * Shows either the agreement or the privacy text, chosen by the ProtocolType extra, and records
 * agreement through AppConfigSp.
 */
package com.welsanex.user.view

import com.lib.common.mvvm.BaseActivity
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityProtocolAndPrivacyBinding

/**
 * The user agreement (ProtocolType "1", opened from registration: agreeing sets isAgreePrivacy) or
 * the privacy policy ("2", read only).
 */
class ProtocolAndPrivacyActivity : BaseActivity<ActivityProtocolAndPrivacyBinding>() {

    private var isAgreePrivacy by AppConfigSp("isAgreePrivacy", false)

    override fun onBindLayout() = ActivityProtocolAndPrivacyBinding.inflate(layoutInflater)

    override fun initView() {
        // Any other value, including a missing extra, selects the privacy policy.
        val agreement = intent.getStringExtra("ProtocolType") == "1"
        mBinding.tb.setTitle(if (agreement) "用户协议" else "隐私政策")
        mBinding.tvContent.setText(if (agreement) R.string.user_agreement_text else R.string.user_privacy_text)
        mBinding.tvBtnAgree.visibility = if (agreement) android.view.View.VISIBLE else android.view.View.GONE
        mBinding.tvBtnAgree.setOnClickListener {
            // Written through the AppConfigSp delegate before finishing; the button is visible
            // only in agreement mode, so only the agreement view lets the user set this flag.
            isAgreePrivacy = true
            finish()
        }
    }

    override fun initViewObservable() {}
}
