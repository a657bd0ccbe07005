/*
 * Shows the app's "about" screen with the version label, a website link, two dial actions,
 * protocol pages and product info. When update checks are enabled, initViewObservable asks
 * AppVersionManger for version info, keeps it in versionInfo and, if the server's inner version is
 * higher than the installed one, swaps the version label for a new-version marker. Tapping that
 * marker goes through onClick, which copies the stored fields into extras for UpdateDialog.
 * onSetViewModel lazily builds AboutUsViewModel and routes its navigation events back to this
 * activity.
 */
package com.welsanex.user.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.module_common.ext.setVisible
import com.welsanex.upgrade.dialog.UpdateDialog
import com.welsanex.upgrade.manager.AppVersionManger
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityAboutUsBinding
import com.welsanex.user.vm.AboutUsViewModel
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/User/ABOUT")
@AndroidEntryPoint
class AboutUsActivity : Hilt_AboutUsActivity(), View.OnClickListener {

    /**
     * Set only by the update-check observer, before the new-version marker can be switched on, and
     * read by onClick to fill the UpdateDialog extras; while it is null, every extra is null.
     */
    private var versionInfo: VersionInfo? = null

    companion object {
        const val phoneNumber_Krk = "400-000-0000"

        const val phoneNumber_Lp = "010-00000000"

    }

    override fun initViewObservable() {
        if (AppVersionManger.isOpenFunUpdate()) {
            val currentVersionCode = packageManager.getPackageInfo(
                packageName,
                0
            ).versionCode// 获取当前版本号
            // Registered only when AppVersionManger.isOpenFunUpdate() is true; otherwise
            // versionInfo stays null and the marker is never turned on here.
            AppVersionManger.checkInForeground(AppVersionManger.TYPE_SOFTWARE, AppVersionManger.MODEL_AM300B)
                .observe(this) {
                    if (it == null) {
                        return@observe
                    }
                    versionInfo = it
                    // A missing or non-numeric innerVersion becomes 0, so it never beats the
                    // installed code; for example, an installed 12 against "15" shows the marker,
                    // while 12 against "abc" gives 0 and changes nothing.
                    val serverVersionCode = it.innerVersion?.toIntOrNull() ?: 0// 服务器上的版本号
                    // The views are only switched toward the marker, never back, so a later result
                    // with a lower version leaves the marker showing.
                    if (currentVersionCode < serverVersionCode) {
                        mBinding.tvNewSymbolAppVersion.setVisible(true)
                        mBinding.tvAppVersionValue.setVisible(false)
                    }
                }
        }
    }

    override fun initView() {
        var version = applicationContext.packageManager.getPackageInfo(
            packageName,
            0
        ).versionName
        if (AppVersionManger.hotfixVersion != AppVersionManger.DEFAULT_HOTFIX_VERSION) {
            version += ".${AppVersionManger.hotfixVersion}"
        }
        version = "V$version"
        mBinding.tvTopVersion.text = version
        mBinding.tvAppVersionValue.text = version
        // The observer is empty, so softInfo is observed but nothing on screen reacts to it.
        mViewModel.softInfo.observe(this) {

        }
        mBinding.clOfficialWebsite.setOnClickListener{
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val uri = Uri.parse("http://www.vendor.example/")
            intent.data = uri
            // A chooser is used so that the system shows its picker on each tap, even when a
            // default browser is set.
            startActivity(Intent.createChooser(intent, "请选择浏览器"))
        }
        mBinding.tvContractUsValue.setOnClickListener {
            intentDial(phoneNumber_Krk)
        }
        mBinding.tvContractUsphoneValue.setOnClickListener {
            intentDial(phoneNumber_Lp)
        }
        mBinding.tvNewSymbolAppVersion.setOnClickListener(this)

        mBinding.tvPrivate.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ProtocolType", "2")
            val intent =
                Intent(this, ProtocolAndPrivacyActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        mBinding.tvResgit.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ProtocolType", "2")
            val intent =
                Intent(this, ProtocolAndPrivacyActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        mBinding.clProductInfo.setOnClickListener{
            startActivity(Intent(this, ProductInfoActivity::class.java))
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and the user still presses call,
     * so no call permission is needed.
     */
    private fun intentDial(phoneNumber: String) {
        //用intent启动拨打电话
        val intent = Intent()
        intent.action = "android.intent.action.DIAL"
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    override fun onBindVariableId(): Int {

        return BR.viewModel
    }

    override fun onBindLayout(): Int {

        return R.layout.activity_about_us
    }

    /**
     * The view model and its event observers are created on the first access of the lazy value, so
     * each observer is registered once.
     */
    override fun onSetViewModel(): Lazy<AboutUsViewModel> {
        return lazy {
            val vm by ViewModelLazy(
                AboutUsViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            )
            vm.uc.showInitLoadViewEvent.observe(this@AboutUsActivity) {

            }

            vm.uc.showTransLoadingViewEvent.observe(this@AboutUsActivity) {

            }

            vm.uc.showNoDataViewEvent.observe(this@AboutUsActivity) {


            }
            vm.uc.showNetWorkErrViewEvent.observe(this@AboutUsActivity) {

            }

            vm.uc.startActivityEvent.observe(this@AboutUsActivity) {
                // Every startActivityEvent must carry a Class under CLASS, while the bundle may be
                // absent.
                val clz = it[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz!!, bundle)
            }

            vm.uc.finishActivityEvent.observe(this@AboutUsActivity) {
                finish()
            }

            vm.uc.onBackPressedEvent.observe(this@AboutUsActivity) {
                onBackPressed()
            }

            vm
        }
    }

    /**
     * Only the new-version marker is routed to this listener; the other views use their own
     * lambdas.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.tvNewSymbolAppVersion -> {
                val intent = Intent(this, UpdateDialog::class.java)
                intent.putExtra("key_show_version", versionInfo?.showVersion)
                intent.putExtra("key_inner_version", versionInfo?.innerVersion)
                intent.putExtra("key_low_version", versionInfo?.lowVersion)
                intent.putExtra("key_change_log", versionInfo?.changeLog)
                intent.putExtra("key_file_url", versionInfo?.fileUrl)
                intent.putExtra("key_file_name", versionInfo?.fileName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }
}
