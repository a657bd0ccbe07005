/*
 * Holds directory paths under the app's external files directory. initPath must run first, and if
 * that directory is unavailable the lateinit fields stay unset.
 */
package com.welsanex.module_common.util

import android.content.Context

object AppPath {
    lateinit var SDCARD_DIR: String
    lateinit var PROJECT_DIR: String
    lateinit var INSTALL_APK_DIR: String

    /**
     * 资源路径
     */
    fun initPath(context: Context) {
        context.getExternalFilesDir("")?.let {
            SDCARD_DIR = it.absolutePath
            PROJECT_DIR = "$SDCARD_DIR/AM300"
            INSTALL_APK_DIR = "$SDCARD_DIR/download/"
        }
    }
}
