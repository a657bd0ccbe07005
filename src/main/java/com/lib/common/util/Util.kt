/*
 * Holds small app helpers: random ids, color-to-hex text, the current process name, and the app's
 * version name and code. Both version getters read the same PackageInfo for BaseApplication's own
 * package and let NameNotFoundException pass up to the caller.
 */
package com.lib.common.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import com.lib.common.BaseApplication
import android.os.Process
import java.util.Locale
import java.util.UUID

object Util {

    @JvmStatic
    fun getUUID(): String {
        // Yields 32 hex characters, which is the UUID text without its four dashes.
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * 色值转换
     * @param ob_color 原色值
     * @return 返回String类型的色值
     */
    fun colorToString(ob_color: Int): String {
        val alpha = Color.alpha(ob_color)
        val red = Color.red(ob_color)
        val green = Color.green(ob_color)
        val blue = Color.blue(ob_color)
        // Alpha comes first, so 0x80FF0000 gives "#80FF0000" and 0xFF00FF00 gives "#FF00FF00".
        return String.format(Locale.getDefault(), "#%02X%02X%02X%02X", alpha, red, green, blue)
    }

    /**
     * The name of the process this code runs in, null when the system lists no such process.
     */
    fun getProcessName(context: Context): String? =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            ?.firstOrNull { it.pid == Process.myPid() }?.processName

    @Throws(PackageManager.NameNotFoundException::class)
    private fun getAppPkInfo(): PackageInfo {
        return BaseApplication.getInstance().packageManager.getPackageInfo(
            BaseApplication.getInstance().packageName,
            PackageManager.GET_CONFIGURATIONS
        )
    }

    /**
     * 返回当前程序版本名
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionName(): String {
        // A null versionName gives "V null"; otherwise "1.2", for example, becomes "V 1.2".
        return "V " + getAppPkInfo().versionName
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionNumber(): Long {
        // longVersionCode needs API level 28 or later.
        return getAppPkInfo().longVersionCode
    }


}
