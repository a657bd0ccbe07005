/*
 * Shows the connected BLE device's serial number, software and hardware versions, and offers a
 * firmware update when the server has a suitable one. Each time BleWrapper reports
 * STATE_CONNECTED, the screen resets its labels and asks the view model for the device's local
 * versions. When a non-empty software version arrives, checkUpdate compares it with the server's
 * offer and either shows the new-version marker or the plain hardware label. Tapping the marker
 * opens UpdateDialog with the stored offer. A successful UpgradeEvent reconnects the device, and
 * onDestroy cancels any pending version request.
 */
package com.fennolor.am300a.ui.device.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300a.App
import com.fennolor.am300a.ui.device.viewmodel.ConnectDevViewModel
import com.welsanex.am300a.BR
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aActivityConnecteDevBinding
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

@AndroidEntryPoint
@Route(path = "/AM300A/HOME/DEV")
class ConnectDevActivity: Hilt_ConnectDevActivity(){

    /**
     * Holds the last offer that passed checkUpdate; while it is null, tapping the new-version
     * marker does nothing.
     */
    private var versionInfo: VersionInfo? = null

    override fun onBindLayout(): Int {
        return R.layout.am300a_activity_connecte_dev;
    }

    override fun onBindVariableId(): Int {
        return BR._all
    }

    /**
     * The view model is built on first access, and only navigation, finish and back events lead to
     * any action here.
     */
    override fun onSetViewModel(): Lazy<ConnectDevViewModel> {
        return lazy {
            val viewModel: ConnectDevViewModel by ViewModelLazy(
                ConnectDevViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory })
            // Loading / empty / error view events are ignored on this screen
            viewModel.uc.showInitLoadViewEvent.observe(this) { }
            viewModel.uc.showTransLoadingViewEvent.observe(this) { }
            viewModel.uc.showNoDataViewEvent.observe(this) { }
            viewModel.uc.showNetWorkErrViewEvent.observe(this) { }
            // The event map carries the target class and an optional bundle under BaseViewModel
            // keys, and either may be null.
            viewModel.uc.startActivityEvent.observe(this) { params ->
                val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz, bundle)
            }
            viewModel.uc.finishActivityEvent.observe(this) { finish() }
            viewModel.uc.onBackPressedEvent.observe(this) { onBackPressed() }
            viewModel
        }
    }

    override fun initViewObservable() {
        // The label shows the display form showSvVersion, or "--" when that is empty; the update
        // check waits for a non-empty raw version.
        mViewModel.svVersion.observe(this) {
            mBinding.tvDeviceModuleMsg.text = if (mViewModel.showSvVersion.isEmpty()) "--" else mViewModel.showSvVersion

            if (it.isNotEmpty()) {
                checkUpdate()
            }
        }

        mViewModel.hvVersion.observe(this) {
            mBinding.tvHwVersionMsg.text = if (mViewModel.showHvVersion.isEmpty()) "--" else mViewModel.showHvVersion
        }

        // The device is read once, when observers are set up; if it is null at that moment, a
        // later successful upgrade triggers no reconnect.
        var mydevice = BleWrapper.mydevice
        RxBus.INSTANCE.toObservable(this, UpgradeEvent::class.java)
            .subscribe {
                if (it.success && mydevice != null) {
                    BleWrapper.connect(mydevice)
                }
            }

        // Each new connection hides the marker and resets both labels to "--", so values from an
        // earlier session are not shown.
        BleWrapper.state.observe(this) {
            if (it != null && it == BleWrapper.STATE_CONNECTED) {
                mViewModel.registerListener()
                mBinding.run {
                    setVisible(tvNewSymbolHwVersion, false)
                    setVisible(tvHwVersionMsg, true)
                    tvDeviceModuleMsg.text = "--"
                    tvHwVersionMsg.text = "--"

                    // When connectedDelay() is true, the version read waits 1000 ms after
                    // connecting; otherwise it runs at once.
                    if (BleWrapper.connectedDelay())
                        HandlerUtil.mainHandler.postDelayed(getLocalVersionRunnable, 1000)
                    else
                        getLocalVersionRunnable.run()
                }
            }
        }

    }

    /**
     * This is kept as a field so the same instance can be removed from the main handler in
     * onDestroy.
     */
    private val getLocalVersionRunnable = Runnable { mViewModel.getLocalVersion() }


    override fun initView() {
        setSeriesNum()
        mBinding.commonToolbar.setTitle(AutoConnectBle.getDeviceName(AutoConnectBle.connectedType))
        // Disconnects the device before closing the screen.
        mBinding.connectionDeviceBtn.singleClick {
            BleWrapper.run {
                disconnect()
            }
            finish()
        }
        mBinding.tvNewSymbolHwVersion.singleClick {
            // Every field of the stored offer is passed to the dialog as an extra; key_type and
            // key_model are fixed values.
            versionInfo?.let{
                var intent = Intent(this@ConnectDevActivity, UpdateDialog::class.java)
                intent.putExtra("key_show_version", it.showVersion)
                intent.putExtra("key_inner_version", it.innerVersion)
                intent.putExtra("key_low_version", it.lowVersion)
                intent.putExtra("key_software_version", it.softwareVersion)
                intent.putExtra("key_hardware_version", it.hardwareVersion)
                intent.putExtra("key_change_log", it.changeLog)
                intent.putExtra("key_file_url", it.fileUrl)
                intent.putExtra("key_file_name", it.fileName)
                intent.putExtra("key_type", 2)
                intent.putExtra("key_model", 7)

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    private fun setSeriesNum() {
        // A missing or empty serial number both show as "--".
        var sn = BleWrapper.getDeviceSn()?.run { if (isNotEmpty()) this else "--" } ?: "--"
        mBinding.tvSeriesNumMsg.text = sn
    }

    private fun checkUpdate() {
        // Each call adds another observer to the returned LiveData. A null result leaves the
        // current visibility unchanged.
        mViewModel.checkUpdate().observe(this) {
            if (it != null) {

                // Values that are null or not numeric count as 0. For example, with app code 30,
                // lowVersion "25", hardware "3" against "3", and software "12" against "15", the
                // marker is shown. If the device hardware version has not arrived yet, hvVer is 0
                // and only matches an offer whose hardware is also 0.
                var svVer = (mViewModel.svVersion.value?.toIntOrNull() ?: 0)
                var hvVer = (mViewModel.hvVersion.value?.toIntOrNull() ?: 0)
                var newSvVer = (it.softwareVersion?.toIntOrNull() ?: 0)
                var newHvVer = (it.hardwareVersion?.toIntOrNull() ?: 0)
                var lowAppVer = it.lowVersion?.toIntOrNull()?:0
                // Offer the update only for the same hardware, a newer software and a new enough app
                if (EnvironmentUtil.getAppVersionCode(App.context) >= lowAppVer && newHvVer == hvVer && svVer < newSvVer) {
                    mBinding.run {
                        setVisible(tvNewSymbolHwVersion, true)
                        setVisible(tvHwVersionMsg, false)
                    }
                    versionInfo = it
                } else {
                    mBinding.run {
                        setVisible(tvNewSymbolHwVersion, false)
                        setVisible(tvHwVersionMsg, true)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a delayed getLocalVersion call from reaching the view model after the screen is
        // destroyed.
        HandlerUtil.mainHandler.removeCallbacks(getLocalVersionRunnable)
    }
}
