package com.fennolor.am300a

import android.app.Application
import android.bluetooth.BluetoothProfile
import android.content.Context
import androidx.lifecycle.Observer
import com.fennolor.am300a.ble.ReaderBLE
import com.fennolor.am300a.ble.SenderBLE
import com.fennolor.am300a.data.SyncDataManager
import com.fennolor.am300a.db.local.UpdateManager
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.data.Data

/**
 * The AM300A module's start-up, as com.fennolor.am300.App does for the AM300B: on connecting an
 * AM300A it selects that machine and hands it this module's BLE reader and sender; then it seeds
 * the courses, resets stuck uploads and starts the upload timer.
 */
object App {
    lateinit var context: Application

    private val reader: ReaderBLE by lazy { ReaderBLE() }

    private val bleObserver = Observer<Data?> { data -> data?.value?.let { reader.add(it) } }

    fun onCreate(context: Context) {
        // The BLE wiring is process-wide: it is set up once, however often start-up runs.
        val wired = this::context.isInitialized
        App.context = context.applicationContext as Application
        CoroutineScope(Dispatchers.Main.immediate).launch {
            if (!wired) BleWrapper.state.observeForever { state ->
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    if (!AutoConnectBle.getConnectedType().startsWith(AutoConnectBle.DEVICE_AM300A)) return@observeForever
                    AM300BMachineDelegate.instance.userAM300A()
                    BleWrapper.data.observeForever(bleObserver)
                    AM300BMachineDelegate.instance.setReaderSender(reader, SenderBLE())
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    reader.clean()
                    BleWrapper.data.removeObserver(bleObserver)
                }
            }
            launch(Dispatchers.IO) {
                UpdateManager().checkUpdateCourse()
                SyncDataManager.resetUploadStatus()
                SyncDataManager.startUploadTimer()
            }
        }
    }
}
