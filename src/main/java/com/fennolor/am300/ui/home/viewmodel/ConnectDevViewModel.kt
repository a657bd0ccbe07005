/*
 * Tracks the software and hardware version strings that the AM300B machine delegate reports and
 * exposes them as LiveData with the dots removed, for the update check. init registers the
 * listener and picks a model code from the connected type, and onCleared unregisters it. Queries
 * go out through the delegate, and the results arrive in the listener callbacks.
 */
package com.fennolor.am300.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.upgrade.manager.AppVersionManger
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.log.KLog
import javax.inject.Inject

class ConnectDevViewModel @Inject constructor() : BaseViewModel() {

    companion object {
        const val TAG = "ConnectDevViewModel"
    }

    /**
     * Dotted strings kept for display, while the LiveData below hold the same values without dots.
     */
    var showSvVersion = ""
    var showHvVersion = ""

    val svVersion = MutableLiveData<String>()
    val hvVersion = MutableLiveData<String>()
    var isAlreadyIap = false
    /**
     * Defaults to 21 and keeps its previous value when the connected type matches none of the
     * three checks, because the else branch returns from init before the assignment.
     */
    var model = 21
    fun init() {
        // Registered before the type check, so the listener stays active even when init returns
        // early.
        AM300BMachineDelegate.getInstance().registerCommonListener(iComListener)
        AutoConnectBle.getConnectedType().run {
            model = when {
                AutoConnectBle.isAm300A2(this) -> 7
                AutoConnectBle.isAm300B2(this) -> 21
                AutoConnectBle.isAm300B1(this) -> 11
                else -> return
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        AM300BMachineDelegate.getInstance().unregisterCommonListener(iComListener)
    }


    private val iComListener = object : ICommonListener {
        override fun onVersion(sv: String, hv: String) {
            super.onVersion(sv, hv)
            KLog.d("onVersion", "$sv---$hv")
            showSvVersion = sv
            showHvVersion = hv

            // For example, hv "1.2.3" becomes "123", and each LiveData is set only when its value
            // changes, so a repeated report does not notify observers again.
            var newHv = hv.replace(".", "")
            var newSv = sv.replace(".", "")
            if (hvVersion.value != newHv) {
                hvVersion.value = newHv
            }
            if (svVersion.value != newSv) {
                svVersion.value = newSv
            }
        }

        override fun onIapVersion(sv: String, hv: String) {
            // Applies only while no normal version is stored; the software version is cleared and
            // only the hardware version is taken.
            if (hvVersion.value.isNullOrEmpty()) {
                showSvVersion = ""
                showHvVersion = hv
                hvVersion.value = hv.replace(".", "")
                svVersion.value = ""
            }
        }

        override fun onIapUpgradeReady() {
            isAlreadyIap = true
            // Queries the IAP version only while no hardware version is known yet.
            if (hvVersion.value.isNullOrEmpty()) {
                AM300BMachineDelegate.getInstance().queryIapVersion()
            }
        }


    }

    /**
     * Wraps getLocalVersion so it can be posted or scheduled as a Runnable.
     */
    val getLocalVersionRunnable = Runnable { getLocalVersion() }
    fun resetVersion() {
        showSvVersion = ""
        showHvVersion = ""
        // Clearing to null makes the isNullOrEmpty checks in the listener treat the version as
        // unknown again.
        svVersion.value = null
        hvVersion.value = null
    }

    fun getLocalVersion() {
        AM300BMachineDelegate.getInstance().queryVersion()
    }

    fun checkUpdate(model: Int): MutableLiveData<VersionInfo?> {
        // Sends the dot-free versions, which may be null before any report, together with the
        // model argument rather than the model field.
        return AppVersionManger.checkInForeground(2, model, hvVersion.value, svVersion.value)
    }

}
