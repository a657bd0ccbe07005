/*
 * Acts as the home screen shell, switching bottom tabs among fragments resolved by route paths and
 * hosted in the single home_pager container. The connected device type arrives over RxBus and
 * decides whether the help tab is visible and which record fragment a tab click opens. BLE
 * connection state drives view model init or reset, and each software version update runs a
 * firmware update check that may open UpdateDialog. A back press first pops the home fragment's
 * child back stack and otherwise asks the user to confirm exit. Startup also starts DaemonService
 * and runs GameInit on an IO coroutine, only in the main process.
 */
package com.welsanex.home.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.welsanex.ble.BleWrapper
import com.welsanex.game.GameInit
import com.welsanex.home.vm.MainVM
import com.welsanex.modlue_home.BR
import com.welsanex.modlue_home.R
import com.welsanex.modlue_home.databinding.HomeActivityMainBinding
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.entity.DeviceType
import com.welsanex.module_common.entity.HomeDev
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.module_common.service.DaemonService
import com.welsanex.module_common.util.CollectAppInfo
import com.welsanex.upgrade.dialog.UpdateDialog
import com.welsanex.upgrade.manager.AppVersionManger
import com.lib.common.BaseApplication
import com.lib.common.config.AppConfig
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.RxBus
import com.lib.common.util.EnvironmentUtil
import com.lib.common.util.Util
import com.lib.common.util.log.KLog
import com.lib.common.util.makeGone
import com.lib.common.util.makeVisible
import com.lib.common.util.navigation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/main/main")
class MainActivity : Hilt_MainActivity(), View.OnClickListener {
    /**
     * Null until initHome sets AM300B; onClick reads it to choose the record fragment.
     */
    private var deviceType: DeviceType? = null
    /**
     * Each tab fragment is created on first access and the same instance is reused, so
     * startFragment can compare by identity and show an existing fragment instead of adding a new
     * one.
     */
    private val mainFragment: Fragment by lazy {
        navigation<Fragment>("/main/HOME_ROOT")
    }
    private val am300bRecordFragment: Fragment by lazy {
        navigation<Fragment>("/AM300B/RECORD")
    }
    private val am300aRecordFragment: Fragment by lazy {
        navigation<Fragment>("/AM300A/RECORD")
    }
    private val am300bHelpFragment: Fragment by lazy {
        navigation<Fragment>("/AM300B/HELP")
    }
    private val userMineFragment: Fragment by lazy {
        navigation<Fragment>("/User/MINE")
    }
    /**
     * Fragment currently shown in home_pager; null before the first startFragment call.
     */
    private var currentFragment: Fragment? = null

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.home_activity_main;
    }

    /**
     * Loading-state events get empty observers, while navigation, finish and back events are
     * forwarded to the activity.
     */
    override fun onSetViewModel(): Lazy<MainVM> = lazy {
        val viewModel: MainVM by ViewModelLazy(
            MainVM::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        )
        // 加载状态事件：不做处理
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

    override fun initView() {
        initHome()
        mBinding.tvBtnHome.setOnClickListener(this)
        mBinding.tvBtnRecord.setOnClickListener(this)
        mBinding.tvBtnHelp.setOnClickListener(this)
        mBinding.tvBtnAccount.setOnClickListener(this)
        // With key_reset_font true, initHome has already added the main fragment, so this call
        // hides it and adds the Mine fragment, leaving the Mine tab checked.
        if (intent.getBooleanExtra("key_reset_font", false)){
            startFragment(userMineFragment)
            mBinding.tvBtnAccount.isChecked = true
        }else{
            mBinding.tvBtnHome.isChecked = true
        }
        initData()
        // 启动前台守护服务
        val intent = Intent(this@MainActivity, DaemonService::class.java)
        // From Android O a service started this way must go through startForegroundService; older
        // versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
        // Comparing the process name with the package name limits GameInit to the main process; it
        // runs on Dispatchers.IO so initView is not blocked.
        val processName = Util.getProcessName(this)
        if (processName == packageName) {
            // 只在主进程初始化
            CoroutineScope(Dispatchers.IO).launch {
                GameInit.init(applicationContext)
            }
        }
    }

    private fun initData() {
        // 收集应用信息
        CollectAppInfo.collectAppInfo()
        //检查APP是否需要更新
        if (AppVersionManger.isOpenFunUpdate()) {
            AppVersionManger.checkInBackground()
        }
    }

    private fun initHome() {
        // AM300B is the starting type until a HomeDev event replaces it.
        switchDeviceType(DeviceType.AM300B)
        startFragment(mainFragment)
    }

    private fun switchDeviceType(deviceType: DeviceType) {
        this.deviceType = deviceType
        // AM300A and AM300B_POSTPARTUM hide the help tab, AM300B and AM300B_ANORECTUM show it, and
        // any other type leaves its visibility unchanged.
        when (deviceType) {
            DeviceType.AM300A,DeviceType.AM300B_POSTPARTUM->{
                mBinding.tvBtnHelp.makeGone()
            }
            DeviceType.AM300B,DeviceType.AM300B_ANORECTUM->{
                mBinding.tvBtnHelp.makeVisible()
            }
            else->{

            }
        }
    }

    override fun initViewObservable() {
        // A new device type changes help tab visibility at once, but the record fragment choice
        // only takes effect on the next tab click; the shown fragment is not replaced.
        RxBus.INSTANCE.toObservable(this, HomeDev::class.java).subscribe { device ->
            switchDeviceType(device.devType)
        }

        // The emitted value is unused; checkHardwareUpdate reads both versions from the view model
        // itself.
        mViewModel.svVersion.observe(this, { hardwareVersion ->
            checkHardwareUpdate()
        })

        // State 2 calls init, state 0 clears isAlreadyIap and resets the versions, and other
        // values are ignored.
        BleWrapper.state.observe(this, { state ->
            when (state) {
                2 -> {
                    mViewModel.init()
                }

                0 -> {
                    mViewModel.isAlreadyIap = false
                    mViewModel.resetVersion()
                }
            }
        })
    }

    private fun checkHardwareUpdate() {
        val hardVer = mViewModel.hvVersion.value
        // Without a known hardware version no check is made.
        if (hardVer.isNullOrEmpty()) return
        var model = 0
        val devType = AutoConnectBle.connectedType
        // The first matching predicate wins: A2 gives model 7, B2 gives 21, B1 gives 11; any other
        // connected type ends the check.
        when {
            AutoConnectBle.isAm300A2(devType) -> {
                model = 7
            }

            AutoConnectBle.isAm300B2(devType) -> {
                model = 21
            }

            AutoConnectBle.isAm300B1(devType) -> {
                model = 11
            }

            else -> {
                return  // unknown device
            }
        }
        //硬件版本升级接口
        val data = mViewModel.checkUpdate(model)
        // The observer removes itself on the first emission, so each check handles one result even
        // though every svVersion change registers a new observer.
        data.observe(this, object : Observer<VersionInfo?> {
            override fun onChanged(vi: VersionInfo?) {
                data.removeObserver(this)
                if (vi != null) {
                    //匹配iap升级
                    if (!mViewModel.isAlreadyIap && vi.upgrade == 3) {
                        return
                    }
                    // Missing or non-numeric version strings count as 0.
                    val softVersion =
                        mViewModel.svVersion.value?.toIntOrNull() ?: 0
                    val hardVersion =
                        mViewModel.hvVersion.value?.toIntOrNull() ?: 0
                    val newSoftVersion =
                        vi.softwareVersion?.toIntOrNull() ?: 0
                    val newHardVersion =
                        vi.hardwareVersion?.toIntOrNull() ?: 0
                    val newLowVersion = vi.lowVersion?.toIntOrNull() ?: 0
                    // Example: app version code 120, lowVersion "100", hardware "2" on both sides,
                    // current software "5" and offered "6" pass all three conditions and go on to
                    // the ignore check.
                    if (EnvironmentUtil.getAppVersionCode(
                            BaseApplication.getInstance()
                        ) >= newLowVersion && newHardVersion == hardVersion && softVersion < newSoftVersion
                    ) {
                        // The key carries the model, e.g. "2_21_ignore_version" for model 21.
                        val ignoreVer = AppConfig.getConfigString(
                            "2_" + model + "_ignore_version",
                            ""
                        )
                        // An ignored version is skipped only when not in IAP and upgrade is not 1;
                        // otherwise the dialog opens even for an ignored version.
                        if ((!mViewModel.isAlreadyIap && vi.upgrade != 1) && ignoreVer == vi.softwareVersion
                        ) {
                            KLog.d(
                                null,
                                "ignore hardware version: $ignoreVer, model = $model"
                            )
                        } else { //弹窗提示用户升级
                            val intent =
                                Intent(this@MainActivity, UpdateDialog::class.java)
                            intent.putExtra("key_show_version", vi.showVersion)
                            intent.putExtra("key_inner_version", vi.innerVersion)
                            intent.putExtra("key_low_version", vi.lowVersion)
                            intent.putExtra("key_software_version", vi.softwareVersion)
                            intent.putExtra("key_hardware_version", vi.hardwareVersion)
                            intent.putExtra("key_change_log", vi.changeLog)
                            // In IAP mode the dialog always receives 1, whatever vi.upgrade holds.
                            intent.putExtra(
                                "key_upgrade",
                                if (mViewModel.isAlreadyIap) 1 else vi.upgrade
                            )
                            intent.putExtra("key_file_url", vi.fileUrl)
                            intent.putExtra("key_file_name", vi.fileName)
                            intent.putExtra("key_type", 2)
                            intent.putExtra("key_model", model)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Views are matched against the binding's buttons; any other view, including the account
        // button, opens the Mine fragment.
        val fragment = when(v){
            mBinding.tvBtnHome->{
                mainFragment
            }
            mBinding.tvBtnRecord->{
                // Only AM300A uses its own record page; every other type, and null, uses the
                // AM300B one.
                if (deviceType==DeviceType.AM300A){
                    am300aRecordFragment
                }else{
                    am300bRecordFragment
                }
            }
            mBinding.tvBtnHelp->{
                am300bHelpFragment
            }
            else->{
                userMineFragment
            }
        }
        startFragment(fragment)
    }

    private fun startFragment(fragment: Fragment) {
        // Clicking the tab that is already shown does nothing.
        if (currentFragment == fragment) return
        currentFragment?.let {
            supportFragmentManager.beginTransaction().hide(it).commit()
        }
        // A fragment already attached is shown again with its state kept; otherwise it is added to
        // home_pager for the first time.
        if (supportFragmentManager.fragments.contains(fragment)) {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        } else {
            supportFragmentManager.beginTransaction().add(R.id.home_pager, fragment).commit()
        }
        currentFragment = fragment
    }

    override fun onBackPressed() {
        // On the home tab, a child back stack with more than one entry is popped first; a single
        // entry is kept so the root page stays.
        if (currentFragment == mainFragment) {
            // 尝试找到 HomeFragment 的子 FragmentManager 并处理 back stack
            val homeFragment = findHomeFragment()
            val childManager = homeFragment?.childFragmentManager
            if (childManager != null && childManager.backStackEntryCount > 1) {
                childManager.popBackStack()
                return
            }
        }
        // Otherwise a confirmation dialog opens: the first action dismisses and finishes, the
        // second only dismisses.
        CommonDialogUtil.buildDialog(
            this,
            R.mipmap.home_ic_process_end,
            "是否退出应用?",
            {
                it.dismiss()
                finish()
            },
            { it.dismiss() }
        ).show()
    }

    /**
     * Finds the first attached fragment of type HomeFragment rather than using the mainFragment
     * reference, returning null when none is attached.
     */
    private fun findHomeFragment(): Fragment? {
        return supportFragmentManager.fragments
            .firstOrNull { it is HomeFragment }
    }
}
