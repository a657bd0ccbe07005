/*
 * Shows an update prompt for either the app or device firmware, driven by intent extras that pick
 * the type, model, file and whether the update is forced. A positive click checks battery for
 * firmware, then either downloads through the view model or installs the already downloaded file.
 * A firmware install takes one of two paths: for model 11 a custom IAP upgrade through the machine
 * delegate, which reboots the device and reconnects; for other models a DFU upgrade whose library
 * callbacks drive the button text. The flags isUpdating, isEnterIap, isAlreadyIap,
 * upgradeCompleted and lowBattery are shared by the Bluetooth state observer, the listener
 * callbacks and the click handler, and decide how a disconnect or click is treated. Closing always
 * cancels the download and posts an UpgradeEvent.
 */
package com.welsanex.upgrade.dialog

import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.module_common.BR
import com.welsanex.module_common.dialog.BtnType
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogConfig
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.event.UpgradeEvent
import com.welsanex.module_common.ext.setVisible
import com.welsanex.upgrade.R
import com.welsanex.upgrade.manager.AppVersionManger
import com.welsanex.upgrade.util.DfuUtils
import com.welsanex.upgrade.vm.UpdateDialogViewModel
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.am300b1.v3113.upgrade.IapUpgradeError
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.BatteryState
import com.lib.common.config.AppConfig
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.RxBus
import com.lib.common.rx.post
import com.lib.common.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * 升级提示框
 */
@AndroidEntryPoint
class UpdateDialog: Hilt_UpdateDialog(), View.OnClickListener, DfuProgressListener {

    /**
     * Intent extra keys that setupView reads to configure the dialog.
     */
    companion object {
        const val KEY_SOFTWARE_VERSION = "key_software_version"   // 软件版本号
        const val KEY_HARDWARE_VERSION = "key_hardware_version"   // 硬件版本号
        const val KEY_INNER_VERSION = "key_inner_version"   // 内部版本号
        const val KEY_LOW_VERSION = "key_low_version"
        const val KEY_CHANGE_LOG = "key_change_log"
        const val KEY_FILE_URL = "key_file_url"  // 升级文件下载地址
        const val KEY_FILENAME = "key_file_name"
        const val KEY_UPGRADE = "key_upgrade"  // 是否强制升级 1 强制升级 2 非强制升级
        const val KEY_MODEL = "key_model"   // 设备型号
        const val KEY_TYPE = "key_type"   // 更新 1 应用更新 2 固件更新
        const val KEY_SHOW_VERSION = "key_show_version" // 实际展示的版本号
    }

    /**
     * Set true when the device reports IAP ready or a DFU install starts; on disconnect it
     * separates a failed update (error dialog) from the expected reboot.
     */
    private var isUpdating = false  // 是否正在升级
    /**
     * Set only after the delegate accepts startUpgrade; together with isUpdating still false, a
     * disconnect is taken as the planned reboot and triggers a reconnect instead of the error
     * dialog.
     */
    private var isEnterIap = false  // 是否进入IAP模式
    /**
     * Once true, a positive click skips the battery gate, since the device is already in IAP mode.
     */
    private var isAlreadyIap = false // 是否已经进入IAP模式
    /**
     * When true, a positive click closes the dialog, the disconnect observer returns early, and
     * the value is sent in the UpgradeEvent.
     */
    private var upgradeCompleted = false // 升级完成
    /**
     * Set by lowBattery(); the next positive click before IAP then closes the dialog instead of
     * retrying.
     */
    private var lowBattery = false // 是否已提示低电量
    /**
     * Starts at 0 and only changes in onBattery, so a click before any reading arrives passes the
     * check battery <= 1 and shows the low-battery state.
     */
    private var battery = 0
    /**
     * Holds the last posted connect task so a repeated CONNECTED state cancels the earlier one and
     * onDestroy can remove it.
     */
    private var connectedTask: Runnable? = null

    private lateinit var softwareVersion: String
    private lateinit var hardwareVersion: String
    private lateinit var innerVersion: String
    private lateinit var fileUrl: String
    private lateinit var fileName: String
    /**
     * Defaults match the fallbacks given to getIntExtra in setupView.
     */
    private var upgrade: Int = 2
    private var type: Int = 1
    private var model: Int = 11

    override fun onBindVariableId(): Int = BR._all

    override fun onBindLayout(): Int = R.layout.dialog_update

    /**
     * The view model is created lazily and wired to the base UI events; the four view-state events
     * are observed with empty handlers, so their values change nothing here.
     */
    override fun onSetViewModel(): Lazy<UpdateDialogViewModel> = lazy {
        viewModels<UpdateDialogViewModel>().value.apply {
            uc.showInitLoadViewEvent.observe(this@UpdateDialog) { show ->

            }
            uc.showTransLoadingViewEvent.observe(this@UpdateDialog) { show ->
            }
            uc.showNoDataViewEvent.observe(this@UpdateDialog) { show ->
            }
            uc.showNetWorkErrViewEvent.observe(this@UpdateDialog) { show ->
            }
            uc.startActivityEvent.observe(this@UpdateDialog) {
                // The event carries a map holding the target class and an optional bundle, which
                // are passed on to startActivity.
                val clz: Class<*>? = it[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle: Bundle? = it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                this@UpdateDialog.startActivity(clz, bundle)
            }
            uc.finishActivityEvent.observe(this@UpdateDialog) {
                this@UpdateDialog.finish()
            }
            uc.onBackPressedEvent.observe(this@UpdateDialog) {
                this@UpdateDialog.onBackPressed()
            }
        }
    }

    override fun initViewObservable() {
        // Only statuses 2, 4 and 5 change the button; status 4 calls install() at once, so a
        // finished download moves straight into installing without a second click.
        mViewModel.downloadStatus.observe(this@UpdateDialog) {
            when (it) {
                2 -> {
                    mBinding.dialogPositive.isEnabled = false
                    mBinding.dialogPositive.text = String.format(getString(R.string.downloading), "0%")
                }
                4 -> {
                    mBinding.dialogPositive.isEnabled = true
                    mBinding.dialogPositive.setText(R.string.download_complete)
                    install()
                }
                5 -> {
                    mBinding.dialogPositive.isEnabled = true
                    mBinding.dialogPositive.setText(R.string.update_error)
                }
            }
        }
        // Each progress value replaces the button text, e.g. 37 becomes the downloading text
        // filled with "37%".
        mViewModel.downloadProcess.observe(this@UpdateDialog) {
            mBinding.dialogPositive.text = String.format(getString(R.string.downloading), "${it}%")
        }

        // The same builder shows the disconnect dialog and later dismisses it by the tag
        // "bluetoothDisconnect", which is also the tag the RxBus subscription below filters on.
        val builder = CommonDialogBuilder()
        builder.setObservable(this@UpdateDialog, false)

        // Only a positive press on the disconnect dialog closes this screen; presses on other tags
        // or buttons are ignored.
        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java)
            .subscribe {
                if (it.mTag == "bluetoothDisconnect") {
                    if (it.isBtnType == BtnType.PositiveType) {
                        // 断开连接弹窗 退出
                        dismiss(fromUser = true)
                    }
                }
            }

        // Bluetooth state matters only for firmware updates; isHardware() reads type, which holds
        // the intent value only once setupView has run.
        if (isHardware()) {
            BleWrapper.state.observe(this@UpdateDialog) {
                when (it) {
                    // After a connect, the disconnect dialog is closed and the listener is
                    // unregistered and registered again 2000 ms later; a new CONNECTED within that
                    // time replaces the pending task.
                    BluetoothProfile.STATE_CONNECTED -> {
                        // 连接成功自动关闭弹窗
                        connectedTask?.let { task -> HandlerUtil.mainHandler.removeCallbacks(task) }
                        val task = Runnable {
                            builder.dismissErrorBleDialog(this, "bluetoothDisconnect")
                            AM300BMachineDelegate.instance.unregisterCommonListener(iCommonListener)
                            AM300BMachineDelegate.instance.registerCommonListener(iCommonListener)
                        }
                        connectedTask = task
                        HandlerUtil.mainHandler.postDelayed(task, 2000)
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        // After a completed upgrade the device may drop the link, and returning
                        // here keeps that from showing the disconnect dialog.
                        if (upgradeCompleted) return@observe
                        // 静默进入IAP模式，主动连接设备
                        if (!isUpdating && isEnterIap) {
                            // 重启设备后尝试重新连接
                            if (model == 11) {
                                // The same runnable instance is posted each time, so onDestroy can
                                // remove it; only model 11 reconnects after the 3000 ms delay.
                                HandlerUtil.mainHandler.postDelayed(reconnectAM300B, 3000)
                            }
                        } else {
                            // 弹出断开连接提示弹窗
                            builder.showBleDisconnectedDialog(this, BleWrapper.lastDevice)
                            // Any other disconnect re-enables both buttons; if an update was
                            // running it is marked failed, and for non-11 models the DFU transfer
                            // is aborted and its listener released.
                            setBtnEnable(true, true)
                            if (isUpdating) {
                                mBinding.dialogPositive.setText(R.string.update_error)
                                if (model != 11) {
                                    // dfu 升级断开，释放远程dfu service
                                    DfuUtils.abortDevice(this)
                                    DfuUtils.dispose(this, this@UpdateDialog)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reconnects to the last known device; does nothing when there is none.
     */
    private val reconnectAM300B = Runnable {
        BleWrapper.lastDevice?.let {
            BleWrapper.connect(it)
        }
    }

    /**
     * Type 2 selects the firmware path and type 1 the app path; other values match neither.
     */
    private fun isHardware() = type == 2
    private fun isSoftware() = type == 1

    override fun initView() {

        setupView()
        setupListener()
    }

    // 设置数据
    private fun setupView() {
        // String extras fall back to empty strings, except the shown version and change log, which
        // go straight into the views.
        val showVersion = this.intent.getStringExtra(KEY_SHOW_VERSION)
        val changeLog = this.intent.getStringExtra(KEY_CHANGE_LOG)
        innerVersion = this.intent.getStringExtra(KEY_INNER_VERSION) ?: ""
        hardwareVersion = this.intent.getStringExtra(KEY_HARDWARE_VERSION) ?: ""
        softwareVersion = this.intent.getStringExtra(KEY_SOFTWARE_VERSION) ?: ""
        fileUrl = this.intent.getStringExtra(KEY_FILE_URL) ?: ""
        fileName = this.intent.getStringExtra(KEY_FILENAME) ?: ""
        upgrade = this.intent.getIntExtra(KEY_UPGRADE, 2)
        model = this.intent.getIntExtra(KEY_MODEL, 11)
        type = this.intent.getIntExtra(KEY_TYPE, 1)

        //传递过来的固件文件名为空,取默认文件名
        if(fileName.isEmpty()) {
            fileName = if (isSoftware()) {
                "300B.apk"
            } else {
                if (model == 11) "300b.bin" else "300.zip"
            }
        }
        mBinding.tvTitle.text = when(type) {
            1 -> getString(R.string.app_update)
            2 -> getString(R.string.hardware_update)
            else -> getString(R.string.tv_app_version_label)
        }
        mBinding.tvVersionTip.text = String.format(getString(R.string.app_new_version_tip), showVersion)
        mBinding.tvContent.text = changeLog

        // A forced update (upgrade == 1) hides the ignore button from the start.
        mBinding.dialogNegative.setVisible(upgrade != 1)
        // The answer arrives asynchronously in iCommonListener.onBattery and sets battery.
        if (isHardware()) {
            // 获取当前电量
            AM300BMachineDelegate.instance.queryBattery()
        }
    }

    //设置监听
    private fun setupListener() {
        // Paired with the unregister call in onDestroy.
        if (isHardware()) {
            AM300BMachineDelegate.instance.registerCommonListener(iCommonListener)
        }
        mBinding.dialogPositive.setOnClickListener(this)
        mBinding.dialogNegative.setOnClickListener(this)
    }

    /**
     * 监听一些基础手表数据
     */
    private val iCommonListener = object : ICommonListener {
        override fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) {
            // 获取当前电量
            battery = level
        }
        // Reached once the device is in IAP mode; the downloaded file is handed over only if the
        // download has finished, and the flags switch disconnect handling to the error path and
        // skip the battery gate.
        override fun onIapUpgradeReady() {
            isUpdating = true
            isAlreadyIap = true
            // 进入IAP模式自动升级
            if (mViewModel.isDownloadComplete()) {
                AM300BMachineDelegate.instance.setUpgradeFile(mViewModel.downloadPath)
            }
        }
        override fun onIapUpgradeStart() {
            HandlerUtil.mainHandler.post {
                // 开始升级进度显示0%
                mBinding.tvContent.text = getString(R.string.upgrade_am300b_updating_tip)
                mBinding.ivGuide.setVisible(false)
                mBinding.dialogPositive.setVisible(true)
                setBtnEnable(enablePositive = false, enableNegative = false)
                mBinding.dialogPositive.text =  String.format(getString(R.string.updating), "0%")
            }
        }
        override fun onIapUpgradeProcess(process: Int) {
            // 升级进度
            HandlerUtil.mainHandler.post {
                mBinding.dialogPositive.text = String.format(getString(R.string.updating), "${process}%")
            }
        }
        override fun onIapUpgradeComplete() {
            HandlerUtil.mainHandler.post {
                // 升级成功
                upgradeCompleted = true
                setBtnEnable(enablePositive = true, enableNegative = false)
                mBinding.dialogPositive.text = "升级完成"
            }
        }
        // Low battery leaves the post block early and shows the low-battery layout instead of the
        // failure toast; every other error shows a message and re-enables both buttons for retry
        // or ignore.
        override fun onIapUpgradeError(error: IapUpgradeError) {
            HandlerUtil.mainHandler.post {
                val err = when (error) {
                    IapUpgradeError.ERROR_LOW_BATTERY -> {
                        // 低电量无法升级
                        lowBattery()
                        return@post
                    }
                    IapUpgradeError.ERROR_HARDWARE_MISMATCH -> "硬件版本不匹配"
                    IapUpgradeError.ERROR_FLASH -> "FLASH擦除失败"
                    IapUpgradeError.ERROR_FILE_CHECK -> "校验整个文件出错"
                    IapUpgradeError.ERROR_PROGRAM -> "编程出错"
                    else -> "未知错误"
                }
                ToastUtil.showMsg("升级失败: $err")
                mBinding.dialogPositive.text = "升级失败"
                mBinding.tvContent.text = "升级失败：$err"
                mBinding.ivGuide.setVisible(false)
                mBinding.dialogPositive.setVisible(true)
                setBtnEnable(enablePositive = true, enableNegative = true)
            }
        }
    }

    /**
     * The negative button stores an ignore marker; the positive button closes, gates on battery,
     * installs or downloads depending on state.
     */
    override fun onClick(v: View?) {
        when(v) {
            mBinding.dialogNegative -> {
                // 忽略当前版本
                // 硬件新版本使用软件版本 软件新版本使用内部版本号
                val key = "${type}_${model}_ignore_version"
                // 内部版本号 硬件新版本使用软件版本 软件新版本使用内部版本号
                AppConfig.setConfig(key, if (isSoftware()) innerVersion else softwareVersion)
                dismiss(false)
            }
            mBinding.dialogPositive -> {
                // Both branches close the dialog; model 11 reports fromUser as true, other models
                // as false.
                if (upgradeCompleted) {
                    // 关闭弹窗
                    if (model == 11) {
                        dismiss(model == 11)
                    } else {
                        // dfu 升级成功后直接关闭弹窗
                        dismiss(false)
                    }
                } else {
                    // 硬件升级，检测电量，电量过低时不让升级
                    if (!isAlreadyIap && isHardware()) {
                        // 已经点击过升级,进入iap模式时,无需判断电量
						if (lowBattery) {
                            // 已提示低电量，关闭弹窗
                            dismiss(false)
                            return
                        } else {
                            if (battery <= 1) {
                                // 低电量无法升级
                                lowBattery()
                                return
                            }
                        }
                    }
                    // 判断是否已经下载完成
                    if (mViewModel.isDownloadComplete()) {
                        // 开始安装升级
                        install()
                    } else {
                        // 开始下载
                        download()
                    }
                }
            }
        }
    }

    /**
     * Switches the dialog into a single-button warning and sets lowBattery so the next positive
     * click closes it.
     */
    private fun lowBattery() {
        mBinding.tvContent.text = getString(R.string.upgrade_am300b_low_battery_tip)
        mBinding.dialogPositive.text = getString(R.string.app_ok)
        mBinding.tvVersionTip.setVisible(false)
        mBinding.ivGuide.setVisible(false)
        mBinding.dialogPositive.setVisible(true)
        setBtnEnable(enablePositive = true, enableNegative = false)
        lowBattery = true
    }

    /**
     * Empty on purpose, so back presses, including the view model's back event routed here, do not
     * close the dialog.
     */
    public override fun onBackPressed() {
        // 禁止返回键退出
    }

    /**
     * Cancels any running download before finishing, then reports completion and whether the close
     * came from the user.
     */
    private fun dismiss(fromUser: Boolean) {
        mViewModel.cancelDownload()
        finish()
        // 发送升级事件
        post(UpgradeEvent(upgradeCompleted, fromUser))
    }

    /**
     * On Android O and later, an app update first needs permission to install unknown apps;
     * without it a dialog opens the settings screen with request code 10086 and stops here.
     */
    private fun download() {
        if (isSoftware() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!packageManager.canRequestPackageInstalls()) {
                // 申请开启安装未知来源应用权限
                var dialog: CommonDialog? = null
                dialog = CommonDialogUtil.buildDialog(
                    this@UpdateDialog, "提示",
                    tips = "安装应用需要打开安装未知来源应用权限，请去设置中开启权限",
                    positiveBtnText = "开启", positiveListener = {
                        val packageURI = Uri.parse("package:$packageName")
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                        startActivityForResult(intent, 10086)
                        dialog?.dismiss()
                    },
                    cancelable = false
                )
                dialog?.show()
                return
            }
        }

        // Ensures an .apk suffix for app updates, e.g. "300B" becomes "300B.apk"; firmware names
        // stay unchanged.
        val fileName = if (isSoftware() && !fileName.endsWith(".apk")) {
            "$fileName.apk"
        } else fileName

        mViewModel.startDownload(fileUrl, fileName)
    }

    /**
     * Type 1 installs the APK through a file provider named packageName + ".fileprovider"; type 2
     * runs IAP for model 11 or DFU for other models.
     */
    private fun install() {
        when(type) {
            1 -> {
                // 应用安装升级
                AppVersionManger.installApp(this, packageName + ".fileprovider", mViewModel.downloadPath)
            }
            2 -> {
                if (model == 11) {
                    // 使用iap自定义升级
                    if (!BleWrapper.isConnected()) {
                        ToastUtil.showMsg("蓝牙已断开")
                        return
                    }
                    startIapUpgrade()
                } else {
                    // dfu 硬件升级
                    isUpdating = true
                    // DFU uses the device's address and name; without a device the method returns
                    // before the buttons are disabled.
                    val device = BleWrapper.mydevice ?: return
                    DfuUtils.setDfuProgressListener(this, this@UpdateDialog)
                    DfuUtils.startUpdate(this, device.address, device.name, mViewModel.downloadPath)
                }
                // Buttons stay disabled until a callback re-enables them on completion, error or
                // disconnect.
                setBtnEnable(enablePositive = false, enableNegative = false)
            }
        }
    }

    private fun startIapUpgrade() {
        // iap 固件升级
        val hardwareVersion = hardwareVersion.toIntOrNull() ?: 0
        val res = AM300BMachineDelegate.instance
            .startUpgrade(mViewModel.downloadPath, hardwareVersion)
        if (res) {
            // From here a disconnect is treated as the planned reboot; the screen swaps to the
            // reboot guide animation and hides both buttons until onIapUpgradeStart shows
            // progress.
            isEnterIap = true // 发送重启指令成功后置true
            // 重启设备提示
            mBinding.tvContent.text = getString(R.string.upgrade_am300b_reboot_tip)
            mBinding.ivGuide.setVisible(true)
            mBinding.tvVersionTip.setVisible(false)
            mBinding.dialogNegative.setVisible(false)
            mBinding.dialogPositive.setVisible(false)
            Glide.with(applicationContext).asGif()
                .load(R.mipmap.am300b_upgrade_guide)
                .into(mBinding.ivGuide)
        }
    }

    /**
     * Request 10086 matches the settings intent started in download(); the result code is ignored
     * because download() checks the permission again.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10086 -> {
                download()
            }
        }
    }

    /**
     * Removes pending reconnect and connect tasks and the delegate listener; the DFU progress
     * listener is removed only when a DFU update was started.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (isHardware()) {
            // 移除重连, 取消监听
            HandlerUtil.mainHandler.removeCallbacks(reconnectAM300B)
            connectedTask?.let { HandlerUtil.mainHandler.removeCallbacks(it) }
            AM300BMachineDelegate.instance.unregisterCommonListener(iCommonListener)
            if (isUpdating && model != 11) {
                DfuServiceListenerHelper.unregisterProgressListener(this, this@UpdateDialog)
            }
        }
    }

    /**
     * The negative button is shown only when asked for and the update is not forced, so with
     * upgrade == 1 it stays hidden.
     */
    private fun setBtnEnable(enablePositive: Boolean, enableNegative: Boolean) {
        mBinding.dialogPositive.isEnabled = enablePositive
        mBinding.dialogNegative.setVisible(enableNegative && upgrade != 1)
    }

    /**
     * dfu 升级回调
     */

    // 设备连接中
    override fun onDeviceConnecting(deviceAddress: String) {
        // DFU callbacks come from the listener registered in install() for non-11 models and only
        // update button state and text.
        Log.d("UpdateDialog", "onDeviceConnecting: deviceAddress = $deviceAddress")
        setBtnEnable(enablePositive = false, enableNegative = false)
        mBinding.dialogPositive.text = "正在连接设备"
    }

    // 设备已连接
    override fun onDeviceConnected(deviceAddress: String) {
        Log.d("UpdateDialog", "onDeviceConnected: deviceAddress = $deviceAddress")
        setBtnEnable(enablePositive = false, enableNegative = false)
        mBinding.dialogPositive.text = "设备已连接"
    }

    // 固件准备
    override fun onDfuProcessStarting(deviceAddress: String) {
        Log.d("UpdateDialog", "onDfuProcessStarting: deviceAddress = $deviceAddress")
        setBtnEnable(enablePositive = false, enableNegative = false)
        mBinding.dialogPositive.text = "正在启动升级"
    }

    // dfu模式开始
    override fun onDfuProcessStarted(deviceAddress: String) {
        Log.d("UpdateDialog", "onDfuProcessStarted: deviceAddress = $deviceAddress")
        setBtnEnable(enablePositive = false, enableNegative = false)
        // 开始升级进度显示0%
        mBinding.dialogPositive.text =  String.format(getString(R.string.updating), "0%")
    }

    // 进入dfu模式
    override fun onEnablingDfuMode(deviceAddress: String) {
        Log.d("UpdateDialog", "onEnablingDfuMode: deviceAddress = $deviceAddress")
    }

    // 升级进度
    override fun onProgressChanged(
        deviceAddress: String, percent: Int, speed: Float,
        avgSpeed: Float, currentPart: Int, partsTotal: Int
    ) {
        Log.d(
            "UpdateDialog",
            "onProgressChanged: deviceAddress = $deviceAddress, percent = $percent, " +
                    "speed = $speed, avgSpeed = $avgSpeed, currentPart = $currentPart, partsTotal = $partsTotal"
        )
        setBtnEnable(enablePositive = false, enableNegative = false)
        // 升级进度
        mBinding.dialogPositive.text =  String.format(getString(R.string.updating), "${percent}%")
        // Reaching 100 percent already counts as complete, so a disconnect after it is ignored by
        // the state observer.
        if (percent == 100) {
            upgradeCompleted = true
        }
    }

    // 固件验证中
    override fun onFirmwareValidating(deviceAddress: String) {
        Log.d("UpdateDialog", "onFirmwareValidating: deviceAddress = $deviceAddress")
        setBtnEnable(enablePositive = false, enableNegative = false)
    }

    // 设备断开中
    override fun onDeviceDisconnecting(deviceAddress: String?) {
        Log.d("UpdateDialog", "onDeviceDisconnecting: deviceAddress = $deviceAddress")
        setBtnEnable(enablePositive = true, enableNegative = false)
    }

    // 设备已断开
    override fun onDeviceDisconnected(deviceAddress: String) {
        Log.d("UpdateDialog", "onDeviceDisconnected: deviceAddress = $deviceAddress")
        setBtnEnable(enablePositive = true, enableNegative = false)
    }

    // dfu 升级成功
    override fun onDfuCompleted(deviceAddress: String) {
        Log.d("UpdateDialog", "onDfuCompleted: deviceAddress = $deviceAddress")
        setBtnEnable(enablePositive = true, enableNegative = false)
        upgradeCompleted = true
        mBinding.dialogPositive.text =  "升级完成"
    }

    // dfu 升级中断
    override fun onDfuAborted(deviceAddress: String) {
        Log.d("UpdateDialog", "onDfuAborted: deviceAddress = $deviceAddress")
        setBtnEnable(enablePositive = true, enableNegative = true)
        // An aborted DFU clears completion and enables both buttons, so the positive click retries
        // through install or download.
        upgradeCompleted = false
        mBinding.dialogPositive.text =  "升级中断 请重试"
    }

    /**
     * Same recovery as an abort, but the button shows the generic update error text.
     */
    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        Log.d("UpdateDialog", "onDfuAborted: deviceAddress = $deviceAddress, error = $error, errorType = $errorType, message = $message")
        setBtnEnable(enablePositive = true, enableNegative = true)
        upgradeCompleted = false
        mBinding.dialogPositive.setText(R.string.update_error)
    }
}
