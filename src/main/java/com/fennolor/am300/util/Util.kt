/*
 * Small app-wide helpers: a random id, an ARGB colour string and the app's own version data. The
 * version helpers read the PackageInfo of the application's package and are limited to API 28 and
 * up.
 */
package com.fennolor.am300.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi

import com.lib.common.BaseApplication

import java.util.Locale
import java.util.UUID

object Util {

    @JvmStatic
    fun getUUID(): String {
        // A random UUID with its hyphens removed, which leaves 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "")
    }

    fun colorToString(color: Int): String {
        val alpha = Color.alpha(color)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Alpha comes first, so opaque red (0xFFFF0000) gives "#FFFF0000".
        return String.format(Locale.getDefault(), "#%02X%02X%02X%02X", alpha, red, green, blue)
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getAppPkInfo(): PackageInfo = BaseApplication.getInstance().run {
        // Looks up the running app's own package, so NameNotFoundException is declared but comes
        // from the PackageManager call.
        packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
    }

    @RequiresApi(Build.VERSION_CODES.P)
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionName() = "V ${getAppPkInfo().versionName}"

    @RequiresApi(Build.VERSION_CODES.P)
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionNumber() = getAppPkInfo().longVersionCode
}
