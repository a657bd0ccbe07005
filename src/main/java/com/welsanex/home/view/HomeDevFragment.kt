/*
 * Shows the home grid of training modules and a Bluetooth connection banner, and starts
 * auto-connect scanning. The two-argument initAppConfig reads the link service info once. It then
 * calls the three-argument one, which observes the app config and calls setupAdapter. setupAdapter
 * rebuilds the grid, refills scanDeviceTypeList and may call setupBle to start AutoConnectBle.
 * BleWrapper scan and connection state feed updateConnection, which updates the banner and, while
 * the fragment is visible, reloads the config so the grid follows the connected device.
 */
package com.welsanex.home.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager

import com.welsanex.ble.BleWrapper
import com.welsanex.home.adapter.HomeDeviceAdapter
import com.welsanex.home.vm.MainVM
import com.welsanex.modlue_home.R
import com.welsanex.modlue_home.databinding.FragmentHomeDevBinding
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.entity.AppConfig
import com.welsanex.module_common.entity.DeviceType
import com.welsanex.module_common.entity.HomeDev
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.ext.setVisible2
import com.welsanex.module_common.ext.textColor
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.module_common.util.loaderAvatar
import com.lib.common.rx.postSticky
import com.lib.common.util.navigation

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/main/HOME")
class HomeDevFragment : Hilt_HomeDevFragment<FragmentHomeDevBinding>() {

    /**
     * Scoped to the activity, so the notice and startFragment requests go through the ViewModel
     * shared with the host activity.
     */
    private val mViewModel by activityViewModels<MainVM>()

    private lateinit var homeDeviceAdapter: HomeDeviceAdapter

    override fun onBindLayout(): FragmentHomeDevBinding {
        return FragmentHomeDevBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initAdapter()

        // A TextView marquee only scrolls while the view is selected.
        mBinding.tvNotice.isSelected = true
        mViewModel.getNotice()
    }

    private fun initAdapter() {
        mBinding.homeDevRv.layoutManager = GridLayoutManager(requireContext(), 2)
        homeDeviceAdapter = HomeDeviceAdapter()
        mBinding.homeDevRv.adapter = homeDeviceAdapter
        homeDeviceAdapter.setOnItemClickListener { _, _, position ->
            val dev = homeDeviceAdapter.data[position]
            val bundle = Bundle().apply {
                putParcelable(HomeDev, dev)
            }
            if (dev.path.isEmpty()) {
                return@setOnItemClickListener
            }

            //发送StickyAction
            postSticky(dev)

            mViewModel.startFragment(dev.path, bundle)

        }
        // Both overloads accept these named arguments. Kotlin picks the two-argument one because
        // it needs no defaults, so the link service check runs first.
        initAppConfig(isLoadAm300b = true, disconnectAutoScan = true)

        mBinding.homeDevState.setOnClickListener {
            // Routing goes by the prefix in the connected type. An AM300A or AM300B prefix opens
            // that device's page. Any other value, including an empty one, forces a disconnect and
            // then an active scan.
            val deviceType = AutoConnectBle.getConnectedType()
            if (deviceType.contains("AM300A:") ){
                navigation("/AM300A/HOME/DEV")
            }else if (deviceType.contains("AM300B:") ){
                navigation("/AM300B/AM300B2_DEV/")
            }else{
                AutoConnectBle.disconnect(true)
                AutoConnectBle.scan(isActiveScan = true)
            }
        }
    }

    private fun setupAdapter(
        appConfig: AppConfig,isLoadAm300b:Boolean = true, disconnectAutoScan: Boolean = true, isLinkService : Boolean
    ) {
        // Module switches are looked up by string keys. A missing key or an unselected entry
        // leaves that card out.
        val map = appConfig.moduleToMap()
        val list = mutableListOf<HomeDev>()

        // The scan list is rebuilt on every config emission, always with the same two prefixes.
        // addDeviceType drops duplicates.
        scanDeviceTypeList.clear()
        addDeviceType("AM300B:")
        addDeviceType("AM300A:")

        val currentDeviceType = AutoConnectBle.getConnectedType()
        //盆底肌
        if (map["10"]?.selected == true) {
            // Each card is added when no device is connected or when the connected type belongs to
            // that module. For example, if a type passes only isNerve, only the last block can add
            // a card.
            if (currentDeviceType.isEmpty() || AutoConnectBle.isPelvicFloor(currentDeviceType)) {
                list.add(
                    HomeDev(
                        DeviceType.AM300B,
                        getString(R.string.pelvic_floor),
                        getString(R.string.pelvic_floor_desc),
                        path = "/AM300B/HOME"
                    )
                )
            }

        }

        //盆底肌产后康复模块
        if (map["12"]?.selected == true) {
            if (currentDeviceType.isEmpty() || AutoConnectBle.isPostpartum(currentDeviceType)) {
                list.add(
                    HomeDev(
                        DeviceType.AM300B_POSTPARTUM,
                        getString(R.string.home_postpartum),
                        getString(R.string.home_postpartum_tips),
                        path = "/AM300B/POSTPARTUM/"
                    )
                )
            }
        }

        //盆底肌肛管模块
        if (map["13"]?.selected == true) {
            if (currentDeviceType.isEmpty() || AutoConnectBle.isAnorectum(currentDeviceType)) {
                list.add(
                    HomeDev(
                        DeviceType.AM300B_ANORECTUM,
                        getString(R.string.home_anorectum),
                        getString(R.string.anorectum_desc),
                        path = "/AM300B/ANORECTUM/"
                    )
                )
            }
        }
        //神经模块冲击
        if (map["11"]?.selected == true) {
            if (currentDeviceType.isEmpty() || AutoConnectBle.isNerve(currentDeviceType)) {
                list.add(
                    HomeDev(
                        DeviceType.AM300A,
                        getString(R.string.home_nerve),
                        getString(R.string.home_nerve_tips),
                        path = "/AM300A/HOME"
                    )
                )
            }
        }

        // Replaces the adapter data with the new list instead of appending to it.
        homeDeviceAdapter.setNewInstance(list)
        mBinding.homeDevDescription.setVisible2(list.isNotEmpty())

        // The empty-module hint shows only when a device is connected, the link service has an
        // organization id and no module matched. Otherwise it is hidden.
        if (currentDeviceType.isNotEmpty() && isLinkService) {
            if (list.isEmpty()) {
                mBinding.tvEmptyModule.setVisible2(true)
                mBinding.tvEmptyModule.text =
                    String.format(getString(R.string.home_empty_module), AutoConnectBle.getDeviceName(currentDeviceType))
            }else {
                mBinding.tvEmptyModule.setVisible2(false)
            }
        }else{
            mBinding.tvEmptyModule.setVisible2(false)
        }

        // A refresh goes on to set up scanning only when disconnectAutoScan is true.
        if (disconnectAutoScan) {
            setupBle(isLoadAm300b)
        }
    }

    /**
     * Holds the config LiveData observed last, so the next load can detach its observer.
     */
    private var appConfigLiveData: LiveData<*>? = null

    private fun initAppConfig(isLoadAm300b: Boolean = true, disconnectAutoScan: Boolean = true, isLinkService: Boolean = false) {
        // Detaching first keeps repeated loads from stacking observers that would each call
        // setupAdapter.
        appConfigLiveData?.removeObservers(viewLifecycleOwner)
        appConfigLiveData = CommonUtil.getAppConfig().apply {
            observe(viewLifecycleOwner) {
                setupAdapter(AppConfig.convert(it), isLoadAm300b, disconnectAutoScan, isLinkService)
            }
        }
    }

    private fun initAppConfig(isLoadAm300b: Boolean = true, disconnectAutoScan: Boolean = true) {
        // If getLinkServiceInfo returns null, the config loads at once with isLinkService false.
        CommonUtil.getLinkServiceInfo()?.apply {
            observe(viewLifecycleOwner) {
                // The observer removes itself on the first value, so the link service is read once
                // per call.
                removeObservers(viewLifecycleOwner)
                val linkService = LinkService.convert(it)
                if (linkService?.organizeId.isNullOrEmpty()) {
                    initAppConfig(isLoadAm300b, disconnectAutoScan, false)
                } else {
                    initAppConfig(isLoadAm300b, disconnectAutoScan, true)
                }
            }
        } ?: run {
            initAppConfig(isLoadAm300b, disconnectAutoScan, false)
        }
    }

    /**
     * Device type prefixes handed to AutoConnectBle.init, kept free of duplicates by
     * addDeviceType.
     */
    private val scanDeviceTypeList = mutableListOf<String>()
    private fun addDeviceType(deviceType: String) {
        if (!scanDeviceTypeList.contains(deviceType)) {
            scanDeviceTypeList.add(deviceType)
        }
    }

    private fun addDeviceType(deviceType: List<String>) {
        deviceType.forEach {
            addDeviceType(it)
        }
    }

    override fun initViewObservable() {
        BleWrapper.scanState.observe(viewLifecycleOwner) {
            // 100: scanning in progress
            if (it == BleWrapper.STATE_SCANNING) {
                mBinding.homeDevState.text = getString(R.string.scanning)
                mBinding.homeDevState.textColor(R.color.dev_disconnection)
            } else {
                // When scanning stops, the banner falls back to the current connection state, or
                // to disconnected if there is none. Passing false means any reload from here will
                // not set up scanning.
                updateConnection(BleWrapper.state.value ?: BleWrapper.STATE_DISCONNECTED, false)
            }
        }

        BleWrapper.state.observe(viewLifecycleOwner) {
            // Passing true lets a reload from a connection change restart auto scanning.
            updateConnection(it, true)
        }

        mViewModel.notice.observe(viewLifecycleOwner) {
            mBinding.tvNotice.setVisible2(it.isNotEmpty())
            mBinding.tvNotice.text = it
        }
    }

    private fun updateConnection(it: Int, disconnectAutoScan: Boolean) {
        when (it) {
            BleWrapper.STATE_CONNECTING, BleWrapper.STATE_CONNECTED -> {
                // With no device object, the banner is left unchanged even in the connecting or
                // connected states.
                BleWrapper.mydevice?.apply {
                    val name = this.name
                    val deviceType = AutoConnectBle.getConnectingType()
                    var moduleName = ""
                    // The channel label stays empty for types that none of the three checks
                    // accept.
                    if (AutoConnectBle.isAm300B2(deviceType) || AutoConnectBle.isAm300A2(deviceType)) {
                        moduleName = "双通道"
                    } else if (AutoConnectBle.isAm300B1(deviceType)) {
                        moduleName = "单通道"
                    }
                    // state 1 is still connecting, any other value counts as connected
                    if (BleWrapper.state.value != BleWrapper.STATE_CONNECTING) {
                        // This branch reads BleWrapper.state.value, not the argument. When
                        // connected and visible, it reloads the config with isLoadAm300b false, so
                        // the grid narrows to the modules of the connected device.
                        mBinding.homeDevState.text = String.format(getString(R.string.home_connected), moduleName, name)
                        mBinding.homeDevState.textColor(R.color.dev_connection)
                        if (!isHidden) {
                            initAppConfig(false, disconnectAutoScan)
                        }
                    } else {
                        mBinding.homeDevState.text = String.format(getString(R.string.home_connecting), moduleName, name)
                        mBinding.homeDevState.textColor(R.color.dev_disconnection)
                    }
                }
            }

            BleWrapper.STATE_DISCONNECTED -> {
                mBinding.homeDevState.text = getString(R.string.disconnection_dev)
                mBinding.homeDevState.textColor(R.color.dev_disconnection)
                // While the fragment is hidden, no reload happens. onHiddenChanged reloads when it
                // is shown again.
                if (!isHidden) {
                    initAppConfig(false, disconnectAutoScan)
                }
            }
        }
    }

    private fun setupBle(isLoadAm300b: Boolean = true) {
        //初始化时才自动连接模块
        if (isLoadAm300b) {
            // Only loads with isLoadAm300b true set this flag. Later loads leave it as it is, so
            // whether they scan depends on the value BleWrapper already holds.
            BleWrapper.isAutoDisconnect = true
        }
        // init runs before the empty-list check, so AutoConnectBle gets the list even when no scan
        // follows.
        AutoConnectBle.init(requireActivity(), scanDeviceTypeList, isLoadAm300b)
        //如果没有要扫描的设备类型，就不扫描, 不然会扫描所有的设备
        if (scanDeviceTypeList.isEmpty()) return

        if (BleWrapper.isAutoDisconnect) {
            AutoConnectBle.scan()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Hiding tears down AutoConnectBle. Showing again reloads the config with
            // disconnectAutoScan true, which reaches setupBle and init again.
            AutoConnectBle.destroy()
        } else {
            initAppConfig(isLoadAm300b = false, disconnectAutoScan = true)
        }
    }

    companion object {
        /**
         * Bundle key under which the clicked HomeDev is passed to startFragment.
         */
        const val HomeDev = "HomeDev"
    }

    override fun onResume() {
        // These values are read on every resume, so stored changes appear when the user returns.
        // The avatar key is built from the stored user id, with "0" when none is set.
        val userId by AppConfigSp("userId", "0")
        val userHead by AppConfigSp("${userId}_userhead", "")
        val username by AppConfigSp("username", "")
        loaderAvatar(userHead, R.mipmap.home_ic_train, mBinding.homeDevUserAvatar)
        mBinding.homeDevUserName.text = username
        super.onResume()
    }

}
