/*
 * Test helpers that link BleWrapper to an Am300Device under Robolectric's Bluetooth shadows and
 * collect what comes back. connect sets up the shadow adapter and device, then drives the main
 * looper through pump until BleWrapper reports a connection and the device reports a subscription.
 * BleLink turns each notification BleWrapper publishes into a queued byte array for a reader and
 * sends commands through BleWrapper. Recorder keeps every listener callback so tests can assert on
 * them afterwards.
 */
package com.welsanex.vm

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.welsanex.ble.BleWrapper
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.am300b1.v3113.upgrade.IapUpgradeError
import com.welsanex.vm.param.BatteryState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.FallOffState
import com.welsanex.vm.param.SetParamState
import com.welsanex.vm.param.StimulateState
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import no.nordicsemi.android.ble.data.Data
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.Am300Device
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Joins the stand-in device under Robolectric's Bluetooth shadows and connects BleWrapper to it. */
fun connect(dev: Am300Device, address: String = "C0:11:22:33:44:55"): BluetoothDevice {
    val app = RuntimeEnvironment.getApplication()
    // The Bluetooth runtime permissions are granted first, so the adapter and GATT calls that
    // follow are made by an app that holds them.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    shadowOf(adapter).setEnabled(true)
    val device = adapter.getRemoteDevice(address)
    shadowOf(device).setName(dev.name)
    // This runs when BleWrapper opens GATT on this device. It gives the shadow GATT the device's
    // service, lets its characteristic notify, and puts the callback returned by dev.connect in
    // place of the app's own.
    shadowOf(device).setGattConnectionInterceptor { gatt ->
        val g = shadowOf(gatt)
        g.addDiscoverableService(dev.service)
        g.allowCharacteristicNotification(dev.characteristic)
        g.setGattCallback(dev.connect(gatt, g.gattCallback))
        // The connection report is posted, not called directly, so it arrives only when the main
        // looper is next idled, after the GATT call has returned.
        Handler(Looper.getMainLooper()).post { g.notifyConnection(address) }
    }
    BleWrapper.connect(device)
    pump { BleWrapper.isConnected() && dev.subscribed }
    // Another 100 ms of looper time lets work queued after the subscription run before the device
    // is handed back.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return device
}

/** Runs the main looper (and its clock) until the condition holds. */
fun pump(timeoutMs: Long = 20_000, until: () -> Boolean) {
    // The deadline uses the wall clock because idleFor only moves the looper's own clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (!until()) {
        // Past the deadline, check throws IllegalStateException("timed out").
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each round moves looper time on by 10 ms. The 1 ms sleep then gives real time to threads
        // that are not on the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(1)
    }
}

/** The process's reader and sender over BleWrapper, as the app joins them to the delegate. */
val link by lazy { BleLink() }

/**
 * Bytes go through an unbounded queue: the LiveData observer adds to it on the main looper, and
 * read takes from it on the caller's thread.
 */
class BleLink : IReader, ISender {
    private val queue = LinkedBlockingQueue<ByteArray>()
    /**
     * A null Data or a null value adds nothing. Every other value is queued once, in the order it
     * arrived.
     */
    private val observer = Observer<Data?> { d -> d?.value?.let { queue.add(it) } }
    /**
     * observeForever ties the observer to no lifecycle, so it stays attached until close removes
     * it.
     */
    init { BleWrapper.data.observeForever(observer) }
    /**
     * read waits at most 20 ms. An empty array, never null, means nothing arrived in that time.
     */
    override fun read(): ByteArray = queue.poll(20, TimeUnit.MILLISECONDS) ?: ByteArray(0)
    override fun clean() = queue.clear()
    override fun close() = BleWrapper.data.removeObserver(observer)
    override fun send(data: ByteArray) = BleWrapper.sendCmd(data)
}

/** Records what the controller reports. */
class Recorder : ICommonListener {
    val emg = ArrayList<Pair<Float, Float>>()
    val states = ArrayList<CurrentCureState>()
    val stimulate = ArrayList<StimulateState>()
    val values = ArrayList<Pair<Channel, Int>>()
    val probes = ArrayList<FallOffState>()
    val setParam = ArrayList<SetParamState>()
    var version: Pair<String, String>? = null
    var iapVersion: Pair<String, String>? = null
    var battery: Triple<Int, Int, BatteryState>? = null
    val progress = ArrayList<Int>()
    var upgraded = false
    var upgradeError: IapUpgradeError? = null
    /**
     * isValid is not stored. Only the two EMG values are kept.
     */
    override fun onEMGValue(aEmg: Float, bEmg: Float, isValid: EmgValid) { emg.add(aEmg to bEmg) }
    override fun currentCureState(currentCureState: CurrentCureState) { states.add(currentCureState) }
    override fun stimulateState(stimulateState: StimulateState) { stimulate.add(stimulateState) }
    override fun courseStimulateValue(channel: Channel, value: Int) { values.add(channel to value) }
    /**
     * copy() keeps a snapshot, so later changes to the object that was passed in do not alter the
     * recorded entries.
     */
    override fun onProbeStateChange(probeState: FallOffState) { probes.add(probeState.copy()) }
    override fun onSetParamReply(stimulateState: SetParamState) { setParam.add(stimulateState) }
    override fun onVersion(sv: String, hv: String) { version = sv to hv }
    override fun onIapVersion(sv: String, hv: String) { iapVersion = sv to hv }
    override fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) { battery = Triple(level, volMv, lowTips) }
    override fun onIapUpgradeProcess(process: Int) { progress.add(process) }
    override fun onIapUpgradeComplete() { upgraded = true }
    override fun onIapUpgradeError(error: IapUpgradeError) { upgradeError = error }
}

/** Keys of the frames the device got, in order. */
fun Am300Device.keys() = synchronized(received) { received.map { it[4] } }
