/*
 * Screen showing product information, with the version text filled from the app's version name.
 */
package com.welsanex.user.view

import com.welsanex.module_common.view.StatusBaseActivity
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityProductInfoBinding
import com.lib.common.util.EnvironmentUtil

class ProductInfoActivity : StatusBaseActivity<ActivityProductInfoBinding>() {
    override fun onBindLayout(): ActivityProductInfoBinding =
        ActivityProductInfoBinding.inflate(layoutInflater)

    override fun initView() {
        // String.format puts the version name into the localized template, so that template needs
        // one format placeholder.
        mBinding.tvRealV.text = String.format(getString(R.string.user_setting_text_real), EnvironmentUtil.getAppVersionName(applicationContext))
    }

    override fun initViewObservable() {

    }
}
