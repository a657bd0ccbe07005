/*
 * Asks a server for software and hotfix version information, then opens an update screen, loads a
 * hotfix patch or hands the result to a caller. All three checks build their request through
 * checkVersion, which sends a JSON body through the lazily created homeService. A background check
 * that throws is retried through the main-looper handler, which calls checkInBackground again
 * after 20 seconds. The retries continue until a check completes without throwing. installApp and
 * isOpenFunUpdate work on their own.
 */
package com.welsanex.upgrade.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.welsanex.kangfu.util.ReflectUtil
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.module_common.source.remote.HomeService
import com.welsanex.upgrade.dialog.UpdateDialog
import com.lib.common.BaseApplication
import com.lib.common.config.AppConfig
import com.lib.common.util.EnvironmentUtil
import com.lib.common.util.ToastUtil
import com.lib.common.util.log.KLog
import com.lib.common.utils.Util
import com.taobao.sophix.SophixManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppVersionManger {
    // 软件
    const val TYPE_SOFTWARE = 1
    // 硬件
    const val TYPE_HARDWARE = 2
    // 热更新
    private const val TYPE_HOTFIX = 3

    // 默认的热更新版本号
    const val DEFAULT_HOTFIX_VERSION = 10000
    // 默认为默认值
    var hotfixVersion = DEFAULT_HOTFIX_VERSION

    // model
    const val MODEL_AM300A = 7
    const val MODEL_AM300B = 11
    const val MODEL_AM300B2 = 21
    const val MODEL_HUB4 = 22

    private const val MSG_CHECK_APP_VERSION = 100
    /**
     * This is 20 × 1000 = 20000 ms, so a failed background check is retried 20 seconds later.
     */
    private const val MSG_INTERVAL = 20 * 1000L

    private val homeService: HomeService by lazy { HomeService() }

    /**
     * The handler handles only MSG_CHECK_APP_VERSION. It runs on the main thread, but
     * checkInBackground moves its work to the IO dispatcher straight away.
     */
    private val handler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when(msg.what){
                    MSG_CHECK_APP_VERSION->checkInBackground()
                }
            }
        }
    }

    // 检查软件更新，在后台检查
    fun checkInBackground(){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val versionInfo = checkVersion(TYPE_SOFTWARE, MODEL_AM300B,
                    EnvironmentUtil.getAppVersionCode(BaseApplication.getInstance()).toString())
                // A response without data ends the check and schedules no retry.
                val data = versionInfo.data ?: return@launch
                // 3 表示热更新，这里不处理
                if (data.upgrade == 3)  return@launch
                // With TYPE_SOFTWARE 1 and MODEL_AM300B 11, the key read here is
                // "1_11_ignore_version".
                val ignoreSoftwareVersion = AppConfig.getConfigString("${TYPE_SOFTWARE}_${MODEL_AM300B}_ignore_version", "")
                // 如果是强制更新也需要更新
                if (data.upgrade != 1 && ignoreSoftwareVersion == data.innerVersion) {
                    KLog.d(null, "ignore soft version: ${ignoreSoftwareVersion}")
                    return@launch
                }
                // A null or non-numeric innerVersion becomes 0. Any installed version code is then
                // at least 0, so no dialog is shown.
                val archiveSoftwareInnerVersion = data.innerVersion?.toIntOrNull() ?: 0
                BaseApplication.getInstance().let { context ->
                    if (EnvironmentUtil.getAppVersionCode(context) >= archiveSoftwareInnerVersion) {
                        // 当前app版本不低于服务器存储的版本
                        return@let
                    }

                    val intent = Intent(context, UpdateDialog::class.java)
                    intent.putExtra("key_show_version", data.showVersion)
                    intent.putExtra("key_inner_version", data.innerVersion)
                    intent.putExtra("key_low_version", data.lowVersion)
                    intent.putExtra("key_change_log", data.changeLog)
                    intent.putExtra("key_upgrade", data.upgrade)
                    intent.putExtra("key_file_url", data.fileUrl)
                    intent.putExtra("key_file_name", data.fileName)
                    // The start comes from the application context, not an Activity, so the
                    // new-task flag is required.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // The retry is scheduled only after an exception. Each failing attempt queues
                // another one.
                handler.sendEmptyMessageDelayed(MSG_CHECK_APP_VERSION, MSG_INTERVAL)
            }
        }
    }

    // 检查热更新，后台检查
    fun checkInHotfix(){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val versionInfo = checkVersion(TYPE_HOTFIX, MODEL_AM300B,
                    EnvironmentUtil.getAppVersionCode(BaseApplication.getInstance()).toString())
                // 服务器的热更新版本高于当前版本时加载补丁
                if (Util.parseInt(versionInfo.data?.softwareVersion) > hotfixVersion) {
                    SophixManager.getInstance().queryAndLoadNewPatch()
                }
            } catch (e: Throwable) {
                // 热更新检查失败时忽略
            }
        }
    }

    // 检查版本，在前台主动检查
    fun checkInForeground(type: Int, model: Int, hardVersion: String? = null, softVersion: String? = null): MutableLiveData<VersionInfo?>{
        // The LiveData is returned at once. Its value is posted later from the IO thread, and it
        // is null if the request failed or returned no data.
        val livedata = MutableLiveData<VersionInfo?>()
        CoroutineScope(Dispatchers.IO).launch {
            var versionInfo: VersionInfo? = null
            try {
                // Missing or non-numeric versions become -1, which checkVersion leaves out of the
                // request.
                val hardVer = hardVersion?.toIntOrNull() ?: -1
                val softVer = softVersion?.toIntOrNull() ?: -1
                versionInfo = checkVersion(type, model,
                    EnvironmentUtil.getAppVersionCode(BaseApplication.getInstance()).toString(),
                    hardVer, softVer).data
            } catch (e: Throwable) {
                ToastUtil.showMsg("检查更新失败，请检查网络")
            }
            livedata.postValue(versionInfo)
        }
        return livedata
    }


    /**
     * An empty appVersion and a version of -1 mean the field is omitted. For example,
     * checkVersion(1, 11) sends only type "1", modelId "11" and os "android". type and modelId are
     * sent as strings, while the hardware and software versions are sent as numbers.
     */
    suspend fun checkVersion(type: Int, model: Int, appVersion: String = "", hardVersion: Int = -1, softVersion: Int = -1):BaseResp<VersionInfo>{
        val params = JsonObject()
        params.addProperty("type", "$type")
        params.addProperty("modelId", "$model")
        params.addProperty("os", "android")
        if (appVersion.isNotEmpty()) {
            params.addProperty("appVersion", appVersion)
        }
        if (hardVersion != -1) {
            params.addProperty("hardVersion", hardVersion)
        }
        if (softVersion != -1) {
            params.addProperty("softVersion", softVersion)
        }
        return  homeService.newVersionInfo(params)
    }

    /**
     * 安装APP
     */
    fun installApp(context: Context, fileProvider: String, apkPath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)//Grant temporary read permission to the content URI
            // 适配 FileProvider
            val contentUri = FileProvider.getUriForFile(
                context,
                fileProvider,
                File(apkPath)
            )
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(File(apkPath)), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }

    /**
     * 是否开启了在线升级功能
     */
    fun isOpenFunUpdate(): Boolean {
        // The flag is read reflectively by class name. A null or non-Boolean result gives false.
        return ReflectUtil.getStaticFieldValue("com.welsanex.modlue_home.BuildConfig", "openFunUpdate") as? Boolean
            ?: false
    }
}
