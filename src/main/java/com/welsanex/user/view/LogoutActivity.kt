/*
 * Shows the cancellation warning for the stored account and sends the cancel request on tap. When
 * the view model's status emits, it wipes the saved session and reopens LoginActivity as a new
 * task.
 */
package com.welsanex.user.view

import android.content.Intent
import androidx.activity.viewModels
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityLogoutBinding
import com.welsanex.user.vm.LogoutViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Account cancellation: on the server's consent the session is cleared and sign-in opens afresh. */
@AndroidEntryPoint
class LogoutActivity : Hilt_LogoutActivity() {

    /**
     * Delegated properties that read and write config values under the given keys; accountStr is
     * only read here and is left in place after cancellation.
     */
    private var accountStr by AppConfigSp("accountStr", "")
    private var remberpwd by AppConfigSp("remberpwd", false)
    private var passwordStr by AppConfigSp("passwordStr", "")
    private var token by AppConfigSp("token", "")
    private var userId by AppConfigSp("userId", "")
    private var username by AppConfigSp("username", "")
    private var probeAvailable by AppConfigSp("probeAvailable", false)

    override fun onBindLayout() = R.layout.activity_logout

    override fun onBindVariableId() = BR.viewModel

    override fun onSetViewModel() = viewModels<LogoutViewModel>()

    override fun initView() {
        mBinding.tb.setTitle("注销账号")
        mBinding.tvLogoutTip.text = "注销后账号 $accountStr 的资料将被删除且无法恢复"
        mBinding.tvBtnLogout.setOnClickListener { mViewModel.postLogout(accountStr) }
    }

    override fun initViewObservable() {
        // The emitted value is not inspected, so any status emission clears the session.
        mViewModel.status.observe(this) {
            remberpwd = false
            passwordStr = ""
            token = ""
            userId = ""
            username = ""
            probeAvailable = false
            BleWrapper.disconnect()
            startActivity(Intent(this, LoginActivity::class.java).apply {
                // Clearing the task removes this screen and everything beneath it, so Back cannot
                // return to signed-in screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
        }
    }
}
