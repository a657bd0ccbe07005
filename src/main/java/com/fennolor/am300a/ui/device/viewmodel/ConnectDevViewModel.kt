/*
 * Asks the device for its software and hardware versions and turns the reply into inputs for the
 * update check. registerListener has to run before getLocalVersion, or the onVersion reply never
 * reaches this model. The reply keeps the raw strings for display and posts dot-free copies to the
 * LiveData. checkUpdate reads those copies, so it gets null until a reply has been applied. The
 * listener is removed in onCleared.
 */
package com.fennolor.am300a.ui.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.upgrade.manager.AppVersionManger
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.protocol.writer.cmd.Cmd
import com.welsanex.vm.protocol.writer.cmd.CmdHandler
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.log.KLog
import javax.inject.Inject

class ConnectDevViewModel @Inject constructor() : BaseViewModel() {

    companion object{
        const val TAG = "ConnectDevViewModel"
    }

    var showSvVersion = ""
    var showHvVersion = ""
    val svVersion = MutableLiveData<String>()
    val hvVersion = MutableLiveData<String>()

    fun registerListener() {
        AM300BMachineDelegate.getInstance().registerCommonListener(iComListener)
    }

    override fun onCleared() {
        super.onCleared()
        AM300BMachineDelegate.getInstance().unregisterCommonListener(iComListener)
    }

    private val iComListener = object : ICommonListener {
        override fun onVersion(sv: String, hv: String) {
            KLog.d("onVersion", "$sv---$hv")
            showSvVersion = sv
            showHvVersion = hv
            // Dots are stripped, so a version such as 1.2.3 becomes 123. postValue can be called
            // from any thread, but the value is applied later on the main thread.
            hvVersion.postValue(hv.replace(".", ""))
            svVersion.postValue(sv.replace(".", ""))
        }

    }

    fun getLocalVersion() {
        CmdHandler.sendCmd(object : Cmd() {
            override fun sendCmd() {
                AM300BMachineDelegate.getInstance().queryVersion()
            }
        })
    }

    fun checkUpdate(): MutableLiveData<VersionInfo?> {
        // The values are read at call time, so a check made before the version reply lands passes
        // nulls.
        return AppVersionManger.checkInForeground(2, 7, hvVersion.value, svVersion.value)
    }

}
