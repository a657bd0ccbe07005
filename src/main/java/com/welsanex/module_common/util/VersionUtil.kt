package com.welsanex.module_common.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate

/** The connected device's firmware (soft) and hardware versions, as the device reports them. */
object VersionUtil {

    @get:JvmName("softVersion") val softVersion = MutableLiveData<String>()
    @get:JvmName("hardVersion") val hardVersion = MutableLiveData<String>()
    fun getSoftVersion() = softVersion
    fun getHardVersion() = hardVersion

    private val queryVersion = MutableLiveData<Boolean>()

    /** Emits each time the device's versions arrive. */
    fun getQueryVersion(): LiveData<Boolean> = queryVersion

    private val listener = object : ICommonListener {
        override fun onVersion(sv: String, hv: String) {
            softVersion.postValue(sv)
            hardVersion.postValue(hv)
            queryVersion.postValue(true)
        }
    }

    /** Asks the device chosen on connect for its versions (the controller holds the listener). */
    fun getHardwareVersion() {
        AM300BMachineDelegate.instance.registerCommonListener(listener)
        AM300BMachineDelegate.instance.queryVersion()
    }

    /** Forgets the versions when the device goes. */
    fun reset() {
        softVersion.postValue(null)
        hardVersion.postValue(null)
    }
}
