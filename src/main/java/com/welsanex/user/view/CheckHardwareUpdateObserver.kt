/*
 * One-shot observer that compares a fetched VersionInfo with the device's local hardware and
 * software versions and shows either MineFragment's new-firmware badge or its info message.
 */
package com.welsanex.user.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fennolor.am300.App
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.module_common.ext.setVisible
import com.lib.common.util.EnvironmentUtil

@Suppress("ObjectPropertyName")
private class CheckHardwareUpdateObserver(private val liveData: MutableLiveData<VersionInfo>, private val localHvVersion: Int, private val localSvVersion: Int, private val fragment: MineFragment): Observer<VersionInfo> {

    /**
     * A null VersionInfo is ignored, leaving both views as they were.
     */
    override fun onChanged(it: VersionInfo?) {
        // Removed first so only the first emission is handled.
        liveData.removeObserver(this)
        it?.apply {
            // Missing or non-numeric fields fall back to 0.
            val sv = softwareVersion?.toIntOrNull()?:0
            val hv = hardwareVersion?.toIntOrNull()?:0
            val lv = lowVersion?.toIntOrNull()?:0
            // versionCode版本号过滤
            if (EnvironmentUtil.getAppVersionCode(App.context) < lv) {
                // An app whose version code is below lowVersion never shows the badge.
                fragment.mBinding.tvNewSymbolHw.setVisible(false)
                fragment.mBinding.tvHwInfoMsg.setVisible(true)
                return
            }
            // 硬件号需一致
            if (hv != localHvVersion) {
                fragment.mBinding.tvNewSymbolHw.setVisible(false)
                fragment.mBinding.tvHwInfoMsg.setVisible(true)
                return
            }
            // 更新软件版本高的固件
            if (localSvVersion < sv) {
                fragment.mBinding.tvNewSymbolHw.setVisible(true)
                fragment.mBinding.tvHwInfoMsg.setVisible(false)
            } else {
                fragment.mBinding.tvNewSymbolHw.setVisible(false)
                fragment.mBinding.tvHwInfoMsg.setVisible(true)
            }
        }
    }
}
