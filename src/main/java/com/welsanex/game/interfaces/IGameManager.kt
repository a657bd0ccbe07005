package com.welsanex.game.interfaces

import android.os.RemoteException

interface IGameManager {
    /**
     * Each call may cross a Binder boundary and throw RemoteException.
     */
    @Throws(RemoteException::class)
    fun onEMGWave(aEmg: Float, bEmg: Float)

    /**
     * @param probe  1=A can not connect, 3=AB can not connect, otherwise AB can connect
     * @param electrode 4 = OFF, otherwise ON
     */
    @Throws(RemoteException::class)
    fun onFallOffStatus(probe: Int, electrode: Int)
}
