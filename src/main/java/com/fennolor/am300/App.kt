/*
 * Sets up the app's Bluetooth handling and background sync, but only in the main process. onCreate
 * stores the Application, looks up this process's name and runs initSync and then initAsync in a
 * main-thread coroutine. initSync ties the Bluetooth connection state to AM300BMachineDelegate. On
 * connect it picks the machine variant, sends incoming data into the shared reader and installs
 * the reader with a SenderBLE. On disconnect it clears and releases them. initAsync checks for
 * updates and starts the upload timer on the IO dispatcher.
 */
package com.fennolor.am300

import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothProfile
import android.content.Context
import androidx.lifecycle.Observer
import com.fennolor.am300.ble.ReaderBLE
import com.fennolor.am300.ble.SenderBLE
import com.fennolor.am300.data.source.local.UpdateManager
import com.fennolor.am300.manager.SyncDataManger
import com.fennolor.am300.util.LogUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.util.VersionUtil
import com.welsanex.module_common.view.LowBatteryBroadcast
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.data.Data

object App {
    lateinit var context: Application

    private var process: String? = null

    /**
     * One reader is shared across every connection; it is cleaned on disconnect rather than
     * recreated.
     */
    private val reader: ReaderBLE by lazy {
        ReaderBLE()
    }

    fun onCreate(context: Context) {
        // The cast throws ClassCastException if the given context is not the Application instance.
        App.context = context as Application
        process = getProcessName(context, android.os.Process.myPid())// 获取进程名称
        // Main.immediate runs initSync at once when already on the main thread, which
        // observeForever requires; initAsync then moves its work to IO.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            initSync()
            initAsync()
        }
    }

    /**
     * Returns null when no running process matches the pid, so both package-name checks fail and
     * nothing is set up.
     */
    private fun getProcessName(cxt: Context, pid: Int): String? {
        val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps = am.runningAppProcesses
        if (runningApps.isNotEmpty()) {
            for (procInfo in runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName
                }
            }
        }
        return null
    }


    private fun initSync() {
        if (context.packageName == process) {
            LogUtil.init()
            // A single observer instance lets disconnect remove exactly what connect added;
            // LiveData ignores re-adding the same observer, so repeated connects do not duplicate
            // delivery.
            val bleObserver = object : Observer<Data?> {
                override fun onChanged(data: Data?) {
                    data ?: return
                    val mv = data.value ?: return
                    reader.add(mv)
                }
            }
            BleWrapper.state.observeForever { state ->
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    //设置设备
                    val device = BleWrapper.mydevice
                    device?.let {
                        val name = it.name
                        // A connected device without a name is dropped straight away.
                        if (name.isNullOrEmpty()) {
                            BleWrapper.disconnect()
                            return@let
                        }
                        val type = AutoConnectBle.getConnectedType()
                        if (AutoConnectBle.isAm300B2(type)) {
                            AM300BMachineDelegate.getInstance().userAM300B2()
                        } else if (AutoConnectBle.isAm300B1(type)) {
                            AM300BMachineDelegate.getInstance().useAM300B1(0)
                        } else {
                            // For an unrecognised type no data observer or sender is installed.
                            return@observeForever
                        }
                        //进行接收蓝牙数据回调注册
                        BleWrapper.data.observeForever(bleObserver)
                        //设置蓝牙发送器
                        AM300BMachineDelegate.getInstance().setReaderSender(reader, SenderBLE())
                        VersionUtil.getHardwareVersion()
                        // The low-battery receiver is registered on connect only for B2 machines.
                        if (AM300BMachineDelegate.getInstance().isAM300B2Machine()) {
                            LowBatteryBroadcast.register()
                        }
                    }
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    reader.clean()
                    BleWrapper.data.removeObserver(bleObserver)
                    // Release only happens if a variant was selected on connect.
                    if (AM300BMachineDelegate.getInstance().isAM300B1()
                        || AM300BMachineDelegate.getInstance().isAM300B2Machine()
                    ) {
                        LowBatteryBroadcast.unRegister()
                        AM300BMachineDelegate.getInstance().onRelease(false)
                        VersionUtil.reset()
                    }
                }
            }
            // Each version-query emission re-registers low battery and reinstalls the reader and
            // sender for a selected variant.
            VersionUtil.getQueryVersion().observeForever {
                if (AM300BMachineDelegate.getInstance().isAM300B1()
                    || AM300BMachineDelegate.getInstance().isAM300B2Machine()
                ) {
                    LowBatteryBroadcast.register()
                    AM300BMachineDelegate.getInstance().setReaderSender(reader, SenderBLE())
                }
            }
        }
    }

    private fun initAsync() {
        CoroutineScope(Dispatchers.IO).launch {
            if (context.packageName == process) {
                // The three steps run in sequence on one IO coroutine.
                UpdateManager(context).checkUpdateCourse()
                SyncDataManger.resetUploadStatus()
                SyncDataManger.startUploadTimer()
            }
        }
    }

}
