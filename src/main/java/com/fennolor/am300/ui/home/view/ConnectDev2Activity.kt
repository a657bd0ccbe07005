/*
 * Shows the connected Bluetooth device's serial number and its software and hardware versions, and
 * offers a firmware update and a disconnect button. Each time the connection state becomes
 * connected, the labels and view-model versions are reset and re-read, after one second if
 * BleWrapper.connectedDelay() asks for a delay. When a software version arrives, checkUpdate
 * compares the server's version info with the local versions. If an update applies, it swaps the
 * hardware label for a marker that opens UpdateDialog using the stored versionInfo. Upgrade events
 * from RxBus either close the page or reconnect to the device, and onDestroy drops any pending
 * version read.
 */
package com.fennolor.am300.ui.home.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300.App
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.databinding.Am300bActivityConnecteDevBinding
import com.fennolor.am300.ui.home.viewmodel.ConnectDevViewModel
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.module_common.event.UpgradeEvent
import com.welsanex.module_common.ext.setVisible
import com.welsanex.upgrade.dialog.UpdateDialog
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick
import com.lib.common.util.EnvironmentUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Describe: 连接设备页面
 */
@Route(path = "/AM300B/AM300B2_DEV/")
@AndroidEntryPoint
class ConnectDev2Activity : Hilt_ConnectDev2Activity() {

    override fun onBindLayout(): Int {
        return R.layout.am300b_activity_connecte_dev
    }

    /**
     * The view model comes from this activity's ViewModelStore and default factory, and its
     * navigation events are tied to this activity's startActivity, finish and onBackPressed.
     */
    override fun onSetViewModel(): Lazy<ConnectDevViewModel> {
        return lazy {
            ViewModelLazy(
                ConnectDevViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            ).value.apply {
                uc.showInitLoadViewEvent.observe(this@ConnectDev2Activity) {

                }
                uc.showTransLoadingViewEvent.observe(this@ConnectDev2Activity) {

                }
                uc.showNoDataViewEvent.observe(this@ConnectDev2Activity) {

                }
                uc.showNetWorkErrViewEvent.observe(this@ConnectDev2Activity) {

                }
                uc.startActivityEvent.observe(this@ConnectDev2Activity) {
                    // A navigation request carries the target class and an optional Bundle, which
                    // may be null.
                    val clz = it.get(BaseViewModel.ParameterField.CLASS) as Class<*>
                    val bundle = it.get(BaseViewModel.ParameterField.BUNDLE) as Bundle?
                    this@ConnectDev2Activity.startActivity(clz, bundle)
                }
                uc.finishActivityEvent.observe(this@ConnectDev2Activity) {
                    this@ConnectDev2Activity.finish()
                }
                uc.onBackPressedEvent.observe(this@ConnectDev2Activity) {
                    this@ConnectDev2Activity.onBackPressed()
                }
            }
        }
    }

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }


    /**
     * Holds the last server version that passed the check in checkUpdate. It stays null until
     * then, so the new-version marker's click does nothing before a check succeeds.
     */
    private var versionInfo: VersionInfo? = null


    override fun initViewObservable() {
        mViewModel.svVersion.observe(this) {
            mBinding.tvDeviceModuleMsg.text = mViewModel.showSvVersion.ifEmpty { "--" }
            // The update check runs only when a software version has arrived, because the
            // comparison needs the local software number.
            if (it != null)
                checkUpdate()
        }

        mViewModel.hvVersion.observe(this) {
            mBinding.tvHwVersionMsg.text = mViewModel.showHvVersion.ifEmpty { "--" }
        }

        // 监听升级之后连接回调
        val device = BleWrapper.mydevice
        RxBus.INSTANCE.toObservable(this, UpgradeEvent::class.java).subscribe {
            // 收到关闭页面事件时退出当前页面
            if (it.finishActivity) {
                finish()
            } else {
                if (it.success) {
                    // Reconnects only when a device was known and the model is not 11; in every
                    // other successful case the page closes.
                    if (device != null && mViewModel.model != 11) {
                        // 升级完成自动重连
                        BleWrapper.connect(device)
                    } else {
                        finish()
                    }
                }
            }
        }

        BleWrapper.state.observe(this) {
            // On every connect, the labels go back to "--" and the version label replaces the
            // marker before the view model is reset, so versions from the previous connection
            // cannot drive a new update check.
            if (it == BleWrapper.STATE_CONNECTED) {
                // 连接成功之后重置版本号并重新获取
                mBinding.tvNewSymbolHwVersion.setVisible(false)
                mBinding.tvHwVersionMsg.setVisible(true)
                mBinding.tvDeviceModuleMsg.text = "--"
                mBinding.tvHwVersionMsg.text = "--"
                mViewModel.resetVersion()
                mViewModel.init()

                // When a delay is requested, the version read is posted 1000 ms later on the main
                // handler; onDestroy removes this same runnable.
                if (BleWrapper.connectedDelay()) {
                    HandlerUtil.mainHandler.postDelayed(mViewModel.getLocalVersionRunnable, 1000)
                } else {
                    mViewModel.getLocalVersionRunnable.run()
                }
            }
        }
    }

    override fun initView() {
        setSeriesNum()
        mBinding.commonToolbar.setTitle(
            AutoConnectBle.getDeviceName(AutoConnectBle.getConnectedType()))

        mBinding.connectionDeviceBtn.singleClick {
            // 断开连接按钮
            BleWrapper.disconnect()
            finish()
        }

        // Passes the stored version fields, type 2 and the device model to UpdateDialog.
        mBinding.tvNewSymbolHwVersion.singleClick {
            versionInfo?.let {
                val intent = Intent(this@ConnectDev2Activity, UpdateDialog::class.java)
                intent.putExtra("key_show_version", it.showVersion)
                intent.putExtra("key_inner_version", it.innerVersion)
                intent.putExtra("key_low_version", it.lowVersion)
                intent.putExtra("key_software_version", it.softwareVersion)
                intent.putExtra("key_hardware_version", it.hardwareVersion)
                intent.putExtra("key_change_log", it.changeLog)
                intent.putExtra("key_file_url", it.fileUrl)
                intent.putExtra("key_file_name", it.fileName)
                intent.putExtra("key_type", 2)
                intent.putExtra("key_model", mViewModel.model)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    private fun setSeriesNum() {
        val str = BleWrapper.getDeviceSn()
        mBinding.tvSeriesNumMsg.text =
            if (str.isNullOrEmpty()) "--" else str
    }

    private fun checkUpdate() {
        mViewModel.checkUpdate(mViewModel.model).observe(this@ConnectDev2Activity) {
            if (it != null) {
                val sv = mViewModel.svVersion.value
                val hv = mViewModel.hvVersion.value
                // A missing or non-numeric value parses to 0. For example, with app version code
                // 30, lowVersion "25", matching hardware "2"/"2", and software "103" local against
                // "105" on the server, the marker is shown. If the server hardware were "3", the
                // normal label would show instead.
                val lo = it.lowVersion?.toIntOrNull() ?: 0
                val localSV = sv?.toIntOrNull() ?: 0
                val localHV = hv?.toIntOrNull() ?: 0
                val svNum = it.softwareVersion?.toIntOrNull() ?: 0
                val hvNum = it.hardwareVersion?.toIntOrNull() ?: 0
                if (EnvironmentUtil.getAppVersionCode(App.context) >= lo && hvNum == localHV && localSV < svNum) {
                    mBinding.tvNewSymbolHwVersion.setVisible(true)
                    mBinding.tvHwVersionMsg.setVisible(false)
                    versionInfo = it
                } else {
                    mBinding.tvNewSymbolHwVersion.setVisible(false)
                    mBinding.tvHwVersionMsg.setVisible(true)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes a version read still pending from the delayed post, so it does not run after the
        // activity is destroyed.
        HandlerUtil.mainHandler.removeCallbacks(mViewModel.getLocalVersionRunnable)
    }
}
