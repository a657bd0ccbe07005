/*
 * Checks that device events travel from the main-process side through GameBridge to the listener
 * set on GameManagerService, and that a GameResult survives being parcelled inside an Intent. The
 * order of set-up steps matters. The provider is created before GameBridge.init. The main looper
 * is idled before the listener is attached, and the listener then sees exactly one connected
 * state. tearDown undoes the bridge, then the shared delegate, then BLE, so the next test starts
 * from a released delegate.
 */
package com.welsanex.game

import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Parcel
import com.welsanex.ble.BleWrapper
import com.welsanex.game.data.GameResult
import com.welsanex.game.interfaces.GameDataListener
import com.welsanex.game.ipc.BinderProvider
import com.welsanex.game.server.GameManagerService
import com.welsanex.vm.connect
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.ReferenceState
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.link
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.FallOffState
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.ParamType
import com.welsanex.vm.pump
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubs.device.Am300Device

/** Device data from the main process to the game's GameManagerService over the binder provider, and a game result back. */
@RunWith(RobolectricTestRunner::class)
class GameIpcTest {
    /**
     * The delegate is a process-wide instance, so anything configured on it here outlives the test
     * unless tearDown releases it.
     */
    private val d = AM300BMachineDelegate.instance

    @After
    fun tearDown() {
        // Teardown runs in the reverse of set-up: the bridge started last, so it goes first, and
        // BLE, connected first, goes last.
        GameBridge.destroy()
        d.onRelease(true)
        BleWrapper.disconnect()
    }

    @Test
    fun deviceEventsReachTheGameAndItsResultComesBack() {
        GameInit.init(RuntimeEnvironment.getApplication()) // main process
        Robolectric.setupContentProvider(BinderProvider::class.java) // the :game process starts with its provider
        val emg = ArrayList<Float>()
        val probes = ArrayList<FallOffState>()
        val ble = ArrayList<Int>()

        val dev = Am300Device("AM300B:1123456789AB", 0x3113)
        connect(dev)
        // link is cleared before the delegate is given it as both reader and sender.
        link.clean()
        d.useAM300B1(3113)
        d.setReaderSender(link, link)
        GameBridge.init() // as the game screen's start does, before the game's view model listens
        // Runs whatever GameBridge.init left queued on the main looper before the listener is
        // attached.
        shadowOf(Looper.getMainLooper()).idle()
        GameManagerService.get().setGameDataListener(object : GameDataListener {
            override fun onEMGValue(aEmg: Float, bEmg: Float, isValid: EmgValid) { emg += aEmg }
            override fun onProbeStateChange(probeState: FallOffState) { probes += probeState }
            override fun onBleConnectState(connected: Int) { ble += connected }
        })
        // Exactly one BLE event has arrived so far: the connected state, delivered once the
        // listener is set.
        assertEquals(listOf(BluetoothProfile.STATE_CONNECTED), ble)

        val params = mutableListOf(Param(50, 200, 1f, 5, 1f, 5, "SWave", Channel.A, 10))
        d.initMachine(MachineParam(params, 60, ParamType.EMG_ONLY))
        d.setCourseParam(params)
        d.startEmg()
        // pump keeps going until at least three EMG values have reached the listener, and the
        // second is the one checked.
        pump { emg.size >= 3 }
        d.stopEmg()
        assertEquals(10f, emg[1])

        dev.fallOff(1, 1)
        // After the fall-off, the listener's latest state has both probe A and the reference off.
        pump { probes.isNotEmpty() }
        assertEquals(ProbeState.A_OFF, probes.last().probe)
        assertEquals(ReferenceState.OFF, probes.last().reference)

        BleWrapper.disconnect()
        // Disconnecting has to reach the game too: pump waits until the last BLE state is
        // disconnected.
        pump { ble.last() == BluetoothProfile.STATE_DISCONNECTED }

        // The game's result goes back to the main process in a broadcast's extras.
        val result = GameResult(index = 2, maxScore = 90, score = 75, name = "shark", time = 60, aEmg = listOf(1f, 2.5f), createTime = "2024-05-01 10:00:00")
        // Writing the Intent into a Parcel and reading it back copies the extras the way a
        // broadcast between processes does.
        val parcel = Parcel.obtain()
        Intent("com.welsanex.am300b.ACTION_GAME_RESULT").putExtra("result", result).writeToParcel(parcel, 0)
        // The parcel is rewound to position zero, because reading would otherwise start at the end
        // of what was written.
        parcel.setDataPosition(0)
        // The extras class loader is set so the Bundle can rebuild the GameResult when
        // getParcelableExtra unparcels it.
        val received = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(GameResult::class.java.classLoader) }
        @Suppress("DEPRECATION")
        assertEquals(result, received.getParcelableExtra<GameResult>("result"))
        // The parcel goes back to the pool after the check.
        parcel.recycle()
    }
}
