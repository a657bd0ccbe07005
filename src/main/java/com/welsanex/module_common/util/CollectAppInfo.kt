/*
 * Gathers phone, OS, app, connected-device and login details and posts them as one nested JSON
 * body through HomeService. collectAppInfo runs the whole job on an IO coroutine and builds the
 * body from the persisted account fields, BLE and version helpers, and the reflection helpers
 * below. isHarmonyOs and getHarmonyVersion use reflection because their platform classes are not
 * part of the public SDK.
 */
package com.welsanex.module_common.util

import android.text.TextUtils
import com.google.gson.JsonObject
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.util.Util
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.source.remote.HomeService
import com.lib.common.BaseApplication
import com.lib.common.util.EnvironmentUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CollectAppInfo {

    /**
     * Stored through the AppConfigSp delegate under the key "accountStr" and sent as the top-level
     * mobilePhone field.
     */
    private var accountStr: String by AppConfigSp("accountStr", "")
    private var lastLoginTime: String by AppConfigSp("lastLoginTime", "")
    /**
     * Built lazily, so the HomeService exists only once a request is first made, and it is then
     * shared by both request methods.
     */
    private val homeService: HomeService by lazy { HomeService() }

    /**
     *  收集手机品牌型号、手机/鸿蒙系统版本、App版本号、设备型号、设备sn码、固件版本、硬件版本号、登录手机号、最后登录时间，用于收集统计数据
     */
    fun collectAppInfo() {
        // Each call creates a fresh scope tied to no lifecycle, so the caller returns at once and
        // the request runs in the background.
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception from gathering values or from the request is caught and dropped, so a
            // failed collection produces no error for the caller.
            try {
                // 手机品牌、型号
                var mobileModel =
                    android.os.Build.MANUFACTURER + " " + Util.getSystemProperties("ro.product.model", "")
                var mobileSystemVersion = "Android " + android.os.Build.VERSION.RELEASE
                // If the platform version property is unset, getProp returns "", so the value
                // reads like "HarmonyOs  && Android 12".
                if (isHarmonyOs()) {
                    mobileSystemVersion =
                        "HarmonyOs " + getHarmonyVersion() + " && $mobileSystemVersion"
                }

                // APP 版本号
                var versionName =
                    EnvironmentUtil.getAppVersionName(BaseApplication.getInstance())

                // 固件信息
                val equipmentModel = AutoConnectBle.getConnectedType()
                val equipmentSn = BleWrapper.getDeviceSn()
                val softwareVersion = VersionUtil.softVersion.value
                val hardwareVersion = VersionUtil.hardVersion.value

                // The phone model and OS version go into mobileInfo, while app and device details
                // go into appInfo.
                val mobileInfoBody = JsonObject()
                mobileInfoBody.addProperty("mobileModel", mobileModel)
                mobileInfoBody.addProperty("mobilSystemVersion", mobileSystemVersion)

                val appInfoBody = JsonObject()
                appInfoBody.addProperty("softwareVersion", versionName)
                appInfoBody.addProperty("equipmentModel", equipmentModel)
                appInfoBody.addProperty("equipmentSn", equipmentSn)
                appInfoBody.addProperty("firmwareVersion", softwareVersion)
                appInfoBody.addProperty("deviceSoftwareVersion", hardwareVersion)
                appInfoBody.addProperty("lastLoginTime", lastLoginTime)

                val body = JsonObject()
                body.addProperty("mobilePhone", accountStr)
                body.add("mobileInfo", mobileInfoBody)
                body.add("appInfo", appInfoBody)
                homeService.collectAppInfo(body)
            } catch (e: Exception) {
            }
        }
    }

    private fun getAppInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            val body = JsonObject()
            body.addProperty("mobilePhone", accountStr)
            homeService.getAppInfo(body)
        }
    }

    private fun isHarmonyOs(): Boolean {
        return try {
            // On devices without this class, forName throws, and the catch turns that into false.
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            osBrand.toString().equals("Harmony", ignoreCase = true)
        } catch (e: Throwable) {
            false
        }
    }

    private fun getHarmonyVersion(): String {
        return getProp("hw_sc.build.platform.version", "")
    }

    private fun getProp(property: String, defaultValue: String): String {
        try {
            val spClz = Class.forName("android.os.SystemProperties")
            // Looks up the hidden SystemProperties.get(String) through reflection, since it cannot
            // be called directly.
            val method = spClz.getDeclaredMethod("get", String::class.java)
            val value = method.invoke(spClz, property) as String
            // An empty result counts the same as a failure, and the method falls through to
            // defaultValue.
            if (!TextUtils.isEmpty(value)) {
                return value
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return defaultValue
    }

}
