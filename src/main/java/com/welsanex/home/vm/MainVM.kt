/*
 * Holds the home screen's state as LiveData: fragment navigation requests, software and hardware
 * version strings, and a notice text. Calling init registers a listener with the
 * AM300BMachineDelegate singleton, and onCleared removes it again. The listener's version
 * callbacks strip dots before storing the values. checkUpdate then passes the stored values to
 * AppVersionManger. getNotice loads notices on the IO dispatcher and publishes the first one's
 * content.
 */
package com.welsanex.home.vm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsanex.home.source.HomeService
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.upgrade.manager.AppVersionManger
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.log.KLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MainVM @Inject constructor(
    private val service: HomeService
) : BaseViewModel() {

    /**
     * Observers receive the route path paired with optional arguments.
     */
    val startFragment = MutableLiveData<Pair<String, Bundle?>>()
    fun startFragment(path: String, bundle: Bundle? = null) {
        startFragment.value = Pair(path, bundle)
    }

    val svVersion = MutableLiveData<String>()
    val hvVersion = MutableLiveData<String>()
    val notice = MutableLiveData<String>()
    var isAlreadyIap : Boolean = false

    private val iComListener = object : ICommonListener {
        override fun onVersion(sv: String, hv: String) {
            super.onVersion(sv, hv)
            KLog.d("onVersion", "${sv}---${hv}")
            // Dots are removed, so "1.2.3" becomes "123".
            val newHV = hv.replace(".", "")
            val newSV = sv.replace(".", "")
            // Values are written only when they differ, so observers are not re-notified with an
            // unchanged version.
            if (hvVersion.value != newHV) {
                hvVersion.value = newHV
            }
            if (svVersion.value != newSV) {
                svVersion.value = newSV
            }
        }
        override fun onIapVersion(sv: String, hv: String) {
            // Fills in the hardware version only while no non-empty software version is known, and
            // leaves the software version empty.
            if (svVersion.value == null || svVersion.value!!.isEmpty()) {
                hvVersion.value = hv.replace(".", "")
                svVersion.value = ""
            }
        }
        override fun onIapUpgradeReady() {
            isAlreadyIap = true
        }

    }

    fun init() {
        val mMachine = AM300BMachineDelegate.getInstance()
        // Version callbacks only arrive after this registration, and they keep arriving until
        // onCleared unregisters the listener.
        mMachine.registerCommonListener(iComListener) // 监听版本号
    }

    override fun onCleared() {
        super.onCleared()
        AM300BMachineDelegate.getInstance().unregisterCommonListener(iComListener) // 移除监听版本号
    }

    /**
     * 重置版本号
     */
    fun resetVersion(){
        hvVersion.value = ""
        svVersion.value = ""
    }



    /**
     * 自己查版本更新情况
     */
    fun checkUpdate(model : Int): MutableLiveData<VersionInfo?>{
        // The current values are passed as they stand, so they are null if no version callback has
        // run yet.
        return AppVersionManger.checkInForeground(2, model, hvVersion.value, svVersion.value)
    }

    /**
     * 加载公告
     */
    fun getNotice() {
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(service.noticeSettingList())
            }.flowOn(Dispatchers.IO)
                .catch {
                }.collect {
                    // Only the first notice is used, prefixed with two spaces; a null or empty
                    // list posts nothing.
                    it.data?.firstOrNull()?.let { bean ->
                        notice.postValue("  ".plus(bean.noticeContent))
                    }
                }
        }
    }
}
