/*
 * Receives EMG samples, fall-off codes, power events and link events through the IGameManager
 * stub, and forwards them to at most one GameDataListener. The companion holds a single instance,
 * and systemReady() must run before get() is called. EMG, fall-off and power events go to the
 * listener on the caller's thread. Link events are posted to the main thread, and the link state
 * is cached so that a listener registered later gets the last value.
 */
package com.welsanex.game.server

import android.bluetooth.BluetoothDevice
import android.util.Log
import com.welsanex.ble.BleWrapper
import com.welsanex.game.interfaces.GameDataListener
import com.welsanex.game.server.interfaces.IGameManager
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.ReferenceState
import com.welsanex.vm.param.FallOffState
import java.util.concurrent.atomic.AtomicReference

class GameManagerService : IGameManager.Stub() {
    companion object {
        const val TAG = "GameManagerService"
        /**
         * Holds the one instance. Each call to systemReady() replaces it with a new service.
         */
        private val sService = AtomicReference<GameManagerService>()

        fun systemReady() {
            val service = GameManagerService()
            sService.set(service)
        }

        fun get(): GameManagerService {
            return sService.get()
        }
    }


    /**
     * Only one listener is kept. Setting a new one replaces the old, and passing null detaches it.
     */
    private var mGameDataListener: GameDataListener? = null
    // The last link state: the game's listener comes after the bridge has sent it.
    private var mBleConnectState: Int? = null


    fun setGameDataListener(listener: GameDataListener?) {
        mGameDataListener = listener
        // Replays the cached link state to the new listener straight away. Nothing is sent if no
        // link event has arrived yet.
        mBleConnectState?.let { listener?.onBleConnectState(it) }
    }

    override fun onEMGWave(aEmg: Float, bEmg: Float) {
        Log.d(TAG, "onEMGWave. aEmg = $aEmg, bEmg = $bEmg")
        // Every sample is tagged B_VALID, whatever its values.
        mGameDataListener?.onEMGValue(aEmg, bEmg, EmgValid.B_VALID)
    }

    override fun onFallOffStatus(probe: Int, electrode: Int) {
        Log.d(TAG, "onEMGWave. probe = $probe, electrode = $electrode")

        val state = FallOffState()
        // Electrode code 4 means the reference is off. Any other code, such as 0 or 5, means it is
        // on.
        if (electrode == 4) {
            state.reference = ReferenceState.OFF
        } else {
            state.reference = ReferenceState.ON
        }
        // Probe 1 maps to A_OFF and 3 to AB_OFF. Any other code, such as 0 or 2, maps to AB_ON.
        when (probe) {
            1 -> {
                state.probe = ProbeState.A_OFF
            }

            3 -> {
                state.probe = ProbeState.AB_OFF
            }

            else -> {
                state.probe = ProbeState.AB_ON
            }
        }

        mGameDataListener?.onProbeStateChange(state)
    }

    override fun onLowPower() {
        mGameDataListener?.onLowBattery()
    }

    override fun onChargeStateChanged(isCharging: Boolean) {
        mGameDataListener?.onChargeStateChanged(isCharging)
    }

    override fun onBleConnectState(connected: Int, lastDevice: BluetoothDevice?) {
        // The lastDevice update, the cache write and the listener call all happen together on the
        // main thread.
        HandlerUtil.mainHandler.post {
            BleWrapper.lastDevice = lastDevice
            mBleConnectState = connected
            mGameDataListener?.onBleConnectState(connected)
        }
    }
}
