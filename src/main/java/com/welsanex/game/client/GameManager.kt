/*
 * Client-side singleton that forwards game events to an IGameManager looked up from
 * ServiceManagerNative under the name "game". Each public method gets the interface through
 * getInterface and calls the matching method. If the interface is null the call is skipped, and
 * any exception is printed rather than thrown. getInterface reuses the cached mRemote while its
 * binder answers a ping and otherwise builds a new proxy with LocalProxyUtils.genProxy.
 */
package com.welsanex.game.client

import android.bluetooth.BluetoothDevice
import com.welsanex.game.ipc.LocalProxyUtils
import com.welsanex.game.ipc.ServiceManagerNative
import com.welsanex.game.server.interfaces.IGameManager

class GameManager {

    private var mRemote: IGameManager? = null

    private fun getInterface(): IGameManager? {
        // A null mRemote, a null binder or a failed ping all fall through to rebuilding the proxy.
        if (mRemote?.asBinder()?.pingBinder() == true) {
            return mRemote
        }

        synchronized(GameManager::class.java) {
            mRemote = LocalProxyUtils.genProxy(IGameManager::class.java, getRemoteInterface())
        }
        return mRemote
    }

    private fun getRemoteInterface(): Any? {
        // Fetches the binder registered as "game" and wraps it with the generated
        // Stub.asInterface.
        return IGameManager.Stub.asInterface(ServiceManagerNative.getService("game"))
    }

    fun onEMGWave(aEmg: Float, bEmg: Float) {
        try {
            getInterface()?.onEMGWave(aEmg, bEmg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onFallOffStatus(probe: Int, electrode: Int) {
        try {
            getInterface()?.onFallOffStatus(probe, electrode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onChargeStateChanged(isCharging: Boolean) {
        try {
            getInterface()?.onChargeStateChanged(isCharging)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onLowPower() {
        try {
            getInterface()?.onLowPower()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBleConnectState(connected: Int, lastDevice: BluetoothDevice?) {
        try {
            getInterface()?.onBleConnectState(connected, lastDevice)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Created eagerly with the companion, so all callers in one process share one cached
         * mRemote.
         */
        private val instance: GameManager = GameManager()

        fun get(): GameManager {
            return instance
        }
    }

}
