/*
 * Drives a shared device header from BLE scan and connection state for subclasses that name their
 * supported device types. initView registers the low-battery listener, starts auto-connect
 * scanning and wires the back and BLE-area clicks. initViewObservable shows the sticky HomeDev
 * name and sends scan-state and connection-state changes into updateConnection, which sets the
 * icon, name visibility, status text and color. Hiding the fragment destroys auto-connect and
 * showing it again re-initializes it without observers. mLowPower is raised by the battery
 * callback and cleared whenever the header shows scanning or disconnected.
 */
package com.fennolor.am300.ui.home.view

import androidx.viewbinding.ViewBinding
import com.fennolor.am300.R
import com.fennolor.am300.databinding.Am300bLayoutDevHeaderBinding
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.R as CommonR
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.entity.HomeDev
import com.welsanex.module_common.ext.popBackStack
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.ext.textColor
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick

abstract class CommonDevDetailFragment<V : ViewBinding> : BaseFragment<V>() {

    /**
     * header layout binding
     */
    abstract val headerLayoutBinding: Am300bLayoutDevHeaderBinding


    /**
     * Type strings checked against AutoConnectBle's connected and connecting types; they decide
     * what the BLE-area click does and whether a connection counts as this fragment's device.
     */
    abstract val supportDeviceType: List<String>

    /**
     * low power
     */
    protected var mLowPower = false


    /**
     * Called only from the BLE-area click, and only when the connected type is in
     * supportDeviceType.
     */
    abstract fun gotoDeviceDetailActivity()

    override fun initView() {
        // Must stay paired with the unregister call in onDestroyView.
        AM300BMachineDelegate.getInstance().registerCommonListener(iCommonListener)
        // init BLE connection
        AutoConnectBle.init(requireActivity(), supportDeviceType)
        AutoConnectBle.scan()

        val headerBinding = headerLayoutBinding
        headerBinding.homeDevBack.singleClick {
            popBackStack()
        }
        headerBinding.clBle.setOnClickListener {
            // An unsupported or absent connected type drops the current link and starts an active
            // scan instead of opening the detail screen.
            if (supportDeviceType.contains(AutoConnectBle.getConnectedType())) {
                gotoDeviceDetailActivity()
            } else {
                AutoConnectBle.disconnect(true)
                AutoConnectBle.scan(isActiveScan = true)
            }
        }
    }

    override fun initViewObservable() {
        val headerBinding = headerLayoutBinding
        // set device info
        RxBus.INSTANCE.toObservableSticky(this, HomeDev::class.java)
            .subscribe {
                headerBinding.homeDevType.text = it.name
            }

        // BLE scan state, 100 means scanning
        BleWrapper.scanState.observe(viewLifecycleOwner) {
            // Any non-scanning value falls back to the current connection state with auto-rescan
            // off, so the end of a scan does not itself start another scan.
            if (it != null && it == BleWrapper.STATE_SCANNING) {
                // scanning, connect end
                headerBinding.homeUserAvatar.setImageResource(R.mipmap.ic_bluetooth_off)
                headerBinding.homeDevName.setVisible(false)
                headerBinding.homeDevConnectionState.text = getString(CommonR.string.scanning)
                headerBinding.homeDevConnectionState.textColor(CommonR.color.dev_disconnection)
                mLowPower = false
            } else {
                // A null connection state is treated as disconnected.
                updateConnection(BleWrapper.state.value ?: BleWrapper.STATE_DISCONNECTED, false)
            }
        }
        // BLE connection state
        BleWrapper.state.observe(viewLifecycleOwner) {
            // Real connection changes pass true, so a drop can trigger a rescan.
            updateConnection(it, true)
        }
    }

    /**
     * update connection state
     * @param state BLE connection state: 0 disconnected, 1 connecting, 2 connected
     * @param disconnectAutoScan whether to scan again when disconnected
     */
    private fun updateConnection(state: Int, disconnectAutoScan: Boolean) {
        val headerBinding = headerLayoutBinding
        // Uses the connecting type, not the connected one, so a supported state on an unsupported
        // device type renders as disconnected.
        val isActiveDev = supportDeviceType.contains(AutoConnectBle.getConnectingType())
        if (isActiveDev && (state == BleWrapper.STATE_CONNECTING || state == BleWrapper.STATE_CONNECTED)) {
            // With no current device this branch leaves the header unchanged.
            BleWrapper.mydevice?.let {
                headerBinding.homeDevName.text = it.name
                headerBinding.homeDevName.setVisible(true)
                // connection state
                if (BleWrapper.state.value == BleWrapper.STATE_CONNECTING) {
                    headerBinding.homeDevConnectionState.text =
                        getString(CommonR.string.connecting)
                    headerBinding.homeDevConnectionState.textColor(CommonR.color.dev_disconnection)
                    headerBinding.homeUserAvatar.setImageResource(R.mipmap.ic_bluetooth_off)
                } else {
                    headerBinding.homeDevConnectionState.text =
                        getString(CommonR.string.connection)
                    headerBinding.homeDevConnectionState.textColor(CommonR.color.dev_connection)
                    headerBinding.homeUserAvatar.setImageResource(R.mipmap.ic_bluetooth_on)
                }
            }
        } else if (!isActiveDev || state == BleWrapper.STATE_DISCONNECTED) {
            headerBinding.homeUserAvatar.setImageResource(R.mipmap.ic_bluetooth_off)
            headerBinding.homeDevName.setVisible(false)
            headerBinding.homeDevConnectionState.text =
                getString(CommonR.string.disconnection_dev)
            headerBinding.homeDevConnectionState.textColor(CommonR.color.dev_disconnection)
            mLowPower = false
            // Rescan needs all three conditions: the caller allows it, isAutoDisconnect is set,
            // and the fragment is visible.
            if (disconnectAutoScan && BleWrapper.isAutoDisconnect && !isHidden) {
                AutoConnectBle.scan()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Auto-connect is torn down while hidden and rebuilt when shown again.
            AutoConnectBle.destroy()
        } else {
            // init BLE connection
            AutoConnectBle.init(requireActivity(), supportDeviceType, initObserver = false)
            if (BleWrapper.isAutoDisconnect) {
                AutoConnectBle.scan()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the sticky event stops a recreated view from replaying the previous HomeDev
        // name.
        RxBus.INSTANCE.removeStickyEvent(HomeDev::class.java)
        AM300BMachineDelegate.getInstance().unregisterCommonListener(iCommonListener)
    }

    /**
     * listening the device low battery
     */
    private val iCommonListener = object : ICommonListener {
        // The flag stays true until the header next shows scanning or disconnected.
        override fun onLowBattery() {
            super.onLowBattery()
            mLowPower = true
        }
    }

}
