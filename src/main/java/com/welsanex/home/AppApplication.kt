/*
 * Runs setup only in the app's main process. On the main dispatcher it applies the Matrix config,
 * the stored font scale and the activity lifecycle callbacks.
 */
package com.welsanex.home

import com.welsanex.home.matrix.MatrixPluginConfig
import com.welsanex.module_common.util.AppConfigSp
import com.lib.common.helper.LocaleHelper
import com.lib.common.manager.ActivityManager
import com.lib.common.util.Util
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
class AppApplication : Hilt_AppApplication() {

    /**
     * Persisted under "font_grade", defaulting to 1 when nothing is stored.
     */
    private var fontGrade: Int by AppConfigSp("font_grade", 1)
    override fun onCreate() {
        super.onCreate()
        // Secondary processes of the app return here, so none of the setup below runs in them.
        if (Util.getProcessName(this) != packageName) {
            return
        }
        // 在主线程上启动初始化
        CoroutineScope(context = Dispatchers.Main.immediate).launch {
            // 初始化 Matrix
            MatrixPluginConfig().setConfig(this@AppApplication)

            // The stored grade is first converted to a scale, then applied.
            LocaleHelper.setFountScale(LocaleHelper.getFontScale(fontGrade))
            registerActivityLifecycleCallbacks(ActivityManager.getActivityCallBack())
        }
    }


}
